/*
 * Lists teams, each with its name and a finished-over-total log count. Tapping a team opens
 * OneStageNavigationActivity with type 140, isBossForm true, log_type 1, and that team's name and
 * team_id. setData stores the list without refreshing the view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.LogTeamBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class LogForBossAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<LogTeamBean.DataBean> data;


    public LogForBossAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<LogTeamBean.DataBean> data) {
        this.data = data;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_team2, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvName.setText(data.get(position).team_name);
        // The count is finish_sum, a slash and employee_sum, so a team with finish_sum 3 and
        // employee_sum 8 shows "3/8".
        myHolder.mTvLogNum.setText(data.get(position).team_list.finish_sum+"/"+data.get(position).team_list.employee_sum);
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Intent is built on every click, so extras from one team never carry over
                // to the next launch.
                Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                intent.putExtra("type",140);
                intent.putExtra("isBossForm",true);
                intent.putExtra("name",data.get(position).team_name);
                intent.putExtra("team_id",data.get(position).team_id);
                intent.putExtra("log_type",1);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data==null?0:data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvLogNum;

        public MyHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvLogNum =  itemView.findViewById(R.id.tv_log_num);

        }
    }
}
