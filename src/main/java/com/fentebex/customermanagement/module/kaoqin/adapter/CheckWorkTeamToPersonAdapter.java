/*
 * Lists team members' attendance entries with avatar, attendance time, time_body text, name and
 * position. Tapping an entry opens OneStageNavigationActivity for that person. setData only swaps
 * the list reference, so the caller must notify the adapter afterwards. One Intent is shared by
 * all rows, and each tap rewrites its extras.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CheckWorkTeamToPersonBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class CheckWorkTeamToPersonAdapter extends RecyclerView.Adapter<CheckWorkTeamToPersonAdapter.MyHolder> {
	
	private List<CheckWorkTeamToPersonBean.DataBean> mList;
	private Activity mActivity;
	private Intent mIntent;
	
	public CheckWorkTeamToPersonAdapter(List<CheckWorkTeamToPersonBean.DataBean> mList , Activity mActivity) {
		this.mList = mList;
		this.mActivity = mActivity;
		// Reused for every tap; the three extras are set again on each click, so earlier values
		// are overwritten.
		mIntent = new Intent(mActivity, OneStageNavigationActivity.class);
	}
	
	/**
	 * Does not notify the RecyclerView; the caller must call a notify method for the new rows to
	 * appear.
	 */
	public void setData(List<CheckWorkTeamToPersonBean.DataBean> data){
		mList = data;
	}
	
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_team_to_person, parent, false);
		return new MyHolder(inflate);
	}
	
	@Override
	public void onBindViewHolder(MyHolder holder, int position) {
		
		CheckWorkTeamToPersonBean.DataBean dataBean = mList.get(position);
		// The avatar URL is a fixed server prefix followed by head_img.
		GlideApp.with(mActivity).load("https://www.app-server.example/sale"+dataBean.head_img).into(holder.ivHeadImg);
		holder.tvDakaTime.setText(dataBean.attendance_time);
		holder.tvDakaTime.setText(dataBean.attendance_time);
		// tvDakaTime shows attendance_time and tvTime shows time_body.
		holder.tvTime.setText(dataBean.time_body);
		holder.tvName.setText(dataBean.employee_name);
		holder.tvPosition.setText(dataBean.position);
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends a fixed type of 243, the entry's team_id under the key "enterprise_id",
				// and its employee_id.
				mIntent.putExtra("type", 243);
				mIntent.putExtra("enterprise_id", dataBean.team_id);
				mIntent.putExtra("employee_id", dataBean.employee_id);
				mActivity.startActivity(mIntent);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		// A null list, for example before setData is called, gives zero rows.
		return mList == null ? 0 : mList.size();
	}
	
	public class MyHolder extends RecyclerView.ViewHolder {

		private ImageView ivHeadImg;
		private TextView tvTime;
		private TextView tvDakaTime;
		private TextView tvName;
		private TextView tvPosition;

		public MyHolder(View itemView) {
			super(itemView);
			
			// Views are looked up once per holder and reused on each rebind.
			ivHeadImg = itemView.findViewById(R.id.iv_head_img);
			tvTime = itemView.findViewById(R.id.tv_time);
			tvDakaTime = itemView.findViewById(R.id.tv_daka_time);
			tvName = itemView.findViewById(R.id.tv_name);
			tvPosition = itemView.findViewById(R.id.tv_position);
		}
	}
}
