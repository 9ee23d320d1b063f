/*
 * Shows one row per month with the goal, the completed amount and a completion percentage. In some
 * cases it also shows an edit icon that opens OneStageNavigationActivity to update that month's
 * goal. setData stores the goal and actual arrays and fills the month index list. setTargetId must
 * supply an id per month before binding, because each bind reads mTargetIdList at the month index.
 * Whether the edit icon appears depends on the global BaseApplication.team_index, the mode passed
 * to setData and the per-month flag from setTargetNum.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.MyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class GoalMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    String year;
    String month;
    private Context context;
    /**
     * Month indices 0 to 11 that map adapter positions to array slots. The list is empty until
     * setData, so the count is zero before then.
     */
    private ArrayList<Integer> flag = new ArrayList<>();
    private double[] mGoal = new double[12];
    private double[] mReal = new double[12];
    private String[] bottom = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};
    private ArrayList<Integer> mTargetIdList = new ArrayList<>();
    private ArrayList<Integer> mTargetNumList = new ArrayList<>();
    private int mFlag = 0;
    private int mTeamId = 0;


    public GoalMonthAdapter(Context context) {
        this.context = context;
    }

    public void setData(double[] goal, double[] real, int mFlag) {
        this.mFlag = mFlag;
        this.mGoal = goal;
        this.mReal = real;
        flag.clear();
        for (int i = 0; i < 12; i++) {
            flag.add(i);
        }
    }

    public void setTargetId(ArrayList<Integer> mTargetIdList) {
        this.mTargetIdList = mTargetIdList;
    }

    public void setTargetNum(ArrayList<Integer> mTargetNumList) {
        this.mTargetNumList = mTargetNumList;
    }

    public void setTime(String year) {
        this.year = year;
    }

    public void setTeamId(int teamId) {
        this.mTeamId = teamId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_goal, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder holder1 = (MyHolder) holder;
        double itemTotalGoal = mGoal[flag.get(position)];
        holder1.mTvFinish.setText(MyUtils.getBigNum(mReal[flag.get(position)]));
        holder1.mTvGoal.setText(MyUtils.getBigNum(mGoal[flag.get(position)]));
        // Once setData has run, mTargetIdList needs at least twelve entries, or get throws
        // IndexOutOfBoundsException for the later months.
        final int targetId = mTargetIdList.get(flag.get(position));
        // Displays the 1-based month number; for example, index 0 shows 1.
        holder1.mTvMonth.setText((flag.get(position) + 1) + "");
        double percent = 0;
        // The percentage is computed only when both goal and actual are positive, which also
        // avoids dividing by a zero goal; otherwise it shows 0.
        if (itemTotalGoal > 0 && mReal[flag.get(position)] > 0) {
            percent = mReal[flag.get(position)] * 100 / itemTotalGoal;
        } else {
            percent = 0;
        }

        // Rounds half up to two decimals. For example, 1 of 3 gives 33.333… and becomes 33.33, and
        // 2 of 3 becomes 66.67.
        BigDecimal bigDecimal = new BigDecimal(percent);
        percent = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder1.mTvFinishDegree.setText(MyUtils.getBigNum(percent) + "%");


        // The edit icon needs team_index "-1", mode 2 and a target id other than -1; every other
        // combination hides it.
        if ("-1".equals(BaseApplication.team_index) && mFlag == 2 && targetId != -1) {
            // With no per-month flags, the bind stops here without changing the icon's visibility.
            if (mTargetNumList.size() == 0) {
                return;
            }
            // A flag of 1 for the month shows the icon; any other value hides it.
            if (mTargetNumList.get(flag.get(position)) == 1) {
                holder1.mUpdataGoal.setVisibility(View.VISIBLE);
                holder1.mUpdataGoal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(context, OneStageNavigationActivity.class);
                            // The extras pass the activity type 106, the update flag and this
                            // month's target id.
                            intent.putExtra("type", 106);
                            intent.putExtra("is_updata_goal", true);
                            intent.putExtra("target_id", targetId);
                            context.startActivity(intent);
                    }
                });
            } else {
                holder1.mUpdataGoal.setVisibility(View.GONE);
            }

        }else {
            holder1.mUpdataGoal.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return flag.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvMonth;
        private TextView mTvGoal;
        private TextView mTvDetail;
        private TextView mTvFinish;
        private TextView mTvFinishDegree;
        private ImageView mUpdataGoal;

        public MyHolder(View itemView) {
            super(itemView);
            mTvMonth = itemView.findViewById(R.id.tv_month);
            mTvGoal = itemView.findViewById(R.id.tv_goal);
            mTvDetail = itemView.findViewById(R.id.tv_detail);
            mTvFinish = itemView.findViewById(R.id.tv_finish);
            mUpdataGoal = itemView.findViewById(R.id.iv_updata_goal);
            mTvFinishDegree = itemView.findViewById(R.id.tv_finish_degree);
            mTvFinishDegree.setTextColor(Color.parseColor("#FF7723"));
        }


    }
}
