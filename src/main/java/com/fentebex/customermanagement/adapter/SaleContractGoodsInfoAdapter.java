/*
 * Shows the goods lines of a sale contract as RecyclerView rows, built from the expense-list
 * entries of SaleContractDetailBean: goods name, quantity, unit price, total amount and the first
 * image of each entry. The caller passes the list to setData. RecyclerView then calls
 * getItemCount, creates rows through onCreateViewHolder and fills them in onBindViewHolder, which
 * loads the image with GlideApp into the row's ImageView.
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
import com.fentebex.customermanagement.model.SaleContractDetailBean;
import com.fentebex.customermanagement.utils.GlideApp;

import java.util.List;

/**
 * 销售合同商品
 */

public class SaleContractGoodsInfoAdapter extends RecyclerView.Adapter {
    /**
     * Rows shown by the adapter, held by reference. It stays null until setData runs, and in that
     * case getItemCount reports zero rows.
     */
    private List<SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean> mDataList;
    private Activity mActivity;

    public SaleContractGoodsInfoAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Only stores the list. The caller must trigger a refresh such as notifyDataSetChanged before
     * visible rows change.
     */
    public void setData(List<SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_sale_contract_goods_info, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder mMyHolder = (MyHolder) holder;
        SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean mList = mDataList.get(position);
        mMyHolder.mTvName.setText("商品：" + mList.commodity_name);
        mMyHolder.mTvNum.setText("数量：" + mList.number);
        // The unit price goes into mTvTaxRate, and its label text reads as unit price.
        mMyHolder.mTvTaxRate.setText("单价：" + mList.unit_price);
        mMyHolder.mTvSumMoney.setText("总额￥" + mList.commodity_money);
        List<SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean.ImagesListBean> mImages_list = mList.images_list;
        final String imagesListBean;
        // A null or empty image list leaves the path suffix empty, so the request goes to the bare
        // server prefix. If that load fails, error() shows the didang drawable instead.
        if (mImages_list == null || mImages_list.size() == 0) {
            imagesListBean = "";
        } else {
            imagesListBean = mList.images_list.get(0).img_url;
        }
        // img_url is a server-relative path appended to a fixed prefix; for example, "/a.jpg"
        // becomes the prefix followed by "/a.jpg".
        String path = "https://www.sales-server.example/sale" + imagesListBean;
        GlideApp.with(mActivity).load(path).error(R.drawable.didang).into(mMyHolder.mIv);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Looks up the five child views of item_sale_contract_goods_info once per inflated row, so
     * binding never searches the view tree again.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        private TextView mTvName;
        private TextView mTvNum;
        private TextView mTvTaxRate;
        private TextView mTvSumMoney;
        private ImageView mIv;

        public MyHolder(View itemView) {
            super(itemView);
            mIv = (ImageView) itemView.findViewById(R.id.iv);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvNum = (TextView) itemView.findViewById(R.id.tv_num);
            mTvTaxRate = (TextView) itemView.findViewById(R.id.tv_tax_rate);
            mTvSumMoney = (TextView) itemView.findViewById(R.id.tv_sum_money);
        }
    }
}
