/*
 * Binds IncomeBean2 list entries to rows showing confirm_money with a currency sign, the trimmed
 * creation time, receivable_number and supplierCustomerName. Tapping a row opens
 * OneStageNavigationActivity with type 175 and the entry's receivable_id, the same target and
 * extras that IncomeAdapter uses.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.IncomeBean2;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeAdapter2 extends BaseQuickAdapter<IncomeBean2.DataBean.ListBean, BaseViewHolder> {
    private ClickYiShou clickYiShou;
    private Activity activity;

    public IncomeAdapter2(int layoutResId, List<IncomeBean2.DataBean.ListBean> list, Activity activity) {
        super(layoutResId, list);
        this.activity =activity ;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final IncomeBean2.DataBean.ListBean item) {
        String time = null;
        // Only a create_date longer than ten characters is cut to its first ten; otherwise time is
        // null.
        if (item.create_date.length()>10) {
            time = item.create_date.substring(0, 10);
        }
        baseViewHolder.setText(R.id.tv_money, "￥"+ item.confirm_money)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_num,item.receivable_number)
                .setText(R.id.tv_relay,item.supplierCustomerName);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is captured at bind time, so the receivable_id sent belongs to the row
                // that was tapped.
                Intent intent = new Intent(activity, OneStageNavigationActivity.class);
                intent.putExtra("type",175);
                intent.putExtra("receivable_id",item.receivable_id);
                activity.startActivity(intent);
            }
        });
    }
    public void setOnclickYiShou(ClickYiShou clickYiShou){
        this.clickYiShou = clickYiShou;
    }
    public interface ClickYiShou{
        void onclickYiShou(int expense_id,double money1);
    }
}
