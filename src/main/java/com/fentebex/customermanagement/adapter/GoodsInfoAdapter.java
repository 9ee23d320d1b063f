/*
 * Lists goods as read-only rows showing name, quantity, unit price, a line total and the first
 * image. Glide loads the image from a fixed address prefix plus the image path. setData only
 * stores the list and does not notify the RecyclerView, so the caller has to refresh the adapter.
 * getItemCount reports zero until a list is set.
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
import com.fentebex.customermanagement.model.GoodsInfo;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class GoodsInfoAdapter extends RecyclerView.Adapter<GoodsInfoAdapter.MyHolder> {
    private Activity activity;
    private List<GoodsInfo> mList;

    public GoodsInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<GoodsInfo> list) {
        this.mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_info, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        GoodsInfo goodsInfo = mList.get(position);

        // The total is recomputed from price and number on every bind and printed in Java's
        // default string form of their product, with no rounding or formatting.
        holder.mTvGoodsMoney.setText("￥" + goodsInfo.price * goodsInfo.number);
        holder.mTvGoodsNum.setText("X " + goodsInfo.number);
        holder.mTvGoodsName.setText("" + goodsInfo.commodity_name);
        holder.mTvGoodsPrice.setText("商品单价:" + goodsInfo.price);

        String imgUrl = "";
        // With an empty image list the path stays empty, so the request goes to the bare prefix,
        // and if the load fails Glide shows the caigou drawable.
        if (goodsInfo.images_list.size() != 0) {
            imgUrl = goodsInfo.images_list.get(0).img_url;
        }
        GlideApp.with(activity).load("https://www.shop-portal.example/sale" + imgUrl).error(activity.getResources().getDrawable(R.drawable.caigou)).into(holder.mIv);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the five views once per inflated row; later binds reuse them.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIv;
        private TextView mTvGoodsName;
        private TextView mTvGoodsNum;
        private TextView mTvGoodsMoney;
        private TextView mTvGoodsPrice;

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
