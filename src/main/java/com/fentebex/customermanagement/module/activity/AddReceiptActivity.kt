/*
 * Builds a new receipt for either a sale or a purchase return, with the kind taken from the
 * "mType" extra and "销售" used when it is empty. initView reads the incoming AddReceiptBean, seeds
 * the shared request map with the user's enterprise, employee and name, and wires up the row
 * adapter and the date picker. The adapter calls back whenever a row amount changes, and that
 * callback writes the total and the per-row amounts into the map. Choosing the party or the
 * documents opens OneStageNavigationActivity with request codes 1, 155, 281 or 273, and
 * onActivityResult tells the results apart by those codes. Submitting disables the button,
 * validates the input, then posts the map to one of two endpoints, and the button is re-enabled on
 * every outcome.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AddReceiptAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.AddReceiptBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.MyCustomListBean
import com.fentebex.customermanagement.model.ReceivableIndexBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_add_receipt.*

import org.greenrobot.eventbus.EventBus

/**
 * Description: 新增收款单
 */
class AddReceiptActivity : BaseFragmentActivity(),AddReceiptAdapter.MoneyChangeListener,View.OnClickListener{
    private lateinit var mAdapter:AddReceiptAdapter
    private lateinit var mBean:AddReceiptBean
    /**
     * Created in initView and bound to mPickerStart; onClick only shows the picker.
     */
    private var mTimeUtilStart: TimeUtil? = null
    private var mPickerStart: DatePicker? = null
    /**
     * Filled by the picker callback; while it is empty, connectNet refuses to submit.
     */
    private var mTime:String = ""
    private var mType:String? = ""
    /**
     * The same list instance is handed to the adapter, so clearing it and calling
     * notifyDataSetChanged empties the visible rows.
     */
    private var mList: MutableList<ReceivableIndexBean.DataBean.ListBean>?=null
    private var mName = ""
    private var mId = 0 //客户/供应商id
    private var money= 0.0//合计的总价格
    /**
     * Request parameters shared by initView, onMoneyChangeListener, connectNet and the two submit
     * methods; a key keeps its last written value until some step overwrites it.
     */
    private lateinit var mMap:MutableMap<String,Any?>
    /**
     * Built on the first tap and reused afterwards; each tap puts its extras again under the same
     * keys.
     */
    private var mChoosePayment:Intent?= null
    private var mWindowType:MyPopupWindow?= null

