/*
 * Shows a list of filter groups, each a title over a two-column grid of options drawn by
 * ApproverCheckTvAdapter. The group's position is passed to the inner adapter as its type, and
 * that number picks the filter key its options send. The order of groups therefore fixes which key
 * each group posts.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ApproverCheckBean;

import java.util.List;

public class ApproverCheckAdapter extends RecyclerView.Adapter<ApproverCheckAdapter.MyHolder> {
    private List<ApproverCheckBean.DataBean> mList;
    private Context context;
    private Activity activity;
    
    public ApproverCheckAdapter(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * Stores the list only; the caller refreshes the adapter.
     */
    public void setList(List<ApproverCheckBean.DataBean> mList) {
        this.mList = mList;
    }
    
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        MyHolder holder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approver_check, parent, false));
        return holder;
    }
    
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ApproverCheckBean.DataBean dataBean = mList.get(position);
        holder.tvTitle.setText(dataBean.title);
        // For example, the group at position 1 gets an inner adapter that posts under status,
        // while position 4 falls back to temp. A new inner adapter is made on each bind, so each
        // starts with its own empty listPost.
        ApproverCheckTvAdapter adapter = new ApproverCheckTvAdapter(activity,position);
        holder.rv.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));
        holder.rv.setAdapter(adapter);
        adapter.setList(dataBean.list);
        adapter.notifyDataSetChanged();

    }
    
    @Override
    public int getItemCount() {
        return mList == null ? 0 :mList.size();
    }
    
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView rv;
        
        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rv = itemView.findViewById(R.id.rv);
        }
    }
}
