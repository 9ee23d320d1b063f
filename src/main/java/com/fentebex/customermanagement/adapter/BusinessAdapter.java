/*
 * Shows business-menu entries with their subtitle and icon, and a tap opens
 * OneStageNavigationActivity. One Intent is built in the constructor with the enterprise id and
 * reused by every item's click handler. Each click puts a "type" extra chosen from the entry's
 * sub_id, and for several entries also from whether BaseApplication.team_index equals "-1", then
 * starts the activity. Approval entries go through toApproval, which adds the selected index as
 * well.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.BusinessBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<BusinessBean.DataBean.ListBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Created once in the constructor, so every launch from this adapter carries mEnterprise_id.
     */
    private Intent intent;
    private int enterprise_id;

    public BusinessAdapter(int layoutResId, List<BusinessBean.DataBean.ListBean> data, Activity activity, int enterprise_id) {
        super(layoutResId, data);
        this.activity = activity;
        this.enterprise_id = enterprise_id;
        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("mEnterprise_id", enterprise_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.DataBean.ListBean item) {
        // The icon value is appended directly to a fixed host prefix to form the load URL.
        helper.setText(R.id.tv_name, item.subTitle);
        ImageView mIv = helper.getView(R.id.iv_home);
        GlideApp.with(activity)
                .load("https://img.host.example/sale" + item.icon)
                .into(mIv);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sub_id selects the screen; ids without a case do nothing on tap.
                switch (item.sub_id) {
                    case 18:
                        // Calling equals on the constant means a null team_index goes to the else
                        // branch instead of throwing.
                        if ("-1".equals(BaseApplication.team_index)) {
                            intent.putExtra("type", 161);
                        } else {
                            intent.putExtra("type", 168);
                        }
                        activity.startActivity(intent);
                        break;
                    case 19:
                        if ("-1".equals(BaseApplication.team_index)) {
                            intent.putExtra("type", 160);
                        } else {
                            intent.putExtra("type", 155);
                        }
                        activity.startActivity(intent);

                        break;

                    // When team_index is "-1", this opens type 181 with a title and whichPage 183,
                    // which is the type the else branch opens directly.
                    case 20: //订单管理
                        if ("-1".equals(BaseApplication.team_index)) {
                            intent.putExtra("type", 181);
                            intent.putExtra("title", "订单管理");
                            intent.putExtra("whichPage", 183);

                        } else {
                            intent.putExtra("type", 183);
                        }
                        activity.startActivity(intent);
                        break;
                    // Same pattern as order management: type 181 with whichPage 177 when
                    // team_index is "-1", otherwise type 177 directly.
                    case 23:
                        if ("-1".equals(BaseApplication.team_index)) {
                            intent.putExtra("type", 181);
                            intent.putExtra("title", "仓库");
                            intent.putExtra("whichPage", 177);

                        } else {
                            intent.putExtra("type", 177);
                        }
                        activity.startActivity(intent);
                        break;

                    // The three approval entries all open type 176 and differ only in the index 1,
                    // 2 or 3 passed to toApproval.
                    case 24:
                        toApproval(1);
                        break;
                    case 25:
                        toApproval(2);
                        break;
                    case 26:
                        toApproval(3);
                        break;

                    case 35:
                        intent.putExtra("type", 190);
                        activity.startActivity(intent);
                        break;

                    // Shows a short toast instead of navigating.
                    case 36:
                        Toast.makeText(activity, "此功能建设中。", Toast.LENGTH_SHORT).show();
                        break;

                    case 37:
                        intent.putExtra("type", 193);
                        activity.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Writes selectIndex under both selectIndex and type_approval; for example, sub_id 25 sends 2
     * under each key before launching with type 176.
     */
    private void toApproval(int selectIndex) {
        intent.putExtra("type", 176);
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("type_approval", selectIndex);
        activity.startActivity(intent);
    }
}
