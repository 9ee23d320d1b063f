/*
 * CustomNewAddAdapter binds a list of customer entries into RecyclerView rows, each showing the
 * name, rank, manager and date of the latest follow-up. setData only swaps the list reference and
 * does not notify the RecyclerView, so the caller must trigger a refresh afterwards. getItemCount
 * reads the same list. Each row's click opens TwoStageNavigationActivity with type code 100 and
 * the customer's id and name.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.CustomNewAddBean;
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity;

import java.util.List;

public class CustomNewAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference and read both at bind time and at click time. It stays null until setData
     * runs, and getItemCount then reports 0.
     */
    private List<CustomNewAddBean.DataBean.PageBean.ListBean> listData;
    CustomDetailClick customDetailClick;
    /**
     * Used as the Intent context and to start the customer screen from a row click.
     */
    Activity mActivity;

    public CustomNewAddAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public void setData(List<CustomNewAddBean.DataBean.PageBean.ListBean> listData) {
        this.listData = listData;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, which attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A bind with no list yet leaves the recycled holder untouched.
        if (listData == null) {
            return;
        }


        if (listData.size() == 0) {
            Toast.makeText(BaseApplication.getApplication(), "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder = (MyHolder) holder;
        CustomNewAddBean.DataBean.PageBean.ListBean listBean = listData.get(position);
        String customName = listBean.customer_name;
        String followResult = listBean.follow_result;
        String followTime = listBean.follow_time;
        // The follow time must be non-null. Only its first ten characters are shown, so a
        // 19-character value keeps characters 0–9. Anything shorter than 10 shows the label alone.
        if (followTime.length() >= 10) {
            myHolder.tvCustomFollow.setText("最新跟进：" + followTime.substring(0, 10));
        } else {
            myHolder.tvCustomFollow.setText("最新跟进：");
        }

        myHolder.tvCustomName.setText(customName);
        myHolder.tvCustomType.setText("客户等级：" + listBean.rank_name);
        myHolder.tvManager.setText("客户经理：" + listBean.employee_name);
        // A new listener is attached on every bind, replacing the one a recycled holder carried.
        // It looks up listData.get(position) when tapped, so it reads whatever list is current at
        // that moment.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mActivity, TwoStageNavigationActivity.class);
                intent.putExtra("type", 100);
                intent.putExtra("customer_id", listData.get(position).customer_id);
                intent.putExtra("customer_name", listData.get(position).customer_name);
                mActivity.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Looks up the row's views once per holder so binding does not repeat findViewById.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvCustomName;
        private TextView tvCustomType;
        private TextView tvCustomFollow;
        private TextView tvManager;
        private TextView tvWrite;

        public MyHolder(View itemView) {
            super(itemView);
            tvCustomName = itemView.findViewById(R.id.tv_custom_name);
            tvCustomType = itemView.findViewById(R.id.tv_custom_type);
            tvCustomFollow = itemView.findViewById(R.id.tv_custom_follow);
            tvManager = itemView.findViewById(R.id.tv_manager);
            tvWrite = itemView.findViewById(R.id.tv_write);
            // The write-follow view is hidden in every row of this list, once, when the holder is
            // built.
            tvWrite.setVisibility(View.GONE);

        }
    }


    /**
     * Stores the callback in customDetailClick, replacing any earlier one.
     */
    public void setOnCustomClickListener(CustomDetailClick customDetailClick) {
        this.customDetailClick = customDetailClick;

    }


    public interface CustomDetailClick {

        void writeFollow();

        void toCustomInfoPage(int position);
    }
}
