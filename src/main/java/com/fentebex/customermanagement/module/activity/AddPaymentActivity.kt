/*
 * Collects a payment form (counterpart, payment entries, date, approvers, remarks) and submits it
 * over the network. initViews seeds state from the "AddPaymentBean" and "mType" extras.
 * onActivityResult adds entries or clears them when the counterpart changes, and the adapter calls
 * onMoneyChangeListener so the totals are recomputed. On commit, onClickView checks the total and
 * disables the button, then connectNet fills mMap and hands off to caigouPay or returnPay
 * according to mType. mMap and mList are shared by all of these steps, so initViews must run
 * first.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AddPaymentAdapter
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.AddPaymentBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.MyCustomListBean
import com.fentebex.customermanagement.model.PaymentIndexInfoBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_add_payment.*

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.HashMap

class AddPaymentActivity : BaseShenpiActivity(), AddPaymentAdapter.MoneyChangeListener {
    /**
     * Selects the endpoint and the picker request codes; only "采购" and "销售退货" lead to any action
     * in connectNet and onClickView.
     */
    private var mType: String? = null
    private var supplier_id: Int = 0
    /**
     * Sum of every entry's input_money, rebuilt by onMoneyChangeListener and sent as
     * confirm_money.
     */
    private var money: Double = 0.0
    /**
     * Comma-joined positive amounts, rebuilt together with money and sent unchanged as
     * payment_moneys.
     */
    var payment_moneys: String = ""
    private var supplier_name: String = ""
    private var mTime: String = ""

    private var mWindowType: MyPopupWindow? = null
    private lateinit var mBean: AddPaymentBean
    private var mChoosePayment: Intent?=null
    /**
     * Request parameters built up across initViews and connectNet; keys stay between attempts, so
     * a retried submit overwrites the same keys.
     */
    private lateinit var mMap:MutableMap<String,Any>
    /**
     * The same list instance handed to the adapter, so adding to or clearing it and then notifying
     * refreshes the screen.
     */
    private  lateinit var mList:MutableList<PaymentIndexInfoBean.DataBean.ListBean>
    private lateinit var mAdapter: AddPaymentAdapter

    private lateinit var mTimeUtilStart: TimeUtil
    private lateinit var mPickerStart: DatePicker

    override fun getLayoutId(): Int {
        return R.layout.activity_add_payment
    }

    override fun initViews() {
        title_tv_title.text = "新增付款单"
        marginTopBar(rootView)
        // The cast throws if the extra is absent, so callers must always pass "AddPaymentBean".
        mBean = intent?.getSerializableExtra("AddPaymentBean") as AddPaymentBean
        mType = intent?.getStringExtra("mType")
        // A missing or empty type falls back to "采购".
        if (TextUtils.isEmpty(mType)){
            mType = "采购"
        }
        tv_type_AddPayment.text = mType

        // A bean without a supplier name leaves supplier_id at 0 and shows the prompt text
        // instead.
        if (TextUtils.isEmpty(mBean?.supplier_name)){
            tv_supplier_name_AddPaymentFragment.text = "请选择供应商"
        }else{
            supplier_id = mBean.supplier_id
            supplier_name = mBean.supplier_name
            tv_supplier_name_AddPaymentFragment.text = mBean.supplier_name

        }
        // A null list becomes an empty mutable list, so later add and clear calls always have a
        // list to act on.
        mList = mBean.list?: arrayListOf()
        mMap = HashMap()
        // Enterprise and employee ids from the base class's userInfo go into every request.
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["employee_id"] = userInfo.employee_id

        tv_pay_date_AddPaymentFragment
            .setOnClickListener(this)
        rl_supplier_AddPaymentFragment.setOnClickListener(this)
        rl_choose_payment.setOnClickListener(this)
        tv_commit_AddPaymentFragment.setOnClickListener(this)

        mAdapter = AddPaymentAdapter(this)
        rv_AddPaymentFragment.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_AddPaymentFragment.adapter = mAdapter
        mAdapter.setOnMoneyChangeListener(this)
        mAdapter.setList(mList)


        mTimeUtilStart = TimeUtil()
        mPickerStart = DatePicker(this, 0)
        // The picker callback stores only a non-null time; mTime stays empty until a date is
        // picked, and connectNet rejects an empty mTime.
        mTimeUtilStart.selectYearMonthDay(mPickerStart,object: TimeUtil.SelectTime{
            override fun getSelectTime(time: String?) {
                tv_pay_date_AddPaymentFragment.text = time
                if (time!=null){
                    mTime = time
                }
            }

            override fun dismiss() {
            }
        })

    }

    private fun connectNet() {
        val paraMap   = getParaApproverIdAndName()

        paraApproverId = paraMap["paraApproverId"]
        paraApproverName = paraMap["paraApproverName"]

        // Both totals are written before validation, so even a rejected attempt leaves the latest
        // values in mMap.
        mMap["confirm_money"] = money
        mMap["payment_moneys"] = payment_moneys

        // Each early return re-enables the commit button that onClickView disabled.
        if (TextUtils.isEmpty(paraApproverId)) {
            tv_commit_AddPaymentFragment.isClickable = true
            ToastUtil.showToast("请选择审批人")
            return
        }
        if (TextUtils.isEmpty(mTime)){
            tv_commit_AddPaymentFragment.isClickable = true
            ToastUtil.showToast("请选择时间")
            return
        }
        var  s = et_remark_AddPaymentFragment.text.toString()
        mMap["approver_ids"] = paraApproverId
        mMap["approver_names"] = paraApproverName
        mMap["remarks"] = s
        mMap["payment_date"] = mTime
        // Copy recipients are added only when the base class holds a copy id.
        if (this.paraCopysId != null) {
            mMap["copy_names"] = paraCopysName
            mMap["copy_ids"] = paraCopysId!!
        }
        if ("采购" == mType){
            caigouPay()
        }else if ("销售退货" == mType){
            returnPay()
        }
    }

    private fun caigouPay() {
        val size = mList.size
        var s = ""
        // Joins ids of entries with a positive input_money, using the same rule as payment_moneys,
        // so ids and amounts pair up by position. For example, ids 7 and 9 with amounts 100.0 and
        // 50.5 give "7,9".
        for (i in 0 until size) {
            if (mList.get(i).input_money > 0) {
                s = s + mList.get(i).id
                if (i != mList.size - 1) {
                    s += ","
                }
            }
        }

        mMap["purchase_ids"] = s

        // The request runs on the io scheduler and is handled on the main thread; the subscription
        // is kept in the base class's disposable field.
        disposable = NetworkRequest.getNetworkApi().getPaymentThree(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    tv_commit_AddPaymentFragment.isClickable = true

                    if (it.code==0){
                        // On success the toast shows at once, while the event and finish run 300
                        // ms later.
                        Handler().postDelayed(object :Runnable{
                            override fun run() {
                                EventBus.getDefault().post(EventBusMsg(1010,null))
                                finish()
                            }
                        },300)
                        ToastUtil.showToast("操作成功")
                    }else{
                        ToastUtil.showToast(it.msg)
                    }

                }
                ,{
                    // A transport error only re-enables the button and shows a toast; mMap keeps
                    // its values for a retry.
                    tv_commit_AddPaymentFragment.isClickable = true

                    ToastUtil.showToast("操作失败")
                }
            )
    }

    private fun returnPay() {
        // Same id-joining rule as caigouPay, sent under sale_return_ids instead of purchase_ids.
        val size = mList.size
        var s = ""
        for (i in 0 until size) {
            if (mList.get(i).input_money > 0) {
                s = s + mList.get(i).id
                if (i != mList.size - 1) {
                    s += ","
                }
            }
        }
        mMap["sale_return_ids"] = s

       disposable = NetworkRequest.getNetworkApi().saleReturnPayment(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    tv_commit_AddPaymentFragment.isClickable = true

                    if (it.code == 0) {
                        // Unlike caigouPay, the event is posted and the screen finishes
                        // immediately, with no delay.
                        EventBus.getDefault().post(EventBusMsg(1010, null))
                        ToastUtil.showToast("操作成功")
                        finish()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }
                , {
                    tv_commit_AddPaymentFragment.isClickable = true
                    ToastUtil.showToast("操作失败")
                }
            )
    }


    /**
     * Rebuilds money from every entry, and payment_moneys only from entries with a positive
     * input_money, in the same order and comma layout as the id list. For example, 100.0 and 50.5
     * give money 150.5 and payment_moneys "100.0,50.5".
     */
    override fun onMoneyChangeListener() {
        // Both totals are reset before summing so repeated callbacks do not accumulate.
        money = 0.0
        payment_moneys = ""
        val size = mList.size
        for (i in 0..size - 1) {
            money = money + mList.get(i).input_money
            if (mList.get(i).input_money > 0) {
                payment_moneys = payment_moneys + mList.get(i).input_money
                if (i != mList.size - 1) {
                    payment_moneys  += ","
                }
            }
        }
        // Shown as a yen sign plus Double's text form; 150.5 displays as "￥150.5".
        tv_money_AddPaymentFragment.text = "￥"+money
    }

    override fun onClickView(id: Int) {
        when (id) {
            R.id.tv_commit_AddPaymentFragment ->{
                // Only an exact 0.0 total blocks the submit.
                if (money==0.0){
                    ToastUtil.showToast("付款总额不能为 0 ")
                    return
                }
                // Disabled to stop duplicate submits until a response or a validation failure
                // re-enables it.
                tv_commit_AddPaymentFragment.isClickable = false
                connectNet()
            }
            R.id.tv_pay_date_AddPaymentFragment-> {
                mPickerStart.show()
            }
            R.id.rl_supplier_AddPaymentFragment -> {
                val chooseCustom = Intent(this, OneStageNavigationActivity::class.java)
                if ("销售退货" ==mType){
                    // Request codes differ per type so onActivityResult can tell customer picks
                    // (1) from supplier picks (155).
                    chooseCustom.putExtra("type", 1)
                    chooseCustom.putExtra("chooseCustom", true)
                    startActivityForResult(chooseCustom, 1)
                }else if ("采购" ==mType){
                    chooseCustom.putExtra("type", 155)
                    chooseCustom.putExtra("isShowBtn", true)
                    startActivityForResult(chooseCustom, 155)
                }

            }
            R.id.rl_choose_payment ->{
                // The check reads the label text, not supplier_id.
                if (TextUtils.isEmpty(tv_supplier_name_AddPaymentFragment.text.toString())){
                    ToastUtil.showToast("请先选择客户")
                    return
                }

                // The intent is created once and reused, so extras set in earlier calls stay on
                // it.
                if (mChoosePayment==null){
                    this.mChoosePayment = Intent(this, OneStageNavigationActivity::class.java)
                }
                if ("销售退货" ==mType){

                    this.mChoosePayment!!.putExtra("type", 281)
                    this.mChoosePayment!!.putExtra("customer_id", supplier_id)
                    this.mChoosePayment!!.putExtra("customer_name", supplier_name)
                    startActivityForResult(this.mChoosePayment, 281)

                }else if ("采购" ==mType){

                    this.mChoosePayment!!.putExtra("type", 273)
                    this.mChoosePayment!!.putExtra("supplier_id", supplier_id)
                    this.mChoosePayment!!.putExtra("supplier_name", supplier_name)
                    startActivityForResult(this.mChoosePayment, 273)

                }
            }
            R.id.rl_type_AddReceipt ->{
                mWindowType?.showAsDropDown(view_1)
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that returns no data leaves all state unchanged.
        if (data==null){
            return
        }else Unit
        // 273: chosen payment entries, 155: chosen supplier, 1: chosen customer
        if (requestCode == 273 ) {
            // Each returned entry becomes a ListBean whose id is the purchase_id. contains uses
            // ListBean's equality to decide which entries are already listed.
            val bean = data.getSerializableExtra("AddPaymentBean") as AddPaymentBean
            val listBean1 = ArrayList<PaymentIndexInfoBean.DataBean.ListBean>()
            val list = bean.list
            for (bean in list) {
                val listBean = PaymentIndexInfoBean.DataBean.ListBean()
                listBean.id = bean.purchase_id
                listBean.number = bean.purchase_number
                listBean.earnest_money = bean.earnest_money
                listBean.sum_money = bean.sum_money
                if (!mList.contains(listBean)){
                    mList.add(listBean)
                }else{

                }
            }
            // Adding entries does not call onMoneyChangeListener, so totals change only when the
            // adapter reports an amount change.
            mAdapter!!.notifyDataSetChanged()

        }else if (requestCode == 155) {
            supplier_name = data.getStringExtra("name")
            tv_supplier_name_AddPaymentFragment.text = supplier_name

            var  id  = data.getIntExtra("id",0)

            // Choosing a different supplier clears entries picked for the previous one; choosing
            // the same supplier keeps them.
            if (supplier_id!=id){
                mList.clear()
                mAdapter.notifyDataSetChanged()

                supplier_id = id
            }
        } else if (requestCode == 1) {
            // The customer pick updates the label and id, and likewise clears the entries when the
            // id changes.
            val customInfo = data.getSerializableExtra("custom_info") as MyCustomListBean.DataBean.ListBean
            tv_supplier_name_AddPaymentFragment.text = customInfo.customer_name
            var  id  = customInfo.customer_id

            if (supplier_id!=id){
                mList.clear()
                mAdapter.notifyDataSetChanged()

                supplier_id = customInfo.customer_id
            }
        }
    }
}
