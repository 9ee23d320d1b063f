/*
 * Shows a list of employees, each row with employee_name and a head image that Glide loads and
 * crops to a circle. A tap opens a detail screen only when the adapter was built with isLeader
 * true. The owner passes an Activity, a Fragment and the leader flag, then calls setData. A tap
 * launches OneStageNavigationActivity with the row's employee_id and a fixed type code through the
 * fragment, so the result returns to that fragment's onActivityResult with request code 12.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.PeopleMoneyBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

/**
 *
 * description：负责人权限适配器
 *
 */

public class PeopleMoneyPowerAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private Fragment fragment;
    private List<PeopleMoneyBean.DataBean> data;
    private boolean isLeader;


    /**
     * Keeps the caller's list by reference and does not refresh the RecyclerView itself, so rows
     * change on screen only after a notify call; a null list shows zero rows.
     */
    public void setData(List<PeopleMoneyBean.DataBean> data) {
        this.data = data;
    }

    public PeopleMoneyPowerAdapter(Activity activity, Fragment fragment, boolean isLeader) {
        this.activity = activity;
        this.fragment = fragment;
        this.isLeader = isLeader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_money, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).mTvName.setText(data.get(position).employee_name);
        // The image path joins a fixed server prefix with head_img; if loading fails the reny
        // drawable is shown instead, and circleCrop trims whichever image is used to a circle.
        GlideApp.with(activity)
                .load("https://www.sales-host.example/sale" + data.get(position).head_img).error(R.drawable.reny).
                circleCrop().into(((MyHolder) holder).mIvHead);
        ((MyHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不是负责人则不跳转
                if (!isLeader){
                    return;
                }

                // The bean is read from data when the row is tapped, at the index this row was
                // bound to.
                PeopleMoneyBean.DataBean dataBean = data.get(position);

                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("employee_id", dataBean.employee_id);
                intent.putExtra("type", 32);
                // Started through the fragment rather than the activity, so the result for request
                // code 12 is routed back to that fragment.
                fragment.startActivityForResult(intent, 12);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Before the first setData, or after setting null, the list reports zero rows.
        return data == null ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvName;

        public MyHolder(View inflate) {
            super(inflate);

            mIvHead = (ImageView) inflate.findViewById(R.id.iv_head);
            mTvName = (TextView) inflate.findViewById(R.id.tv_name);
        }
    }
}
