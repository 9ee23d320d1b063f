/*
 * Lists log notifications, each with a time, a title and body joined by a colon, an icon chosen by
 * news_log_type, and an unread tip while see_status is 0. Tapping a row posts an EventBus message
 * with code 10004 if the entry is unread, then opens TwoStageNavigationActivity with type 37, the
 * entry's log_id and, for unread entries, an unread flag. setData replaces the list and refreshes
 * the whole view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.LogBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<LogBean.DataBean.ListBean> mList;
    private  BaseVfourFragment  fragment;
    public LogAdapter(Activity activity,  BaseVfourFragment  fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public void setData(List<LogBean.DataBean.ListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.mTvLogTime.setText(mList.get(position).create_time);
        // Title and body are joined with ":" through string concatenation, so a null part prints
        // as the text "null".
        myHolder.mTvLogTitle.setText(mList.get(position).title+":" + mList.get(position).body);
        //4回复图标
        if(mList.get(position).news_log_type == 4){
            GlideApp.with(activity).load(R.drawable.reply).into(myHolder.mIvLabel);
        }else{
            GlideApp.with(activity).load(R.drawable.log_remind).into(myHolder.mIvLabel);
        }
        // Both branches set visibility because recycled holders would otherwise keep the tip state
        // of the row bound before.
        if(mList.get(position).see_status == 0){
            myHolder.mTvLogTip.setVisibility(View.VISIBLE);
        }else{
            myHolder.mTvLogTip.setVisibility(View.GONE);
        }
        // The listener keeps the position from bind time and reads mList again on click, so it
        // acts on whatever item is at that index in the current list.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For unread entries the event is posted before the activity starts, carrying code
                // 10004 and no payload.
                if(mList.get(position).see_status == 0){
                    EventBusMsg msg = new EventBusMsg(10004,null);
                    EventBus.getDefault().post(msg);
                }
                Intent intent = new Intent(activity, TwoStageNavigationActivity.class);
                intent.putExtra("type",37);
                intent.putExtra("log_id",mList.get(position).log_id);
                // Read entries get no unread extra at all, rather than an extra set to false.
                if(mList.get(position).see_status == 0){
                    intent.putExtra("unread",true);
                }
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvLabel;
        private TextView mTvLogTitle;
        private TextView mTvLogTime;
        private TextView mTvLogTip;

        public MyHolder(View view) {
            super(view);
            mIvLabel = (ImageView) view.findViewById(R.id.iv_label);
            mTvLogTitle = (TextView) view.findViewById(R.id.tv_log_title);
            mTvLogTime = (TextView) view.findViewById(R.id.tv_log_time);
            mTvLogTip = (TextView)view.findViewById(R.id.tv_tips);
        }
    }
}
