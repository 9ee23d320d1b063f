package com.fentebex.customermanagement.module.activity

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.fentebex.customermanagement.ExpenseAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.DictBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.PurchaseDetail2Bean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_purchase_detail2.*

import org.greenrobot.eventbus.EventBus

class PurchaseDetail2Activity : BaseFragmentActivity(){
    /**
     * This is 0 when the launching intent has no "purchase_id" extra.
     */
    var purchase_id = 0 //采购单id

    private var peopleAdapter: ApprovalPeopleAdapter? = null //审批人
    private var copyToAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null //审批记录
    private lateinit var goodsAdapter: ExpenseAdapter //货品详情
    private var comfirm_purchase = false //是否进入确认采购单界面
    private lateinit var mIntentApprove: Intent

    var transmitDialog: MaterialDialog? = null
    private var transmitMissionBuilder: MaterialDialog.Builder? = null

    var mList: List<DictBean.DataBean> = ArrayList()
    /* 请求详情的参数 */
    private val mMap: MutableMap<String, Any> = HashMap()

    var payment_method = ""//付款方式value
    var method_remarks = ""
    var other=false
    private var purchase_contract = ""//合同编号


    override fun getLayoutId(): Int {
        return R.layout.activity_purchase_detail2
    }

    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "采购单详情"

