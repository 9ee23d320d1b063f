/*
 * Shows sale orders with the customer, number, store, date, total and a status label, and offers
 * two actions per row. Tapping a row opens SaleDetail2Activity with that sale's id. When the
 * adapter is built with isChoose true, a visible choose button hands the whole record back to the
 * calling activity as a result and closes it. setData only swaps the list reference, so the caller
 * refreshes the view.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.SaleListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.MyHolder> {
    private List<SaleListBean.DataBean.ListBean> list;
    private Activity activity;

    /**
     * Set at construction, it decides for every row whether the choose button shows.
     */
    private boolean isChoose = false;
    private Intent intent;

    public SaleAdapter(Activity activity, boolean isChoose) {
        this.activity = activity;
        this.isChoose = isChoose;
        this.intent = new Intent(activity, OneStageNavigationActivity.class);
    }

    public void setData(List<SaleListBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public SaleAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SaleAdapter.MyHolder holder, int position) {
        final SaleListBean.DataBean.ListBean listBean = list.get(position);
        holder.mTvLabel2.setText("客户：");
        holder.mTvName.setText(listBean.customer_name);
        holder.mTvBianhao.setText(listBean.sale_number);
        holder.mTvStore.setText(listBean.store_name);
        holder.mTvCreateTime.setText(listBean.create_date);
        holder.mTvMoney.setText("￥" + listBean.sum_money);
        if (isChoose) {
            holder.btnChoose.setVisibility(View.VISIBLE);
        } else {
            holder.btnChoose.setVisibility(View.GONE);
        }
        // The default color is set on every bind before the switch, because status 0 turns the
        // text red and a recycled row would otherwise keep that red for other statuses.
        holder.mTvType.setTextColor(Color.parseColor("#FF7723"));
        // Statuses 0 through 6 each get their own label; any other value shows a placeholder of
        // dashes.
        switch (listBean.status) {
            case 0:
                holder.mTvType.setText("审核中");
                holder.mTvType.setTextColor(Color.RED);
                break;
            case 1:
                holder.mTvType.setText("已拒绝");
                break;
            case 2:
                holder.mTvType.setText("已通过");
                break;
            case 3:
                holder.mTvType.setText("出库中");
                break;
            case 4:
                holder.mTvType.setText("出库完成");
                break;
            case 5:
                holder.mTvType.setText("收款中");
                break;
            case 6:
                holder.mTvType.setText("收款完成");
                break;
            default:
                holder.mTvType.setText("-- --");
                break;
        }

        // Both listeners capture this row's bean, so a click acts on the record bound at that
        // moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(activity, SaleDetail2Activity.class);
                // Only the sale id travels to the detail screen, under the key sale_id.
                intent1.putExtra("sale_id", listBean.sale_id);
                activity.startActivity(intent1);
            }
        });
        holder.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The bean is stored as a Serializable under "entity", so the receiver must read
                // it back with that key and cast it to SaleListBean.DataBean.ListBean.
                bundle.putSerializable("entity", listBean);
                intent.putExtras(bundle);
                // The caller must match result code 43; finish then returns control to it straight
                // away.
                activity.setResult(43, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData is called, the list is empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvName;
        private TextView mTvBianhao;
        private TextView mTvStore;
        private TextView mTvMoney;
        private TextView mTvType;
        private Button btnChoose;
        private TextView mTvCreateTime;
        private TextView mTvLabel2;

        public MyHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvBianhao = (TextView) itemView.findViewById(R.id.tv_bianhao);
            mTvStore = (TextView) itemView.findViewById(R.id.tv_store);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvType = (TextView) itemView.findViewById(R.id.tv_type);
            btnChoose = (Button) itemView.findViewById(R.id.btn_choose);
            mTvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
            mTvLabel2 = (TextView) itemView.findViewById(R.id.tv_label_2);
        }
    }
}
