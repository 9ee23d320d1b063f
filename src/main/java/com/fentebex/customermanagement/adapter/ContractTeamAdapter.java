/*
 * Lists team members, each with their name, signed-contract count and a head image loaded from a
 * path under the service host. Tapping a row opens OneStageNavigationActivity with type 102, the
 * member's name and id, and team_contract set to true. The list is supplied by setData, which does
 * not refresh the view by itself.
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
import com.fentebex.customermanagement.model.ContractTeamBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class ContractTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContractTeamBean.DataBean.ListBean> list;

    public ContractTeamAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ContractTeamBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_costorm, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (list == null) {
            return;
        }

        if (list.size() == 0) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }

        MyHolder myHolder = (MyHolder) holder;

        myHolder.mTvCustomName.setText(list.get(position).employee_name);   //部门成员名
        // The count follows a fixed label as-is, with no formatting.
        myHolder.mTvCustomNum.setText("已签单合同：" + list.get(position).sum);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        //跳转至员工详情
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time, so the extras come from the entry
                // that was in that slot when the row was last bound.
                int id = list.get(position).employee_id;    //id
                Intent intent = new Intent(context, OneStageNavigationActivity.class);
                intent.putExtra("type", 102);
                intent.putExtra("name", list.get(position).employee_name);
                intent.putExtra("team_contract", true);
                intent.putExtra("id", id);
                context.startActivity(intent);
            }
        });

        // head_img is treated as a path appended to the fixed host prefix. Glide loads it
        // asynchronously into the recycled view, replacing the previous row's picture.
        Glide.with(context).load("https://app.example/sale" + list.get(position).head_img).into(myHolder.mIvHead);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private final TextView mTvCustomName;
        private final TextView mTvCustomNum;
        private final ImageView mIvHead;
        private final ImageView mIvDetail;

        public MyHolder(View itemView) {
            super(itemView);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv_head_rc);
            mTvCustomName = (TextView) itemView.findViewById(R.id.tv_custom_name);  //部门成员名
            mIvDetail = (ImageView) itemView.findViewById(R.id.iv_detail);
            mTvCustomNum = (TextView) itemView.findViewById(R.id.tv_custom_num);
        }
    }
}
