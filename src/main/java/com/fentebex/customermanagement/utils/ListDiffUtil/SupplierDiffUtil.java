/*
 * Lets DiffUtil compare two supplier lists. Suppliers match on supplier_id compared with ==, and
 * matched suppliers are unchanged when their names agree. Null lists count as empty, so every
 * entry of the other list becomes an insertion or removal.
 */
package com.fentebex.customermanagement.utils.ListDiffUtil;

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
        // Only this id decides whether a row moved or was replaced; the name plays no part in
        // matching.
        return mOldDatas.get(oldItemPosition).supplier_id == mNewDatas.get(newItemPosition).supplier_id;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
       // When the old name is null the pair counts as unchanged without reading the new name.
       // Otherwise String.equals decides, so a null new name against "A" gives false and the row
       // is rebound.
       if (mOldDatas.get(oldItemPosition).supplier_name!=null){
           return mOldDatas.get(oldItemPosition).supplier_name.equals(mNewDatas.get(newItemPosition).supplier_name);
       }else {
           return true;
        }
    }
}
