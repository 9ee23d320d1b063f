/*
 * Loads contract risk warnings for the current employee and enterprise and lists them, re-querying
 * whenever the search box's search or Enter action fires. The response groups contracts, and
 * callApi flattens every group into the shared data list, copying each group's number and time
 * onto its first contract only. The inner adapter reads that same list, showing a header band for
 * any contract with a positive numHint, and opens the contract's details when a row is tapped.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemRiskContractBinding
import com.fentebex.customermanagement.model.contract.ContractWarnListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_risk_contract.*

@WContentLayoutId(R.layout.fragment_risk_contract)
class RiskContractFragment : WBaseFragment() {

    // Flat list shared by callApi, which clears and refills it on each successful reply, and the
    // adapter, which reads it by position.
    var data = ArrayList<ContractWarnListBean.ContractBean>()
    override fun onInitViews() {
        super.onInitViews()

        title.text = "风险合同"
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = RiskContractAdapter()

        // First load runs with an empty search box, so no keyword is sent.
        callApi()
    }

    override fun onInitListeners() {
        super.onInitListeners()

        queryEdit.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // IME_NULL is the action id a hardware Enter key reports, so both the soft search key
            // and Enter trigger a query; returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                WToolsDeviceUtils.hideKeyboard(context, queryEdit)
                callApi()
                handled = true
            }
            handled
        }
    }

    private fun callApi() {
        val map = HashMap<String, Any?>()
        map["employee_id"] = getUserInfo()?.employee_id   /*员工id*/
        map["enterprise_id"] = getUserInfo()?.enterprise_id   /*企业id*/
        // isEmpty only rejects zero-length text, so a box holding only spaces still sends a
        // keyword.
        if (!TextUtils.isEmpty(queryEdit.text.toString()))
            map["keyword"] = queryEdit.text.toString()
        // The request runs on the io scheduler and results arrive on the main thread, since the
        // handlers touch views.
        NetworkRequest.getNetworkApi()!!.warnContract(map)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                // Cleared before the code check, so a non-zero code empties the list and shows the
                // server message instead of keeping older results.
                data.clear()
                if (it.code == 0) {
                    if (it.data != null) {
                        for (item in it.data!!.withIndex()) {
                            val firstPosition = 0
                            val itemBean = item.value
                            // Groups with a null or empty list add nothing, so their number and
                            // time never appear.
                            if (itemBean?.list != null && itemBean.list.size > 0) {
                                //取出每一项中第一个
                                for (second in itemBean.list.withIndex()) {
                                    var secondItem = second.value
                                    // Example: a group with number 3, a time and three contracts
                                    // gives contract 0 numHint 3 plus the time, while contracts 1
                                    // and 2 are added with the values they arrived with.
                                    if (second.index == firstPosition) {
                                        secondItem.numHint = itemBean.number
                                        secondItem.timeHint = itemBean.time
                                    }
                                    data.add(secondItem)
                                }
                            }
                        }
                    }
                } else
                    ToastUtil.showToast(it.msg)

                recyclerView.adapter!!.notifyDataSetChanged()
            }, Consumer {
                ToastUtil.showToast("访问失败!")

            })
    }

    @DataBindingRecyclerViewItemId(R.layout.item_risk_contract)
    inner class RiskContractAdapter : WToolsDataBindingRecyclerViewAdapter<ItemRiskContractBinding>(context) {

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onDataBindingInit(dataBinding: ItemRiskContractBinding?) {
            // The listener is set once per binding, and the row's contract is read from the view
            // tag that onBind sets, so a recycled row always opens the contract it currently
            // shows.
            dataBinding?.root?.setOnClickListener {
                val itemBean = it.tag as ContractWarnListBean.ContractBean
                mBaseWToolsFragmentManager.showFragment(ContractDetailsNewFragment(itemBean.id, itemBean.contract_number), WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }

        override fun onBind(dataBinding: ItemRiskContractBinding?, view: View?, position: Int) {
            val itemBean = data[position]
            dataBinding?.root?.tag = itemBean
            // Only a positive numHint shows the header, so a group whose number is zero or below
            // gets no header, even above its first contract.
            if (itemBean.numHint > 0) {
                dataBinding?.topContent?.visibility = View.VISIBLE
                dataBinding?.time?.text = itemBean.timeHint
                dataBinding?.num?.text = "数量：${itemBean.numHint}"
            } else {
                dataBinding?.topContent?.visibility = View.GONE
            }
            dataBinding?.title?.text = itemBean.company
            dataBinding?.content?.text = "预警：${itemBean.warn}"

        }

    }

}
