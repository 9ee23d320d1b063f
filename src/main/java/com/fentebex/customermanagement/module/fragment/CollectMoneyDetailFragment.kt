/*
 * Shows the details of one receipt record, loaded by its id. getInstance stores the id in the
 * arguments bundle, and initView reads it back, sets the title and requests the record through the
 * inherited mNetModel. When the reply's code is 0, the fields from bean.data are copied into the
 * layout's text views. Any other code shows the reply's message instead.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.CollectMoneyDetailBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

/**
 * 收款单详情
 */
class CollectMoneyDetailFragment : BaseVfourFragment() {

    /**
     * Id of the record to load. It stays 0 when the fragment has no arguments, and that 0 is then
     * sent in the request.
     */
    private var receivable_id: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect_money_detail
    }


    override fun initView(rootView: View) {
        val titleTvTitle = requireView().findViewById<TextView>(R.id.title_tv_title)
        titleTvTitle.text = "收款单详情"
        // The key must match the one written by getInstance, or the request goes out with 0.
        arguments?.let { receivable_id = it.getInt("receivable_id") }
        mNetModel.collectMoneyDetail(receivable_id, object : NetModel.ICollectMoneyDetailScriber {
            override fun onSuccess(bean: CollectMoneyDetailBean) {
                // A nonzero code means the server refused the request, so its msg is toasted and
                // every view keeps its layout text.
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                } else {
                    val data = bean.data
                    val tvEmployee = requireView().findViewById<TextView>(R.id.tv_employee)
                    tvEmployee.text = data.employee_name
                    val tvPositionCollectMoneyDetail = requireView().findViewById<TextView>(R.id.tv_position_CollectMoneyDetail)
                    tvPositionCollectMoneyDetail.text = data.position
                    val tvCollectNum = requireView().findViewById<TextView>(R.id.tv_collect_num)
                    tvCollectNum.text = data.receivable_number
                    val tvCustom = requireView().findViewById<TextView>(R.id.tv_custom)
                    tvCustom.text = data.customer_name

                    val tvProject = requireView().findViewById<TextView>(R.id.tv_project)
                    tvProject.text = data.project_name
                    val tvSaleNum = requireView().findViewById<TextView>(R.id.tv_sale_num)
                    tvSaleNum.text = data.detailed_number
                    val tvCollectWay = requireView().findViewById<TextView>(R.id.tv_collect_way)
                    tvCollectWay.text = data.method_remarks
                    val tvDetailedMoney = requireView().findViewById<TextView>(R.id.tv_detailed_money)
                    // Both amounts pass through MyUtils.getBigNum before display rather than being
                    // shown as raw values.
                    tvDetailedMoney.text = MyUtils.getBigNum(data.detailed_money)
                    val tvGetMoney = requireView().findViewById<TextView>(R.id.tv_get_money)
                    tvGetMoney.text = MyUtils.getBigNum(data.money)

                    val tvGetTime = requireView().findViewById<TextView>(R.id.tv_get_time)
                    // create_time is passed to MyUtils.longFormatTime instead of being shown as a
                    // raw number.
                    tvGetTime.text = MyUtils.longFormatTime(data.create_time)

                    val complex = data.complex
                    // When complex is null, the status view keeps whatever text the layout gives
                    // it.
                    if (complex != null) {
                        val tvGetTime1 = requireView().findViewById<TextView>(R.id.tv_shoukuan_status)
                        tvGetTime1.text = complex
                    }
                    // TextUtils.isEmpty is true for both null and "", so in either case the remark
                    // view keeps its layout text.
                    if (!TextUtils.isEmpty(data.remarks)) {//收款备注
                        val tvGetTime1 = requireView().findViewById<TextView>(R.id.tv_remark)
                        tvGetTime1.text = data.remarks
                    }
                }
            }

            // A network failure is ignored: no message is shown and the views keep their layout
            // text.
            override fun onFail(it: Throwable) {
            }
        })
    }

    companion object {
        /**
         * Builds the fragment with the id under "receivable_id", the key initView reads back.
         */
        fun getInstance(receivable_id: Int): CollectMoneyDetailFragment {
            val fragment = CollectMoneyDetailFragment()
            val bundle = Bundle()
            bundle.putInt("receivable_id", receivable_id)
            fragment.arguments = bundle
            return fragment
        }
    }

}
