/*
 * Shows one sale order's approval detail and lets the user act on it; the order comes from the
 * "sale_id" intent extra. initView builds the list adapters and three tab fragments, then
 * connectNet loads the detail and fills the header, the action buttons and the lists. All action
 * buttons reuse one Intent to open OneStageNavigationActivity for a result. onActivityResult then
 * either reloads the detail or confirms a handover before transfer() sends it. Revoking goes
 * through DeleteRequestPresent, which reports back via updaUi or UrlRequestFail.
 */
package com.fentebex.customermanagement.module.activity

import android.content.DialogInterface
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.View

import com.fentebex.customermanagement.ExpenseAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ExpenseListBean
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.model.RecordBean
import com.fentebex.customermanagement.model.SaleDetailBean
import com.fentebex.customermanagement.module.fragment.ApprovalRecordFragmet
import com.fentebex.customermanagement.module.fragment.InnerGoodInfoFragment
import com.fentebex.customermanagement.module.fragment.SaleBasicInfoFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_approval_goods_detail.*

import org.greenrobot.eventbus.EventBus

/**
 * 销售单审批详情页面
 */
class SaleDetailActivity :BaseFragmentActivity(), BaseContract.IView {

    override fun initView() {

        title_tv_title.setText("销售单详情")
        tv_1.setText("销售单号")
        tv_2.setText("关联项目")
        tv_3.setText("出货仓库")
        tv_4.setText("销售总额")

        // One Intent is shared by every action button, so extras put by an earlier click stay on
        // it for later clicks.
        mIntent = Intent(this,OneStageNavigationActivity::class.java)

        marginTopBar(rootView)

        // Without extras, sale_id stays 0 and revoke stays false, so the page loads order 0 in
        // normal (non-revoke) mode.
        if(intent!=null){
            sale_id = intent.getIntExtra("sale_id",0)
            revoke = intent.getBooleanExtra("revoke",false)
        }



        peopleAdapter = ApprovalPeopleAdapter(this)
        rv_approval_person.layoutManager = GridLayoutManager(this,2, OrientationHelper.VERTICAL,false)
        rv_approval_person.adapter = peopleAdapter

        mCopyAdapter = ApprovalPeopleAdapter(this,true)
        rv_copy_person.layoutManager = GridLayoutManager(this,3,OrientationHelper.VERTICAL,false)
        rv_copy_person.adapter = mCopyAdapter

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record.layoutManager = LinearLayoutManager(this,OrientationHelper.VERTICAL,false)
        rv_record.adapter = recordAdapter

        expenseAdapter = ExpenseAdapter(this)
        rv_caigou.layoutManager = LinearLayoutManager(this,OrientationHelper.VERTICAL,false)
        rv_caigou.adapter = expenseAdapter

        // The fragments are built from sale_id, so it must be read from the intent before this
        // point.
        mFragmet1 = ApprovalRecordFragmet.getInstance(sale_id, TAG)
        mFragmet2 = SaleBasicInfoFragment.getInstance(sale_id)
        mFragmet3 = InnerGoodInfoFragment.getInstance(sale_id,TAG)

        var adapter = FragmentAdapter(supportFragmentManager)
        mArrayFrag.add(mFragmet1!!)
        mArrayFrag.add(mFragmet2!!)
        mArrayFrag.add(mFragmet3!!)
        // Titles are reset before fragments; the three titles line up by index with the three
        // fragments added above.
        adapter.reset(mArrayTitle)
        adapter.reset(mArrayFrag)
        view_page.setAdapter(adapter)
        // A limit equal to the page count keeps all three tab fragments alive, so none is rebuilt
        // when the user switches tabs.
        view_page.offscreenPageLimit = mArrayFrag.size
        tb.setupWithViewPager(view_page)

        // Loading starts before the click listeners are set, but mData stays null until the
        // response arrives.
        connectNet()

        clickView()
    }

