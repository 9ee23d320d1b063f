/*
 * CustomTeamDetailFirstAdapter renders one row per team, each holding a nested RecyclerView with
 * that team's customers. The customers are shown by a CustomTeamDetailSecAdapter built during each
 * bind. setData only replaces the reference and does not notify the RecyclerView. Binding assumes
 * the list is non-null whenever getItemCount has reported rows.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CustomTeamDetailBean;

import java.util.List;

public class CustomTeamDetailFirstAdapter extends RecyclerView.Adapter {
    private List<CustomTeamDetailBean.DataBean.ListBeanX> listData;
    private Activity activity;

    public CustomTeamDetailFirstAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<CustomTeamDetailBean.DataBean.ListBeanX> listData) {
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The team layout carries its own RecyclerView (R.id.rv), which receives the nested
        // customer list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_team_detail_first_floor1, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The team's list field supplies the rows of the nested RecyclerView.
        CustomTeamDetailBean.DataBean.ListBeanX dataBeanX = listData.get(position);
        List<CustomTeamDetailBean.DataBean.ListBeanX.ListBean> list = dataBeanX.list;
        // A fresh child adapter and layout manager are created on every bind. A recycled holder
        // therefore drops the previous team's customers completely instead of reusing them.
        CustomTeamDetailSecAdapter customTeamSecAdapter = new CustomTeamDetailSecAdapter(activity, list);
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        myHolder.mRv.setAdapter(customTeamSecAdapter);
        myHolder.mRv.setLayoutManager(manager);
        // Appending an empty string makes the count a String. setText then treats it as text
        // rather than, for an int, as a string resource id.
        myHolder.mTvCustomNum.setText(dataBeanX.customer_sum + "");
        myHolder.mTvDepartName.setText(dataBeanX.team_name);
        // Setting a listener makes this region clickable, so it takes taps, but the handler does
        // nothing.
        myHolder.mRlExtand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Caches the team row's views once per holder. Several of them are looked up but not written
     * during binding.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlExtand;
        private RecyclerView mRv;
        private TextView mTvDepartName;
        private RelativeLayout mLlNext;
        private TextView mTvCustomNum;
        private ImageView mIv;

        public MyHolder(View itemView) {
            super(itemView);
            mRlExtand = (RelativeLayout) itemView.findViewById(R.id.rl_extand);
            mRv = (RecyclerView) itemView.findViewById(R.id.rv);
            mTvDepartName = (TextView) itemView.findViewById(R.id.tv_depart_name);
            mLlNext = (RelativeLayout) itemView.findViewById(R.id.ll_next);
            mTvCustomNum = (TextView) itemView.findViewById(R.id.tv_custom_num);
            mIv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
