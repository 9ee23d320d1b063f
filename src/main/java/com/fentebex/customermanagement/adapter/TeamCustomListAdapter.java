/*
 * Shows team customers as rows with a name, a manager label and a checkbox, and opens a detail
 * screen when a row is tapped. The owner supplies the list through setData and can register a
 * ChooseCustom callback. Each check change is written into that item's isCheck flag and then
 * reported through the callback. The list beans therefore carry the selection state while rows
 * scroll and holders are recycled.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.TeamCustomListBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import java.util.List;

public class TeamCustomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced as a whole by setData, which does not call notifyDataSetChanged, so the caller
     * triggers the refresh.
     */
    private List<TeamCustomListBean.DataBean.ListBean> list;
    private int charge;
    private Context context;

    /**
     * Stays null until chooseCustomListener is called; until then check changes only update the
     * list items.
     */
    private ChooseCustom chooseCustom;

    public TeamCustomListAdapter(Context context) {
        this.context = context;
    }

    public TeamCustomListAdapter(Context context, int charge) {
        this.context = context;
        this.charge = charge;
    }

    public void setData(List<TeamCustomListBean.DataBean.ListBean> l) {
        list = l;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_team, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (list == null) {
            return;
        } else {
            if (list.size() == 0) {
                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        final MyHolder myholder = (MyHolder) holder;
        final TeamCustomListBean.DataBean.ListBean listBean = list.get(position);
        myholder.mTvCustomName.setText(listBean.customer_name);

        // A null or empty employee_name shows the unassigned-manager text; any other name is shown
        // after a label prefix.
        myholder.mTvManager.setText(TextUtils.isEmpty(listBean.employee_name) ? "未分配客户经理" : ("客户经理：" + list.get(position).employee_name));

        // 是否选中
        myholder.flCheck.setVisibility(View.VISIBLE);
        // Holders are recycled, so the listener is cleared first. Otherwise restoring this row's
        // saved state would fire the previous row's listener, writing the state into the wrong
        // item and reporting it.
        myholder.checkBox.setOnCheckedChangeListener(null);
        myholder.checkBox.setChecked(list.get(holder.getLayoutPosition()).isCheck);
        myholder.checkBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isCheck) {
                // The item is looked up by the holder's layout position at the moment of the
                // change, while the reported id comes from the bean captured when the row was
                // bound.
                list.get(holder.getLayoutPosition()).isCheck = isCheck;
                // 通知外面
                if (chooseCustom != null) {
                    chooseCustom.customId(listBean.customer_id + "", isCheck);
                }
            }
        });
        // Tapping the surrounding area flips the checkbox, which fires the listener above, so both
        // paths update isCheck and notify the callback.
        myholder.flCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myholder.checkBox.isChecked()) {
                    myholder.checkBox.setChecked(false);
                } else {
                    myholder.checkBox.setChecked(true);
                }
            }
        });


        myholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and passes type 100, intent_flag 1, the
                // row's customer id and name, and the employee name as the title.
                Intent intent = new Intent(context, TwoStageNavigationActivity.class);
                intent.putExtra("type", 100);
                String title = list.get(position).employee_name;
                intent.putExtra("title_name", list.get(position).employee_name);
                intent.putExtra("intent_flag", 1);
                intent.putExtra("customer_id", list.get(position).customer_id);
                intent.putExtra("customer_name", list.get(position).customer_name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Registering replaces any earlier listener, and passing null stops notifications.
     */
    public void chooseCustomListener(ChooseCustom chooseCustom){
        this.chooseCustom = chooseCustom;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvCustomName;
        private TextView mTvManager;
        private SmoothCheckBox checkBox;
        private RelativeLayout flCheck;

        public MyHolder(View itemView) {
            super(itemView);
            mTvCustomName = itemView.findViewById(R.id.tv_custom_name);
            mTvManager = itemView.findViewById(R.id.tv_manager);
            checkBox = itemView.findViewById(R.id.check_box);
            flCheck = itemView.findViewById(R.id.fl_check);
        }
    }

    /**
     * 选择客户监听回调
     */
    public interface ChooseCustom {

        /**
         * Receives the row's customer_id converted to a string, together with the new checked
         * state.
         */
        void customId(String customId, boolean isCheck);
    }
}
