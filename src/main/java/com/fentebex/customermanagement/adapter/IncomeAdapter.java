/*
 * Binds receivable entries to rows showing the employee, amount, trimmed creation time, status
 * label and customer. The tv_yishou view is reset on every bind and then set up by status. Status
 * 2 makes it clickable and reports the outstanding amount through ClickYiShou, and status 4 hides
 * it. Tapping the row itself opens OneStageNavigationActivity with type 175 and the entry's
 * receivable_id.
 */
package com.fentebex.customermanagement.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.IncomeBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 包    名：com.fentebex.customermanagement.adapter
 * 描    述：应收单,首页的收款单和收款单列表
 */

public class IncomeAdapter extends BaseQuickAdapter<IncomeBean.DataBean.PageBean.ListBean, BaseViewHolder>{
    private Activity activity;
    private ClickYiShou clickYiShou;

    public IncomeAdapter(int layoutResId, List<IncomeBean.DataBean.PageBean.ListBean> data,Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IncomeBean.DataBean.PageBean.ListBean item) {
        // The view is reset first because rows are recycled. A row that was last bound with status
        // 2 or 4 would otherwise keep its listener or stay hidden.
        View viewById = helper.getView(R.id.tv_yishou);
        viewById.setVisibility(View.VISIBLE);
        viewById.setOnClickListener(null);
        viewById.setClickable(false);
        String time = null;
        // Keeps the first ten characters of a longer string; time stays null otherwise.
        if (item.create_date.length()>10) {
            time = item.create_date.substring(0, 10);
        }
        String status = null;
        switch (item.status) {
            case 2:
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickYiShou!=null){
                            // Reports the amount still outstanding. For example, receivable_money
                            // 500 with confirm_money 200 passes 300.
                            clickYiShou.onclickYiShou(item.receivable_id,item.receivable_money-item.confirm_money);
                        }
                    }
                });
                status="待确认";
                break;
            case 4:
                viewById.setVisibility(View.GONE);
                status="已收款";
                break;
            default:
                // Any status other than 2 or 4 leaves the label text null and tv_yishou visible
                // but not clickable.
                status=null;
                break;
        }
        helper.setText(R.id.tv_name, item.employee_name+"·收款单")
                .setText(R.id.tv_money, "￥"+item.receivable_money)
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_status,status)
                .setText(R.id.tv_relay,item.customer_name);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        void onclickYiShou(int receivable_id,double money1);
    }
}
