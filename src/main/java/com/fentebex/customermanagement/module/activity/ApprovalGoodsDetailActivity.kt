/*
 * Shows one payment approval, found by the "payment_id" extra, as three tabbed fragments plus
 * lists of approvers, copied people, records and purchase items. All of this is filled from a
 * single detail request in connectNet, which also sets the stage image and which action buttons
 * are shown. Every action button reuses one Intent to OneStageNavigationActivity and changes its
 * "type" extra. Results come back through onActivityResult, which either reloads or opens a
 * transmit confirmation that calls the presenter. A successful transmit reloads and posts event
 * 10013, and this activity also reloads when that event or 10003 arrives.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.adapter.PayableHuoKuanDetaiAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.AppprovalDetailBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentsInfoBean
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.model.RecordBean
import com.fentebex.customermanagement.module.fragment.ApprovalBasicInfoFragmet
import com.fentebex.customermanagement.module.fragment.ApprovalRecordFragmet
import com.fentebex.customermanagement.module.fragment.GoodsInfoFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.ApprovalTransmitPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_approval_goods_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ApprovalGoodsDetailActivity : BaseFragmentActivity(),ApprovalTransmitPresent.TransmitSuccess {

    /**
     * Stays 0 when the extra is missing, and is sent with the detail request, the fragments and
     * the agree, disagree and pay actions.
     */
    private var payment_id = 0
    /**
     * Set from the picker's result before the confirmation dialog opens, and read later by that
     * dialog's confirm button.
     */
    private var check_employee_id =0
    /**
     * One shared Intent, so extras put by one click stay on it for later clicks; after tapping
     * pay, "rest" is still attached when edit is tapped.
     */
    private var mIntent:Intent? = null
    private var mAdapter:FragmentAdapter? = null
    private var mFragmet1:ApprovalRecordFragmet? = null
    private var mFragmet2:ApprovalBasicInfoFragmet? = null
    private var mFragmet3:GoodsInfoFragment? = null
    private var present:ApprovalTransmitPresent? = null

    override fun getLayoutId(): Int { return R.layout.activity_approval_goods_detail }
    private var peopleAdapter:ApprovalPeopleAdapter?=null
    private var mCopyAdapter:ApprovalPeopleAdapter?=null
    private var recordAdapter:ApprovalRecordAdapter?=null
    private var caigouAdapter:PayableHuoKuanDetaiAdapter?=null

    /**
     * Holds an empty bean until the first successful response, so tapping edit before loading
     * finishes passes that empty bean.
     */
    private var mData = AppprovalDetailBean.DataBean()
    private var mArrayTitle = arrayOf("审批记录","基本信息","商品信息")
    private val mArrayFrag = ArrayList<Fragment>()
    /**
     * Copied from payment_money on each load and handed to the pay screen.
     */
    private var rest = 0.0
    /**
     * Passed as an argument to the record and basic-info fragments.
     */
    private var TAG = "ApprovalGoodsDetailActivity"

    private var type = ""

    override fun initView() {
        marginTopBar(findViewById(R.id.rootView))
        // Registered before any event can arrive, and unregistered in onDestroy.
        EventBus.getDefault().register(this)

        if (intent != null) {
            payment_id = intent.getIntExtra("payment_id",0)
        }

        findViewById<TextView>(R.id.title_tv_title).text = "货款单详情"

        present = ApprovalTransmitPresent()
        present?.setOnTransmitSuccessListenner(this)

        // All three fragments are built from payment_id, so they must be created after the intent
        // is read.
        mFragmet1 = ApprovalRecordFragmet.getInstance(payment_id,TAG)
        mFragmet2 = ApprovalBasicInfoFragmet.getInstance(payment_id,TAG)
        mFragmet3 = GoodsInfoFragment.getInstance(payment_id)

        mIntent = Intent(this,OneStageNavigationActivity::class.java)

        mAdapter = FragmentAdapter(supportFragmentManager)

        //将片段加入集合
        mArrayFrag.add(mFragmet1!!)
        mArrayFrag.add(mFragmet2!!)
        mArrayFrag.add(mFragmet3!!)
        // Titles and fragments are set in the same order, so tab i pairs title i with fragment i.
        mAdapter?.reset(mArrayTitle)
        mAdapter?.reset(mArrayFrag as List<Fragment>)

        view_page.adapter = mAdapter
        // The limit equals the page count (3), so every page stays alive while the user switches
        // tabs.
        view_page.offscreenPageLimit = mArrayFrag.size
        tb.setupWithViewPager(view_page)


        peopleAdapter = ApprovalPeopleAdapter(this)
        // Approvers use two columns; the copy list below uses three columns with the adapter flag
        // set to true.
        rv_approval_person.layoutManager = GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false)
        rv_approval_person?.adapter = peopleAdapter

        mCopyAdapter = ApprovalPeopleAdapter(this,true)
        rv_copy_person?.layoutManager = GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false)
        rv_copy_person?.adapter = mCopyAdapter

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_record?.adapter = recordAdapter

        caigouAdapter = PayableHuoKuanDetaiAdapter(this)
        rv_caigou?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        rv_caigou?.adapter = caigouAdapter



       // Runs after every adapter exists, because the response handler writes into all of them
       // through fillData.
       connectNet()

        clickView()
    }

    private fun clickView() {

        // Disagree and agree differ only in "status" (2 or 1) and share request code 164, so
        // either one reloads on return.
        tv_disagree.setOnClickListener {
            mIntent?.putExtra("type",164)
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("status",2)
            startActivityForResult(mIntent,164)
        }

        tv_agree.setOnClickListener {
            mIntent?.putExtra("type",164)
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("status",1)
            startActivityForResult(mIntent,164)
        }


            // Uses request code 18 and reuses the payment_id already on the shared Intent; the
            // picked person comes back with result code 18.
            tv_transmit.setOnClickListener {
               mIntent?.putExtra("type",40)
                startActivityForResult(mIntent,18)
            }

        // Started without a result, so paying does not trigger a reload here.
        tv_pay.setOnClickListener {
            mIntent?.putExtra("payment_id",payment_id)
            mIntent?.putExtra("rest",rest)
            mIntent?.putExtra("type",202)
            startActivity(mIntent)
        }

        tv_edit.setOnClickListener {
            mIntent?.putExtra("type",51)
            mIntent?.putExtra("mEnterprise_id",userInfo.enterprise_id)
            mIntent?.putExtra("enity",mData)
            startActivity(mIntent)
        }

    }

    /**
     * 请求数据
     */
    private fun connectNet() {

        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getApprovalDetailBean(userInfo.employee_id,payment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A non-zero code shows the server message only when data is present, then
                    // stops without changing any views.
                    if (it.code != 0) {
                        if (it.data!=null){
                            ToastUtil.showToast(it.msg)
                        }
                        return@subscribe
                    }
                    mData = it.data
                    rest = mData.payment_money

                    tv_supplier_ApprovalGoodsDetail.text = "供应商：${mData.supplier_name}"
                    tv_time_ApprovalGoodsDetail.text = "申请时间：${mData.create_date}"

                    tv_approve_num.text = mData.payment_number
                    tv_pay_data.text = mData.payment_date
                    tv_baoxiao_money.text = "￥${mData.sum_money}"
                    tv_remark_ApprovalGoodsDetail.text = mData.remarks

                    // Edit is hidden for every status except 1; in case 1 it is shown only when
                    // the current user is the applicant, otherwise it keeps its layout visibility.
                    if (mData.pay_status!=1){
                        tv_edit.visibility = View.GONE
                    }

                    when(mData.pay_status){
                        //审批中
                        0-> GlideApp.with(this)
                                .load(R.drawable.jinxingz).into(iv_stage_ApprovalGoodsDetail)
                        //已取消
                        1->{
                            //申请人
                            if (mData.employee_id == userInfo.employee_id){
                                tv_edit.visibility = View.VISIBLE
                            }
                            GlideApp.with(this)
                                    .load(R.drawable.yiquxia).into(iv_stage_ApprovalGoodsDetail)
                        }

                        //同意
                        2-> GlideApp.with(this)
                                .load(R.drawable.yiwc).into(iv_stage_ApprovalGoodsDetail)

                        //已完成
                        3-> GlideApp.with(this)
                                .load(R.drawable.yiwc).into(iv_stage_ApprovalGoodsDetail)

                    }

                    // The approve/disagree/transmit bar follows approver_boolean, and the pay
                    // button below appears only when pay_status is 2.
                    if (mData.approver_boolean){
                        ll_approval.visibility = View.VISIBLE
                    }else{
                        ll_approval.visibility = View.GONE
                    }

                    //是否显示支付按钮
                    if (mData.pay_status == 2){
                        tv_pay.visibility = View.VISIBLE
                    }else{
                        tv_pay.visibility = View.GONE
                    }

                    // Hands over the four lists from the response; the views themselves were
                    // already updated above.
                    fillData(mData.appList,mData.ccpList,mData.record_list,mData.purchaseList)
                },{
                    // Any request error ends here with a toast, and the earlier data stays on
                    // screen.
                    ToastUtil.showToast("获取数据失败")
                })
    }

    /**
     * 填充数据
     */
    private fun fillData(appList: List<PurchaseApproverBean>, ccpList: List<PurchaseApproverBean>, record_list: List<RecordBean>, purchaseList: List<PaymentsInfoBean.DataBean.PurchaseListBean>) {
        // Each adapter gets its new list and then a full refresh, so the old rows are replaced and
        // not appended.
        peopleAdapter?.setData(appList)
        peopleAdapter?.notifyDataSetChanged()

        mCopyAdapter?.setData(ccpList)
        mCopyAdapter?.notifyDataSetChanged()

        recordAdapter?.setData(record_list)
        recordAdapter?.notifyDataSetChanged()

        caigouAdapter?.setList(purchaseList)
        caigouAdapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any return from agree or disagree reloads, whatever the result code was.
        if (requestCode == 164){
            connectNet()
        }else {
            // Only result code 18 from the picker is handled; all other returns are ignored.
            if (resultCode == 18) {
                check_employee_id = data!!.getIntExtra("id", -1)
                // Picking yourself shows a toast and stops, so the confirmation dialog never
                // opens.
                if (check_employee_id == userInfo.employee_id) {
                    ToastUtil.showToast("自己不能转交给自己，请重新选择")
                    return
                }

                comfirtWindow("转交", "确认转交给 ${data.getStringExtra("name")} ?")
            }
        }
    }

    /**
     * AlertDialog
     * 对话库框
     */
    private fun comfirtWindow(title:String, constants:String) {
        val builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(title)
        builder.setMessage(constants)
        // Confirming sends the current user, the payment and the picked employee to the presenter;
        // if it succeeds, the presenter calls transmitSuccessListenner.
        builder.setPositiveButton("确定") { _, _ ->
            present?.transmitApproval(userInfo.employee_id, payment_id, check_employee_id)
        }
        builder.setNegativeButton("取消", null)
        builder.create().show()

        builder.setOnDismissListener {
            connectNet()
            ll_approval.visibility = View.GONE
            EventBus.getDefault().post(EventBusMsg(10013, null))
        }

    }

    /**
     * The presenter calls this after a successful transmit. Because this activity also subscribes
     * to 10013, the post here comes back to onEvent and triggers a second connectNet.
     */
    override fun transmitSuccessListenner() {
            connectNet()
            ll_approval.visibility = View.GONE
            EventBus.getDefault().post(EventBusMsg(10013, null))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg:EventBusMsg){
        // Either code triggers a full reload of the detail.
        if (msg.what == 10013||msg.what == 10003){
            connectNet()
        }
    }

}
