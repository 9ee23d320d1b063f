/*
 * Supplies DiffUtil with old and new notification lists. Notifications are the same when
 * news_payment_id matches under ==, and need rebinding only when see_status differs. Null lists
 * report size zero, so against an empty old list every new notification is an insertion, and
 * against an empty new list every old one is a removal.
 */
package com.fentebex.customermanagement.utils.list_diff_util;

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
        // Identity rests on news_payment_id alone, so two entries with the same id are treated as
        // one item that may have moved.
        return mOldDatas.get(oldItemPosition).news_payment_id == mNewDatas.get(newItemPosition).news_payment_id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int o1=mOldDatas.get(oldItemPosition).news_payment_id;
        int o2=mNewDatas.get(newItemPosition).news_payment_id;
        int a1=mOldDatas.get(oldItemPosition).see_status;
        int a2=mNewDatas.get(newItemPosition).see_status;
        // The result depends only on see_status. For example, an entry whose see_status goes from
        // 0 to 1 is rebound, while a change elsewhere with the same see_status is not.
        return mOldDatas.get(oldItemPosition).see_status == (mNewDatas.get(newItemPosition).see_status);
    }
}
