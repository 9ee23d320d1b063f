/*
 * Binds IncomeBean receivable entries to rows showing the customer name, receivable_money with a
 * currency sign, the trimmed creation time and the employee name. It uses the same item type as
 * IncomeAdapter but has no status handling.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.IncomeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeBossAdapter extends BaseQuickAdapter<IncomeBean.DataBean.PageBean.ListBean, BaseViewHolder> {
    private Activity activity;

    public IncomeBossAdapter(int layoutResId, List<IncomeBean.DataBean.PageBean.ListBean> list, Activity activity) {
        super(layoutResId, list);
        this.activity =activity ;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, IncomeBean.DataBean.PageBean.ListBean item) {
        String time = null;
        // Takes the first ten characters of a longer create_date; shorter or equal values leave
        // time null.
        if (item.create_date.length()>10) {
            time = item.create_date.substring(0, 10);
        }
        baseViewHolder.setText(R.id.tv_name, item.customer_name)
                .setText(R.id.tv_money, "￥"+ item.receivable_money)
                .setText(R.id.tv_date, time)
                .setText(R.id.tv_relay,item.employee_name);
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
