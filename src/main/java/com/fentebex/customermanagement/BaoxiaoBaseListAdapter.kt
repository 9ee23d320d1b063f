/*
 * Declares an abstract RecyclerView adapter base whose open setList hook does nothing unless a
 * subclass overrides it.
 */
package com.fentebex.customermanagement

import android.support.v7.widget.RecyclerView

import com.fentebex.customermanagement.model.BaoxiaoListBean

abstract class BaoxiaoBaseListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    open fun setList(mList: MutableList<BaoxiaoListBean.DataBean.ListBean>) {

    }
}
