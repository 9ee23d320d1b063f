/*
 * Shows the details of one purchase as read-only text fields. initView reads purchase_id from the
 * arguments and starts connectNet right away. connectNet asks for the detail with the current
 * user's employee_id and fills each TextView on the main thread. A refused reply shows the
 * server's message, and a failed request shows a generic toast. getInstance is the way to pass the
 * purchase id in.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PurchaseBasicInfoFragment : BaseVfourFragment() {
    /**
     * Defaults to 0 when no arguments or no purchase_id key were supplied.
     */
    private var purchase_id = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase_base_info
    }

    override fun initView(rootView: View) {
        // The id has to be read before connectNet, because connectNet sends purchase_id in the
        // request.
        arguments?.let {
            purchase_id = it.getInt("purchase_id", 0)
        }
        connectNet()
    }


    private fun connectNet() {
        val employee_id = userInfo.employee_id
        // The employee id comes from the logged-in user and is not taken from the arguments.
        disposable = NetworkRequest.getNetworkApi().getPurchaseDetail(employee_id, purchase_id)

            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // On a non-zero code, the fields keep their layout defaults. A toast appears
                    // only if the server sent a message.
                    if (it.code != 0) {
                        if (it.msg != null) {
                            ToastUtil.showToast(it.msg)
                        }
                        return@subscribe
                    }

                    // let only gives the payload the name it, which hides the outer response
                    // inside this block.
                    it.data.let {
                        requireView().findViewById<TextView>(R.id.tv_shop_num).text =
                            it.purchase_number
                        requireView().findViewById<TextView>(R.id.tv_supplier).text =
                            it.supplier_name
                        // delivery_type 1 shows "货到付款" (cash on delivery) and 2 shows "款到发货" (ship
                        // after payment). Any other value leaves the label untouched.
                        if (it.delivery_type == 1) {
                            requireView().findViewById<TextView>(R.id.tv_contract_type).text = "货到付款"
                        } else if (it.delivery_type == 2) {
                            requireView().findViewById<TextView>(R.id.tv_contract_type).text = "款到发货"
                        }

                        requireView().findViewById<TextView>(R.id.tv_income_store).text =
                            it.store_name
                        // The currency sign follows the amount, so a sum_money of 100 shows as
                        // "100￥".
                        requireView().findViewById<TextView>(R.id.tv_sum_money).text =
                            "${it.sum_money}￥"
                        requireView().findViewById<TextView>(R.id.tv_sum_tax).text = it.tax_amount
                        requireView().findViewById<TextView>(R.id.tv_server_tax).text =
                            it.tax_service
                        requireView().findViewById<TextView>(R.id.tv_protect_time).text =
                            it.period
                        requireView().findViewById<TextView>(R.id.tv_payway_bill).text =
                            it.payment_method
                        requireView().findViewById<TextView>(R.id.tv_add_clause).text =
                            it.method_list
                        requireView().findViewById<TextView>(R.id.tv_dell_time).text =
                            it.delivery_date
                        requireView().findViewById<TextView>(R.id.tv_address).text =
                            it.delivery_address
                        requireView().findViewById<TextView>(R.id.tv_receiver).text =
                            it.delivery_employee_name
                        requireView().findViewById<TextView>(R.id.tv_transport_type).text =
                            it.shipping_type
                        requireView().findViewById<TextView>(R.id.tv_express).text = it.express
                        requireView().findViewById<TextView>(R.id.tv_cost_bear).text =
                            it.shipping_cost
                        requireView().findViewById<TextView>(R.id.tv_remark).text =
                            it.remarks
                    }

                }, {
                    // Network or parsing errors end up here, and a fixed "获取数据失败" (failed to get
                    // data) toast is shown.
                    ToastUtil.showToast("获取数据失败")
                }
            )
    }
    companion object {

        /**
         * Saves the id under "purchase_id", the key that initView reads.
         */
        fun getInstance(purchase_id: Int) =
            PurchaseBasicInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("purchase_id", purchase_id)
                }
            }
    }
}
