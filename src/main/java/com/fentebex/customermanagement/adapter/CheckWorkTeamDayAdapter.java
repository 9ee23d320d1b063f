/*
 * Binds one employee row per list item through BaseQuickAdapter.convert: name, position and
 * remarks text, a circular avatar loaded with Glide from a fixed host prefix plus head_img, and a
 * start/end time line. Tapping a row hands its item to the ClickPerson listener. The listener is
 * read at click time, so it may be registered after rows bind.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.NewTeamEmployeeBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CheckWorkTeamDayAdapter extends BaseQuickAdapter<NewTeamEmployeeBean.DataBean.ListBean, BaseViewHolder> {
    private Activity mActivity;

    public CheckWorkTeamDayAdapter(int layoutResId, List<NewTeamEmployeeBean.DataBean.ListBean> data, Activity activity) {
        super(layoutResId, data);
        mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewTeamEmployeeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.employee_name)
                .setText(R.id.tv_depart, item.position)
                .setText(R.id.tv_mark, item.remarks);
        GlideApp.with(mActivity).load("https://www.app-host.example/sale" + item.head_img).circleCrop().error(R.drawable.rentou).into((ImageView) helper.getView(R.id.iv_head));
        // When both work_time and off_work_time are set, the end time shown is attendance_time if
        // it is non-empty, otherwise off_work_time. With only one of the two, that time shows
        // alone with its suffix. With neither, the text is cleared so a reused row keeps no old
        // times.
        TextView tvStartAndOknTime = helper.getView(R.id.tv_start_end_time);
        if (!TextUtils.isEmpty(item.work_time) && !TextUtils.isEmpty(item.off_work_time)) {
            if (!TextUtils.isEmpty(item.attendance_time)) {
                tvStartAndOknTime.setText(item.work_time + "上班 - " + item.attendance_time + "下班");
            } else {
                tvStartAndOknTime.setText(item.work_time + "上班 - " + item.off_work_time + "下班");
            }
        } else if (!TextUtils.isEmpty(item.work_time)) {
            tvStartAndOknTime.setText(item.work_time + "上班");
        } else if (!TextUtils.isEmpty(item.off_work_time)) {
            tvStartAndOknTime.setText(item.off_work_time + "下班");
        } else {
            tvStartAndOknTime.setText("");
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickPerson != null) {
                    clickPerson.onClickPerson(item);
                }
            }
        });
    }

    public interface ClickPerson {
        void onClickPerson(NewTeamEmployeeBean.DataBean.ListBean bean);
    }

    /**
     * Null until setClickPersonListener is called; until then, row taps do nothing.
     */
    private ClickPerson clickPerson;

    public void setClickPersonListener(ClickPerson clickPerson) {
        this.clickPerson = clickPerson;
    }
}
