/*
 * Shows each employee's monthly achievement against a goal as a progress bar in a team goal list.
 * onBindViewHolder computes the percentage from month_merit and month_money, shows it rounded to
 * two decimals, and animates a bar sized from it. Tapping a row opens the employee analysis screen
 * for the year taken from target_month. When BaseApplication.team_index is "-1" and the row has a
 * target, an edit icon opens the goal editor through the fragment, so the fragment receives the
 * result.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.TeamGoalDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.math.BigDecimal;
import java.util.List;

public class EmployeeAdapter extends RecyclerView.Adapter {
    private List<TeamGoalDetailBean.DataBean.ListBean> list;
    private Activity mActivity;
    /**
     * Used only to start the goal editor, so its onActivityResult gets request code 106.
     */
    Fragment fg;

    public EmployeeAdapter(Activity activity, Fragment fragment) {
        mActivity = activity;
        fg = fragment;
    }

    /**
     * Only stores the list. The caller must notify the adapter afterwards.
     */
    public void setData(List<TeamGoalDetailBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goal_team_detail, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;

        final TeamGoalDetailBean.DataBean.ListBean listBean = list.get(position);
        final double month_merit = listBean.month_merit;
        final double month_money = listBean.month_money;

        myHolder.mTvPersonName.setText(listBean.employee_name);
        // Both amounts are formatted through MyUtils.getBigNum before display.
        myHolder.mTvAchieve.setText("" + MyUtils.getBigNum(month_merit));
        myHolder.mTvGoal.setText("" + MyUtils.getBigNum(month_money));
        double percent = 0.00;
        // Without a goal the percentage stays 0, which avoids dividing by zero. Example: merit
        // 3000 and goal 4000 give 75.
        if (month_money != 0) {
            percent = month_merit * 100 / month_money;
        }

        //保留2位小数
        BigDecimal bigDecimal = new BigDecimal(percent);
        // The value is rounded half up to two places for display only, so 33.3333 is shown as
        // "33.33%".
        double pt = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        myHolder.mTvPercent.setText(pt + "%");

        //实际进度条
        int mHight = (int) (ScreenUtil.dip2px(mActivity, 280) * (percent / 100));
        AnimateUtil.animator(myHolder.mIvReal, 0, mHight, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sDate = listBean.target_month;
                // Default year, used when target_month is null, shorter than four characters, or
                // does not start with digits, since any exception is swallowed.
                int year = 2018;
                try {
                    year = Integer.parseInt(sDate.substring(0, 4));
                } catch (Exception e) {

                }
                //跳转员工分析
                Intent intent = new Intent(mActivity, OneStageNavigationActivity.class);
                // Type 105 selects the employee analysis page in OneStageNavigationActivity.
                intent.putExtra("type", 105);
                intent.putExtra("employee_id", listBean.employee_id);
                intent.putExtra("name", listBean.employee_name);
                intent.putExtra("year", year);
                mActivity.startActivity(intent);

            }
        });
        final int target_id = listBean.target_id;
        // Both conditions must hold for the edit icon to appear. A target_id of -1 means the row
        // has no goal to edit.
        if ("-1".equals(BaseApplication.team_index) && target_id != -1) {
            myHolder.mIvUpdata.setVisibility(View.VISIBLE);
            myHolder.mIvUpdata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转目标修改界面
                    Intent intent0 = new Intent(mActivity, OneStageNavigationActivity.class);
                    // Type 106 with is_updata_goal set opens the goal editor for target_id.
                    intent0.putExtra("type", 106);
                    intent0.putExtra("is_updata_goal", true);
                    intent0.putExtra("target_id", target_id);
                    fg.startActivityForResult(intent0, 106);
                }
            });

        } else {
            // Recycled rows can carry an earlier row's visible icon and listener, so both are
            // reset here.
            myHolder.mIvUpdata.setVisibility(View.GONE);
            myHolder.mIvUpdata.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvTotal;
        private ImageView mIvUpdata;
        private ImageView mIvReal;
        private TextView mTvAchieve;
        private TextView mTemp;
        private TextView mTvGoal;
        private TextView mTvPercent;
        private TextView mTvPersonName;

        public MyHolder(View itemView) {
            super(itemView);
            mIvTotal = (ImageView) itemView.findViewById(R.id.iv_total);
            mIvUpdata = (ImageView) itemView.findViewById(R.id.iv_updata_goal);
            mIvReal = (ImageView) itemView.findViewById(R.id.iv_real);
            mTvAchieve = (TextView) itemView.findViewById(R.id.tv_achieve);
            mTemp = (TextView) itemView.findViewById(R.id.temp);
            mTvGoal = (TextView) itemView.findViewById(R.id.tv_goal);
            mTvPercent = (TextView) itemView.findViewById(R.id.tv_percent);
            mTvPersonName = (TextView) itemView.findViewById(R.id.tv_person_name);
        }
    }
}
