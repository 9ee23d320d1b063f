/*
 * Lists the stock movement records of one item, one row per RecordListBean. Type 1 marks a
 * stock-in and type 2 a stock-out. A type 1 row shows the in-count with its supplier and purchase
 * order; a type 2 row shows the out-count with its customer and sales order. The class extends the
 * raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to MyHolder. setData only
 * stores the list without notifying, and getItemCount reports zero while it is null.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.StoreGoodsDetailBean;

import java.util.List;

public class GoodsStoreAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<StoreGoodsDetailBean.DataBean.RecordListBean> list;

    public GoodsStoreAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<StoreGoodsDetailBean.DataBean.RecordListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_record, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        StoreGoodsDetailBean.DataBean.RecordListBean recordListBean = list.get(position);
        myHolder.mTvDate.setText(recordListBean.create_date);
        // A type other than 1 or 2 sets only the date, so status, count and partner text from a
        // recycled row stay as they were.
        if (recordListBean.type == 1) {
            myHolder.mTvStatus.setText("入库");
            myHolder.mTvSurplusNumber.setText("入库数：" + recordListBean.this_number);
            // TextUtils.isEmpty covers both null and "", so a missing supplier shows only the
            // label, never the text "null".
            if (TextUtils.isEmpty(recordListBean.supplier_name)) {
                myHolder.mTvSupplier.setText("供应商：");
            } else {
                myHolder.mTvSupplier.setText("供应商：" + recordListBean.supplier_name);
            }
            if (TextUtils.isEmpty(recordListBean.purchase_number)) {
                myHolder.mTvPurchase.setText("采购单：");
            } else {
                myHolder.mTvPurchase.setText("采购单：" + recordListBean.purchase_number);
            }

        } else if (recordListBean.type == 2) {
            // Type 2 reuses mTvPurchase and mTvSupplier for the sales order and the customer, so
            // each view carries either role depending on the record.
            myHolder.mTvStatus.setText("出库");
            myHolder.mTvSurplusNumber.setText("出库数：" + recordListBean.this_number);
            if (TextUtils.isEmpty(recordListBean.sale_number)) {
                myHolder.mTvPurchase.setText("销售单：");
            } else {
                myHolder.mTvPurchase.setText("销售单：" + recordListBean.sale_number);
            }
            if (TextUtils.isEmpty(recordListBean.customer_name)) {
                myHolder.mTvSupplier.setText("客户：");
            } else {
                myHolder.mTvSupplier.setText("客户：" + recordListBean.customer_name);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the five views once per inflated row, and every bind reuses them.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvDate;
        private TextView mTvStatus;
        private TextView mTvSurplusNumber;
        private TextView mTvPurchase;
        private TextView mTvSupplier;

        public MyHolder(View itemView) {
            super(itemView);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            mTvSurplusNumber = (TextView) itemView.findViewById(R.id.tv_surplus_number);
            mTvPurchase = (TextView) itemView.findViewById(R.id.tv_purchase);
            mTvSupplier = (TextView) itemView.findViewById(R.id.tv_supplier);
        }
    }

}
