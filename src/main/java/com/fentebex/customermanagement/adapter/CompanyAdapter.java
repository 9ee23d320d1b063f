/*
 * Lists each team's monthly sales against its target. Each row shows the team name, target, actual
 * amount, completion percentage and remaining amount, and animates a bar whose length follows the
 * completion ratio. Tapping a row opens OneStageNavigationActivity with type 112 plus the year,
 * month and team id taken from that row. Data comes in through setData. The activity passed to the
 * constructor is used both for dp conversion and for starting the screen.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.TeamGoalDetailBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ScreenUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * @desc 各部门销售数据分类
 */

public class CompanyAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<TeamGoalDetailBean.DataBean.TeamListBean> team_list;

    public CompanyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only replaces the list and makes no notify call, so the caller has to refresh the
     * RecyclerView.
     */
    public void setData(List<TeamGoalDetailBean.DataBean.TeamListBean> team_list) {
        this.team_list = team_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.money, parent, false);
        MyHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final TeamGoalDetailBean.DataBean.TeamListBean listBean = team_list.get(position);
        final double merit_month = listBean.merit_month;  //实际销售额
        final double target_money = listBean.target_money;  //目标销售额
        final String target_month = listBean.target_month;

        //实际销售额占目标销售额的比例
        double totalScale = 0;
        double restMoney = 0;
        // A zero target leaves the ratio at 0 instead of dividing by zero. For example, 8000
        // actual against a 10000 target gives 80, and 12000 against 10000 gives 120.
        if (target_money != 0) {
            totalScale = (merit_month * 100) / target_money;
        }

        restMoney = target_money - merit_month;
        // Amounts beyond the target would make the remainder negative, so it is clamped to 0 for
        // display.
        if (restMoney < 0) {
            restMoney = 0;
        }

        //格式化显示数字，保留两位小数（四舍五入）
        double scale = new BigDecimal(totalScale).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        myHolder.mTvDepartMonMoney.setText(listBean.team_name);
        myHolder.mTvGoalMoney.setText(MyUtils.getBigNum(target_money) + "");
        myHolder.mTvReadMoney.setText(MyUtils.getBigNum(merit_month) + "");
        myHolder.mTvFinishPer.setText(scale + "%");
        myHolder.mTvRest.setText(MyUtils.getBigNum(restMoney) + "");

        int startX = 0;
        // The bar spans the pixel width of 280 dp scaled by the unrounded ratio, so 80% ends at
        // 0.8 of that width and ratios above 100% run past it; the int cast truncates toward zero.
        int endX = (int) (ScreenUtil.dip2px(activity, 280) * (totalScale / 100));
        AnimateUtil.animator(myHolder.mIvReal, startX, endX, false);

        //跳转到销售数据介绍
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String year = "";
                String month = "";
                try {
                    // Year is the first four characters and month is everything from index 5,
                    // skipping the separator at index 4. For a null or short string the failing
                    // substring throws, the exception is ignored and that value stays empty.
                    year = target_month.substring(0, 4);
                    month = target_month.substring(5);
                } catch (Exception e) {

                }
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 112);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("team_id", listBean.team_id);   //跳转界面需要的部门id
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return team_list == null ? 0 : team_list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView mTvGoalMoney;
        private final RelativeLayout mRlFinishMoney;
        private final TextView mTvReadMoney;
        private final ImageView mIvTotal;
        private final ImageView mIvReal;
        private final TextView mTvFinishPer;
        private final TextView mTvRest;
        private final TextView mTvDepartMonMoney;

        public MyHolder(View itemView) {
            super(itemView);
            mTvDepartMonMoney = (TextView) itemView.findViewById(R.id.tv_depart_mon_money);
            mTvGoalMoney = (TextView) itemView.findViewById(R.id.tv_goal_money);
            mRlFinishMoney = (RelativeLayout) itemView.findViewById(R.id.rl_finish_money);
            mTvReadMoney = (TextView) itemView.findViewById(R.id.tv_read_money);
            mIvTotal = (ImageView) itemView.findViewById(R.id.iv_total);
            mIvReal = (ImageView) itemView.findViewById(R.id.iv_real);
            mTvFinishPer = (TextView) itemView.findViewById(R.id.tv_finish_per);
            mTvRest = (TextView) itemView.findViewById(R.id.tv_rest);
        }
    }
}
