/*
 * Lists teams as rows with a colour swatch, team name and formatted achievement sum, taking data
 * from setData. Tapping a row opens OneStageNavigationActivity with extras for the team's id and
 * name. Swatch colours use the same 13-entry palette and position rule as the bar chart adapter,
 * so row i and bar i get the same colour when both adapters receive the same list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.AchieveJituanBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.text.DecimalFormat;
import java.util.List;

public class AchieveJituanCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<AchieveJituanBean.DataBean.ListBean> list;
    /**
     * Position i takes colour i modulo 13.
     */
    private String[] color = {"#3bb64b", "#FFEAB902", "#FFDA352F", "#FF2F88D0", "#FF0E0EED", "#FFEC09AF",
            "#FF6CBCD2", "#FF3A976F",
            "#FFCEFA09", "#FF09FAEA", "#FF39AFF0",
            "#FF714E6D", "#FFCFF2C5"};

    public AchieveJituanCountAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<AchieveJituanBean.DataBean.ListBean> list) {
        // Keeps the caller's list without notifying the RecyclerView.
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new MyHolder(mainView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        MyHolder holder = (MyHolder) viewHolder;
        holder.mTvCompanyName.setText(list.get(i).team_name);
        // A sum of 98765.4 is shown as "98,765.40".
        DecimalFormat format = new DecimalFormat("#,##0.00");
        String temp = format.format(list.get(i).achievement_sum);
        holder.mTvCustomNum.setText(temp);
        // colours repeat when there are more rows than colours
        holder.mColorLabel.setBackgroundColor(Color.parseColor(color[i % color.length]));
        // Each bind installs a new listener, replacing the one a recycled row had for another
        // team.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                // The target activity reads these extra keys, and the value 129 must match what it
                // expects.
                intent.putExtra("type", 129);
                intent.putExtra("show_title", true);
                intent.putExtra("team_id", list.get(i).team_id);
                intent.putExtra("title", list.get(i).team_name);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        /**
         * Plain View whose background colour serves as the swatch.
         */
        private View mColorLabel;
        private TextView mTvCompanyName;
        private TextView mTvCustomNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            mColorLabel = itemView.findViewById(R.id.color_label);
            mTvCompanyName = itemView.findViewById(R.id.tv_company_name);
            mTvCustomNum = itemView.findViewById(R.id.tv_custom_num);
        }
    }


}
