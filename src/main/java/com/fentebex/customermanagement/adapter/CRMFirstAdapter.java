/*
 * Renders the CRM home sections: each outer row shows a section title and a nested two-column grid
 * whose cells come from CRMSecondAdapter. setData replaces the section list and refreshes it.
 * setUserInfo only stores the user without refreshing, so it should be called before setData for
 * new bindings to see the new user.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CRMBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import java.util.List;

public class CRMFirstAdapter extends RecyclerView.Adapter {

    private UserInfo userInfo;
    private List<CRMBean.DataBean> list;
    private Activity activity;

    public CRMFirstAdapter(Activity activity, UserInfo userInfo) {
        this.activity = activity;
        this.userInfo = userInfo;
    }

    public void setData(List<CRMBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crm_first, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        final CRMBean.DataBean item = list.get(position);
        // A new grid manager and child adapter are created on every bind, so a recycled row never
        // keeps the previous section's cells.
        GridLayoutManager manager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);

        // CRMSecondAdapter reads the enterprise id from userInfo in its constructor, so userInfo
        // must be non-null by the time rows bind.
        CRMSecondAdapter adapter = new CRMSecondAdapter(activity, userInfo);
        myHolder.mRv.setLayoutManager(manager);
        myHolder.mRv.setAdapter(adapter);
        // Recycled rows already carry the decoration, so it is added only when none exists; this
        // keeps the 10dp spacing from stacking on each rebind.
        if(myHolder.mRv.getItemDecorationCount()<=0){
            myHolder.mRv.addItemDecoration(new RvItemDecoration(0, 0, ScreenUtil.dip2px(activity, 10), 0));
        }

        adapter.setData(item.list);
        myHolder.mTvTitle.setText(item.superTitle);

    }

    @Override
    public int getItemCount() {
        // A null list before the first setData yields zero rows.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private RecyclerView mRv;
        private TextView mTvTitle;

        public MyHolder(View view) {
            super(view);
            mTvTitle = view.findViewById(R.id.tv_title);
            mRv = view.findViewById(R.id.rv);
        }
    }
}
