/*
 * Shows the same customer rows as MyCustomListAdapter, with the same item layout, but read-only.
 * It always hides the write button and forwards row taps to an optional CustomDetailClick
 * listener. setData only swaps the list reference, so the caller must refresh the view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.model.MyCustomListBean;

import java.util.List;

public class MyCustomListAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity mActivity;
    private List<MyCustomListBean.DataBean.ListBean> listData;
    CustomDetailClick customDetailClick;

    public MyCustomListAdapter1(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<MyCustomListBean.DataBean.ListBean> data) {
        listData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding stops early on a null list, leaving the row's previous text in place.
        if (listData == null) {
            return;
        }
        // An empty list shows a short "no data yet" toast through the application context instead
        // of binding.
        if (listData.size() == 0) {
            Toast.makeText(BaseApplication.getApplication(), "暂无数据", Toast.LENGTH_SHORT).show();
            return;
        }
        MyHolder myHolder = (MyHolder) holder;
        MyCustomListBean.DataBean.ListBean listBean = listData.get(position);
        String customer_name = listBean.customer_name;
        String follow_result = listBean.follow_result;
        String follow_time = listBean.follow_time;
        // The write button is hidden on every bind, so no row here can start a follow-up.
        myHolder.tvWrite.setVisibility(View.GONE);
        // Trimming matches MyCustomListAdapter: a follow_time of 10 or more characters shows its
        // first ten, and a shorter one shows the label alone.
        if (follow_time.length() >= 10) {
            myHolder.tvCustomFollow.setText("最新跟进：" + follow_time.substring(0, 10));
        } else {
            myHolder.tvCustomFollow.setText("最新跟进：");
        }

        myHolder.tvCustomName.setText(customer_name);
        // The level text comes from customer_rank, whereas MyCustomListAdapter uses rank_name.
        myHolder.tvCustomType.setText("客户等级：" + listBean.customer_rank);
        myHolder.tvManager.setText("客户经理：" + listBean.employee_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDetailClick != null) {
                    // The id and name are read by position at tap time, not from the listBean
                    // captured at bind.
                    customDetailClick.toCustomInfoPage(listData.get(position).customer_id, listData.get(position).customer_name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvCustomType;
        private TextView tvCustomFollow;
        private TextView tvCustomName;
        private TextView tvWrite;
        private TextView tvManager;

        public MyHolder(View view) {
            super(view);
            tvCustomName = (TextView) view.findViewById(R.id.tv_custom_name);
            tvCustomType = (TextView) view.findViewById(R.id.tv_custom_type);
            tvCustomFollow = (TextView) view.findViewById(R.id.tv_custom_follow);
            tvManager = (TextView) view.findViewById(R.id.tv_manager);
            tvWrite = (TextView) view.findViewById(R.id.tv_write);
        }
    }

    public void setOnCustomClickListener(CustomDetailClick customDetailClick) {
        this.customDetailClick = customDetailClick;
    }

    /**
     * This interface is separate from MyCustomListAdapter.CustomDetailClick, so one listener
     * object can serve both adapters only by implementing both interfaces.
     */
    public interface CustomDetailClick {
        void toCustomInfoPage(int customer_id, String customer_name);

        void writeFollow();
    }


}
