/*
 * Lists the employees attached to a rule, each row with a name and a circular head image that
 * Glide loads from a fixed base address joined with the record's image path. The holder hides
 * every row's delete icon, so this list offers no removal, and the direction arrow is hidden on
 * the last row. setData replaces the list without notifying the adapter, so the caller refreshes
 * the view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.RulelistBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class RuleListItemAdapter extends RecyclerView.Adapter<RuleListItemAdapter.MyHolder> {
    private List<RulelistBean.DataBean.ListBean.EmployeeListBean> list;
    private Activity activity;
    private final Intent intent;

    public void setData(List<RulelistBean.DataBean.ListBean.EmployeeListBean> list) {
        this.list = list;
    }

    public RuleListItemAdapter(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    @Override
    public RuleListItemAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_rule, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RuleListItemAdapter.MyHolder holder, int position) {
        // The last-row check runs before the null check, so the final arrow is hidden even when
        // that entry is null.
        if (position == list.size() - 1) {
            holder.mIvDirection.setVisibility(View.INVISIBLE);
        }
        // A null entry returns early and leaves the recycled row's previous name and image in
        // place.
        if (list.get(position) == null) {
            return;
        }
        // Empty or null names are skipped, keeping whatever text the view already had.
        if (!TextUtils.isEmpty(list.get(position).employee_name)) {
            holder.mTvName.setText(list.get(position).employee_name);
        }

        // circleCrop clips the head image to a circle; if loading fails, Glide shows the reny
        // drawable.
        GlideApp.with(activity)
                .load("https://www.app-host.example/sale" + list.get(position).head_img)
                .circleCrop()
                .error(R.drawable.reny)
                .into(holder.mIvHead);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvDele;
        private ImageView mIvDirection;
        private ImageView mIvHead;
        private TextView mTvName;

        public MyHolder(View itemView) {
            super(itemView);
            mIvDele = (ImageView) itemView.findViewById(R.id.iv_dele);
            mIvDirection = (ImageView) itemView.findViewById(R.id.iv_direction);
            mIvHead = (ImageView) itemView.findViewById(R.id.iv_head);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);

            // INVISIBLE keeps the icon's layout space, so rows keep the same spacing as the
            // item_add_rule rows that RuleTouchAdapter shows with the icon.
            mIvDele.setVisibility(View.INVISIBLE);
        }
    }
}
