/*
 * Holds a list of LogTeamBean.DataBean for a RecyclerView that uses item_log_team rows, with a
 * holder that looks up a head image, a log title and a log sum view. setData replaces the list and
 * refreshes the view, and the item count follows the list size, which is zero before any data
 * arrives.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.LogTeamBean;

import java.util.List;

public class LogTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;

    private List<LogTeamBean.DataBean> list;

    public LogTeamAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<LogTeamBean.DataBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_team, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return list == null ? 0 : list.size();
    }

    /**
     * Each row's views are looked up once when it is inflated, so recycled holders can reuse them
     * without searching the layout again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvLogTitle;
        private TextView mTvLogSum;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
            mTvLogTitle = (TextView) itemView.findViewById(R.id.tv_log_title);
            mTvLogSum = (TextView) itemView.findViewById(R.id.tv_log_sum);

        }
    }
}
