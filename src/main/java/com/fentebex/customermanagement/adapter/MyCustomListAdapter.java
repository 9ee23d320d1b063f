/*
 * Lists the user's customers with name, level, manager and latest follow-up date, and routes taps
 * in one of two ways chosen by chooseCustom. In picking mode, a row tap returns the chosen
 * ListBean to the calling activity and closes it. Otherwise, row taps go to the CustomDetailClick
 * listener, and a write button, shown only to the customer's own manager, opens
 * TwoStageNavigationActivity. setOnCustomClickListener is optional, since every listener call
 * checks for null first.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import java.util.List;

public class MyCustomListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private List<MyCustomListBean.DataBean.ListBean> listData;
    CustomDetailClick customDetailClick;
    /**
     * When true, the list picks a customer: the write button does nothing and a row tap ends the
     * activity with a result.
     */
    private boolean chooseCustom;
    private UserInfo userInfo;

    public MyCustomListAdapter(Activity mActivity, boolean chooseCustom, UserInfo userInfo) {
        this.mActivity = mActivity;
        this.chooseCustom = chooseCustom;
        this.userInfo = userInfo;
    }

    public void setData(List<MyCustomListBean.DataBean.ListBean> data) {
        listData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        MyCustomListBean.DataBean.ListBean listBean = listData.get(position);
        String customer_name = listBean.customer_name;
        String follow_result = listBean.follow_result;
        String follow_time = listBean.follow_time;
        // Only the first ten characters of follow_time are shown. For example, a 19-character
        // timestamp shows characters 0 to 9, while a 9-character value shows the label with no
        // date.
        if (follow_time.length() >= 10) {
            myHolder.tvCustomFollow.setText("最新跟进：" + follow_time.substring(0, 10));
        } else {
            myHolder.tvCustomFollow.setText("最新跟进：");
        }

        myHolder.tvCustomName.setText(customer_name);
        myHolder.tvCustomType.setText("客户等级：" + listBean.rank_name);
        myHolder.tvManager.setText("客户经理：" + listBean.employee_name);
        // Only the customer's own manager may write a follow-up
        if (userInfo.getEmployee_id() != listBean.employee_id) {
            // The hidden branch sets no new listener; one left from an earlier bind stays attached
            // but cannot be tapped while the view is gone.
            myHolder.tvWrite.setVisibility(View.GONE);
        } else {
            myHolder.tvWrite.setVisibility(View.VISIBLE);
            myHolder.tvWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseCustom) {
                        return;
                    }
                    Intent intent = new Intent(mActivity, TwoStageNavigationActivity.class);
                    intent.putExtra("type",4);
                    intent.putExtra("customer_name",listBean.customer_name);
                    intent.putExtra("customer_id",listBean.customer_id);
                    Bundle bundle = new Bundle();
                    // The entity is re-read by position at tap time, while the extras above use
                    // the listBean captured at bind.
                    bundle.putSerializable("entity",listData.get(position));
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                    // writeFollow runs only after the activity has been started, so the listener
                    // is told of the navigation but cannot prevent it.
                    if (customDetailClick != null) {
                        customDetailClick.writeFollow();
                    }
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseCustom) {
                    Intent intent = new Intent();
                    intent.putExtra("custom_info",listBean);
                    // The caller must look for result code 48 and the custom_info extra in its
                    // result handling. finish follows so the picker closes at once.
                    mActivity.setResult(48, intent);
                    mActivity.finish();
                } else {
                    if (customDetailClick != null) {
                        // Outside picking mode, a row tap does nothing unless a listener was
                        // registered.
                        customDetailClick.toCustomInfoPage(listData.get(position).customer_id, listData.get(position).customer_name);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvCustomType;
        private TextView tvCustomFollow;
        private TextView tvCustomName;
        private TextView tvWrite;
        private TextView tvManager;

        public MyHolder(View view) {
            super(view);
            tvCustomName = (TextView) view.findViewById(R.id.tv_custom_name);
            tvCustomType = (TextView) view.findViewById(R.id.tv_custom_type);
            tvCustomFollow = (TextView) view.findViewById(R.id.tv_custom_follow);
            tvManager = (TextView) view.findViewById(R.id.tv_manager);
            tvWrite = (TextView) view.findViewById(R.id.tv_write);
        }
    }

    public void setOnCustomClickListener(CustomDetailClick customDetailClick) {
        this.customDetailClick = customDetailClick;
    }

    public interface CustomDetailClick {
        void toCustomInfoPage(int customer_id, String customer_name);

        void writeFollow();
    }
}
