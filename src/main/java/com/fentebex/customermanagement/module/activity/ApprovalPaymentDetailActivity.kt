/*
 * Shows one expense payment request in three tabs (approval record, basic info, cost detail) and
 * lets the current employee approve, reject, transfer it, create a payment plan or open another
 * screen with the loaded data. initView reads payment_id from the launching intent, builds the tab
 * fragments and calls connectNet, which loads the detail and sets which buttons and which status
 * image are shown. Every button launches OneStageNavigationActivity through the same mIntent, told
 * apart by a "type" extra. Approval and transfer results return through onActivityResult. A
 * finished transfer reloads the detail and posts EventBus message 10017, which this activity also
 * receives, so it reloads once more.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.AppprovalDetailBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ImageBean
import com.fentebex.customermanagement.module.fragment.ApprovalBasicInfoBaoXiaoFragmet
import com.fentebex.customermanagement.module.fragment.ApprovalRecordFragmet
import com.fentebex.customermanagement.module.fragment.CostDetailFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.ApprovalTransmitPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
* 费用申请审核
* payment_id--费用申请id*/
class ApprovalPaymentDetailActivity : BaseFragmentActivity(), ApprovalTransmitPresent.TransmitSuccess {
    /**
     * Stays 0 if the intent carries no "payment_id" extra; all three fragments and every request
     * use this value.
     */
    private var payment_id: Int = 0//费用申请id
    private var revoke = false
    private var mAdapter: FragmentAdapter? = null
    /**
     * One Intent shared by all buttons, so extras put by an earlier click stay on it for later
     * clicks; for example, the transfer click still carries payment_id and status from an earlier
     * approve click.
     */
    private var mIntent: Intent? = null
    private var mFragmet1: ApprovalRecordFragmet? = null
    private var mFragmet2: ApprovalBasicInfoBaoXiaoFragmet? = null
    private var present: ApprovalTransmitPresent? = null
    private var mFragmet3: CostDetailFragment? = null

    /**
     * Tab titles line up by index with the fragments added to mArrayFrag in initView.
     */
    private var mArrayTitle = arrayOf("审批记录", "基本信息", "费用明细")
    private var mArrayFrag = ArrayList<Fragment>()
    private var employee_id: Int = 0
    /**
     * Filled from the transfer picker's result, or -1 when it returns no "id".
     */
    private var check_employee_id: Int = 0
    private var images_list: List<ImageBean>? = null

    /**
     * An empty bean until the first successful load, so the tv_edit button can pass empty data if
     * pressed before the load ends.
     */
    private var mData = AppprovalDetailBean.DataBean()
    /**
     * Passed to ApprovalRecordFragmet.getInstance, so its value reaches that fragment and is used
     * for more than logging.
     */
    private var TAG = "ApprovalBaoXiaoDetailActivity"
    /**
     * Set to payment_money on each successful load and sent to the payment plan screen; it is 0.0
     * before that.
     */
    private var rest: Double = 0.toDouble()
    override fun getLayoutId(): Int {
        return R.layout.activity_approval_bao_xiao_detail
    }