    /**
     * Sets the listeners for the action buttons; each one that leaves the page asks for a result
     * that onActivityResult handles.
     */
    private fun clickView() {


        tv_brreturn.setOnClickListener {

            // Return and transfer both open type 192 with request code 186; they differ only by
            // status, 2 here and 1 below.
            mIntent?.putExtra("sale_id",sale_id)
            mIntent?.putExtra("type",192)
            mIntent?.putExtra("status",2)
            startActivityForResult(mIntent,186)

        }

        tv_transfer.setOnClickListener{
            mIntent?.putExtra("type",192)
            mIntent?.putExtra("sale_id",sale_id)
            mIntent?.putExtra("status",1)
            startActivityForResult(mIntent,186)
        }

        //选择交给谁
        tv_handover.setOnClickListener {
            // Request code 18 matches the resultCode 18 branch in onActivityResult, which reads
            // the chosen employee's "id" and "name".
            mIntent?.putExtra("type",40)
            startActivityForResult(mIntent,18)
        }

        //编辑
        tv_edit.setOnClickListener {

            mIntent?.putExtra("type",66)
            mIntent?.putExtra("mEnterprise_id", userInfo.enterprise_id)
            mIntent?.putExtra("teamName", userInfo.enterprise_name)
            // mData is null if the detail has not loaded yet, and that null is what gets passed.
            mIntent?.putExtra("enity",mData as Serializable?)
            mIntent?.putExtra("title","重新申请")
            startActivityForResult(mIntent,42)
        }



        tv_revoke.setOnClickListener {

            // The server call sends the current employee, the order id and the fixed type string;
            // success ends in updaUi, failure in UrlRequestFail.
            val map = HashMap<String,Any>()
            map.put("employee_id",userInfo.employee_id)
            map.put("id",sale_id)
            map.put("type","销售")
            DeleteRequestPresent(map,this).doUrlRequest()
        }

    }

    /**
     * Fetches the detail on the io scheduler and handles it on the main thread; the subscription
     * is kept in disposable, which transfer() also uses.
     */
    private fun connectNet() {
        var networkApi = NetworkRequest.getNetworkApi()!!
        disposable = networkApi.getSaleDetail(userInfo.employee_id, sale_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {

                        var data = it.data

                        mData = data

                        // Editing is offered only for status 1; for example, status 0 or 2 hides
                        // the edit button.
                        if (data.status != 1) {
                            tv_edit.visibility = View.GONE
                        }
                        // Revoke is shown only if all three hold: status is 0, the current user
                        // created the order, and the page was opened with revoke = true.
                        if (data != null && data.status == 0 && userInfo.employee_id == data.create_id) {
                            if (revoke) {
                                tv_revoke.visibility = View.VISIBLE
                            } else {
                                tv_revoke.visibility = View.GONE
                            }
                        } else {
                            tv_revoke.visibility = View.GONE
                        }


                        //最后添加的记录
                        tv_name_ApprovalGoodsDetail.text = data.record_list.get(data.record_list.size-1).employee_name

                        tv_supplier_ApprovalGoodsDetail.text = "客户："+data.customer_name
                        tv_time_ApprovalGoodsDetail.text = "申请时间："+data.create_time
                        tv_approve_num.text = data.sale_number
                        tv_baoxiao_money.text = data.project_name
                        // This write replaces the customer text set a few lines above, so the
                        // field ends up showing store_name.
                        tv_supplier_ApprovalGoodsDetail.text = data.store_name
                        tv_pay_data.text = "￥"+data.sum_money
                        tv_remark_ApprovalGoodsDetail.text = data.remarks


                        // The approval bar needs approver_boolean true and the page not in revoke
                        // mode; in revoke mode it is always hidden.
                        if (data.approver_boolean&&!revoke) {
                            ll_approval.visibility = View.VISIBLE
                        } else {
                            ll_approval.visibility = View.GONE
                        }

                        val list = data.record_list
                        // The avatar is loaded only when the record list is non-empty; it uses the
                        // last record's head_img, with a fallback image on load error.
                        if (list != null&&list.size!=0) {
                            val url = list.get(list.size - 1).head_img
                            GlideApp.with(this).load("https://www.app.example/sale"+url)
                                    .circleCrop()
                                    .error(R.drawable.reny)
                                    .into(iv_head_ApprovalGoodsDetail)
                        }



                        val appList = data.appList
                        val ccpList = data.ccpList
                        val list1 = data.record_list
                        var list2 = data.expense_list
                        fillData(appList, ccpList,list1,list2)

                    } else if (it.msg != null) {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })

    }

