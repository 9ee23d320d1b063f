/*
 * Lists the ExpenseListBean entries of an IncomeDetailBean. For each one it shows the commodity
 * name, quantity, amount and the first image, if there is one. setData only stores the list, and
 * getItemCount reports zero until a non-null list is set.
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
import com.fentebex.customermanagement.model.ImageBean;
import com.fentebex.customermanagement.model.IncomeDetailBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

public class IncomeGoodsAdapter extends RecyclerView.Adapter<IncomeGoodsAdapter.MyHolder>{
    private List<IncomeDetailBean.DataBean.ExpenseListBean> mList;
    private Activity activity;
    public IncomeGoodsAdapter(Activity activity) {
        this.activity = activity;
    }
    /**
     * Stores the reference without notifying the RecyclerView, so no redraw is triggered here.
     */
    public void setData(List<IncomeDetailBean.DataBean.ExpenseListBean> mList) {
        this.mList = mList;
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_goods,parent,false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        IncomeDetailBean.DataBean.ExpenseListBean listBean = mList.get(position);
        holder.mTvTitle.setText(listBean.commodity_name);
        holder.mTvNum.setText("数量："+listBean.number);
        holder.mTvMoney.setText("￥"+listBean.commodity_money);
        List<ImageBean> imgList  =listBean.images_list;
        // Only the first image of images_list is used; a null or empty list leaves imgUrl null.
        String imgUrl = null;
        if (imgList!=null){
            if (imgList.size()!=0){
                imgUrl = imgList.get(0).img_url;
            }
        }
        // The path is appended to the URL prefix, and R.drawable.caigou is shown when the load
        // fails.
        GlideApp.with(activity).load("https://app.example/sale"+imgUrl).error(R.drawable.caigou).into(holder.mIv);
    }

    @Override
    public int getItemCount() {
        return mList ==null ?0: mList.size();
    }
    public class MyHolder extends RecyclerView.ViewHolder{
        private TextView mTvTitle;
        private ImageView mIv;
        private TextView mTvNum;
        private TextView mTvMoney;
        public MyHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mIv = (ImageView) view.findViewById(R.id.iv);
            mTvNum = (TextView) view.findViewById(R.id.tv_num);
            mTvMoney = (TextView) view.findViewById(R.id.tv_money);
        }
    }
}
