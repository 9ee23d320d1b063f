/*
 * Shows the detail of one payment order and lets the current employee act on it by approving,
 * rejecting, handing off, revoking or confirming payment. initView reads the payment id and revoke
 * flag from the arguments, fills the two shared request maps, wires the four lists and then calls
 * connectNet, which fetches the order and sets every view, button visibility and the intents that
 * the buttons later start. Handing off goes from onClick to a picker activity, then
 * onActivityResult, a confirm dialog and transmitApproval, which reloads on success. An EventBus
 * message with code 1004 also triggers a reload, and the revoke result arrives through the
 * presenter callbacks updaUi and UrlRequestFail.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.adapter.ImageAdapter
import com.fentebex.customermanagement.adapter.PayableHuoKuanDetaiAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ImageBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.PayabelHuokuanShenpiActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_payable_huokuan_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//款项详情
class PayableHuokuanDetailFragment : BaseVfourFragment(), View.OnClickListener, BaseContract.IView {


    private var recordAdapter: ApprovalRecordAdapter? = null
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var payAdapter: PayableHuoKuanDetaiAdapter? = null

    /**
     * Built on the first successful load only, so later reloads do not change its extras; stays
     * null until then, and the confirm-payment click does nothing while it is null.
     */
    private var mIntetConfirm: Intent? = null//确认付款

    /**
     * Request body for getPaymentsInfo and the source of the payment id when revoking; filled once
     * in initView and reused by every reload.
     */
    private var payMap: MutableMap<String, Any>? = null//付款id

    private var images_list: List<ImageBean>? = null

    private var imgAdapter: ImageAdapter? = null

    /**
     * Employee chosen in the picker, or -1 when the returned intent has no "id" extra.
     */
    private var check_employee_id: Int = 0//转交

    private var transmitMissionBuilder: MaterialDialog.Builder? = null
    private var transmitDialog: MaterialDialog? = null

    /**
     * Request body for paymentToTwo; holds the payment and employee ids, and transmitApproval adds
     * or overwrites check_employee_id on each hand-off.
     */
    private var transmitMap: MutableMap<String, Any>? = null//转交

    /**
     * Assigned only when a load shows the approval bar; the agree and reject clicks read it, so
     * they need that load to have happened first.
     */
    private lateinit var mApproval: Intent//审批

    /**
     * True when opened in revoke mode: the revoke button can then appear, and the approval bar is
     * always hidden.
     */
    private var revoke: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_payable_huokuan_detail
    }

    override fun initView(rootView: View) {
        // Paired with the unregister in onDestroyView, so onEven only receives messages while the
        // view exists.
        EventBus.getDefault().register(this)

        images_list = ArrayList()
        // Both arguments come from getInstance; the bundle must be set before the fragment reaches
        // initView.
        val payment_id = arguments!!.getInt("payment_id")
        revoke = arguments!!.getBoolean("revoke")
        title_tv_title.text = "付款单详情"
        payMap = HashMap()
        transmitMap = HashMap()
        payMap!!["payment_id"] = payment_id
        payMap!!["employee_id"] = userInfo.employee_id
        transmitMap!!["employee_id"] = userInfo.employee_id
        transmitMap!!["payment_id"] = payment_id
        rv_order.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        peopleAdapter = ApprovalPeopleAdapter(activity)
        rv_order.adapter = peopleAdapter

        // Grid with three columns for the copy-to people.
        rv_copy_to.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
        mCopyAdapter = ApprovalPeopleAdapter(activity)
        rv_copy_to.adapter = mCopyAdapter

        rv_record.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recordAdapter = ApprovalRecordAdapter(activity)
        rv_record.adapter = recordAdapter
        rv_purchaseList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        payAdapter = PayableHuoKuanDetaiAdapter(activity!!)
        rv_purchaseList.adapter = payAdapter
        // The first load starts before the click listeners are attached, but its result is
        // delivered on the main thread, after initView returns.
        connectNet()
        tv_transmit.setOnClickListener(this)
        tv_refuse.setOnClickListener(this)
        tv_agree.setOnClickListener(this)
        tv_confirm_pay.setOnClickListener(this)
        tv_revoke.setOnClickListener(this)
    }

    /**
     * Fetches the order with payMap on the IO thread and applies it on the main thread. It runs at
     * start, after a 1004 event and after a successful hand-off, so each field here is set again
     * on every reload. A non-zero code shows the server message, and a failed request shows a
     * generic failure toast. The subscription replaces the inherited disposable.
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!
                .getPaymentsInfo(payMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { paymentsInfoBean ->
                            if (paymentsInfoBean.code == 0) {
                                val paymentsInfoBeanData = paymentsInfoBean.data

//                   付款单状态：0待审批 1已驳回 2已同意
                                when (paymentsInfoBeanData.pay_status) {
                                    0 -> {
                                        tv_state.text = "待审批"
                                        tv_state.setTextColor(resources.getColor(R.color.bgRed))
                                    }
                                    1 -> {
                                        tv_state.text = "已驳回"
                                        tv_state.setTextColor(resources.getColor(R.color.bgGray))
                                    }
                                    2 -> {
                                        tv_state.text = "已同意"
                                        tv_state.setTextColor(resources.getColor(R.color.green))
                                    }
                                }
                                // The revoke button needs all three conditions: a pending order,
                                // the current employee as its creator and revoke mode. For
                                // example, status 2 hides it even for the creator.
                                if (paymentsInfoBeanData.pay_status == 0 && userInfo.employee_id == paymentsInfoBeanData.employee_id && revoke) {
                                    tv_revoke.visibility = View.VISIBLE
                                } else {
                                    tv_revoke.visibility = View.GONE
                                }
                                // Confirming payment is offered only once the order has been
                                // agreed (status 2).
                                if (paymentsInfoBeanData.pay_status == 2) {
                                    tv_confirm_pay.visibility = View.VISIBLE
                                } else {
                                    tv_confirm_pay.visibility = View.GONE
                                }
                                tv_name.text = paymentsInfoBeanData.supplierCustomerName
                                tv_pay_num.text = "审批编号：" + paymentsInfoBeanData.payment_number        //审批编号
                                tv_name.text = paymentsInfoBeanData.create_name               //姓名
                                tv_supplier_name.text = "供应商：" + paymentsInfoBeanData.supplierCustomerName        //供应商
                                // The empty-string prefix turns the number into text; the confirm
                                // intent below uses payment_money instead of sum_money.
                                tv_money.text = "" + paymentsInfoBeanData.sum_money                 //本次付款
                                tv_pay_time.text = "付款时间" + paymentsInfoBeanData.payment_date        //付款时间
                                tv_remarks.text = paymentsInfoBeanData.remarks                   //付款备注

                                // Only the first load creates this intent, so the number, name and
                                // amount in it come from that first response.
                                if (mIntetConfirm == null) {
                                    mIntetConfirm = Intent(activity!!, OneStageNavigationActivity::class.java)
                                    mIntetConfirm!!.putExtra("type", 283)
                                    mIntetConfirm!!.putExtra("pay_num", paymentsInfoBeanData.payment_number)                //付款编号
                                    mIntetConfirm!!.putExtra("supplierCustomerName", paymentsInfoBeanData.supplierCustomerName)          //名称 收款人或者供应上
                                    mIntetConfirm!!.putExtra("money", "" + paymentsInfoBeanData.payment_money)                                  //付款金额
                                    mIntetConfirm!!.putExtra("approver_ids", "" + paymentsInfoBeanData.approver_ids)           //审批人
                                    mIntetConfirm!!.putExtra("payment_id", paymentsInfoBeanData.payment_id)                 //付款单id
                                }
                                tv_time.text = MyUtils.longFormatTime(paymentsInfoBeanData.create_date)                         //提交时间
                                // The order's type is passed with the list so the adapter can tell
                                // how to show the rows.
                                payAdapter!!.setList(paymentsInfoBeanData.purchaseSaleReturnList, paymentsInfoBeanData.type)    //采购单集合
//                       审批记录
                                val record_list = paymentsInfoBeanData.record_list
                                // The header avatar comes from the last approval record; with a
                                // null or empty list the image view keeps whatever it had.
                                if (record_list != null && record_list.size != 0) {
                                    val head_img = paymentsInfoBeanData.record_list[record_list.size - 1].head_img
                                    GlideApp.with(this)
                                            .load("https://www.app-host.example/sale" + head_img)
                                            .circleCrop()
                                            .into(iv_head_img)
                                }
                                recordAdapter!!.setData(record_list)                    //审批记录
                                recordAdapter!!.notifyDataSetChanged()
//                       审批人
                                peopleAdapter!!.setData(paymentsInfoBeanData.appList) //审批人
                                peopleAdapter!!.notifyDataSetChanged()
//                       抄送人
                                mCopyAdapter!!.setData(paymentsInfoBeanData.ccpList) //抄送人
                                mCopyAdapter!!.notifyDataSetChanged()

                                // The approval bar appears only when the server marks the current
                                // employee as an approver and the fragment is not in revoke mode.
                                if (paymentsInfoBeanData.approver_boolean && !revoke) {           //判断是否显示审批按钮
                                    ll_approval_PayableHuokuanDetail.visibility = View.VISIBLE
                                    mApproval = Intent(activity, PayabelHuokuanShenpiActivity::class.java)
                                    mApproval.putExtra("payment_id", paymentsInfoBeanData.payment_id)
                                } else {
                                    ll_approval_PayableHuokuanDetail.visibility = View.GONE
                                }
                            } else {
                                ToastUtil.showToast(paymentsInfoBean.msg)
                            }
                        }, Consumer { ToastUtil.showToast("获取数据失败") })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEven(msg: EventBusMsg) {
        // Any other code is ignored; 1004 is also the code that transmitApproval posts.
        if (msg.what == 1004) {
            connectNet()
        }
    }

    companion object {

         /**
          * The only place the arguments read by initView are set; use it instead of the bare
          * constructor.
          */
         fun getInstance(payment_id: Int, revoke: Boolean): PayableHuokuanDetailFragment {
            val fragment = PayableHuokuanDetailFragment()
            val bundle = Bundle()
            bundle.putInt("payment_id", payment_id)
            bundle.putBoolean("revoke", revoke)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    override fun onClick(v: View?) {
        // The view is assumed non-null; the ids match the five listeners set in initView.
        when (v!!.id) {
            R.id.tv_transmit -> {
                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 40)
                // Opens the employee picker; the choice comes back through onActivityResult.
                startActivityForResult(intent, 18)
            }
            R.id.tv_revoke -> {
                // The cast expects the Int that initView stored under "payment_id".
                val payment_id1 = payMap?.get("payment_id") as Int
                val map = HashMap<String, Any>()
                map["employee_id"] = userInfo.employee_id
                map["id"] = payment_id1
                map["type"] = "付款"
                // The presenter reports back through updaUi on success or UrlRequestFail on
                // failure.
                DeleteRequestPresent(map, this).doUrlRequest()
            }
            R.id.tv_confirm_pay -> {              //确认付款
                if (mIntetConfirm != null) {
                    startActivity(mIntetConfirm)
                }
            }
            R.id.tv_agree -> {                  //同意按钮
                // Status 2 means agree and 1 means reject, matching the pay_status values above;
                // the same intent is reused, so each click overwrites the previous status.
                mApproval.putExtra("status", 2)
                startActivity(mApproval)
            }
            R.id.tv_refuse -> {                  //驳回按钮
                mApproval.putExtra("status", 1)
                startActivity(mApproval)
            }

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        if (backIntent != null) {
            // The check is on the result code, not the request code, and only a returned intent
            // whose result code is 18 opens the dialog.
            if (resultCode == 18) {
                check_employee_id = backIntent.getIntExtra("id", -1)
                val check_employee_name: String = backIntent.getStringExtra("name")
                // The builder and its styling are created once, when no dialog has been built yet,
                // and reused for later picks.
                if (transmitDialog == null) {
                    transmitMissionBuilder = MaterialDialog.Builder(context!!)
                    transmitMissionBuilder!!.title("提示")
                            .titleColor(Color.parseColor("#000000"))
                            .contentColor(Color.parseColor("#000000"))
                            .positiveText("转交")
                            .positiveColor(Color.parseColor("#169AFF"))
                            .titleGravity(GravityEnum.CENTER)
                            .buttonsGravity(GravityEnum.START)
                            .negativeText("取消")
                            .negativeColor(Color.parseColor("#999999"))
                            .cancelable(true)
                }
                // The listener is attached again on each result. The positive action reads
                // check_employee_id, which was just updated, so the dialog always hands off to the
                // latest pick.
                transmitMissionBuilder!!.onAny { dialog, which ->
                    if (which == DialogAction.POSITIVE) {
                        transmitApproval(check_employee_id)
                    } else if (which == DialogAction.NEGATIVE) {
                        transmitDialog!!.dismiss()
                    }
                }
                transmitMissionBuilder!!.content("确定转交给: " + check_employee_name + " ?")
                // A new dialog is built for each pick so it shows the current employee name in its
                // content.
                transmitDialog = transmitMissionBuilder!!.build()
                transmitDialog!!.show()
            }
        }
    }

    /**
     * On success it hides the approval bar, because the current employee no longer holds this
     * approval, and posts 1004 so registered subscribers, this fragment included, reload. It then
     * reloads directly. A non-zero code shows the server message.
     */
    private fun transmitApproval(check_employee_id: Int) {
        transmitMap!!["check_employee_id"] = check_employee_id
        disposable = NetworkRequest.getNetworkApi()
                .paymentToTwo(transmitMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { booleanBean ->
                    if (booleanBean.code == 0) {
                        ll_approval_PayableHuokuanDetail.visibility = View.GONE
                        EventBus.getDefault().post(EventBusMsg(1004, null))
                        ToastUtil.showToast("操作成功")
                        connectNet()
                    } else {
                        ToastUtil.showToast(booleanBean.msg)
                    }
                }, Consumer { ToastUtil.showToast("操作失败") })
    }

    /**
     * Revoke succeeded, so the hosting activity is closed instead of reloading.
     */
    override fun updaUi(data: Any?) {
        ToastUtil.showToast("操作成功")
        activity!!.finish()
    }

    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }

}
