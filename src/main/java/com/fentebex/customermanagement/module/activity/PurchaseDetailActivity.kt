/*
 * Shows one purchase order's details. It reads the order id and a revoke flag from the launching
 * intent, builds three tabbed fragments for that id, then loads the order from the network to fill
 * the header text and the approver, copy-recipient, record and expense lists. The agree, reject,
 * forward and order buttons all reuse one intent to open OneStageNavigationActivity with a
 * different "type" extra. onActivityResult branches on the result code that screen returns: 186 or
 * 35 reloads the order, and 18 asks the user to confirm a forward, which runs only after the
 * dialog's confirm button. Revoking goes through DeleteRequestPresent, which answers through
 * updaUi or UrlRequestFail.
 */
package com.fentebex.customermanagement.module.activity

import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.ExpenseAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ExpenseListBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.model.PurchaseDetailBean
import com.fentebex.customermanagement.model.RecordBean
import com.fentebex.customermanagement.module.fragment.ApprovalRecordFragmet
import com.fentebex.customermanagement.module.fragment.PurchaseBasicInfoFragment
import com.fentebex.customermanagement.module.fragment.PurchaseGoodsInfoFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_approval_goods_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements BaseContract.IView so that DeleteRequestPresent, created with this activity, can
 * report back through updaUi and UrlRequestFail.
 */
class PurchaseDetailActivity : BaseFragmentActivity(), BaseContract.IView {

    private var mFragmet1: ApprovalRecordFragmet? = null
    private var mFragmet2: PurchaseBasicInfoFragment? = null
    private var mFragmet3: PurchaseGoodsInfoFragment? = null

    private var mArrayFrag = ArrayList<Fragment>()
    /**
     * Titles match mArrayFrag index for index: record tab, basic info tab, goods info tab.
     */
    private val mArrayTitle = arrayOf("审批记录", "基本信息", "商品信息")

    /**
     * Stays 0 when the launching intent has no "purchase_id" extra, and that 0 is then sent to the
     * fragments and every request.
     */
    private var purchase_id: Int = 0
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    private var expenseAdapter: ExpenseAdapter? = null
    /**
     * Set from the forward result; holds -1 when the returned intent has no "id" extra.
     */
    private var check_employee_id: Int = 0
    private var TAG = "PurchaseDetailActivity"
    /**
     * When true, the approval bar stays hidden and the revoke button may appear.
     */
    private var revoke: Boolean = false

    /**
     * The most recently loaded order, replaced on each successful connectNet and sent as a
     * Serializable to the order screen.
     */
    private var data: PurchaseDetailBean.DataBean? = null

