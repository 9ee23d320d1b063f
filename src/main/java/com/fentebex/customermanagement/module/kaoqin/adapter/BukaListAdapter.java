/*
 * Renders each BukaListBean list entry as a row with its creation time, patch time and date,
 * employee name, a round-cropped avatar and a colored status badge. Tapping a row starts
 * BukaDetailActivity with that entry's patch_id. The list is kept by reference as passed in, and
 * getItemCount treats null as empty. A single Intent, built in the constructor, is reused for
 * every tap.
 */
package com.fentebex.customermanagement.module.kaoqin.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.BukaListBean;
import com.fentebex.customermanagement.module.kaoqin.activity.BukaDetailActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.List;

public class BukaListAdapter extends RecyclerView.Adapter<BukaListAdapter.MyHolder> {
	
	private List<BukaListBean.DataBean.ListBean> mList;
	private Activity mActivity;
	/**
	 * Shared by all rows; each tap overwrites "patch_id" before starting the activity, so the
	 * extra always matches the row that was tapped.
	 */
	private Intent mIntent;
	
	public BukaListAdapter(List<BukaListBean.DataBean.ListBean> mList , Activity mActivity) {
		this.mList = mList;
		this.mActivity = mActivity;
		mIntent = new Intent(mActivity, BukaDetailActivity.class);
	}
	
	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buka_list, parent, false);
		return new MyHolder(inflate);
	}
	
	@Override
	public void onBindViewHolder(MyHolder holder, int position) {
		
		BukaListBean.DataBean.ListBean listBean = mList.get(position);
		// create_date is turned into display text by MyUtils.longFormatTime.
		holder.tvCrateTime.setText(MyUtils.longFormatTime(listBean.create_date));
		holder.tv_buka_time.setText("补卡时间："+listBean.patch_time);
		holder.tv_buka_data.setText("补卡日期："+listBean.patch_date);
		holder.tvName.setText(listBean.employee_name);
		// The avatar URL is a fixed server prefix followed by head_img, loaded with a circular
		// crop.
		GlideApp.with(mActivity).load("https://www.app-server.example/sale"+listBean.head_img).circleCrop().into(holder.ivHead);
		
		// The background must be a GradientDrawable or this cast throws; mutate gives this row its
		// own drawable state, so setColor does not recolor other rows that share the same
		// resource.
		GradientDrawable gradientDrawable = (GradientDrawable) holder.tvState.getBackground().mutate();
		// Status 0 shows "pending approval" in the primary color, 1 shows "rejected" in red and 2
		// shows "approved" in green; any other value leaves the text and color from the row's
		// previous bind.
		switch (listBean.status) {
			case 0:
				holder.tvState.setText("待审批");
				gradientDrawable.setColor(mActivity.getResources().getColor(R.color.colorPrimary));
				break;
			case 1:
				holder.tvState.setText("已拒绝");
				gradientDrawable.setColor(mActivity.getResources().getColor(R.color.bgRed));
				break;
			case 2:
				holder.tvState.setText("已同意");
				gradientDrawable.setColor(mActivity.getResources().getColor(R.color.green));
				break;
		}
		
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIntent.putExtra("patch_id",listBean.patch_id);
				mActivity.startActivity(mIntent);
			}
		});
		
	}
	
	@Override
	public int getItemCount() {
		// A null list counts as zero rows, which keeps onBindViewHolder from being called on it.
		return mList == null ? 0 : mList.size();
	}
	
	public class MyHolder extends RecyclerView.ViewHolder {

		private TextView tvState;
		private TextView tvCrateTime;
		private ImageView ivHead;
		private TextView tvName;
		private TextView tv_buka_data;
		private TextView tv_buka_time;

		public MyHolder(View itemView) {
			super(itemView);
			
			// Views are found once per holder and reused on each rebind.
			ivHead = itemView.findViewById(R.id.iv_head);
			tvName = itemView.findViewById(R.id.tv_name);
			tvState = itemView.findViewById(R.id.tv_state);
			tv_buka_data = itemView.findViewById(R.id.tv_buka_data);
			tv_buka_time = itemView.findViewById(R.id.tv_buka_time);
			tvCrateTime = itemView.findViewById(R.id.tv_crate_time);
		}
	}
}
