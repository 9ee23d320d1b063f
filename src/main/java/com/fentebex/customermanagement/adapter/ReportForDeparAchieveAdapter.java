/*
 * Shows one row per team with its achieved amount, its target and the percentage of the target
 * reached, and passes taps on other teams' rows to a listener. setData only stores the list, so
 * refreshing the view is left to the caller. onBindViewHolder computes the percentage for each row
 * and attaches a tap listener only when the row's team_id differs from the teamId given to the
 * constructor.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ReportForDepartBean;

import java.math.BigDecimal;
import java.util.List;

public class ReportForDeparAchieveAdapter extends RecyclerView.Adapter {
    private Activity activity;
    List<ReportForDepartBean.DataBean.GroupListBean> group_list;
    private int teamId;
    public ReportForDeparAchieveAdapter(Activity activity,int teamId) {
        this.activity = activity;
        this.teamId=teamId;
    }

    public void setData(List<ReportForDepartBean.DataBean.GroupListBean> group_list){
       this.group_list=group_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_report_achieve, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        ReportForDepartBean.DataBean.GroupListBean groupListBean = group_list.get(position);
        myHolder.mTvCompanyName.setText(groupListBean.team_name);
        myHolder.mTvAchieve.setText(groupListBean.sum_merit+"");
        myHolder.mTvGoal.setText(groupListBean.sum_target+"");

        // Percentage reached: with sum_merit 45 and sum_target 60 the division below gives 4500 /
        // 60 = 75. A zero or negative target skips the division and leaves 0, unless the next
        // check applies.
        double per=0;
        if (groupListBean.sum_target>0){
            per=(groupListBean.sum_merit*100)/groupListBean.sum_target;
        }

        // Any achievement against a target that is not positive counts as 100%, so a row is never
        // stuck at 0% once it has merit.
        if (groupListBean.sum_target<=0&&groupListBean.sum_merit>0){
            per=100;
        }

        // Rounds half-up to two decimals. The result is a double, so 75 is shown as "75.0%".
        BigDecimal bigDecimal=new BigDecimal(per);
        double curImportRate = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        myHolder.mTvFinishPer.setText(curImportRate+"%");
        int team_id=group_list.get(position).team_id;
        // Clears any listener left on a recycled holder first, so rows for the constructor's
        // teamId keep none. Only rows of other teams get a new one.
        myHolder.itemView.setOnClickListener(null);
        if (team_id!=teamId)
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem!=null){
                    // Sends the row's team_id, even though the interface parameter is named
                    // position.
                    clickItem.clickItemListener(team_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return group_list==null?0:group_list.size();
    }
    /**
     * Optional receiver of row taps. While it is null, taps do nothing.
     */
    private ClickItem clickItem;
    public interface ClickItem{
        void clickItemListener(int position);
    }
    public void setOnClickItemListener(ClickItem clickItem){
        this.clickItem=clickItem;
    }

    /**
     * Holds the four text views of item_group_report_achieve, looked up once when the holder is
     * created.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvCompanyName;
        private TextView mTvAchieve;
        private TextView mTvGoal;
        private TextView mTvFinishPer;

        public MyHolder(View itemView) {
            super(itemView);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvGoal = (TextView) itemView.findViewById(R.id.tv_goal);
            mTvAchieve = (TextView) itemView.findViewById(R.id.tv_achieve);
            mTvFinishPer = (TextView) itemView.findViewById(R.id.tv_finish_per);

        }
    }
}