    /**
     * Pushes the four lists into their adapters. The three people and record adapters are
     * refreshed with notifyDataSetChanged, while the expense adapter only gets setList.
     */
    private fun fillData(appList: List<PurchaseApproverBean>, ccpList: List<PurchaseApproverBean>, list1: List<RecordBean>, list2: List<ExpenseListBean>) {

        peopleAdapter?.setData(appList)
        peopleAdapter?.notifyDataSetChanged()

        mCopyAdapter?.setData(ccpList)
        mCopyAdapter?.notifyDataSetChanged()

        recordAdapter?.setData(list1)
        recordAdapter?.notifyDataSetChanged()

        expenseAdapter?.setList(list2)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_approval_goods_detail
    }

    //转交
    private  var check_employee_id = 0
    private fun transfer() {
        var networkApi = NetworkRequest.getNetworkApi()!!
        // Sends the handover to check_employee_id; the server message is shown whatever the result
        // code.
        disposable = networkApi.getSaleTransfer(userInfo.employee_id, sale_id,check_employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    ToastUtil.showToast(it.msg)
                    if(it.code == 0){
                        // On success the approval bar is hidden, and an EventBus message with code
                        // 10021 and no payload is posted.
                        ll_approval.visibility = View.GONE
                        EventBus.getDefault().post(EventBusMsg(10021,null))
                    }
                }, {
                    ToastUtil.showToast("转交失败")
                })
    }


    /**
     * Called after the revoke request succeeds; the page closes, and the data argument is not
     * used.
     */
    override fun updaUi(data: Any?) {
        ToastUtil.showToast("操作成功")
        finish()
    }

    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }


    private var mData: SaleDetailBean.DataBean? = null
    private var sale_id:Int = 0
    private var mFragmet1: ApprovalRecordFragmet? = null
    private var mFragmet2: SaleBasicInfoFragment? = null
    private var mFragmet3: InnerGoodInfoFragment? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var mIntent: Intent? = null

    private var expenseAdapter: ExpenseAdapter? = null

    private val mArrayFrag = java.util.ArrayList<Fragment>()
    private val mArrayTitle: Array<String> = arrayOf("审批记录", "基本信息", "商品信息")

    private var revoke = false
    private val TAG = "SaleDetailActivity"
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These branches test resultCode, not requestCode, so the opened screen decides the branch
        // by the result code it returns: 186 and 42 reload the detail, and 18 starts a handover.
        if(resultCode == 186){
            connectNet()
        }else if(resultCode == 18){
            //转交
            check_employee_id = data!!.getIntExtra("id",-1)
            if(check_employee_id == userInfo.employee_id){
                ToastUtil.showToast("自己不能转交给自己，请重新选择")
                return
            }

            // The dialog text includes the chosen employee's "name" extra; the handover is sent
            // only when the positive button is pressed.
            comfirtWindow("转交","确认转交给 " + data!!.getStringExtra("name")+" ?")

        }else if(resultCode == 42){
            connectNet()
        }

    }
    /**
     * 确认是否
     */
    private fun comfirtWindow(title:String,constants:String) {
        // The positive button calls transfer(), and the negative button has no listener, so it
        // only closes the dialog.
        var builder = AlertDialog.Builder(this)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(title)
        builder.setMessage(constants)

        val dialog = DialogInterface.OnClickListener { dialog, which ->
            transfer()
        }

        builder.setPositiveButton("确定", dialog)
        builder.setNegativeButton("取消", null)
        builder.create().show()
    }
}
