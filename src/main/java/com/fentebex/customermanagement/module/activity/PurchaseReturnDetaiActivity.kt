/*
 * Shows one purchase-return document (采购退货详情). It reads the document id and a revoke flag from the
 * launching intent, then builds three tabbed fragments and four recycler lists. connectNet loads
 * the detail from the network, fills the header and lists, and decides which action buttons show.
 * Print, share, transmit and edit all launch OneStageNavigationActivity through one shared Intent
 * whose "type" extra differs per button. A transmit target comes back in onActivityResult, is
 * confirmed in a dialog, and is then sent by transmitBorrow, whose EventBus message 10029 makes
 * this screen reload. Revoke goes through DeleteRequestPresent, which reports back through updaUi
 * or UrlRequestFail.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.adapter.GoodsInfoAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.GoodsInfo
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.model.PurchaseReturnGoodsDetail
import com.fentebex.customermanagement.model.RecordBean
import com.fentebex.customermanagement.module.fragment.ApprovalRecordFragmet
import com.fentebex.customermanagement.module.fragment.InnerGoodInfoFragment
import com.fentebex.customermanagement.module.fragment.PurchaseReturnBasicInfoFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_approval_goods_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 采购退货详情
 */

class PurchaseReturnDetaiActivity : BaseFragmentActivity(), BaseContract.IView {

