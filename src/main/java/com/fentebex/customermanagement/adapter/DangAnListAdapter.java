/*
 * Lists people with avatar, name and position in a RecyclerView and opens DangAnFirstFloorActivity
 * for the tapped person. setData stores the list and is the only place the shared click intent is
 * created, so rows can exist only after it has run. onCreateViewHolder inflates item_dangan_list,
 * and onBindViewHolder fills a MyHolder from one entry and attaches the click listener.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.DangAnListBean;
import com.fentebex.customermanagement.module.activity.DangAnFirstFloorActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class DangAnListAdapter extends RecyclerView.Adapter<DangAnListAdapter.MyHolder> {

    private Activity activity;

    private Intent mIntent;
    private List<DangAnListBean.DataBean.ListBean> mList;

    public void setData(List<DangAnListBean.DataBean.ListBean> list) {
        mList = list;
        // One intent per setData call is shared by all rows; each click overwrites its employee_id
        // extra before starting the activity.
        mIntent = new Intent(activity,DangAnFirstFloorActivity.class);
    }

    public DangAnListAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dangan_list, parent, false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final DangAnListBean.DataBean.ListBean listBean = mList.get(position);
        // The avatar URL is the server base plus head_img; when Glide's load fails, the caigou
        // drawable is shown instead.
        GlideApp.with(activity).load("https://www.app-host.example/sale" + listBean.head_img).error(R.drawable.caigou).into(holder.ivHeadImg);
        holder.tvName.setText(listBean.employee_name);
        holder.tvPosition.setText(listBean.position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent.putExtra("employee_id", listBean.employee_id);
                activity.startActivity(mIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as empty, so the RecyclerView shows nothing rather than
        // failing before setData.
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView ivHeadImg;
        private TextView tvName;
        private TextView tvPosition;

        public MyHolder(View itemView) {
            super(itemView);
            ivHeadImg = (ImageView) itemView.findViewById(R.id.iv_head_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
        }
    }
}