    override fun initView() {
        title_tv_title.text = "新增收款单"
        tv_person_AddReceipt.text = userInfo.employee_name

        marginTopBar(rootView)

        // The extra must be present, because casting a null result to the non-null AddReceiptBean
        // throws.
        mBean = intent?.getSerializableExtra("AddReceiptBean") as AddReceiptBean

        mType = intent?.getStringExtra("mType")
        if(TextUtils.isEmpty(mType)){
            mType = "销售"
        }
        tv_type_AddReceipt.text = mType
        // With no preset name, mId stays 0 and the label prompts the user to choose a party.
        if(TextUtils.isEmpty(mBean.name)){
            tv_supplier_name_AddReceipt.text = "请选择客户/供应商"
        }else{
            mId = mBean.id
            mName = mBean.name
            tv_supplier_name_AddReceipt.text = mBean.name
        }

        if(mList == null){
            mList = ArrayList()
        }

        mMap = HashMap()
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["employee_id"] = userInfo.employee_id
        mMap["receivable_name"] = userInfo.employee_name

        tv_pay_date_AddReceipt.setOnClickListener(this)
        rl_supplier_AddReceipt.setOnClickListener(this)
        rl_choose_payment.setOnClickListener(this)
        tv_commit_AddReceipt.setOnClickListener(this)

        mAdapter = AddReceiptAdapter(this)
        rv_AddReceipt.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_AddReceipt.adapter = mAdapter
        mAdapter.setOnMoneyChangeListener(this)
        // The non-null assertion holds because the list was created just above when it was null.
        mAdapter.setList(mList!!)

        mTimeUtilStart = TimeUtil()
        mPickerStart = DatePicker(this, 0)
        // The callback copies the chosen date into both the label and mTime; a null time leaves
        // mTime unchanged.
        mTimeUtilStart!!.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime{
            override fun dismiss() {
            }
            override fun getSelectTime(time: String?) {
                tv_pay_date_AddReceipt.text = time
                if (time != null) {
                    mTime = time
                }
            }
        })
    }

    /**
     * onClick disables the submit button before calling this, so each failed check re-enables it
     * before returning.
     */
    private fun connectNet() {
        if(TextUtils.isEmpty(mType)){
            tv_commit_AddReceipt.isClickable = true
            ToastUtil.showToast("请先选择类型")
            return
        }
        // The total is only set by onMoneyChangeListener, so it stays 0.0 until the adapter
        // reports an amount.
        if(money == 0.0){
            tv_commit_AddReceipt.isClickable = true
            ToastUtil.showToast("付款总额不能为 0 ")
            return
        }
        if(TextUtils.isEmpty(mTime)){
            tv_commit_AddReceipt.isClickable = true
            ToastUtil.showToast("请选择时间")
            return
        }


        val remark = et_remark_AddReceipt.text.toString()

        mMap["remarks"] = remark
        mMap["receivable_date"] = mTime

        if("采购退货" == mType){
            caigouReturn()

        }else if("销售" == mType){
            saleReceip()

        }
    }

    /**
     * 采购退货的收款
     */
    private fun caigouReturn() {
        // Joins the ids of rows with a positive amount; for rows (id 5, amount 10) and (id 7,
        // amount 20) this gives "5,7".
        var ids = ""
        val list = mList
        for (i in 0 until list!!.size) {
            if(list[i].input_money > 0){
                ids += "${list[i].id}"
                if (i != list.size - 1) {
                    ids += ","
                }
            }
        }
        mMap["purchase_return_ids"] = ids

        // The request runs on the IO scheduler and its result is handled on the main thread; a
        // code of 0 means success.
        disposable = NetworkRequest.getNetworkApi()!!.savePurchaseReturnReceivable(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tv_commit_AddReceipt.isClickable = true
                    if(it.code == 0){
                        // The refresh event 1010 and the success toast are posted 300 ms later,
                        // while finish runs at once.
                        Handler().postDelayed({
                            EventBus.getDefault().post(EventBusMsg(1010,null))
                            ToastUtil.showToast("操作成功")
                        },300)
                        finish()
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                },{
                    tv_commit_AddReceipt.isClickable = true
                    ToastUtil.showToast("操作失败")
                })
    }

    /**
     * 销售的收款
     */
    private fun saleReceip() {
        // Builds the id list the same way as caigouReturn, but stores it under "sale_ids".
        var ids = ""
        val list = mList
        for (i in 0 until list!!.size) {
            if(list[i].input_money > 0){
                ids += "${list[i].id}"
                if (i != list.size - 1) {
                    ids += ","
                }
            }
        }
        mMap["sale_ids"] = ids

        disposable = NetworkRequest.getNetworkApi()!!.getReceivableTwo(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    tv_commit_AddReceipt.isClickable = true
                    if(it.code == 0){
                        // Here finish runs inside the delayed block, so the screen stays open for
                        // the 300 ms.
                        Handler().postDelayed({
                            EventBus.getDefault().post(EventBusMsg(1010,null))
                            ToastUtil.showToast("操作成功")
                            finish()
                        },300)
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                },{
                    tv_commit_AddReceipt.isClickable = true
                    ToastUtil.showToast("操作失败")
                })
    }

    /**
     * 列表上收款金额改变的时候  计算总额
     */
    override fun onMoneyChangeListener() {
        // Rebuilds the total from scratch on every change, and every row contributes: amounts
        // 10.0, 0.0 and 5.5 give 15.5 and "10.0,0.0,5.5".
        money= 0.0
        var ids = ""
        var i = 0
        val list = mList
        list!!.forEach {
            money += it.input_money
            ids += "${it.input_money}"
            // The post-increment compares the index before it is bumped, so a comma follows every
            // amount except the last.
            if (i++ != list.size - 1) {
                ids += ","
            }
        }
        mMap["receivable_moneys"] = ids
        mMap["confirm_money"] = money
        tv_money_AddReceipt.text = "￥$money"
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_choose_payment -> { //选择收款单据
                // Checks the label text rather than mId.
                if (TextUtils.isEmpty(tv_supplier_name_AddReceipt.text.toString())) {
                    ToastUtil.showToast("请先选择供应商")
                    return
                }


                if (null == mChoosePayment) {
                    mChoosePayment = Intent(this, OneStageNavigationActivity::class.java)
                }
                // The "type" extra matches the request code, which onActivityResult uses to route
                // the returned bean.
                when (mType) {
                    "销售" -> {
                        mChoosePayment!!.putExtra("type", 281)
                        mChoosePayment!!.putExtra("customer_id",mId)
                        mChoosePayment!!.putExtra("customer_name", mName)
                        startActivityForResult(mChoosePayment, 281)
                    }
                    "采购退货" -> {
                        mChoosePayment!!.putExtra("type", 273)
                        mChoosePayment!!.putExtra("supplier_id", mId)
                        mChoosePayment!!.putExtra("supplier_name", mName)
                        startActivityForResult(mChoosePayment, 273)
                    }
                }
            }
            R.id.rl_supplier_AddReceipt -> { //供应商/客户
                if (TextUtils.isEmpty(mType)) {
                    ToastUtil.showToast("请先选择类型")
                    return
                }

                val intent = Intent(this, OneStageNavigationActivity::class.java)
                // Sales choose a customer under request code 1; purchase returns choose a supplier
                // under code 155.
                if ("销售" == mType) {
                    intent.putExtra("type", 1)
                    intent.putExtra("chooseCustom",true)
                    startActivityForResult(intent, 1)
                } else if ("采购退货" == mType) {
                    intent.putExtra("type", 155)
                    intent.putExtra("isShowBtn",true)
                    startActivityForResult(intent, 155)
                }
            }

            R.id.tv_pay_date_AddReceipt -> {
                mPickerStart!!.show()
            }

            R.id.tv_commit_AddReceipt -> {
                // Blocks repeated taps while validation and the request run; connectNet or the
                // response handlers turn it back on.
                tv_commit_AddReceipt.isClickable = false
                connectNet()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // A result with no data intent, such as one closed with the back button, is ignored.
        if (backIntent != null) {
            if (requestCode == 273) {
                val stages = backIntent.getSerializableExtra("AddReceiptBean") as AddReceiptBean

                val withBean = ArrayList<ReceivableIndexBean.DataBean.ListBean>()
                stages.list.forEach {
                }
                mAdapter.notifyDataSetChanged()
            } else if (requestCode == 281) {
                val stages = backIntent.getSerializableExtra("AddReceiptBean") as AddReceiptBean

                val withBean = ArrayList<ReceivableIndexBean.DataBean.ListBean>()
                stages.list.forEach {
                    val receivableBean = ReceivableIndexBean.DataBean.ListBean()
                }
                mAdapter.notifyDataSetChanged()
            } else if (requestCode == 155) { //供应商
                // Choosing a different supplier clears the rows, since the listed documents
                // belonged to the previous one.
                mName = backIntent.getStringExtra("name")
                tv_supplier_name_AddReceipt.text = mName
                val id = backIntent.getIntExtra("id", 0)
                if(mId != id){
                    mList!!.clear()
                    mAdapter.notifyDataSetChanged()
                    mId = id
                }
            } else if (requestCode == 1) { //客户
                // The chosen customer arrives as a serialized list row, and its customer_id is
                // compared with mId.
                val bean = backIntent.getSerializableExtra("custom_info") as MyCustomListBean.DataBean.ListBean
                tv_supplier_name_AddReceipt.text = bean.customer_name
                if(mId != bean.customer_id){
                    mList!!.clear()
                    mAdapter.notifyDataSetChanged()
                    mId = bean.customer_id
                }
            }
        }
    }

    /**
     * Tells BaseFragmentActivity which layout to inflate for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_add_receipt
    }
}