    /**
     * Set only when connectNet gets code 0, and forwarded unchanged as the "enity" extra by the
     * edit button.
     */
    private var data: PurchaseReturnGoodsDetail.DataBean ? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_approval_goods_detail
    }

    /**
     * Passed with the document id to ApprovalRecordFragmet and InnerGoodInfoFragment when they are
     * created.
     */
    private val TAG: String = "PurchaseReturnDetaiActivity"
    /**
     * One Intent reused by every button, so extras pile up across taps; after print, for example,
     * the "id" and "status" extras are still present when transmit is tapped.
     */
    private var mIntent: Intent? = null
    private var mFragmet1: ApprovalRecordFragmet? = null
    private var mFragmet2: PurchaseReturnBasicInfoFragment? = null
    private var mFragmet3: InnerGoodInfoFragment? = null

    private val mArrayFrag = ArrayList<Fragment>()
    /**
     * Tab titles, listed in the same order as the three fragments added in initView.
     */
    private val mArrayTitle = arrayOf("审批记录", "基本信息", "商品信息")
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    private var expenseAdapter: GoodsInfoAdapter? = null

    /**
     * Stays 0 when the intent carries no "purchase_return_id" extra, and that 0 is then used for
     * every request and fragment.
     */
    private var purchase_return_id: Int = 0

    private var transmitDialog: MaterialDialog? = null
    private var transmitAppBuilder: MaterialDialog.Builder? = null

    /**
     * When true, connectNet may show the revoke button and always hides the approval bar.
     */
    private var revoke : Boolean = false

    override fun initView() {

        marginTopBar(rootView)
        findViewById<TextView>(R.id.title_tv_title).text="采购退货单详情"
        tv_1.text="采购退货单号"
        tv_2.text="退货总额"
        tv_4.text="出货仓库"

        // Must happen before any 10029 message is posted so onEvent can reload; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)

        // The extras are read before the fragments are built, because getInstance takes
        // purchase_return_id.
        intent?.let {
            purchase_return_id = intent.getIntExtra("purchase_return_id", 0)
            revoke = intent.getBooleanExtra("revoke",false)
        }
        mIntent = Intent(this, OneStageNavigationActivity::class.java)

        peopleAdapter = ApprovalPeopleAdapter(this)
        // Approvers are laid out two per row, while copied people below use three per row.
        rv_approval_person.layoutManager = GridLayoutManager(this@PurchaseReturnDetaiActivity, 2)
        rv_approval_person?.adapter = peopleAdapter


        mCopyAdapter = ApprovalPeopleAdapter(this, true)
        rv_copy_person?.layoutManager = GridLayoutManager(this@PurchaseReturnDetaiActivity, 3)
        rv_copy_person?.adapter = mCopyAdapter

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record?.layoutManager = LinearLayoutManager(this@PurchaseReturnDetaiActivity)
        rv_record?.adapter = recordAdapter

        expenseAdapter = GoodsInfoAdapter(this)
        rv_caigou?.layoutManager = LinearLayoutManager(this@PurchaseReturnDetaiActivity)
        rv_caigou?.adapter = expenseAdapter

        // Each fragment gets the same document id, so all three tabs describe the same return.
        mFragmet1 = ApprovalRecordFragmet.getInstance(purchase_return_id , TAG)
        mFragmet2 = PurchaseReturnBasicInfoFragment.getInstance(purchase_return_id)

        mFragmet3 = InnerGoodInfoFragment.getInstance(purchase_return_id,TAG)


        val adapter = FragmentAdapter(supportFragmentManager)

        mArrayFrag.add(mFragmet1!!)
        mArrayFrag.add(mFragmet2!!)
        mArrayFrag.add(mFragmet3!!)

        adapter.reset(mArrayTitle)
        adapter.reset(mArrayFrag)

        view_page.adapter = adapter
        // With the limit equal to the page count (3), every tab's fragment is kept alive while
        // swiping.
        view_page.offscreenPageLimit = mArrayFrag.size
        tb.setupWithViewPager(view_page)

        // Runs after every adapter exists, because the response handler passes its lists to
        // fillData.
        connectNet()

        clickView()
    }

    private fun clickView() {
        tv_print.setOnClickListener {
            // Print and share send the same type and id and differ only in the "status" extra, 2
            // for print and 1 for share.
            mIntent?.putExtra("type", 225)
            mIntent?.putExtra("id", purchase_return_id)
            mIntent?.putExtra("status", 2)
            startActivity(mIntent)
        }
        tv_share.setOnClickListener {
            mIntent?.putExtra("type", 225)
            mIntent?.putExtra("id", purchase_return_id)
            mIntent?.putExtra("status", 1)
            startActivity(mIntent)
        }
        tv_transmit.setOnClickListener {
            // onActivityResult reacts to result code 18, not to this request code.
            mIntent?.putExtra("type", 40)
            startActivityForResult(mIntent, 18)
        }
        tv_edit.setOnClickListener {

            mIntent?.putExtra("type", 214)
            mIntent?.putExtra("enterprise_id" , userInfo.enterprise_id)
            mIntent?.putExtra("enity", data)
            startActivity(mIntent)
        }

        // The map sends the current employee, the document id and the type label 采购退货 as the
        // request body.
        tv_revoke.setOnClickListener {

            val map = HashMap<String,Any>()

            map.put("employee_id" , userInfo.employee_id)
            map.put("id" , purchase_return_id)
            map.put("type" , "采购退货")


            DeleteRequestPresent(map , this).doUrlRequest()
       }

    }

    /**
     * Only code 0 is handled: it hides the approval bar and posts 10029, which reaches onEvent and
     * reloads the detail. Any other code shows no message, and a network error shows 转交失败.
     */
    private fun transmitBorrow(check_employee_id: Int) {
        disposable = NetworkRequest.getNetworkApi()!!.purchaseReturnGoodsTransmit(userInfo.employee_id,purchase_return_id,check_employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        ToastUtil.showToast("转交成功")
                        ll_approval.visibility = View.GONE
                        EventBus.getDefault().post(EventBusMsg(10029, null))
                    }
                }, {
                    ToastUtil.showToast("转交失败")
                })
    }

    /**
     * The picked employee comes back as the "id" extra, defaulting to -1, and "name" is used only
     * in the confirmation text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        backIntent?.let {
            if (resultCode == 18) {
                val employeeId = it.getIntExtra("id", -1)
                // Choosing yourself stops here with a toast, and no dialog is shown.
                if (employeeId == userInfo.employee_id) {
                    ToastUtil.showToast("不能转交给自己")
                    return
                }
                val name = it.getStringExtra("name")
                transmitAppBuilder = MaterialDialog.Builder(this)
                        .title("转交提示")
                        .titleColor(Color.parseColor("#000000"))
                        .content("确定转交给" + name + "?")
                        .negativeText("取消")
                        .positiveText("确定")
                        .contentColor(Color.parseColor("#000000"))
                        .positiveColor(Color.parseColor("#169AFF"))
                        .titleGravity(GravityEnum.CENTER)
                        .buttonsGravity(GravityEnum.START)
                        .negativeColor(Color.parseColor("#999999"))
                transmitDialog = transmitAppBuilder?.build()
                // Only the positive button starts the transmit, using the employee id captured
                // above; other buttons just close the dialog.
                transmitAppBuilder?.onAny { dialog, which ->
                    if (which === DialogAction.POSITIVE) {
                        transmitBorrow(employeeId)
                    }
                }
                transmitDialog?.show()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Any 10029 post triggers a full reload, including the one sent by transmitBorrow in this
        // activity.
        if (msg.what == 10029) {
            connectNet()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fetches the detail for purchase_return_id as the current employee; all view updates happen
     * on the main thread.
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getPurchaseReturnGoodsDetaiBean(purchase_return_id,userInfo.employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        data = it.data

                        // Edit is shown only for status 1 documents created by the current user.
                        // Revoke, below, needs status 0, the same creator and the revoke flag. For
                        // status 0, creator equal to me and revoke true: revoke is shown, while
                        // edit and the approval bar are hidden.
                        if (data?.status==1 && data?.create_id == userInfo.employee_id){
                            tv_edit.visibility = View.VISIBLE
                        }else{
                            tv_edit.visibility = View.GONE
                        }

                        if (data?.status == 0 && userInfo.employee_id == data?.create_id && revoke){
                            tv_revoke.visibility = View.VISIBLE
                        }else{
                            tv_revoke.visibility = View.GONE
                        }

                        data?.let {
                            tv_name_ApprovalGoodsDetail.text = data?.create_name
                            tv_supplier_ApprovalGoodsDetail.text = data?.supplier_name
                            tv_time_ApprovalGoodsDetail.text = "申请时间：" + data?.create_date
                            // The amount is shown with a yen sign prefix and no formatting.
                            tv_baoxiao_money.text = "￥" + it.sum_money
                            tv_approve_num.text = it.purchase_return_number

                            tv_pay_data.text = it.store_name
                            tv_remark_ApprovalGoodsDetail.text = it.remarks
                               data?. let {
                                   val expense_list = it.expense_list
                               }

                            fillData(it.appList, it.ccpList, it.record_list, it.expense_list)
                            // Shows the avatar of the last record entry, appended to the server
                            // base path; this is skipped when record_list is null or empty.
                            if (it.record_list != null && it.record_list.size != 0) {
                                GlideApp.with(this)
                                        .load("https://www.sale-server.example/sale" + it.record_list[it.record_list.size - 1].head_img)
                                        .circleCrop()
                                        .into(iv_head_ApprovalGoodsDetail)
                            }
                        }

                        // The approval bar needs approver_boolean true and the revoke flag false,
                        // so a screen opened for revoking never offers approval.
                        if (data?.approver_boolean!! && !revoke){
                                ll_approval.visibility = View.VISIBLE
                            }else{
                                ll_approval.visibility = View.GONE
                            }

                    } else {
                        // A failed code with no msg shows nothing.
                        if (it.msg != null) {
                            ToastUtil.showToast(it.msg)
                        }
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }



    /**
     * Replaces each adapter's data and redraws every row; the lists are not merged with earlier
     * contents.
     */
    private fun fillData(appList: List<PurchaseApproverBean>, ccpList: List<PurchaseApproverBean>, record_list: List<RecordBean>, expenseList: List<GoodsInfo>) {
        peopleAdapter?.setData(appList)
        peopleAdapter?.notifyDataSetChanged()

        mCopyAdapter?.setData(ccpList)
        mCopyAdapter?.notifyDataSetChanged()

        recordAdapter?.setData(record_list)
        recordAdapter?.notifyDataSetChanged()

        expenseAdapter!!.setData(expenseList)
        expenseAdapter!!.notifyDataSetChanged()
    }

    /**
     * Called after DeleteRequestPresent succeeds; it shows 操作成功 and closes the screen.
     */
    override fun updaUi(data: Any?) {
        ToastUtil.showToast("操作成功")
        finish()
    }

    /**
     * Called when the revoke request fails; the screen stays open so the user can try again.
     */
    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }
}
