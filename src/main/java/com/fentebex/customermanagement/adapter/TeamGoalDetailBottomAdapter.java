/*
 * Renders one row per team member showing merit, target, the merit-to-target ratio as a
 * percentage, and a bar sized from that ratio. Data arrives through setData, and rows bind only
 * while a list is set.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.TeamGoalDetailBean;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.util.List;

public class TeamGoalDetailBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity mActivity;
    List<TeamGoalDetailBean.DataBean.ListBean> mBottomList;

    public TeamGoalDetailBottomAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setData(List<TeamGoalDetailBean.DataBean.ListBean> list) {
        mBottomList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_goal, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns without binding anything while no list has been set.
        if (mBottomList == null)
            return;
        MyHolder myHolder = (MyHolder) holder;
        TeamGoalDetailBean.DataBean.ListBean listBean = mBottomList.get(position);
        myHolder.mTvName.setText(listBean.employee_name);
        double monthMerit = listBean.month_merit;
        double money = listBean.month_money;
        // A zero target is replaced by 1 so the division below is defined; the ratio then equals
        // the merit, and the goal label shows 1.0.
        if (money == 0) {
            money = 1;
        }
        // Example: merit 500 and target 2000 give 0.25. Concatenating the double directly shows
        // this as "25.0%", and 0.25 * 230 = 57.5 is the value passed to dip2px for the bar.
        double per = monthMerit / money;
        String percent = per * 100 + "%";
        myHolder.mAchievement.setText("业绩:" + monthMerit + "￥");
        myHolder.mTvGoal.setText("目标:" + money + "￥");
        myHolder.mTvPercent.setText(percent);

        // The ratio is not capped, so merit above the target gives a value beyond 230.
        AnimateUtil.animator(myHolder.mIvReal, 0, ScreenUtil.dip2px(mActivity, (float) (per * 230)), false);
    }

    @Override
    public int getItemCount() {
        return mBottomList == null ? 0 : mBottomList.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mAchievement;
        private TextView mTvPercent;
        private ImageView mIvTotal;
        private ImageView mIvReal;
        private TextView mTvGoal;

        public MyHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mAchievement = itemView.findViewById(R.id.tv_achievement);
            mTvPercent = itemView.findViewById(R.id.tv_percent);
            mIvTotal = itemView.findViewById(R.id.iv_total);
            mIvReal = itemView.findViewById(R.id.iv_real);
            mTvGoal = itemView.findViewById(R.id.tv_goal);
        }
    }
}
