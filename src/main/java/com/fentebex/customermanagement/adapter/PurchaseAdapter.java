/*
 * Lists purchase orders, showing the supplier, order number, store, creation date, total and a
 * status label for each. Tapping a row opens PurchaseDetail2Activity with that row's purchase_id.
 * When the adapter is built in choose mode, each row also shows a button that returns the row to
 * the calling activity under result code 38 and finishes it. Rows come from setData, which stores
 * the list without refreshing the view.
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
import com.fentebex.customermanagement.model.PurchaseBean;
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.MyHolder> {

    private List<PurchaseBean.DataBean.ListBean> list;
    private Activity activity;
    /**
     * A single Intent is built in the constructor and reused for every row click. putExtra
     * overwrites purchase_id each time, so only the tapped row's id is sent.
     */
    private Intent intent;
    /**
     * Fixed at construction. When true, every row shows the choose button that hands its purchase
     * back to the caller.
     */
    private boolean isChoose = false;

    public PurchaseAdapter(Activity activity, boolean isChoose) {
        this.activity = activity;
        this.isChoose = isChoose;
        intent = new Intent(activity, PurchaseDetail2Activity.class);
    }

    public void setData(List<PurchaseBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Indexes the list directly. This works only because getItemCount reports zero until
        // setData has supplied a list.
        final PurchaseBean.DataBean.ListBean listBean = list.get(position);
        holder.mTvName.setText(listBean.supplier_name);
        holder.mTvBianhao.setText(listBean.purchase_number);
        holder.mTvStore.setText(listBean.store_name);
        holder.mTvCreateTime.setText(listBean.create_date);
        holder.mTvMoney.setText("￥" + listBean.sum_money);

        // Visibility is set in both branches because holders are recycled and must not carry over
        // a previous row's state.
        if (isChoose) {
            holder.btnChoose.setVisibility(View.VISIBLE);
        } else {
            holder.btnChoose.setVisibility(View.GONE);
        }

        // Orange is the default colour for every status, and only status 0 switches to red. Codes
        // outside 0 to 6 set no text at all.
        holder.mTvType.setTextColor(Color.parseColor("#FF7723"));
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
                holder.mTvType.setText("入库中");
                break;
            case 4:
                holder.mTvType.setText("已入库");
                break;
            case 5:
                holder.mTvType.setText("等待付款");
                break;
            case 6:
                holder.mTvType.setText("确认收款");
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("purchase_id", listBean.purchase_id);
                activity.startActivity(intent);
            }
        });


        holder.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses a new Intent so the result carries only the entity bundle and none of the
                // extras on the detail intent.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", listBean);
                intent.putExtras(bundle);
                // The caller receives code 38 together with the Serializable entity in its result
                // callback, and finishing right away returns control to it.
                activity.setResult(38, intent);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData is called, which keeps onBindViewHolder from reading a null
        // list.
        return list == null ? 0 : list.size();
    }

    /**
     * Finds each row view once at inflation. The class is public because the adapter's generic
     * type names it.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvBianhao;
        private TextView mTvStore;
        private TextView mTvMoney;
        private TextView mTvType;
        private Button btnChoose;
        private TextView mTvCreateTime;

        public MyHolder(View inflate) {
            super(inflate);
            mTvName = (TextView) inflate.findViewById(R.id.tv_name);
            mTvBianhao = (TextView) inflate.findViewById(R.id.tv_bianhao);
            mTvStore = (TextView) inflate.findViewById(R.id.tv_store);
            mTvMoney = (TextView) inflate.findViewById(R.id.tv_money);
            mTvType = (TextView) inflate.findViewById(R.id.tv_type);
            mTvCreateTime = (TextView) inflate.findViewById(R.id.tv_create_time);
            btnChoose = (Button) inflate.findViewById(R.id.btn_choose);
        }
    }
}
