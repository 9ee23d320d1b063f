/*
 * Lists teams with their customer counts, each row marked by an orange label. Tapping a row opens
 * OneStageNavigationActivity with extra type 131 and that team's team_id. setData only stores the
 * list and does not notify, so the caller must refresh the adapter after setting it.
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
import com.fentebex.customermanagement.model.CustomCopanyCountBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class CustomCompanyCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Stays null until setData is called; getItemCount then reports zero rows.
     */
    List<CustomCopanyCountBean.DataBean.ListBean> list;

    public CustomCompanyCountAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<CustomCopanyCountBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_company, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvCompanyName.setText(list.get(position).team_name);
        // The count is converted to text because setText with an int would be read as a string
        // resource id.
        myHolder.mTvCustomNum.setText(list.get(position).customer_sum + "");

        myHolder.mColorLabel.setBackgroundColor(Color.parseColor("#FF7723"));
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                intent.putExtra("type",131);
                // The team id is read from the list when the tap happens, using the position
                // captured at bind time.
                intent.putExtra("team_id",list.get(position).team_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        private View mColorLabel;
        private TextView mTvCompanyName;
        private TextView mTvCustomNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            // The label's colour is set on every bind rather than in the layout.
            mColorLabel = itemView.findViewById(R.id.color_label);
            mTvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            mTvCustomNum = (TextView) itemView.findViewById(R.id.tv_custom_num);
        }
    }
}
