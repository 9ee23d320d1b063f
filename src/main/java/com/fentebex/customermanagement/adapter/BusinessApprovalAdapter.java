/*
 * Declares a list adapter for approval rows of MoneyBean.DataBean; convert binds no fields, so
 * each row shows its layout as inflated.
 */
package com.fentebex.customermanagement.adapter;

import com.fentebex.customermanagement.model.MoneyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 审批
 */
public class BusinessApprovalAdapter extends BaseQuickAdapter<MoneyBean.DataBean, BaseViewHolder> {

    public BusinessApprovalAdapter(int layoutResId, List<MoneyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyBean.DataBean item) {
    }
}
