/*
 * Lists projects with name, customer, amount, a stage label and deal_chance, and wires taps that
 * open OneStageNavigationActivity with different fixed type codes. The whole row opens the project
 * with its name, its id and the row object itself. The write and summary areas open screens for
 * that same project. The isMine flag decides whether those two areas get listeners and stay
 * visible, and a stage of "2" hides them for every project. setData replaces the list by
 * reference.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ProjectListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.io.Serializable;
import java.util.List;

/**
 * @description：项目管理列表页
 */
public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Defaults to true, so the one-argument constructor treats every project as the user's own.
     */
    private boolean isMine = true;
    private List<ProjectListBean.DataBean.DataPageBean.ListBean> mList;
    private Activity activity;

    public ProjectListAdapter(Activity activity, boolean isMine){
        this.activity = activity;
        this.isMine = isMine;
    }

    public ProjectListAdapter(Activity activity) {

        this.activity = activity;
    }

    public void setData(List<ProjectListBean.DataBean.DataPageBean.ListBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_admin, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Returns early on a null list, which getItemCount already reports as zero rows.
        if (mList == null) {
            return;
        }

        String project_stage = mList.get(position).project_stage;
        // 0=已成单  1=已失单  2=已成交  3=洽谈中
        String zhuangtai = "";
        // Stages are compared by calling equals on the constant, so a null or unmatched stage
        // leaves the label empty rather than throwing.
        if ("0".equals(project_stage)){
            zhuangtai = "已成单";
        }else if ("1".equals(project_stage)){
            zhuangtai = "已失单";
        }else if ("2".equals(project_stage)){
            zhuangtai = "已成交";
        }
        ((MyHolder)holder).mTvState.setText("成交几率:" + mList.get(position).deal_chance);
        // Stage "3" gets its label here, after the state text is set; the other three stages were
        // labelled above.
        if ("3".equals(project_stage)){
            ((MyHolder)holder).mTvState.setText("成交几率:" + mList.get(position).deal_chance);
            zhuangtai = "洽谈中";
        }
        ((MyHolder)holder).mTvZhuangtai.setText(zhuangtai);
        ((MyHolder)holder).mTvProjectName.setText(mList.get(position).project_name);
        ((MyHolder)holder).mTvCustom.setText("客户:" + mList.get(position).customer_name);
        ((MyHolder)holder).mTvProjectMoney.setText("项目金额:" + mList.get(position).project_money);

        //自己的项目，才可以编写跟单日志 和 总结
        if (isMine){
            ((MyHolder)holder).mLlWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are attached only when isMine. Because holders are recycled, the
                    // visibility block below decides each row: for isMine rows the two areas hide
                    // at stage "2" and show otherwise, and for other rows they stay hidden. This
                    // screen gets the project's name and id.
                    Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                    intent.putExtra("type", 111);
                    intent.putExtra("project_name",  mList.get(position).project_name);
                    intent.putExtra("project_id",  mList.get(position).project_id);
                    activity.startActivity(intent);
                }
            });

            ((MyHolder)holder).mLlSummary.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The summary screen receives the name under the key proName, the id, and
                    // project_money converted to a string.
                    Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                    intent.putExtra("type", 127);

                    intent.putExtra("proName",  mList.get(position).project_name);
                    intent.putExtra("project_id",  mList.get(position).project_id);
                    intent.putExtra("project_money",  mList.get(position).project_money +"");

                    activity.startActivity(intent);
                }
            });
        }else {
            ((MyHolder)holder).mLlWrite.setVisibility(View.GONE);
            ((MyHolder)holder).mLlSummary.setVisibility(View.GONE);
        }

        //已成交时，两个都不显示
        if ("2".equals( project_stage)){
            ((MyHolder)holder).mLlWrite.setVisibility(View.GONE);
            ((MyHolder)holder).mLlSummary.setVisibility(View.GONE);
        }else if (isMine) {
            ((MyHolder)holder).mLlWrite.setVisibility(View.VISIBLE);
            ((MyHolder)holder).mLlSummary.setVisibility(View.VISIBLE);
        }

        ((MyHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The row tap sends the bean itself under ListBean through the Serializable cast,
                // so ListBean must implement Serializable or the cast throws; the name goes as
                // title and the id alongside.
                Intent intent = new Intent(activity,OneStageNavigationActivity.class);
                intent.putExtra("type", 109);
                String project_name = mList.get(position).project_name;
                intent.putExtra("title",  mList.get(position).project_name);
                intent.putExtra("project_id",  mList.get(position).project_id);
                intent.putExtra("ListBean", (Serializable) mList.get(position));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData is given a non-null list.
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private LinearLayout mLlWrite;
        private LinearLayout mLlSummary;
        private TextView mTvProjectName;
        private TextView mTvCustom;
        private TextView mTvState;
        private TextView mTvProjectMoney;
        private TextView mTvZhuangtai;

        public MyHolder(View inflate) {
            super(inflate);

            // These two views are assigned without a cast through the generic findViewById, so the
            // layout must use LinearLayout views for ll_write and ll_summary.
            mLlWrite =  inflate.findViewById(R.id.ll_write);
            mLlSummary =  inflate.findViewById(R.id.ll_summary);

            mTvProjectName = (TextView) inflate.findViewById(R.id.tv_project_name);
            mTvCustom =  inflate.findViewById(R.id.tv_custom);
            mTvState = inflate.findViewById(R.id.tv_state);
            mTvProjectMoney = (TextView) inflate.findViewById(R.id.tv_project_money);
            mTvZhuangtai = inflate.findViewById(R.id.tv_zhuangtai);

        }
    }
}