    override fun initView() {
        marginTopBar(findViewById<RelativeLayout>(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text = "费用申请"
        // Registered here and unregistered in onDestroy; onEvent only receives messages while
        // registered.
        EventBus.getDefault().register(this)
        if (null != intent) {
            payment_id = intent.getIntExtra("payment_id", 0)
            revoke = intent.getBooleanExtra("revoke", false)
        }
        // Used to block transfers to oneself and as the sender in transmitApproval.
        employee_id = userInfo.employee_id
        present = ApprovalTransmitPresent()
        // Makes the presenter call transmitSuccessListenner on this activity after a transfer
        // succeeds.
        present?.setOnTransmitSuccessListenner(this)
        mFragmet1 = ApprovalRecordFragmet.getInstance(payment_id, TAG)
        mFragmet2 = ApprovalBasicInfoBaoXiaoFragmet.getInstance(payment_id)
        mFragmet3 = CostDetailFragment.getInstance(payment_id)
        mIntent = Intent(this, OneStageNavigationActivity::class.java)
        mAdapter = FragmentAdapter(supportFragmentManager)
        mArrayFrag.add(mFragmet1!!)
        mArrayFrag.add(mFragmet2!!)
        mArrayFrag.add(mFragmet3!!)
        mAdapter?.reset(mArrayTitle)
        mAdapter?.reset(mArrayFrag)
        findViewById<ViewPager>(R.id.view_page).adapter = mAdapter
        // A limit of 3 keeps all three fragments alive while swiping, so they are not rebuilt.
        findViewById<ViewPager>(R.id.view_page).offscreenPageLimit = mArrayFrag.size
        findViewById<TabLayout>(R.id.tb).setupWithViewPager(findViewById<ViewPager>(R.id.view_page))

        images_list = ArrayList()

        connectNet()
        clickView()
    }

    private fun clickView() {
        /*审核通过*/
        findViewById<TextView>(R.id.tv_agree).setOnClickListener { view ->
            mIntent?.putExtra("type", 164)
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("status", 2)
            // Request code 164 makes onActivityResult reload the detail whatever result code comes
            // back; status 2 means approve and 1 means reject.
            startActivityForResult(mIntent, 164)
        }
        /*审核驳回*/
        findViewById<TextView>(R.id.tv_refuse).setOnClickListener { view ->
            mIntent?.putExtra("type", 164)
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("status", 1)
            startActivityForResult(mIntent, 164)
        }
        /*转交审批*/
        findViewById<TextView>(R.id.tv_transfer).setOnClickListener { view ->
            mIntent?.putExtra("type", 40)
            // The transfer branch in onActivityResult checks the result code for 18, not this
            // request code, so the picker must finish with result code 18.
            startActivityForResult(mIntent, 18)
        }
        /*创建付款计划*/
        findViewById<TextView>(R.id.tv_pay_plan).setOnClickListener(View.OnClickListener { view ->
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("rest", rest)
            mIntent?.putExtra("type", 202)
            startActivity(mIntent)
        })
        /*查看客户*/
        findViewById<TextView>(R.id.tv_edit).setOnClickListener(View.OnClickListener { view ->
            mIntent?.putExtra("type", 52)
            mIntent?.putExtra("mEnterprise_id", userInfo.enterprise_id)
            // The cast throws ClassCastException unless DataBean implements Serializable.
            mIntent?.putExtra("enity", mData as Serializable)
            startActivity(mIntent)
        })
    }

    private fun connectNet() {
        // Sets the base class's disposable field again on each call; it is called on start, after
        // approval, after transfer and on event 10017.
        disposable = NetworkRequest.getNetworkApi()!!.getApprovalDetailBean(userInfo.employee_id, payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        mData = it.data!!
                        rest = mData.payment_money
                        // approver_boolean decides whether the approve, reject and transfer bar is
                        // shown.
                        if (mData.approver_boolean) {
                            findViewById<LinearLayout>(R.id.ll_approval).visibility = View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.ll_approval).visibility = View.GONE
                        }
                        if (mData.pay_status == 2) {
                            findViewById<TextView>(R.id.tv_pay).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tv_pay).visibility = View.GONE
                        }
                        images_list = mData.images_list
                        // tv_edit is only ever hidden here and never shown again, so once hidden
                        // it stays hidden after later reloads.
                        if (mData.pay_status != 1) {
                            findViewById<TextView>(R.id.tv_edit).visibility = View.GONE
                        }
                        // Statuses 2 and 3 share one image; any other value leaves the image as it
                        // was.
                        when(it.data!!.pay_status){
                            0-> GlideApp.with(this).load(R.drawable.jinxingz).into(findViewById<ImageView>(R.id.iv_stage_ApprovalBaoXiaoDetail))
                            1-> GlideApp.with(this).load(R.drawable.yiquxia).into(findViewById<ImageView>(R.id.iv_stage_ApprovalBaoXiaoDetail))
                            2->GlideApp.with(this).load(R.drawable.yiwc).into(findViewById<ImageView>(R.id.iv_stage_ApprovalBaoXiaoDetail))
                            3-> GlideApp.with(this).load(R.drawable.yiwc).into(findViewById<ImageView>(R.id.iv_stage_ApprovalBaoXiaoDetail))
                        }
                    } else {
                        // A failure code with null data shows no message at all.
                        if (it.data != null) {
                            ToastUtil.showToast(it.msg)
                        }
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Checked before the transfer branch; a result with request code 18 and result code 18
        // falls through to the transfer branch.
        if (requestCode == 164) {//审批
            connectNet()
        } else if (resultCode == 18) {//转交给 某人
            // A transfer result without data ends in a crash here.
            if (data == null) throw NullPointerException()
            check_employee_id = data.getIntExtra("id", -1)
            // If the current employee is 5 and picks employee 5, the toast shows and no dialog
            // opens.
            if (check_employee_id == employee_id) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择")
                return
            }
            var msg = data.getStringExtra("name")
            comfirtWindow("转交", "确认转交给 $msg ?")
        }
    }

    private fun comfirtWindow(title: String, constants: String) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(title)
        builder.setMessage(constants)
        // Confirming sends the transfer with the current employee, this payment and the chosen
        // employee; cancelling does nothing.
        builder.setPositiveButton("确定") { di, i ->
            present?.transmitApproval(employee_id, payment_id, check_employee_id)//payment_id 费用的id
        }
        builder.setNegativeButton("取消", null)
        builder.create().show()
    }

    // 转交成功的回调通知
    override fun transmitSuccessListenner() {
        // Reloads here and, because this activity is registered, again through onEvent after the
        // 10017 post below.
        connectNet()
        findViewById<LinearLayout>(R.id.ll_approval).visibility = View.GONE
        EventBus.getDefault().post(EventBusMsg(10017, null))

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Only message 10017 is handled; all others are ignored.
        when (msg.what) {
            10017 -> {
                connectNet()
            }
        }
    }
}
