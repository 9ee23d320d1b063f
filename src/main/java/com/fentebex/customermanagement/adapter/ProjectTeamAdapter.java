/*
 * Shows team members as rows with a name, a project count and a head image loaded through Glide,
 * and opens OneStageNavigationActivity for the member that is tapped. The owner passes rows in
 * through setData, which only keeps the reference and does not refresh the view, so the caller
 * must notify the adapter afterwards. getItemCount returns zero until a list is set, so binding
 * only runs for positions inside the stored list.
 */
package com.fentebex.customermanagement.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ProjectTeamListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class ProjectTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Rows to display. This is null until setData is called, and it is read by index on every bind
     * and every click.
     */
    private List<ProjectTeamListBean.DataBean.DataPageBean.ListBean> list;

    public ProjectTeamAdapter(Context context) {
        this.context = context;

    }

    /**
     * Swaps in the row list by reference without any notify call, so the RecyclerView only shows
     * the new rows once the caller triggers a refresh.
     */
    public void setData(List<ProjectTeamListBean.DataBean.DataPageBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_costorm, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Returns early when no list has been set, which leaves the holder's views exactly as they
        // were.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        ((MyHolder) holder).mTvCustomName.setText(list.get(position).employee_name);
        ((MyHolder) holder).mTvCustomNum.setText("项目数：" + list.get(position).sum);
        new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((MyHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = list.get(position).employee_id;
                Intent intent = new Intent(context, OneStageNavigationActivity.class);
                // The launched activity receives type 117, the employee name and the employee id
                // as an int extra.
                intent.putExtra("type", 117);
                String name = list.get(position).employee_name;
                intent.putExtra("name", list.get(position).employee_name);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });
        // The row's head_img path is appended to a fixed URL prefix, and if loading fails Glide
        // shows the reny drawable in its place.
        GlideApp.with(context)
                .load("https://www.company.example/sale" + list.get(position).head_img)
                .error(R.drawable.reny)
                .into(((MyHolder) holder).mIvHead);
    }

    @Override
    public int getItemCount() {
        // Returns zero while setData has not been called, so the RecyclerView binds nothing and
        // onBindViewHolder never indexes a null list.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once at inflation, so binding does not have to search the view tree
     * again.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvCustomName;
        private ImageView mIvDetail;
        private TextView mTvCustomNum;

        public MyHolder(View inflate) {
            super(inflate);
            mIvHead = (ImageView) inflate.findViewById(R.id.iv_head);
            mTvCustomName = (TextView) inflate.findViewById(R.id.tv_custom_name);
            mIvDetail = (ImageView) inflate.findViewById(R.id.iv_detail);
            mTvCustomNum = (TextView) inflate.findViewById(R.id.tv_custom_num);
        }
    }
}
