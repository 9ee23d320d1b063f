/*
 * Draws one filter group's options as text cells, highlights those marked selected, and on a click
 * leaves only the tapped option selected. When a selected option is bound or clicked, the adapter
 * refills its single listPost with the filter key and that option's serial and posts one
 * EventBusMsg with code 1006 that wraps this list. Subscribers read the current key and value from
 * that list.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApproverCheckBean;
import com.fentebex.customermanagement.model.EventBusMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApproverCheckTvAdapter extends RecyclerView.Adapter<ApproverCheckTvAdapter.MyHolder> {
    private List<ApproverCheckBean.DataBean.ListBean> mList;
    private Activity activity;
    private ArrayList<String> listPost;
    private EventBusMsg msg;
    private int type;//决定发送的筛选字段名
    
    public ApproverCheckTvAdapter(Activity activity,int type) {
        this.activity = activity;
        this.type = type;
        listPost = new ArrayList<>();
        // msg wraps listPost itself, so clearing and refilling the list changes what the
        // already-built message carries; the same msg object is posted on every selection.
        msg = new EventBusMsg(1006,listPost);
    }
    
    public void setList(List<ApproverCheckBean.DataBean.ListBean> list) {
        this.mList = list;
    }
    
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approver_check_tv, parent, false));
        return holder;
    }
    
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        String postKey ="";
        // type 0, 1 and 2 map to enterprise_id, status and type; any other value yields temp.
        switch (type){
            case 0:
                postKey = "enterprise_id";
                break;
            case 1:
                postKey = "status";
                break;
            case 2:
                postKey = "type";
                break;
            default:
                postKey = "temp";
                break;
        }
        ApproverCheckBean.DataBean.ListBean listBean = mList.get(position);
        holder.tvContent.setText(listBean.title);
        // status 1 marks a selected option. Binding it also posts, so the selection is announced
        // whenever that cell is drawn, including first display, and listPost then holds two
        // entries: key, then serial.
        if (listBean.status == 1) {
            holder.tvContent.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            holder.tvContent.setTextColor(activity.getResources().getColor(R.color.white));
            listPost.clear();
            listPost.add(postKey);
            listPost.add(mList.get(position).serial);
            EventBus.getDefault().post(msg);
        } else {
            holder.tvContent.setBackgroundColor(activity.getResources().getColor(R.color.bgGray));
            holder.tvContent.setTextColor(activity.getResources().getColor(R.color.black));
        }
        
        String finalPostKey = postKey;
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting every status before marking the tapped one keeps a single selection.
                // notifyDataSetChanged then redraws all cells, and the rebind of the tapped cell
                // posts the selection again after the post below.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).status = 0;
                }
                mList.get(position).status = 1;
                
                notifyDataSetChanged();
                
                listPost.clear();
                listPost.add(finalPostKey);
                listPost.add(mList.get(position).serial);
                EventBus.getDefault().post(msg);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
    
    public static class MyHolder extends RecyclerView.ViewHolder {
        
        TextView tvContent;
        
        public MyHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
