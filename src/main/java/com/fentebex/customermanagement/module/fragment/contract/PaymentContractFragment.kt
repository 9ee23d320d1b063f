/*
 * Shows the signed-in user's contracts in a vertical list, filtered by one of three top tabs whose
 * value is kept in tag and sent to the contract request as its type. Choosing a tab stores the new
 * value and calls refreshUi, which requests the list again and rebinds the tabs so the highlight
 * follows. Each response flattens the server's contract groups into data, and only a group's first
 * contract carries that group's count and time, which PaymentAdapter shows as a section header.
 * Tapping a contract opens its detail fragment through the fragment manager.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemContactorIndicatorBinding
import com.fentebex.customermanagement.databinding.ItemPaymentContactorBinding
import com.fentebex.customermanagement.model.contract.ContractPaymentListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@WContentLayoutId(R.layout.fragment_payment_contract)
class PaymentContractFragment(@get:JvmName("getTag_2") var tag: Int = 0) : WBaseFragment() {

    /**
     * Each indicator's tag equals its array index, and the click handler looks indicators up by
     * adapter position, so both must stay in the same order.
     */
    val indicators = arrayOf(Indicator("全部", 0), Indicator("应收", 1), Indicator("应付", 2))

    /**
     * Rebuilt in place on each successful response, since PaymentAdapter reads this same list
     * object.
     */
    var data = arrayListOf<ContractPaymentListBean.ContractBean>()

    override fun onInitViews() {
        super.onInitViews()

        view!!.findViewById<TextView>(R.id.title).text = "我的合同"

        view!!.findViewById<RecyclerView>(R.id.topIndicator).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.topIndicator).adapter = TopIndicatorAdapter()
        view!!.findViewById<RecyclerView>(R.id.topIndicator).scrollToPosition(tag - 2)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = PaymentAdapter()

        callApi()
    }

    fun refreshUi() {
        callApi()

        // The request is asynchronous, so this rebinds the tabs right away with the new highlight,
        // before the contract list arrives.
        view!!.findViewById<RecyclerView>(R.id.topIndicator).adapter!!.notifyDataSetChanged()
    }

    private fun callApi() {
        val map = hashMapOf<String, Any?>()
        map["employee_id"] = getUserInfo()?.employee_id
        map["enterprise_id"] = getUserInfo()?.enterprise_id
        map["type"] = tag

        // Runs the request on an IO thread and delivers results on the main thread, where both
        // callbacks touch views.
        NetworkRequest.getNetworkApi()!!.contractAppendix(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Cleared before the code check, so a response with a non-zero code leaves the
                    // list empty, while the error callback leaves the previous rows on screen.
                    data.clear()

                    if (it.code == 0) {

                        WLog.debug("Wei==========", it.data?.size)

                        // Example: groups A (number 3, contracts c1, c2, c3) and B (number 2,
                        // contracts c4, c5) flatten to c1(3), c2, c3, c4(2), c5. Groups that are
                        // null or have an empty list are skipped.
                        for (bean: ContractPaymentListBean.DataBean? in it.data?:arrayListOf()) {
                            if (bean?.list != null && bean.list.size>0) {
                                // only the first contract of each group carries the group header
                                var flag = false
                                for (bean2:ContractPaymentListBean.ContractBean in bean.list) {
                                    if (!flag) {
                                        bean2.numHint = bean.number
                                        bean2.timeHint = bean.time
                                        flag = true
                                    }
                                    data.add(bean2)
                                }
                            }
                        }

                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                    // The view may already be gone when the response arrives, so every step here
                    // is a safe call.
                    view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.notifyDataSetChanged()
                }, {
                    ToastUtil.showToast("访问失败!")
                })
    }

    inner class Indicator(var title: String, var tag: Int)

    @DataBindingRecyclerViewItemId(value = R.layout.item_contactor_indicator)
    inner class TopIndicatorAdapter : WToolsDataBindingRecyclerViewAdapter<ItemContactorIndicatorBinding>(context) {
        override fun getItemCount(): Int {
            return indicators.size
        }

        /**
         * The listener is set once per created row, so it reads the bound position from the row's
         * tag at click time instead of capturing one.
         */
        override fun onDataBindingInit(dataBinding: ItemContactorIndicatorBinding?) {
            dataBinding?.root?.setOnClickListener {
                val indicator = indicators[it.tag as Int]
                // Tapping the tab that is already selected sends no request.
                if (tag != indicator.tag) {
                    tag = indicator.tag
                    refreshUi()
                }
            }
        }

        override fun onBind(dataBinding: ItemContactorIndicatorBinding?, view: View?, position: Int) {
            val indicator = indicators[position]

            // Stored so the shared click listener can find this row's indicator.
            dataBinding?.root?.tag = position

            dataBinding?.title?.text = indicator.title

            // The selected tab gets a coloured title and underline, and the others get a dark
            // title and no line.
            if (tag == indicator.tag) {
                dataBinding?.title?.setTextColor(Color.parseColor("#FF8A3A"))
                dataBinding?.line?.setBackgroundColor(Color.parseColor("#FF8A3A"))
            } else {
                dataBinding?.title?.setTextColor(Color.parseColor("#222222"))
                dataBinding?.line?.setBackgroundColor(Color.TRANSPARENT)
            }
        }

    }

    @DataBindingRecyclerViewItemId(value = R.layout.item_payment_contactor)
    inner class PaymentAdapter : WToolsDataBindingRecyclerViewAdapter<ItemPaymentContactorBinding>(context) {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun onDataBindingInit(dataBinding: ItemPaymentContactorBinding?) {
            dataBinding?.root?.setOnClickListener {

                //跳转合同详情页
                val bean = it.tag as ContractPaymentListBean.ContractBean
                mBaseWToolsFragmentManager.showFragment(
                        ContractDetailsNewFragment(contractId = bean.id, contractNumber = bean.contract_number),
                        WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }

        override fun onBind(dataBinding: ItemPaymentContactorBinding?, view: View?, position: Int) {
            val bean = data[position]

            // The contract itself is stored so the click listener opens whichever contract the row
            // shows at that moment.
            dataBinding?.root?.tag = bean

            // Only the group's first contract has a hint, so the header appears once per group,
            // and a group whose number is 0 or less gets no header.
            if (bean.numHint > 0) {
                dataBinding?.topContent?.visibility = View.VISIBLE

                dataBinding?.time?.text = bean.timeHint

                dataBinding?.num?.text = "数量：${bean.numHint}"
            } else {
                dataBinding?.topContent?.visibility = View.GONE
            }

            // A contract_type of 1 gets the first label, and any other value gets the second.
            dataBinding?.title?.text = "${bean.company} (${if (bean.contract_type == 1) "购方" else "供方"})"

            dataBinding?.content?.text = bean.warn

            //开票状态 字段
            when (bean.is_invoicing) {
                0 -> {
                    dataBinding?.signState?.text = "未开票"
                    dataBinding?.signState?.setTextColor(Color.parseColor("#FF0A3A"))
                    dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg3)
                }
                1 -> {
                    dataBinding?.signState?.text = "已开票"
                    dataBinding?.signState?.setTextColor(Color.parseColor("#1890FF"))
                    dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg0)
                }
                else -> {
                    dataBinding?.signState?.text = ""
                    dataBinding?.signState?.setBackgroundResource(0)
                }
            }

        }

    }

}
