/*
 * Supplies DiffUtil with old and new notification lists. Two positions refer to the same
 * notification when news_payment_id matches. A matched notification needs rebinding only when
 * see_status differs. Null lists report size zero, so against an empty old list every new
 * notification appears as inserted.
 */
package com.fentebex.customermanagement.utils.ListDiffUtil;

import android.support.v7.util.DiffUtil;

import com.fentebex.customermanagement.model.ApprovalNotificationBean;

import java.util.List;

public class ApprovalNotificationDiffUtil extends DiffUtil.Callback {
    private List<ApprovalNotificationBean.DataBean.ListBean> mNewDatas, mOldDatas;

    public ApprovalNotificationDiffUtil(List<ApprovalNotificationBean.DataBean.ListBean> oldDatas, List<ApprovalNotificationBean.DataBean.ListBean> newDatas) {
        mNewDatas = newDatas;
        mOldDatas = oldDatas;
    }

    @Override
    public int getOldListSize() {
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is news_payment_id alone, compared with ==. Two notifications sharing an id are
        // matched as one moved item rather than as a removal plus an insertion.
        return mOldDatas.get(oldItemPosition).news_payment_id == mNewDatas.get(newItemPosition).news_payment_id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int o1=mOldDatas.get(oldItemPosition).news_payment_id;
        int o2=mNewDatas.get(newItemPosition).news_payment_id;
        int a1=mOldDatas.get(oldItemPosition).see_status;
        int a2=mNewDatas.get(newItemPosition).see_status;
        // Contents are judged on see_status alone, so a change in any other field of a matched
        // notification leaves its row as already drawn.
        return mOldDatas.get(oldItemPosition).see_status == mNewDatas.get(newItemPosition).see_status;
    }
}
