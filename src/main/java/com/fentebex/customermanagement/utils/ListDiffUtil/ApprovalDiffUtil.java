/*
 * Feeds DiffUtil with an old and a new list of approval entries so an adapter can be updated by a
 * minimal set of changes. Two positions count as the same entry when their payment_id values
 * compare equal with ==. A matched entry counts as unchanged when its status values compare equal
 * with ==.
 */
package com.fentebex.customermanagement.utils.ListDiffUtil;

import android.support.v7.util.DiffUtil;

import com.fentebex.customermanagement.model.ApprovalBean;

import java.util.List;

public class ApprovalDiffUtil extends DiffUtil.Callback {
    private List<ApprovalBean.DataBean.ListBean> mNewDatas, mOldDatas;

    public ApprovalDiffUtil(List<ApprovalBean.DataBean.ListBean> oldDatas, List<ApprovalBean.DataBean.ListBean> newDatas) {
        mNewDatas = newDatas;
        mOldDatas = oldDatas;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size zero, so DiffUtil treats every entry of the other list as
        // inserted or removed.
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Both positions come from DiffUtil and stay within the reported sizes, so get does not go
        // out of range here.
        return mOldDatas.get(oldItemPosition).payment_id == mNewDatas.get(newItemPosition).payment_id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldDatas.get(oldItemPosition).status == mNewDatas.get(newItemPosition).status;
    }
}
