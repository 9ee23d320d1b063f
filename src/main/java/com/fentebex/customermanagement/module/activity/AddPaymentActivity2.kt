/*
 * Builds and submits a new payment record for one purchase order, on top of an approval-aware base
 * activity. The purchase comes either from the intent extra "purchase_bean", reloaded through
 * getPurchaseList2Choose, or from OneStageNavigationActivity under request code 312. Either path
 * fills detailed_id, payment_method, method_remarks, money_limit and complex, and loads the goods
 * adapter. The amount field is capped at money_limit. The commit button checks the inputs in a
 * fixed order, copies them into mMap and posts it with addPayment2. mMap gets the enterprise and
 * creator ids in initViews, so initViews must run before any commit.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.text.TextUtils

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AddPaymentGoodsListAdapter
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.AccountPayableDetailBean
import com.fentebex.customermanagement.model.DictBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.PurchaseListBean2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.setLinearVertical

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_add_payment2.*

class AddPaymentActivity2 : BaseShenpiActivity() {

    // Id of the chosen purchase; zero means none is chosen yet, and commit refuses to proceed.
    var detailed_id = 0
    // Last amount parsed from the money field; the commit handler reads it.
    private var money = 0.0
    // Upper bound for the amount: payable_money when it is positive, otherwise sum_money.
    var money_limit = 0.0
    var payment_method: String = ""
    var method_remarks = ""
    // Payment status sent as "complex"; it is set from payable_money when a purchase loads, and
    // either check box can override it.
    var complex = ""
    lateinit var mAdapter: AddPaymentGoodsListAdapter
    // Only read at commit; when true, method_remarks is taken from the free-text field instead of
    // the purchase.
    private var other = false
    private var mList: List<DictBean.DataBean> = ArrayList()
    // Request body shared by initViews, which puts in the enterprise and creator ids, and the
    // commit handler, which adds the rest.
    private lateinit var mMap: MutableMap<String, Any>

    override fun getLayoutId(): Int {
        return R.layout.activity_add_payment2
    }

    override fun initViews() {
        marginTopBar(rootView)
        title_tv_title.text = "新增付款单"
        mAdapter = AddPaymentGoodsListAdapter(this)
        mMap = HashMap()
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["create_id"] = userInfo.employee_id
        rv_goods_add_payment.setLinearVertical(this)
        rv_goods_add_payment.adapter = mAdapter
        rl_select_pay_type.gone()
        val intent = intent
        if (intent != null) {
            // The nullable cast turns a missing extra into null, which leads to the else branch
            // below.
            val bean = intent.getSerializableExtra("purchase_bean") as AccountPayableDetailBean.DataBean.ListBean?
            if (bean != null) {
                val map = HashMap<String, Any>()
                map["purchase_id"] = bean.purchase_id
                map["enterprise_id"] = userInfo.enterprise_id
                // Kept in the base class's disposable field; the result is handled on the main
                // thread.
                disposable = NetworkRequest.getNetworkApi()!!
                        .getPurchaseList2Choose(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ result ->
                            if (result.code != 0) {
                                ToastUtil.showToast(result.msg)
                                return@subscribe
                            }
                            val list = result.data.list
                            // An empty result leaves detailed_id at zero, so commit still asks for
                            // a purchase.
                            if (list == null || list.size == 0) {
                                return@subscribe
                            }
                            // Only the first purchase in the list is used.
                            val bean1 = list[0]
                            detailed_id = bean1.purchase_id
                            payment_method = bean1.payment_method
                            method_remarks = bean1.method_remarks
                            tv_pay_num_AddPaymentActivity2.text = bean1.purchase_number
                            tv_supplier_name_AddPaymentActivity2.text = intent.getStringExtra("supplier_name")
                            tv_pay_way_AddPaymentActivity2.text = bean1.method_remarks
                            tv_caigou_name_AddPaymentActivity2.text = MyUtils.getBigNum(bean1.sum_money)
                            mAdapter.setList(bean1.list)
                            // For example, payable_money 300 gives a limit of 300 and status 应付,
                            // while payable_money 0 with sum_money 500 gives a limit of 500 and
                            // status 预付.
                            if (bean1.payable_money > 0) {
                                tv_shuold_pay_AddPaymentActivity2.text = MyUtils.getBigNum(bean1.payable_money)
                                money_limit = bean1.payable_money
                                complex = "应付"
                            } else {
                                tv_shuold_pay_AddPaymentActivity2.text = "没有应付账款"
                                money_limit = bean1.sum_money
                                complex = "预付"
                            }
                            tv_pay_type_AddPaymentActivity2.text = complex

                        }, { ToastUtil.showToast("获取数据失败") })
            } else {
                // Without a preloaded purchase there is no payable amount to show, so the row is
                // hidden until one is picked.
                rl_shoud_pay_AddPayment2.gone()
            }
        }
        // Starts the payment dictionary fetch, then wires the status check boxes and the click
        // listeners.
        connectNet()
        checkStatus()
        onClickView()
        // Cap the entered amount at the current limit
        et_pay_money_AddPaymentActivity2.setOnClearTextChangeLisener {
            if (TextUtils.isEmpty(it)) money = 0.0
            try {
                money = it.toDouble()
                // For example, with a limit of 300, typing 350 rewrites the field to "300.0".
                if (money_limit < money) {
                    et_pay_money_AddPaymentActivity2.setText("$money_limit")
                }
            } catch (e: Exception) {

            }
        }
    }

    // Left empty; the private no-argument onClickView below installs the listeners instead.
    override fun onClickView(resId: Int) {

    }

    private fun onClickView() {
        rl_choose_payment.setOnClickListener {
            val intent = Intent(this, OneStageNavigationActivity::class.java)
            // 312 is both the navigation type and the request code that onActivityResult matches.
            intent.putExtra("type", 312)
            startActivityForResult(intent, 312)
        }
        tv_commit_AddPaymentActivity2.setOnClickListener {
            // The checks run in order, and the first one that fails shows its toast and stops the
            // commit.
            if (detailed_id == 0) {
                ToastUtil.showToast("请选择采购单")
                return@setOnClickListener
            }
            // A zero amount is accepted only when the limit is also zero.
            if (money == 0.0 && money_limit != 0.0) {
                ToastUtil.showToast("请输入付款金额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(complex)) {
                ToastUtil.showToast("请选择支付状态")
                return@setOnClickListener
            }
            if (other) {
                method_remarks = et_other_pay_AddPaymentActivity2.text.toString()
            }
            if (TextUtils.isEmpty(payment_method) || TextUtils.isEmpty(method_remarks)) {
                ToastUtil.showToast("请选择/填写付款方式")
                return@setOnClickListener
            }
            // Approver ids and names come from the base activity's selection; copy recipients are
            // optional.
            val pMap = getParaApproverIdAndName()
            val paraApproverId = pMap["paraApproverId"]
            val paraApproverName = pMap["paraApproverName"]
            if (TextUtils.isEmpty(paraApproverId)) {
                ToastUtil.showToast("请选择审批人")
                return@setOnClickListener
            }
            mMap["detailed_id"] = detailed_id
            mMap["complex"] = complex
            mMap["money"] = money
            mMap["payment_method"] = payment_method
            mMap["method_remarks"] = method_remarks
            mMap["approver_ids"] = paraApproverId!!
            mMap["approver_names"] = paraApproverName!!
            if (!TextUtils.isEmpty(paraCopysId)) {
                mMap["copy_ids"] = paraCopysId
                mMap["copy_names"] = paraCopysName
            }
            val remark = et_remark_AddPaymentActivity2.text.toString()
            // The remark is sent only when it is non-empty.
            if (!TextUtils.isEmpty(remark)) mMap["remarks"] = remark
            addPayment()
        }

    }

    private fun connectNet() {
        // Loads the "payment" dictionary into mList; failures are ignored.
        mNetModel.dict("payment", object : NetModel.IDict {
            override fun onSuccess(bean: DictBean) {
                mList = bean.data
            }

            override fun onFail(it: Throwable) {
            }
        })
    }

    private fun addPayment() {
        // On success the message is shown, result code 323 is set and the screen closes; on
        // failure nothing happens.
        mNetModel.addPayment2(mMap, object : NetModel.INoDataResult {
            override fun onSuccess(bean: NoDataResult) {
                ToastUtil.showToast(bean.msg)
                setResult(323)
                finish()
            }

            override fun onFail(it: Throwable) {

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // A return without data, such as a cancelled pick, leaves all state unchanged.
        if (backIntent == null) return
        if (requestCode == 312) {
            // The non-null cast throws if the picker returns no "bean" extra.
            val bean = backIntent.getSerializableExtra("bean") as PurchaseListBean2.DataBean.ListBean
            detailed_id = bean.purchase_id
            payment_method = bean.payment_method
            method_remarks = bean.method_remarks
            tv_pay_num_AddPaymentActivity2.text = bean.purchase_number
            tv_supplier_name_AddPaymentActivity2.text = bean.supplier_name
            tv_caigou_name_AddPaymentActivity2.text = MyUtils.getBigNum(bean.sum_money)
            tv_pay_way_AddPaymentActivity2.text = bean.method_remarks
            if (bean.payable_money > 0) {
                tv_shuold_pay_AddPaymentActivity2.text = MyUtils.getBigNum(bean.payable_money)
                money_limit = bean.payable_money
                complex = "应付"
            } else {
                tv_shuold_pay_AddPaymentActivity2.text = "没有应付账款"
                money_limit = bean.sum_money
                complex = "预付"
            }
            tv_pay_type_AddPaymentActivity2.text = complex
            // This also clamps money itself: money 400 with a new limit of 250 gives money 250 and
            // the field "250.0".
            if (money_limit < money) {
                money = money_limit
                et_pay_money_AddPaymentActivity2.setText("$money_limit")
            }
            mAdapter.setList(bean.list)
        }
    }

    private fun checkStatus() {
        // Clicks make the two boxes mutually exclusive and override the status chosen from
        // payable_money, but money_limit stays as it was set.
        cb_yingfu_AddPaymentActivity2.setOnClickListener {
            cb_yingfu_AddPaymentActivity2.setChecked(true, false)
            cb_yufu_AddPaymentActivity2.setChecked(false, false)
            complex = "应付"
        }
        cb_yufu_AddPaymentActivity2.setOnClickListener {
            cb_yufu_AddPaymentActivity2.setChecked(true, false)
            cb_yingfu_AddPaymentActivity2.setChecked(false, false)
            complex = "预付"
        }
    }

}
