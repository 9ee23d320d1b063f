/*
 * Handles the project list reply. On code 0 with a non-empty list, it refills the fragment's
 * shared contractSData, shows the choice panel and refreshes its RecyclerView. It then points the
 * adapter's cacheItem at the fragment's relationBean, so a later row tap edits that bean in place
 * instead of adding a product.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.contract.ProjectBean
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.functions.Consumer

internal class ContractProjectConsumer(val listener: ContractProjectClickListener) : Consumer<ProjectBean> {
    override fun accept(it: ProjectBean) {
        if (it.code == 0) {
            if (it.data != null && it.data.size > 0) {
                // The list is cleared first so an earlier template or project list never mixes
                // with this one; each entry keeps project_name and project_id but no url.
                listener.fragment.contractSData.clear()
                for (bean in it.data) {
                    listener.fragment.contractSData.add(listener.fragment.ContractS(bean.project_name, bean.project_id))
                }

                val our = listener.fragment.view!!.findViewById<ConstraintLayout>(R.id.choiceContent)
                our?.visibility = View.VISIBLE

                val choiceRecyclerView = listener.fragment.view!!.findViewById<RecyclerView>(R.id.choiceRecyclerView)
                choiceRecyclerView?.adapter?.notifyDataSetChanged()

                (listener.fragment.view!!.findViewById<RecyclerView>(R.id.choiceRecyclerView)?.adapter as AddContractFragment.ContractSAdapter).cacheItem = listener.fragment.relationBean
            } else {
                // A code-0 reply with null or empty data counts as a failure and leaves the
                // previous list and panel unchanged.
                ToastUtil.showToast("获取关联项目失败!")
            }
        } else {
            // Any nonzero code shows the server's own msg text.
            ToastUtil.showToast(it.msg)
        }
    }
}
