/*
 * Inflates item_goods_detail rows for a RecyclerView, and its MyHolder looks up the goods image,
 * name, unit price, quantity and total-price views once per created row so binding can reach them
 * without further findViewById calls.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;

/**
 * Extends the plain RecyclerView.Adapter, so sizing, view creation and binding are all handled
 * here instead of by a quick-adapter base.
 */
public class ApprovalGoodsDetailAdapter extends RecyclerView.Adapter<ApprovalGoodsDetailAdapter.MyHolder> {

    private Activity activity;

    public ApprovalGoodsDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the layout parameters from the
        // item XML without adding the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_detail, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {


    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv;
        private TextView mTvGoodsName;
        private TextView mTvPrice;
        private TextView mTvGoodsNum;
        private TextView mTvTotalPrice;

        /**
         * The holder resolves all five views by id as soon as it is constructed.
         */
        public MyHolder(View itemView) {
            super(itemView);
            mTvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            mTvTotalPrice = itemView.findViewById(R.id.tv_total_price);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
