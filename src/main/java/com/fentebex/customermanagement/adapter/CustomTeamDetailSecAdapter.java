/*
 * CustomTeamDetailSecAdapter shows the customers of a single team, receiving its list once through
 * the constructor with no way to replace it later. Each row shows the customer name, follow
 * result, a shortened follow time and the manager. It is created inside
 * CustomTeamDetailFirstAdapter's bind for each team's nested list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomTeamDetailBean;

import java.util.List;

public class CustomTeamDetailSecAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<CustomTeamDetailBean.DataBean.ListBeanX.ListBean> list;
    private Activity activity;

    public CustomTeamDetailSecAdapter(Activity activity, List<CustomTeamDetailBean.DataBean.ListBeanX.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same customer row layout as the level-1 items of CustomTeamDetailAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_team_deail_sec_floor, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        CustomTeamDetailBean.DataBean.ListBeanX.ListBean listBean = list.get(position);

        // The follow time must be non-null. Only values longer than 11 characters keep their first
        // ten: 16 characters give characters 0–9, while 11 or fewer give an empty time.
        String followTime = listBean.follow_time;
        String time = "";
        if (followTime.length() > 11)
            time = followTime.substring(0, 10);
        // A null or empty manager name becomes a fixed placeholder so the label never ends blank.
        String manger = TextUtils.isEmpty(listBean.employee_name) ? "未分配" : listBean.employee_name;

        myHolder.mTvCustomName.setText(listBean.customer_name);
        myHolder.mTvFollowResult.setText("跟进结果：" + listBean.follow_result);
        myHolder.mTvFollowTime.setText("跟进时间：" + time);
        myHolder.mTvManager.setText("客户经理：" + manger);


    }

    @Override
    public int getItemCount() {
        // Reports zero rows rather than failing when the list passed in was null.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIv;
        private TextView mTvCustomName;
        private TextView mTvFollowResult;
        private TextView mTvFollowTime;
        private TextView mTvManager;

        public MyHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvCustomName = itemView.findViewById(R.id.tv_custom_name);
            mTvFollowResult = itemView.findViewById(R.id.tv_follow_result);
            mTvFollowTime = itemView.findViewById(R.id.tv_follow_time);
            mTvManager = itemView.findViewById(R.id.tv_manager);

        }
    }

}