    /**
     * One shared intent for all buttons, so extras accumulate: after agree, "status" is still 2
     * when forward is pressed.
     */
    private var mIntent: Intent? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_approval_goods_detail
    }

    override fun initView() {
        marginTopBar(rootView)
        if (intent != null) {
            purchase_id = intent.getIntExtra("purchase_id", 0)
            revoke = intent.getBooleanExtra("revoke", false)
        }
        findViewById<TextView>(R.id.title_tv_title).text = "采购单详情"

        // Built before the click handlers, so every launch from this screen carries purchase_id.
        mIntent = Intent(this, OneStageNavigationActivity::class.java)
        mIntent?.putExtra("purchase_id", purchase_id)
        mFragmet1 = ApprovalRecordFragmet.getInstance(purchase_id, TAG)
        mFragmet2 = PurchaseBasicInfoFragment.getInstance(purchase_id)
        mFragmet3 = PurchaseGoodsInfoFragment.getInstance(purchase_id)
        val adapter = FragmentAdapter(supportFragmentManager)
        mArrayFrag.add(mFragmet1!!)
        mArrayFrag.add(mFragmet2!!)
        mArrayFrag.add(mFragmet3!!)
        adapter.reset(mArrayTitle)
        // Titles are set before fragments, both in the same tab order.
        adapter.reset(mArrayFrag)
        view_page.adapter = adapter
        // With a limit of 3 and three pages, all tabs stay attached while swiping.
        view_page.offscreenPageLimit = mArrayFrag.size
        tb.setupWithViewPager(view_page)

        peopleAdapter = ApprovalPeopleAdapter(this)
        // The approver grid uses two columns and the copy-recipient grid below uses three.
        rv_approval_person.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rv_approval_person?.adapter = peopleAdapter
        mCopyAdapter = ApprovalPeopleAdapter(this, true)
        rv_copy_person?.layoutManager =
            GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        rv_copy_person?.adapter = mCopyAdapter

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_record?.adapter = recordAdapter

        expenseAdapter = ExpenseAdapter(this)
        rv_caigou?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_caigou?.adapter = expenseAdapter


        // Runs after every adapter is created, because the network callback fills them.
        connectNet()
        clickView()
        tv_1.text = "采购单号"
        tv_2.text = "采购总额"
        tv_4.text = "交货时间"
    }

    private fun clickView() {
        /*同意*/
        tv_agree.setOnClickListener { view: View? ->
            mIntent?.putExtra("type", 186)
            // Agree and reject share type 186 and request code 186 and differ only by status: 2
            // for agree, 1 for reject.
            mIntent?.putExtra("status", 2)
            startActivityForResult(mIntent, 186)
        }

        /*拒绝*/
        tv_reject.setOnClickListener { view: View? ->
            mIntent?.putExtra("type", 186)
            mIntent?.putExtra("status", 1)
            startActivityForResult(mIntent, 186)
        }

        /*转交*/
        tv_forward.setOnClickListener { view: View? ->
            mIntent?.putExtra("type", 40)
            // Forward uses type 40 and request code 18; the chosen person comes back through
            // onActivityResult.
            startActivityForResult(mIntent, 18)
        }


        /*申请*/
        tv_apply.setOnClickListener {
        }
        /*下单*/
        tv_order.setOnClickListener { view: View? ->
            mIntent?.putExtra("type", 61)
            // Before the first load completes, data is still null and is sent as such under
            // "enity".
            mIntent?.putExtra("mEnterprise_id", userInfo.enterprise_id)
            mIntent?.putExtra("teamName", userInfo.enterprise_name)
            mIntent?.putExtra("enity", data as Serializable?)
            startActivityForResult(mIntent, 35)
        }

        //撤回
        tv_revoke.setOnClickListener { view: View? ->
            val map: MutableMap<String, Any> = HashMap()
            // Request body for revoking this order as the current employee.
            map["employee_id"] = userInfo.employee_id
            map["id"] = purchase_id
            map["type"] = "采购"
            // On success updaUi shows a toast and closes the screen; on failure UrlRequestFail
            // only shows a toast.
            DeleteRequestPresent(map, this).doUrlRequest()
        }

    }

    /*网络请求*/
    private fun connectNet() {
        // Fetches on an IO thread and runs both callbacks on the main thread; the subscription is
        // kept in disposable and replaced on each reload.
        disposable = NetworkRequest.getNetworkApi()!!.getPurchaseDetail(userInfo.employee_id, purchase_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { result: PurchaseDetailBean ->

                if (result.code != 0) {
                    if (result.msg != null) {
                        ToastUtil.showToast(result.msg)
                    }
                    // On a non-zero code, only the message toast is shown and the views keep their
                    // previous contents.
                    return@Consumer
                }

                data = result.data
                // The edit button is hidden for any status other than 1 and shown when status is 1
                // and the creator is the current user. For status 1 with another creator, neither
                // branch runs, so it keeps its current visibility.
                if (data == null || data?.status != 1) {
                    tv_edit.visibility = View.GONE
                }
                if (data?.status == 1 && data?.create_id == userInfo.employee_id) {
                    tv_edit.visibility = View.VISIBLE
                }

                // Revoke appears only when all three hold: status 0, the current user created the
                // order, and the screen was opened with revoke true.
                if (data?.status == 0 && userInfo.employee_id ==    data?.create_id && revoke) {
                    tv_revoke.visibility = View.VISIBLE
                } else {
                    tv_revoke.visibility = View.GONE
                }
                if (data != null) {
                    /*申请人信息*/
                    tv_name_ApprovalGoodsDetail.text = data!!.create_name
                    tv_supplier_ApprovalGoodsDetail.text = data!!.supplier_name
                    tv_time_ApprovalGoodsDetail.text = "申请时间：" + data!!.create_tims
                    /*数据*/
                    tv_approve_num.text = data?.purchase_number
                    tv_pay_data.text = data?.delivery_date
                    tv_remark_ApprovalGoodsDetail.text = data?.remarks
                    // The amount is shown after a currency sign, for example "￥" followed by
                    // sum_money.
                    tv_baoxiao_money.text = "￥" + data?.sum_money
                    // All four lists go to the adapters exactly as the server returned them.
                    fillData(
                        data!!.appList,
                        data!!.ccpList,
                        data!!.record_list,
                        data!!.expense_list
                    )
                }
                // The approve/reject/forward bar needs approver_boolean true and revoke false.
                if (data?.approver_boolean!! && !revoke) {
                    ll_approval.visibility = View.VISIBLE
                } else {
                    ll_approval.visibility = View.GONE
                }

                //                头像
                val record_list = data?.record_list
                if (record_list != null && record_list.size != 0) {
                    // The avatar comes from the last entry in the record list. If it fails to
                    // load, the fallback drawable is shown, cropped to a circle.
                    val head_img = record_list[record_list.size - 1].head_img
                    GlideApp.with(this).load("https://images.example/sale" + head_img).error(R.drawable.reny)
                        .circleCrop().into(iv_head_ApprovalGoodsDetail)
                }
            }, Consumer { t: Throwable? ->
                ToastUtil.showToast("获取数据失败")
            }
            )
    }

    /*代入数据*/
    private fun fillData(
        appList: List<PurchaseApproverBean>,
        ccpList: List<PurchaseApproverBean>,
        record_list: List<RecordBean>,
        expenseList: List<ExpenseListBean>
    ) {
        peopleAdapter?.setData(appList)
        // Each people and record adapter is refreshed right after its data is replaced.
        peopleAdapter?.notifyDataSetChanged()
        mCopyAdapter?.setData(ccpList)
        mCopyAdapter?.notifyDataSetChanged()
        recordAdapter?.setData(record_list)
        recordAdapter?.notifyDataSetChanged()
        // The expense list is passed with setList, and no notify call follows it here.
        expenseAdapter?.setList(expenseList)

    }

    /*转交*/
    private fun transfer() {
        // Sends the current employee, the order and the employee chosen on the forward screen.
        disposable = NetworkRequest.getNetworkApi()!!.getPursueTransfer(
            userInfo.employee_id,
            purchase_id,
            check_employee_id
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { noDataResult: NoDataResult ->
                ToastUtil.showToast(noDataResult.msg)
                // The server message is shown whatever the code. Only on code 0 is the approval
                // bar hidden and EventBusMsg 10021 posted on the default bus.
                if (noDataResult.code == 0) {
                    ll_approval.visibility = View.GONE
                    EventBus.getDefault().post(EventBusMsg(10021, null))
                }
            }, Consumer { t: Throwable? ->
                ToastUtil.showToast("转交失败")
            })
    }

    /*弹窗*/
    private fun comfirtWindow(title: String, constants: String) {
        // Confirm runs transfer(); cancel has no listener and only closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(title)
        builder.setMessage(constants)
        builder.setPositiveButton(
            "确定"
        ) { dialogInterface: DialogInterface, i: Int -> transfer() }
        builder.setNegativeButton("取消", null)
        val alertDialog = builder.create()
        alertDialog.show()
    }


    /**
     * Reached after a successful revoke; closes this screen.
     */
    override fun updaUi(data: Any?) {
        ToastUtil.showToast("操作成功")
        finish()
    }

    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }

    /*回掉*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, the value the launched screen sets, rather than requestCode.
        if (resultCode == 186) {
            connectNet()
        } else if (resultCode == 18) {
            // The chosen id is stored before the check, so a rejected self-choice still leaves
            // check_employee_id set until the next result.
            check_employee_id = data!!.getIntExtra("id", -1)
            if (check_employee_id == userInfo.employee_id) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择")
                return
            }
            // The forward request waits until the user confirms this dialog.
            comfirtWindow("转交", "确认转交给 " + data.getStringExtra("name") + " ?")
        } else if (resultCode == 35) {
            connectNet()
        }
    }

}
