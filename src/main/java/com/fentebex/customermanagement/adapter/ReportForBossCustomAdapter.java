/*
 * Lists each team's customer total and new-customer count beside a coloured marker. Tapping a row
 * opens the team's screen in OneStageNavigationActivity. list decides the rows, and last_list
 * supplies the new count for the same position, so the two lists are read in parallel by index.
 * setData stores both references without refreshing, leaving notifyDataSetChanged to the caller.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ReportForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class ReportForBossCustomAdapter extends RecyclerView.Adapter {
    private List<ReportForBossBean.DataBean.GroupCustomerBean.LastListBean> last_list;
    private List<ReportForBossBean.DataBean.GroupCustomerBean.ListBeanX> list;
    /**
     * Indexed by row position, wrapping around after 13 rows. Both #RRGGBB and
     * #AARRGGBB forms are accepted by Color.parseColor.
     */
    private String[] color = new String[]{"#ff5e0e", "#3bb64b", "#FF0E2EFF", "#FFFF0EDB", "#FFFF0E32", "#FF9BFF0E", "#FF090A35", "#FF3A976F", "#FFCEFA09", "#FF09FAEA", "#FF39AFF0", "#FF714E6D", "#FFCFF2C5"};

    private Activity activity;

    public ReportForBossCustomAdapter(Activity context) {
        activity = context;
    }

    /**
     * Precondition: last_list holds at least as many entries as list, in the same team order,
     * because row i pairs list[i] with last_list[i].
     */
    public void setData(List<ReportForBossBean.DataBean.GroupCustomerBean.LastListBean> last_list, List<ReportForBossBean.DataBean.GroupCustomerBean.ListBeanX> list) {
        this.last_list = last_list;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_report_custom, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The position modulo 13 picks the colour, so row 13 reuses the first entry and row 14 the
        // second.
        myHolder.mIv.setBackgroundColor(Color.parseColor(color[position % color.length]));
        myHolder.mTvCompanyNameCustom.setText(list.get(position).team_name);
        myHolder.mTvCustomNum.setText(list.get(position).customer_sum+"");
        // The new count comes from the other list at the same index, not from a match on team id.
        myHolder.mTvCustomNewAdd.setText(last_list.get(position).customer_sum+"");
        // Copied into an effectively final local so the listener can capture it. Each bind
        // replaces the listener, so recycled rows open their current team.
        int team_id = list.get(position).team_id;
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                intent.putExtra("type",119);
                intent.putExtra("teamId",team_id);
                intent.putExtra("isTeam",true);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only list is counted; last_list has no effect on the number of rows.
        return list == null ? 0 : list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvCompanyNameCustom;
        private View mIv;
        private TextView mTvCustomNum;
        private TextView mTvCustomNewAdd;

        public MyHolder(View view) {
            super(view);
            mTvCompanyNameCustom = (TextView) view.findViewById(R.id.tv_company_name_custom);
            mIv = view.findViewById(R.id.iv);
            mTvCustomNum = (TextView) view.findViewById(R.id.tv_custom_num);
            mTvCustomNewAdd = (TextView) view.findViewById(R.id.tv_custom_new_add);
        }
    }
}
