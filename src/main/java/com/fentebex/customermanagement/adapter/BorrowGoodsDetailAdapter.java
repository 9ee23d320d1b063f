/*
 * Shows the goods of a borrow detail, each with name, unit price, quantity and a computed line
 * total. The first image of each item is loaded through GlideApp from a fixed server base address
 * joined with the image's img_url.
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
import com.fentebex.customermanagement.model.BorrowDetailBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class BorrowGoodsDetailAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<BorrowDetailBean.DataBean.ExpenseListBean> list;

    public BorrowGoodsDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list without notifying the RecyclerView. getItemCount is 0 while it is null, so
     * binds only happen after this is set.
     */
    public void setData(List<BorrowDetailBean.DataBean.ExpenseListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_borrow_good, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        BorrowDetailBean.DataBean.ExpenseListBean bean = list.get(position);
        myHolder.mTvTitle.setText(bean.commodity_name);
        myHolder.mTvPrice.setText("￥"+bean.price);
        myHolder.mTvNum.setText("x "+bean.number);
        // The total is computed here as price times number rather than read from the bean. For
        // example, price 20 and number 3 display the product 60 after the sign.
        myHolder.mTvSumMoney.setText("￥"+bean.price * bean.number);

        // Only the first image is loaded. When images_list is null or empty, the ImageView is
        // cleared so a recycled holder does not keep the picture it showed before.
        if (bean.images_list != null && bean.images_list.size() > 0) {
            // img_url is appended directly to the base address with no separator added, so any
            // separator has to come from img_url itself.
            GlideApp.with(activity).load("https://www.app-server.example/sale" + bean.images_list.get(0).img_url).into(myHolder.mIvGood);
        } else {
            GlideApp.with(activity).clear(myHolder.mIvGood);
            myHolder.mIvGood.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the item views, looked up once per inflation.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGood;
        private TextView mTvTitle;
        private TextView mTvSumMoney;  //总额
        private TextView mTvPrice;     //每个价格
        private TextView mTvNum;       //数量

        public MyHolder(View itemView) {
            super(itemView);
            mIvGood = (ImageView) itemView.findViewById(R.id.iv_good);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvSumMoney = (TextView) itemView.findViewById(R.id.tv_sum_money);
            mTvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
