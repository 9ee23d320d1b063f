/*
 * Lists purchase contracts with contract number, delivery date, amount, supplier, creator and a
 * colored status badge per row; a tap opens OneStageNavigationActivity with type 188 for that
 * contract. Both constructors build one Intent with type 188, and the second also adds
 * confirmMoney. Each click then sets the contract id and employee id on that shared intent.
 * setData only swaps the list without notifying, so the caller must trigger a refresh after it.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.CaigouContactListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.utils.GlideApp;
import com.fentebex.customermanagement.utils.MyUtils;

import java.util.List;

/**
 * 采购合同
 */
public class CaigouContractAdapter extends RecyclerView.Adapter<CaigouContractAdapter.MyHolder> {

    private Activity activity;
    private List<CaigouContactListBean.DataBean.ListBean> goods_list;
    private Intent intent;
    private int employee_id;
    /**
     * Stored only here and copied into the intent by the second constructor; the first constructor
     * leaves it false and puts no confirmMoney extra.
     */
    private boolean confirmMoney;

    public CaigouContractAdapter(Activity activity, int employee_id) {
        this.activity = activity;
        this.employee_id = employee_id;

        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 188);
    }
  public CaigouContractAdapter(Activity activity, int employee_id, boolean confirmMoney) {
        this.activity = activity;
        this.employee_id = employee_id;
      this.confirmMoney = confirmMoney;

        intent = new Intent(activity, OneStageNavigationActivity.class);
        intent.putExtra("type", 188);
        intent.putExtra("confirmMoney",confirmMoney);
    }

    public void setData(List<CaigouContactListBean.DataBean.ListBean> goods_list) {
        this.goods_list = goods_list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sale_contract, viewGroup, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int p) {
        final CaigouContactListBean.DataBean.ListBean listBean = goods_list.get(p);

        GlideApp.with(activity)
                .load(R.drawable.icon_caigou)
                .into(holder.iv_kehu);

        holder.mTvName.setText(listBean.contract_number);
        holder.mTvDate.setText(listBean.delivery_date);
        // sum_money is passed through MyUtils.getBigNum and shown after a yuan sign.
        holder.mTvMoney.setText("￥" + MyUtils.getBigNum(listBean.sum_money));
        holder.mTvCustom.setText(listBean.y_name);
        holder.mTvBelong.setText(listBean.create_name);

        // mutate gives this view its own drawable state, so recoloring one badge does not recolor
        // other rows that share the same background resource.
        GradientDrawable myGrad = (GradientDrawable) holder.mTvState.getBackground().mutate();
        // Statuses 0 to 3 map to signing, voided, signed and completed; other values change
        // neither the text nor the color.
        switch (listBean.contract_status) {
            case 0:
                holder.mTvState.setText("签约中");
                myGrad.setColor(activity.getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                holder.mTvState.setText("已作废");
                myGrad.setColor(Color.parseColor("#FF7723"));
                break;
            case 2:
                holder.mTvState.setText("已签约");
                myGrad.setColor(activity.getResources().getColor(R.color.textBlue));
                break;
            case 3:
                holder.mTvState.setText("已完成");
                myGrad.setColor(activity.getResources().getColor(R.color.textGray));
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are written at tap time, replacing the values left on the shared intent by
                // the previous tap.
                intent.putExtra("purchase_contract_id", listBean.purchase_contract_id);
                intent.putExtra("employee_id", employee_id);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods_list == null ? 0 : goods_list.size();
    }

    /**
     * The holder reuses the sale-contract item layout and relabels two captions to supplier and
     * purchaser, once per inflated view rather than on every bind.
     */
    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_kehu;
        private TextView mTvName, tv_1, tv4;
        private TextView mTvCustom, mTvDate, mTvMoney, mTvBelong, mTvState;

        public MyHolder(View view) {
            super(view);

            mTvName = view.findViewById(R.id.tv_name);
            iv_kehu = view.findViewById(R.id.iv_kehu);

            tv_1 = view.findViewById(R.id.tv_1);
            tv4 = view.findViewById(R.id.tv4);
            tv4 = view.findViewById(R.id.tv4);
            tv_1.setText("供应商");
            tv4.setText("采购员");

            mTvCustom = view.findViewById(R.id.tv_custom);
            mTvDate = view.findViewById(R.id.tv_date);
            mTvMoney = view.findViewById(R.id.tv_money);
            mTvBelong = view.findViewById(R.id.tv_belong);
            mTvState = view.findViewById(R.id.tv_state);

        }
    }
}
