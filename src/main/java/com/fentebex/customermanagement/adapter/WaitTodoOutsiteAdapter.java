/*
 * Outer list of to-do sections. Each row shows a section title and a nested vertical RecyclerView,
 * fed by a WaitTodoInsteAdapter with that section's entries. All nested lists share one view pool,
 * so inner item views can be reused across sections.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;

import java.util.List;

public class WaitTodoOutsiteAdapter extends RecyclerView.Adapter {

    private List<HomeBean.DataBean> list;
    private Activity activity;
    private Intent mIntent;
    private UserInfo userInfo;


    public WaitTodoOutsiteAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }


    public void setData(List<HomeBean.DataBean> tempList) {
        this.list = tempList;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        MyHolder holder = new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_operate, viewGroup, false));
        // The layout manager, fixed size and shared pool are set once per created holder, not on
        // each bind.
        holder.mRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        holder.mRv.setHasFixedSize(true);
        holder.mRv.setRecycledViewPool(mSharedPool);
        return holder;
    }

    /**
     * Field initialisers run before the constructor body, so this pool exists before
     * onCreateViewHolder uses it.
     */
    RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, int position) {
        MyHolder holder = (MyHolder) vh;
        HomeBean.DataBean bean = list.get(position);
        holder.mTvTitle.setText(bean.subTitle);
        // A new inner adapter is built on every bind, so a recycled row gets a fresh adapter for
        // its new section's entries.
        WaitTodoInsteAdapter adapter = new WaitTodoInsteAdapter(activity, userInfo);
        holder.mRv.setAdapter(adapter);
        adapter.setData(bean.list);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_title;
        private TextView mTvTitle; //名字
        private RecyclerView mRv;


        public MyHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            ll_title = itemView.findViewById(R.id.ll_title);
            mRv = itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Creates the navigation intent on first use and reuses it afterwards. It writes the page type
     * and a showTitle flag before starting the activity.
     */
    private void toPage(int type) {
        if (mIntent == null) {
            mIntent = new Intent(activity, OneStageNavigationActivity.class);
        }


        mIntent.putExtra("type", type);
        mIntent.putExtra("showTitle",true);
        activity.startActivity(mIntent);
    }
}
