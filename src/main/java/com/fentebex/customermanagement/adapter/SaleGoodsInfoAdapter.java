/*
 * Lists the goods of a sale as RecyclerView rows built from ExpenseListBean: total money,
 * quantity, name and unit price as labelled text, plus the first product image loaded with
 * GlideApp. Data arrives through setData. RecyclerView then drives getItemCount,
 * onCreateViewHolder and onBindViewHolder in the usual adapter order.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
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

public class SaleGoodsInfoAdapter extends RecyclerView.Adapter<SaleGoodsInfoAdapter.MyHolder> {
    private Activity activity;
    private List<ExpenseListBean> mList;

    public SaleGoodsInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list by reference without notifying, so the caller has to refresh the adapter
     * afterwards.
     */
    public void setData(List<ExpenseListBean> list) {
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_goods_info, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ExpenseListBean mInfoBean = mList.get(position);
        holder.mTvGoodsMoney.setText("商品总额：￥" + mInfoBean.commodity_money);
        holder.mTvGoodsNum.setText("商品数量:" + mInfoBean.number);
        holder.mTvGoodsName.setText("商品名称:" + mInfoBean.commodity_name);
        holder.mTvGoodsPrice.setText("商品单价:" + mInfoBean.unit_price);
        // Starts empty, so an item with an empty image list loads only the server prefix. If that
        // load fails, the caigou drawable passed to error() is shown.
        String img = "";
        if (mInfoBean.images_list.size() != 0) {
            img = mInfoBean.images_list.get(0).img_url;
        }
        // The first image's img_url is relative and is appended to the fixed server prefix.
        String path = "https://www.sales-server.example/sale" + img;
        GlideApp.with(activity).load(path).error(activity.getResources().getDrawable(R.drawable.caigou)).into(holder.mIv);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before setData has run, so RecyclerView can lay out an empty list
        // before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The adapter is typed with this holder, so onBindViewHolder receives MyHolder directly
     * without a cast.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvGoodsMoney;
        private TextView mTvGoodsNum;
        private TextView mTvGoodsName;
        private TextView mTvGoodsPrice;

        private ImageView mIv;

        public MyHolder(View itemView) {
            super(itemView);
            mIv = (ImageView) itemView.findViewById(R.id.iv);
            mTvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            mTvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goods_num);
            mTvGoodsMoney = (TextView) itemView.findViewById(R.id.tv_goods_money);
            mTvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
