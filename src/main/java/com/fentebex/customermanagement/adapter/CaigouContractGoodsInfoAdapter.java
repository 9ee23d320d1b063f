/*
 * Shows the goods lines of a purchase contract: name, quantity, tax rate, unit price, total and
 * the first image of each line. setData stores the list without notifying, so the adapter must be
 * refreshed or attached afterwards for the rows to appear.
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
import com.fentebex.customermanagement.model.CaigouContractDetailBean;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.List;

/**
 * 采购信息界面，Rv数据展示
 */
public class CaigouContractGoodsInfoAdapter extends RecyclerView.Adapter {

    private List<CaigouContractDetailBean.DataBean.PurchaseBean.ExpenseListBean> mDataList;
    private Activity mActivity;

    public CaigouContractGoodsInfoAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<CaigouContractDetailBean.DataBean.PurchaseBean.ExpenseListBean> list) {
        this.mDataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_caigou_contract_goods_info, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;

        CaigouContractDetailBean.DataBean.PurchaseBean.ExpenseListBean bean = mDataList.get(position);
        myHolder.mTvName.setText("商品：" + bean.commodity_name);
        myHolder.mTvNum.setText("数量：" + bean.number);
        // A null tax shows the label with an empty value rather than the text "null".
        myHolder.mTvTaxRate.setText("税率：" + (bean.tax == null ? "" : bean.tax));
        myHolder.mTvTaxMoney.setText("单价：￥" + bean.price);
        // Only the total goes through MyUtils.getBigNum; the unit price is shown as stored.
        myHolder.mTvSumMoney.setText("总额：￥" + MyUtils.getBigNum(bean.sum_money));
        String imgUrl = "";
        List<CaigouContractDetailBean.DataBean.PurchaseBean.ExpenseListBean.ImagesListBean> list = bean.images_list;
        // With no images, imgUrl stays empty and only the host prefix is requested; the error
        // drawable covers a failed load.
        if (list == null || list.size() == 0) {
            imgUrl = "";
        } else {
            imgUrl = list.get(0).img_url;//取第一张
        }
        GlideApp.with(mActivity).load("https://img.host.example/sale" + imgUrl).error(R.drawable.didang).into(myHolder.mIv);
    }

    @Override
    public int getItemCount() {
        // A null list before setData yields zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;
        private TextView mTvName, mTvNum, mTvTaxRate, mTvTaxMoney, mTvSumMoney;

        public MyHolder(View view) {
            super(view);
            mIv = view.findViewById(R.id.iv);
            mTvName = view.findViewById(R.id.tv_name);
            mTvNum = view.findViewById(R.id.tv_num);
            mTvTaxRate = view.findViewById(R.id.tv_tax_rate);
            mTvTaxMoney = view.findViewById(R.id.tv_tax_money);
            mTvSumMoney = view.findViewById(R.id.tv_sum_money);
        }
    }
}
