/*
 * Displays bills (cheques) with their number, type, amount, date, bank, payee and purpose. Each
 * bill's attached images are shown in a nested four-column grid driven by ImageAdapter. setData
 * only stores the list and the item count comes from it, so nothing binds until it is set.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.BillBean;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.widgets.RvItemDecoration;

import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.MyHolder> {
    private Activity activity;
    private List<BillBean.DataBean.ListBeanX> mList;

    public BillAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<BillBean.DataBean.ListBeanX> mList) {
        this.mList = mList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // mList is not null-checked here because getItemCount reports 0 while it is null, so no
        // bind happens before setData.
        BillBean.DataBean.ListBeanX bean = mList.get(position);
        holder.mTvBankName.setText(bean.bank_name);
        holder.mTvBillData.setText(bean.bill_date);
        holder.mTvBillNum.setText(bean.bill_number);
        holder.mTvBillPopuse.setText(bean.purpose);
        // bill_type 1 shows the cash-cheque label; every other value, including unexpected ones,
        // shows the transfer-cheque label.
        if (bean.bill_type == 1){
            holder.mTvBillType.setText("现金支票");
        }else {
            holder.mTvBillType.setText("转账支票");
        }
        // Prefixes the currency sign with no number formatting, so the amount reads exactly as
        // bill_money converts to text.
        holder.mTvMoney.setText("￥"+bean.bill_money);
        holder.mTvPeople.setText(bean.payee);

        // A fresh layout manager and ImageAdapter are set on every bind, so a recycled holder
        // shows this bill's images and not the previous bill's.
        holder.mRv.setLayoutManager(new GridLayoutManager(activity, 4, RecyclerView.VERTICAL, false));
        holder.mRv.setAdapter(new ImageAdapter(activity,bean.list));
        // Decorations accumulate on a RecyclerView. The check stops a recycled holder from gaining
        // another 8dp spacing each time it is bound.
        if (holder.mRv.getItemDecorationCount() == 0) {
            RvItemDecoration rvItemDecoration = new RvItemDecoration(0, 0, 0, ScreenUtil.dip2px(activity, 8));
            holder.mRv.addItemDecoration(rvItemDecoration);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView mTvBillNum;
        private TextView mTvBillType;
        private TextView mTvMoney;
        private TextView mTvBillData;
        private TextView mTvBankName;
        private TextView mTvPeople;
        private TextView mTvBillPopuse;
        private RecyclerView mRv;

        public MyHolder(View itemView) {
            super(itemView);
            mTvBillNum = (TextView) itemView.findViewById(R.id.tv_bill_num);
            mTvBillType = (TextView) itemView.findViewById(R.id.tv_bill_type);
            mTvMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mTvBillData = (TextView) itemView.findViewById(R.id.tv_bill_data);
            mTvBankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            mTvPeople = (TextView) itemView.findViewById(R.id.tv_people);
            mTvBillPopuse = (TextView) itemView.findViewById(R.id.tv_bill_popuse);
            mRv = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }
}
