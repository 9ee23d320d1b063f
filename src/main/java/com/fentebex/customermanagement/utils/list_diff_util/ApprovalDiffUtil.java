/*
 * Feeds DiffUtil with an old and a new list of approval entries. Entries match when payment_id
 * values are equal under ==, and a matched entry is unchanged when its status values are equal
 * under ==. Null lists count as empty for both sizes.
 */
package com.fentebex.customermanagement.utils.list_diff_util;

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
        // Size zero for a null list means DiffUtil reports every entry of the other list as
        // inserted or removed.
        return mOldDatas != null ? mOldDatas.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDatas != null ? mNewDatas.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return mOldDatas.get(oldItemPosition).payment_id == mNewDatas.get(newItemPosition).payment_id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only status is compared, so edits to any other field of a matched entry do not trigger a
        // rebind of its row.
        return mOldDatas.get(oldItemPosition).status == (mNewDatas.get(newItemPosition).status);
    }
}
