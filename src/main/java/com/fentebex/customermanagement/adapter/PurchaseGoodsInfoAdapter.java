/*
 * Lists the goods of an expense record, one ExpenseListBean per row. Each row shows total,
 * quantity, name and unit price behind fixed labels, and its first image is loaded through Glide.
 * setData does not call notifyDataSetChanged, so rows change only when the caller notifies the
 * adapter.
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
import com.fentebex.customermanagement.model.ExpenseListBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class PurchaseGoodsInfoAdapter extends RecyclerView.Adapter<PurchaseGoodsInfoAdapter.MyHolder> {
    private Activity activity;
    private List<ExpenseListBean> mList;

    public PurchaseGoodsInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ExpenseListBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_info, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Binding happens only when getItemCount is above 0, which requires mList to have been
        // set.
        ExpenseListBean expenseListBean = mList.get(position);
        holder.mTvGoodsMoney.setText("商品总额：￥" + expenseListBean.sum_money);
        holder.mTvGoodsNum.setText("商品数量：" + expenseListBean.number);
        holder.mTvGoodsName.setText("商品名称：" + expenseListBean.commodity_name);
        holder.mTvGoodsPrice.setText("商品单价：" + expenseListBean.price);

        String imgUrl = "";
        // With no images, the path suffix stays empty, so the request goes to the base address
        // alone.
        if (expenseListBean.images_list == null || expenseListBean.images_list.size() == 0) {
            imgUrl = "";
        } else {
            imgUrl = expenseListBean.images_list.get(0).img_url;
        }
        // Loading is tied to the activity through GlideApp.with. The caigou drawable is shown when
        // the load fails.
        GlideApp.with(activity).load("https://shop.example/sale" + imgUrl).error(activity.getResources().getDrawable(R.drawable.caigou)).into(holder.mIv);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;
        private TextView mTvGoodsName;
        private TextView mTvGoodsPrice;
        private TextView mTvGoodsMoney;
        private TextView mTvGoodsNum;

        /**
         * Views are looked up once per holder and reused on each bind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv);
            mTvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            mTvGoodsPrice = itemView.findViewById(R.id.tv_price);
            mTvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            mTvGoodsMoney = itemView.findViewById(R.id.tv_goods_money);
        }
    }
}
