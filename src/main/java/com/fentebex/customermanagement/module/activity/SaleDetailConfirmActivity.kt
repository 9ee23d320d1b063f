/*
 * Shows the confirmation detail of one sale, whose id comes from the launching intent, and lets
 * the user pick a payment method and confirm the sale. connectNet fills the goods list, the
 * approval-record list and the labels from one request, and loads the payment dictionary into
 * mList with a second request. The payment popup reads mList and sets payment_method,
 * method_remarks and other. confirmSale reads those three fields to build the submit request.
 * After a successful submit it reloads the detail and posts an EventBus message.
 */
package com.fentebex.customermanagement.module.activity

import android.text.TextUtils
import com.fentebex.customermanagement.ExpenseAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.DictBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_sale_detail_comfirm.*
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers

class SaleDetailConfirmActivity : BaseFragmentActivity() {

    private lateinit var goodsAdapter: ExpenseAdapter
    private lateinit var recordAdapter: ApprovalRecordAdapter
    /**
     * Stays 0 when the intent has no "sale_id" extra; the same value is sent by both the detail
     * and the confirm requests.
     */
    private var sale_id = 0
    /**
     * True only while the chosen dictionary entry's remark is "其他", which makes confirmSale take
     * the remark from the free-text field.
     */
    var other = false

    /**
     * Seeded from the server detail in connectNet, so confirming can pass validation without
     * opening the popup.
     */
    var payment_method = ""     //付款方式
    var method_remarks = ""     //支付备注

    /**
     * Starts empty and is replaced only by the dictionary success callback; popup positions index
     * straight into it.
     */
    var mList: List<DictBean.DataBean> = mutableListOf()

    override fun getLayoutId() = R.layout.activity_sale_detail_comfirm

    override fun initView() {
        title_tv_title.text = "销售确认详情"
        sale_id = intent.getIntExtra("sale_id", 0)
        goodsAdapter = ExpenseAdapter(this@SaleDetailConfirmActivity)
        rv_goods_list_SaleDetailConfirm.setLinearVertical(this)
        rv_goods_list_SaleDetailConfirm.adapter = goodsAdapter

        recordAdapter = ApprovalRecordAdapter(this@SaleDetailConfirmActivity)
        rv_record_SaleDetailConfirm.setLinearVertical(this)
        rv_record_SaleDetailConfirm.adapter = recordAdapter

        // Also rerun after a successful confirm, and from the payment click while mList is still
        // empty.
        connectNet()

        tv_cancel_SaleDetailConfirm.setOnClickListener { finish() }
        tv_comfirm_SaleDetailConfirm.setOnClickListener {
            confirmSale()
        }
        tv_pay_way_SaleDetailConfirm.setOnClickListener {
            // payment options not loaded yet: fetch them again
            if (mList == null || mList.size == 0)
                connectNet()
            else {
                // Labels are built in mList order so a popup position maps back to the same entry,
                // e.g. position 2 reads mList[2].value.
                val arr = Array(mList.size) { "" }
                for (i in arr.indices) {
                    arr[i] = ""
                }
                for (i in mList.indices) {
                    arr[i] = mList[i].remark
                }
                XPopup.Builder(this)
                    .atView(iv_pay_way_SaleDetailConfirm)
                    .asAttachList(arr, intArrayOf(),
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {
                                tv_pay_way_SaleDetailConfirm.text = text
                                payment_method = mList[position].value
                                // Clears method_remarks so that, unless the user types into the
                                // shown field, confirmSale rejects the submit.
                                if ("其他" == mList[position].remark) {
                                    et_other_pay_SaleDetailConfirm.visible()
                                    method_remarks = ""
                                    other = true
                                } else {
                                    other = false
                                    et_other_pay_SaleDetailConfirm.gone()
                                    method_remarks = mList[position].remark
                                }
                            }

                        })
                    .show()
            }
        }
    }

    /**
     * Starts the detail request and the dictionary request together; their callbacks can arrive in
     * either order.
     */
    fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getSaleComfirmDetail(sale_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.code != 0)
                        ToastUtil.showToast(it.msg)
                    else {
                        val data = it.data
                        payment_method = data.payment_method
                        method_remarks = data.method_remarks
                        goodsAdapter.setList(data.expense_list)
                        recordAdapter.setData(it.data.record_list)
                        tv_date_SaleDetailConfirm.text = it.data.update_time
                        tv_store_SaleDetailConfirm.text = it.data.store_name
                        tv_remark_SaleDetailConfirm.text = it.data.remarks
                        tv_pay_way_SaleDetailConfirm.text = it.data.method_remarks

                        tv_money_SaleDetailConfirm.text = MyUtils.getBigNum(it.data.sum_money)
                        // Only status 2 shows the confirm bar; any other status hides it.
                        if (data.status == 2) {
                            ll_comfirm_SaleDetailConfirm.visible()
                        } else {
                            ll_comfirm_SaleDetailConfirm.gone()
                        }
                    }
                },
                { ToastUtil.showToast("获取数据失败") }
            )

        //获取支付方式
        mNetModel.dict("payment", object : NetModel.IDict {
            override fun onSuccess(bean: DictBean) {
                // On failure mList is left unchanged, so an empty list makes the next payment
                // click fetch again.
                mList = bean.data
            }

            override fun onFail(it: Throwable) {}
        })
    }

    private fun confirmSale() {
        // Reads the typed remark at submit time, so edits made after choosing "其他" are included.
        if (other)
            method_remarks = et_other_pay_SaleDetailConfirm.text.toString()

        // Both values must be non-empty, e.g. "其他" chosen with a blank text field shows the toast
        // and sends nothing.
        if (TextUtils.isEmpty(payment_method) || TextUtils.isEmpty(method_remarks)) {
            ToastUtil.showToast("请选择/填写付款方式")
            return
        }

        val map: MutableMap<String, Any> = HashMap()
        map["sale_id"] = sale_id
        map["payment_method"] = payment_method
        map["method_remarks"] = method_remarks
        val kuaidi = et_contract_SaleDetailConfirm.text.toString().trim()
        // The trimmed text is sent as sale_contract only when it is non-empty.
        if (!TextUtils.isEmpty(kuaidi))
            map["sale_contract"] = kuaidi

        disposable = NetworkRequest.getNetworkApi()!!.setSaleComfirm(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    ToastUtil.showToast(it.msg)
                    if (it.code == 0) {
                        // Reloads the detail to show the new state, hides the confirm bar at once
                        // and posts message 10021 to subscribers.
                        connectNet()
                        ll_comfirm_SaleDetailConfirm.gone()
                        EventBus.getDefault().post(EventBusMsg(10021))
                    }
                },
                { ToastUtil.showToast("操作失败") }
            )
    }
}
