/*
 * CustomTeamVpAdapter builds one full summary page per team. A page shows the team name, customer
 * totals, the last-month figure, per-rank counts A to E plus an unknown bucket, and a pie chart of
 * those counts. When showTitle is set, each page also shows a toolbar whose back arrow finishes
 * the activity and whose right arrow scrolls the host RecyclerView to the next team. The tiles
 * open OneStageNavigationActivity with type 131, 137 or 139. A further tile, type 138, appears
 * only when BaseApplication.team_index is "-1". setData does not notify, so callers refresh the
 * list themselves.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.CustomTeamVpBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.PieChartInitUtil;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

public class CustomTeamVpAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Fixed at construction; decides whether each page shows its own toolbar with back and next
     * controls.
     */
    private boolean showTitle;
    private List<CustomTeamVpBean.DataBean> data;
    /**
     * The RecyclerView this adapter fills. The next arrow scrolls it to the following team's page.
     */
    private RecyclerView recyclerView;

    public CustomTeamVpAdapter(Activity activity, boolean showTitle, RecyclerView recyclerView) {
        this.activity = activity;
        this.showTitle = showTitle;
        this.recyclerView = recyclerView;
    }

    public void setData(List<CustomTeamVpBean.DataBean> dataList) {
        this.data = dataList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each item is a whole page layout, not a single line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_team_costorm_list2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        // Binding assumes setData has supplied a non-null list, since getItemCount only reports
        // rows for a non-null list.
        final CustomTeamVpBean.DataBean dataBean = data.get(position);
        myHolder.mTvDepart.setText(dataBean.team_name);

        // The numbers are turned into text by appending an empty string. This keeps setText from
        // treating an int as a resource id.
        myHolder.mTvGrow.setText(dataBean.customer_number + "");
        myHolder.mTvFollow.setText(dataBean.customer_follow_number + "");
        myHolder.mTvTotalNum.setText("客户总数：" + dataBean.customer_number);
        myHolder.mTvMonth.setText(dataBean.last_month_add + "");

        myHolder.mTvA.setText(dataBean.A_sum + "");
        myHolder.mTvB.setText(dataBean.B_sum + "");
        myHolder.mTvC.setText(dataBean.C_sum + "");
        myHolder.mTvD.setText(dataBean.D_sum + "");
        myHolder.mTvE.setText(dataBean.E_sum + "");
        myHolder.mTvWeizhi.setText(dataBean.weizhi_sum + "");

        // The chart gets the six counts in the same order as the labels above it. The created
        // object is not kept.
        new PieChartInitUtil(myHolder.mChart2, dataBean.A_sum, dataBean.B_sum, dataBean.C_sum, dataBean.D_sum, dataBean.E_sum, dataBean.weizhi_sum);

        // The toolbar is made visible only here. When showTitle is false, its visibility stays
        // whatever the layout declares.
        if (showTitle == true) {
            myHolder.mToolBar.setVisibility(View.VISIBLE);


            myHolder.mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();

                }
            });


            myHolder.mTitle.setText(dataBean.team_name + "的客户");

            myHolder.mIvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Scrolls only while a next page exists. With 3 teams, position 0 scrolls to
                    // 1, while position 2 gives 3 < 3, which is false, so nothing happens.
                    if (position + 1 < data.size()) {
                        recyclerView.scrollToPosition(position + 1);
                    }

                }
            });
        }


        // Reads data.get(position) at click time, so the team id comes from whatever list is
        // current then.
        myHolder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 131);
                intent.putExtra("team_id", data.get(position).team_id);
                activity.startActivity(intent);

            }
        });


        // This screen and the one for type 139 take the id under the key "teamId" plus the flag
        // "isTeam", while type 131 uses "team_id".
        myHolder.rlNewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 137);
                intent.putExtra("teamId", dataBean.team_id);
                intent.putExtra("isTeam", true);
                activity.startActivity(intent);

            }
        });

        // Same extras as the tile above, differing only in type code 139.
        myHolder.rlNewAddFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type", 139);
                intent.putExtra("teamId", dataBean.team_id);
                intent.putExtra("isTeam", true);
                activity.startActivity(intent);

            }
        });


        // The allocation tile is shown and wired only when the global team_index equals "-1".
        // Otherwise it keeps the visibility and listener it already had.
        if ("-1".equals(BaseApplication.team_index)) {
            myHolder.llFenpei.setVisibility(View.VISIBLE);
            myHolder.llFenpei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                    // Also passes the team name, which the other tiles do not send.
                    intent.putExtra("type", 138);
                    intent.putExtra("teamId", dataBean.team_id);
                    intent.putExtra("teamName", dataBean.team_name);
                    activity.startActivity(intent);

                }
            });



        }

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up every view of the summary page once per holder. The toolbar is held as a plain View
     * because only its visibility is changed.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private View mToolBar;
        private ImageView mIvBack;
        private ImageView mIvRight;
        private RelativeLayout rlDetail;
        private TextView mTitle;
        private TextView mTvDepart;
        private TextView mTvTotalNum;
        private PieChart mChart2;
        private TextView mTvGrow;
        private TextView mTvFollow;
        private TextView mTvMonth;
        private TextView mTvA;
        private TextView mTvB;
        private TextView mTvC;
        private TextView mTvD;
        private TextView mTvE;
        private TextView mTvWeizhi;
        private RelativeLayout rlNewAdd;
        private RelativeLayout rlNewAddFollow;
        private LinearLayout llFenpei;

        public MyHolder(View itemView) {
            super(itemView);
            mTvDepart = (TextView) itemView.findViewById(R.id.tv_depart);
            mTvTotalNum = (TextView) itemView.findViewById(R.id.tv_total_num);
            mChart2 = (PieChart) itemView.findViewById(R.id.chart2);
            mTvGrow = (TextView) itemView.findViewById(R.id.tv_grow);
            mTvFollow = (TextView) itemView.findViewById(R.id.tv_follow);
            mTvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            mTvA = (TextView) itemView.findViewById(R.id.tv_A);
            mTvB = (TextView) itemView.findViewById(R.id.tv_B);
            mTvC = (TextView) itemView.findViewById(R.id.tv_C);
            mTvD = (TextView) itemView.findViewById(R.id.tv_D);
            mTvE = (TextView) itemView.findViewById(R.id.tv_E);
            mTvWeizhi = (TextView) itemView.findViewById(R.id.tv_weizhi);
            mToolBar = itemView.findViewById(R.id.toolbar);
            mIvBack = itemView.findViewById(R.id.iv_back);
            mIvRight = itemView.findViewById(R.id.iv_right);
            mTitle = itemView.findViewById(R.id.title);
            rlDetail = itemView.findViewById(R.id.rl_detail);
            rlNewAdd = itemView.findViewById(R.id.rl_new_add);
            rlNewAddFollow = itemView.findViewById(R.id.rl_new_add_follow);
            llFenpei = itemView.findViewById(R.id.ll_fenpei);
        }
    }
}
