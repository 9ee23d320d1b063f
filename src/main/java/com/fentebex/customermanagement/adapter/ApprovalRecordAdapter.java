/*
 * Turns a list of approval-history entries into rows. Each row shows a round avatar, body text, a
 * status label whose color follows the status, the actor's name with that label, the time, and a
 * nested three-column grid of attached images. setData only stores the list, so the caller
 * refreshes the adapter. onBindViewHolder derives one label per entry and reuses it in two views.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ImageBean;
import com.fentebex.customermanagement.model.RecordBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import java.util.List;

public class ApprovalRecordAdapter extends RecyclerView.Adapter<ApprovalRecordAdapter.MyHolder> {
    
    private Activity activity;
    
    private List<RecordBean> list;
    
    public ApprovalRecordAdapter(Activity activity) {
        this.activity = activity;
    }
    
    public void setData(List<RecordBean> list) {
        this.list = list;
    }
    
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_record, parent, false);
        return new MyHolder(view);
    }
    
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        RecordBean recordBean = list.get(position);
        // With a one-entry list the view element is hidden; INVISIBLE, unlike GONE, keeps its
        // space in the layout.
        if (list.size() == 1) {
            holder.view.setVisibility(View.INVISIBLE);
        }
        // head_img is appended to a fixed server prefix; hxbg is shown if loading fails, and
        // circleCrop rounds the avatar.
        GlideApp.with(activity).load("https://www.app-server.example/sale" + recordBean.head_img).error(activity.getResources().getDrawable(R.drawable.hxbg)).circleCrop().into(holder.mIv);
        holder.mTvApproveName.setText(recordBean.body);
        String name = "";
        // Non-empty complex text wins: the label stays empty and complex becomes the status text.
        // Otherwise codes 0, 1, 2, 3 and -1 each map to a fixed label, and any other code leaves
        // the label empty.
        if(!TextUtils.isEmpty(recordBean.complex)){
            name = "";
            holder.mTvStatus.setText(recordBean.complex);
        }else {
            if (recordBean.status == 0) {
                name = "创建";
            }else if(recordBean.status == 1){
                name = "拒绝";
            }else if(recordBean.status == 2){
                name = "同意";
            }else if(recordBean.status == 3){
                name = "转交";
            }else if(recordBean.status == -1){
                name = "完结";
            }
        }
        // Color follows status alone, even when complex supplies the text: 1 and 2 get their own
        // colors, and everything else is black.
        if(recordBean.status == 1){
            holder.mTvStatus.setTextColor(Color.parseColor("#FF7723"));
        }else if(recordBean.status == 2){
            holder.mTvStatus.setTextColor(Color.parseColor("#DC2323"));
        }else {
            holder.mTvStatus.setTextColor(Color.parseColor("#000000"));
        }
        holder.mTvStatus.setText(TextUtils.isEmpty(recordBean.complex) ? name : recordBean.complex);
        // Example: employee_name A with status 2 and empty complex shows "A (同意)"; with complex
        // set the parentheses stay empty, giving "A ()".
        holder.mTvPersonName.setText(recordBean.employee_name+" ("+name+")");
        holder.mTvRecordTime.setText(recordBean.create_time);
        List<ImageBean> images_list = recordBean.images_list;
        // A new grid manager and ImageAdapter on each bind keep a recycled row from showing the
        // previous entry's images.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        ImageAdapter adapter = new ImageAdapter(activity, images_list);
        holder.mRvIv.setLayoutManager(layoutManager);
        holder.mRvIv.setAdapter(adapter);
    }
    
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
    
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvApproveName;
        private TextView mTvPersonName;
        private TextView mTvRecordTime;
        private ImageView mIv;
        private TextView mTvStatus;
        private RecyclerView mRvIv;
        private View view;
        
        public MyHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.view);
            mTvRecordTime = itemView.findViewById(R.id.tv_record_time);
            mIv = itemView.findViewById(R.id.iv);
            mTvPersonName = itemView.findViewById(R.id.tv_person_name);
            mTvApproveName = itemView.findViewById(R.id.tv_approve_name);
            mRvIv = itemView.findViewById(R.id.rv_iv);
            // Added once per holder rather than per bind, because each addItemDecoration call adds
            // another decoration and the gaps would grow with every rebind; the dp conversion
            // needs the outer activity, so the holder is not static.
            RvItemDecoration itemDecoration = new RvItemDecoration(ScreenUtil.dip2px(activity, 15), 0, 0, ScreenUtil.dip2px(activity, 3));
            mRvIv.addItemDecoration(itemDecoration);
            mTvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
