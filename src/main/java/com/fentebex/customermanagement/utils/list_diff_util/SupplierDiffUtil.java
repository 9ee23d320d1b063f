/*
 * Lets DiffUtil compare two supplier lists for an adapter update. Suppliers match on supplier_id
 * compared with ==. Matched suppliers are unchanged when their names agree. A null list counts as
 * empty when DiffUtil asks for sizes.
 */
package com.fentebex.customermanagement.utils.list_diff_util;

import android.support.v7.util.DiffUtil;

import com.fentebex.customermanagement.model.SupplieInfo;

import java.util.List;

public class SupplierDiffUtil extends DiffUtil.Callback {
    private List<SupplieInfo> mNewDatas, mOldDatas;

    public SupplierDiffUtil(List<SupplieInfo> oldDatas, List<SupplieInfo> newDatas) {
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
        // Matching ignores the name entirely; only this id decides whether an entry moved or was
        // replaced.
        return mOldDatas.get(oldItemPosition).supplier_id == (mNewDatas.get(newItemPosition).supplier_id);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
       // A null old name short-circuits to unchanged. Otherwise String.equals is used, so an old
       // name "A" against a new null name returns false and the row is redrawn.
       if (mOldDatas.get(oldItemPosition).supplier_name!=null){
           return mOldDatas.get(oldItemPosition).supplier_name.equals(mNewDatas.get(newItemPosition).supplier_name);
       }else {
           return true;
        }
    }
}