        var intent=intent
        if(intent!=null){
            purchase_id=intent.getIntExtra("purchase_id",0)
            // The confirm and delete buttons get listeners only in confirmation mode. The same
            // flag is also sent with the detail request.
            comfirm_purchase=intent.getBooleanExtra("comfirm_purchase",false)
            if(comfirm_purchase){
                tv_comfirm_PurchaseDetail2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        comfirtWindow("确定确认采购单？",true)
                    }

                })
                tv_delete_PurchaseDetail2.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        comfirtWindow("确定删除采购单？",false)
                    }

                })
            }
        }


        // This must come after purchase_id is read from the launching intent, or the approval
        // screen receives 0.
        mIntentApprove = Intent(this, OneStageNavigationActivity::class.java)
        mIntentApprove.putExtra("purchase_id",purchase_id)
        // The request map is built once, and every getList() call reuses it.
        mMap["employee_id"] = userInfo.employee_id
        mMap["purchase_id"] = purchase_id

        val layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        peopleAdapter = ApprovalPeopleAdapter(this)
        rv_order.layoutManager = layoutManager
        rv_order.adapter = peopleAdapter

        copyToAdapter= ApprovalPeopleAdapter(this,true)
        rv_copy_to.layoutManager=GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rv_copy_to.adapter=copyToAdapter

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record.setLinearVertical(this)
        rv_record.adapter = recordAdapter

        goodsAdapter= ExpenseAdapter(this)
        rv_goods_list_PurchaseDetail2.setLinearVertical(this)
        rv_goods_list_PurchaseDetail2.adapter=goodsAdapter

        getList()
        connectNet()
        onViewClick()


    }

    private fun onViewClick() {
        tv_agree.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mIntentApprove.putExtra("type", 186)
                mIntentApprove.putExtra("status", 2)
                startActivityForResult(mIntentApprove, 186)
            }

        })
        tv_refuse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                mIntentApprove.putExtra("type", 186)
                mIntentApprove.putExtra("status", 1)
                startActivityForResult(mIntentApprove, 186)
            }

        })
        /* 转交 */
        tv_transmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // mIntentApprove is shared with agree and refuse, so a "status" extra from an
                // earlier tap of either is still in this intent.
                mIntentApprove.putExtra("type", 40)
                startActivityForResult(mIntentApprove, 18)
            }

        })

        /* 撤销 */
        tv_revoke.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // On success this re-fetches the detail, hides revoke, and posts 10021 so list
                // screens reload. On failure it only shows a toast.
                disposable = NetworkRequest.getNetworkApi()!!
                    .purchaseRevoke(userInfo.employee_id, purchase_id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            ToastUtil.showToast(it.msg)
                            getList()
                            tv_revoke.gone()
                            //刷新列表
                            EventBus.getDefault().post(EventBusMsg(10021))
                        },
                        {
                            ToastUtil.showToast("操作失败")
                        }
                    )
            }

        })

        rl_pay_way_PurchaseDetail2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val p = mList
                // mList is empty until the payment dictionary loads. This tap re-requests it and
                // shows no popup, so the user has to tap again.
                if (p == null || p.size == 0) {
                    connectNet()
                }else{
                    var arrays=arrayOfNulls<String>(p.size)
                    for(i in 0..p.size-1){
                        arrays[i]=""
                    }
                    for(i in 0..p.size-1){
                        arrays[i]=p[i].remark
                    }
                    XPopup.Builder(this@PurchaseDetail2Activity)
                        .atView(iv_pay_way_PurchaseDetail2)
                        .asAttachList(arrays, intArrayOf(), OnSelectListener { position, text ->
                            tv_payment_PurchaseDetail2.text=text
                            // The popup items come from mList in order, so position is a direct
                            // index into mList.
                            payment_method = mList[position].value
                            // "其他" shows a free-text field. method_remarks is cleared here and is
                            // read from that field only when confirming.
                            if("其他"==mList[position].remark){
                                et_other_pay_PurchaseDetail2.visible()
                                method_remarks=""
                                other=true
                            }else{
                                et_other_pay_PurchaseDetail2.gone()
                                method_remarks=mList[position].remark
                                other=false
                            }
                        })
                        .show()
                }
            }

        })

    }

    /**
     * 付款方式
     */
    fun connectNet() {
        // A failed load leaves mList unchanged. The next tap on the pay-way row retries the
        // request.
        mNetModel.dict("payment", object : NetModel.IDict {
            override fun onSuccess(bean: DictBean) {
                mList = bean.data
            }

            override fun onFail(it: Throwable) {
            }
        })
    }

    fun getList() {
        mNetModel.purchaseDetail2(mMap, comfirm_purchase, object : NetModel.IPurchaseDetail2 {
            override fun onSuccess(bean: PurchaseDetail2Bean) {
                // A non-zero code shows the message and leaves every view unchanged.
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                    return
                }
                val data = bean.data
                goodsAdapter.setList(data.expense_list)
                recordAdapter!!.setData(data.record_list!!)
                recordAdapter!!.notifyDataSetChanged()
                peopleAdapter!!.setData(data.appList)
                peopleAdapter!!.notifyDataSetChanged()
                copyToAdapter!!.setData(data.ccpList)
                copyToAdapter!!.notifyDataSetChanged()
                tv_purchase_num_PurchaseDetail2.text=data.purchase_number
                tv_title_info.text = "创建人：" + data.employee_name
                tv_supplier_PurchaseDetail2.text=data.supplier_name
                tv_store_PurchaseDetail2.text=data.store_name
                tv_date_PurchaseDetail2.text=data.purchase_date
                tv_payment_PurchaseDetail2.text=data.method_remarks
                // An empty customer name or contract leaves the earlier text and value in place.
                if(!TextUtils.isEmpty(data.customer_name)){
                    tv_customer_PurchaseDetail2.text=data.customer_name
                }
                if(!TextUtils.isEmpty(data.purchase_contract)){
                    purchase_contract=data.purchase_contract
                }
                // Server values overwrite whatever was picked in the pay-way popup. Any refresh
                // resets the selection to the stored method.
                payment_method=data.payment_method
                method_remarks=data.method_remarks
                tv_money_PurchaseDetail2.text=MyUtils.getBigNum(data.sum_money)
                tv_remark_PurchaseDetail2.text=data.remarks
                tv_data.text=data.create_time
                // head_img is appended to the base URL. A placeholder image is shown if loading
                // fails.
                GlideApp.with(this@PurchaseDetail2Activity)
                    .load("https://www.app.example/sale"+data.head_img)
                    .circleCrop()
                    .error(R.drawable.rentou)
                    .into(iv_head)
                // Only codes 0 to 6 set a label, and only 0 to 2 set a colour. Other codes keep
                // the previous text, and 3 to 6 keep the previous colour.
                when(data.status){
                    0->{
                        tv_state.text="状态：审核中"
                        tv_state.setTextColor(Color.RED)
                    }
                    1->{
                        tv_state.text="状态：已拒绝"
                        tv_state.setTextColor(Color.GRAY)
                    }
                    2->{
                        tv_state.text="状态：已通过"
                        tv_state.setTextColor(resources.getColor(R.color.green))
                    }
                    3->{
                        tv_state.text="状态：已撤销"
                    }
                    4->{
                        tv_state.text="状态：已确认"
                    }
                    5->{
                        tv_state.text="状态：等待付款"
                    }
                    6->{
                        tv_state.text="状态：确认收款"
                    }
                }

                // Revoke plus approver shows both revoke and the approve buttons. Approver only
                // shows the panel. Revoke only shows revoke alone. Neither hides the panel. These
                // branches only show tv_revoke and only hide the approve buttons.
                if (data.revoke && data.approver_boolean) {
                    ll_add.visible()
                    tv_revoke.visible()
                }else if (data.approver_boolean) {
                    ll_add.visible()
                }else if (data.revoke) {
                    ll_add.visible()
                    tv_revoke.visible()
                    tv_agree.gone()
                    tv_refuse.gone()
                    tv_transmit.gone()
                } else if(!data.approver_boolean){
                    ll_add.visibility=View.GONE
                }
                //如果是进入确认采购单界面
                if(comfirm_purchase&&data.status==2){
                    ll_comfirm_PurchaseDetail2.visible()
                    iv_pay_way_PurchaseDetail2.visible()
                    et_contract_PurchaseDetail2.visible()
                    if(!TextUtils.isEmpty(data.purchase_contract)){
                        et_contract_PurchaseDetail2.setText(data.purchase_contract)
                    }
                    tv_contract_PurchaseDetail2.gone()
                    // Setting a click listener turns clickable back on. That listener is set in
                    // initView, before this network callback runs, so the value set here is the
                    // one that holds.
                    rl_pay_way_PurchaseDetail2.isClickable = true
                }else{
                    rl_pay_way_PurchaseDetail2.isClickable = false
                    ll_comfirm_PurchaseDetail2.gone()
                    iv_pay_way_PurchaseDetail2.gone()
                    et_contract_PurchaseDetail2.gone()
                    tv_contract_PurchaseDetail2.visible()
                    if(!TextUtils.isEmpty(data.purchase_contract)){
                        tv_contract_PurchaseDetail2.text=data.purchase_contract
                    }
                }
            }

            override fun onFail(it: Throwable) {
            }
        })
    }

    //确认弹窗
    private fun comfirtWindow(constants: String, comfirm: Boolean) {
        this.let {
            val builder = AlertDialog.Builder(it)
                .apply {
                    setIcon(R.mipmap.ic_launcher_round)
                    setMessage(constants)
                    // OK confirms when comfirm is true and deletes otherwise. Cancel just closes
                    // the dialog.
                    setPositiveButton("确定",DialogInterface.OnClickListener { di, i ->
                        comfirmPurchase(comfirm)
                    })
                    setNegativeButton("取消", null)
                }.create()
            builder.show()
        }

    }

    /**
     * 确认或删除采购单
     */
    private fun comfirmPurchase(comfirm:Boolean) {
        val request = NetworkRequest.getNetworkApi()
        val observable : Observable<NoDataResult>
        if(comfirm){
            if(other){
                method_remarks=et_other_pay_PurchaseDetail2.text.toString()
            }
            // These checks run after the user has pressed OK in the dialog. A missing method or
            // remark stops the request with a toast.
            if(TextUtils.isEmpty(payment_method)||TextUtils.isEmpty(method_remarks)){
                ToastUtil.showToast("请选择/填写付款方式")
                return
            }
            // The contract number always comes from the edit field. It was prefilled from the
            // detail when that value was non-empty.
            purchase_contract=et_contract_PurchaseDetail2.text.toString()
            if(TextUtils.isEmpty(purchase_contract)){
                ToastUtil.showToast("请填写合同编号")
                return
            }
            observable = request
                .purchaseSaveConfirm(purchase_id, payment_method, method_remarks, purchase_contract)
        }else{
            observable = request
                .purchaseDelete(purchase_id)
        }

        disposable=observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    ToastUtil.showToast(it.msg)
                    // The server message is shown whether or not the call succeeded. A non-zero
                    // code stops here, with no refresh or close.
                    if(it.code!=0){
                        return@subscribe
                    }
                    if (comfirm) {
                        getList()
                        tv_delete_PurchaseDetail2.gone()
                    }else{
                        // A successful delete closes this screen. A successful confirm refreshes
                        // it and hides delete instead.
                        finish()
                    }
                    // The event is posted 300 ms later from a main-thread Handler. On delete it
                    // still fires after finish(), because the Handler holds the runnable.
                    Handler().postDelayed(object : Runnable {
                        override fun run() {
                            EventBus.getDefault().post(EventBusMsg(10021))
                        }

                    }, 300)

                },
                {
                    ToastUtil.showToast("操作失败")
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This tests resultCode, not requestCode, so any screen that returns 186 triggers a
        // refresh. It runs before the null-data check, so the refresh happens even when nothing is
        // returned.
        if (resultCode == 186) {
            getList()
        }
        //转交
        if (data == null) {
            return
        }
        if (requestCode == 18) {
            // This is -1 when the result carries no "id". The value is passed to transmitApproval
            // as is.
            var check_employee_id  = -1
            check_employee_id = data.getIntExtra("id",-1)
            val check_employee_name = data.getStringExtra("name")

            // The builder is configured only once, because transmitDialog stays non-null after the
            // first build.
            if (transmitDialog == null) {
                transmitMissionBuilder = MaterialDialog.Builder(this)
                transmitMissionBuilder?.title("提示")
                transmitMissionBuilder?.titleColor(Color.parseColor("#000000"))
                transmitMissionBuilder?.contentColor(Color.parseColor("#000000"))
                transmitMissionBuilder?.positiveText("转交")
                transmitMissionBuilder?.positiveColor(Color.parseColor("#169AFF"))
                transmitMissionBuilder?.titleGravity(GravityEnum.CENTER)
                transmitMissionBuilder?.buttonsGravity(GravityEnum.START)
                transmitMissionBuilder?.negativeText("取消")
                transmitMissionBuilder?.negativeColor(Color.parseColor("#999999"))
                transmitMissionBuilder?.cancelable(true)
            }
            // 每次选人后重新绑定回调，保证转交给当前所选的人
            transmitMissionBuilder?.onAny(object : MaterialDialog.SingleButtonCallback {
                override fun onClick(p0: MaterialDialog, p1: DialogAction) {
                    if (p1 == DialogAction.POSITIVE)
                        transmitApproval(check_employee_id)
                    else if (p1 == DialogAction.NEGATIVE )
                        transmitDialog!!.dismiss()
                }
            })
            transmitMissionBuilder?.content("确定转交给: $check_employee_name ?")
            // A new dialog is built from the same builder each time, so its content shows the most
            // recently chosen name.
            transmitDialog = transmitMissionBuilder?.build()
            transmitDialog?.show()
        }
    }

    fun transmitApproval(check_employee_id: Int) {
        // This local map shadows the field mMap, so check_employee_id never ends up in the map
        // that getList() reuses for the detail request.
        var mMap: MutableMap<String, Any> = HashMap()
        mMap["employee_id"] = userInfo.employee_id
        mMap["purchase_id"] = purchase_id
        mMap["check_employee_id"] = check_employee_id
        // On failure nothing is shown and the detail is not refreshed.
        mNetModel.purchaseTransmit(mMap, object : NetModel.IPurchaseTransmit2 {
            override fun onSuccess(bean: NoDataResult) {
                ToastUtil.showToast(bean.msg)
                getList()
            }

            override fun onFail(it: Throwable) {
            }
        })
    }


}
