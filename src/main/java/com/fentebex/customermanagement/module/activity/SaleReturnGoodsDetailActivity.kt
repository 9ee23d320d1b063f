package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.graphics.Color
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.fentebex.customermanagement.model.RecordBean
import com.fentebex.customermanagement.model.SaleReturnGoodsDetailBean
import com.fentebex.customermanagement.module.fragment.ApprovalRecordFragmet
import com.fentebex.customermanagement.module.fragment.InnerGoodInfoFragment
import com.fentebex.customermanagement.module.fragment.SaleReturnBasicInfoFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_approval_goods_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SaleReturnGoodsDetailActivity : BaseFragmentActivity(), BaseContract.IView{
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    private var expenseAdapter: GoodsInfoAdapter? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var mIntent: Intent?=null
    private var sale_return_id = 0

    private var transmitAppBuilder: MaterialDialog.Builder?=null
    private var transmitDialog:MaterialDialog?=null
    private var mArrayFrag=ArrayList<Fragment>()
    private var mArrayTitle= arrayOf("审批记录","基本信息","商品信息")
    private var mFragmet1: ApprovalRecordFragmet?=null
    private var mFragmet2: SaleReturnBasicInfoFragment?=null
    private var mFragmet3: InnerGoodInfoFragment?=null

    private var revoke=false
    override fun getLayoutId(): Int {
        return R.layout.activity_approval_goods_detail
    }

    private var mData:SaleReturnGoodsDetailBean.DataBean?=null
    private var TAG="SaleReturnGoodsDetailActivity"
    override fun initView() {
        findViewById<TextView>(R.id.tv_1).text="销售退货单号"
        findViewById<TextView>(R.id.tv_2).text="客户名称"
        findViewById<TextView>(R.id.tv_3).text="退货仓库"
        findViewById<TextView>(R.id.tv_4).text="退货时间"
        findViewById<TextView>(R.id.tv_5).text="退款总额"
        findViewById<LinearLayout>(R.id.ll_5).visibility=View.VISIBLE
        findViewById<TextView>(R.id.title_tv_title).text="销售退货单详情"
        peopleAdapter = ApprovalPeopleAdapter(this@SaleReturnGoodsDetailActivity)
        rv_approval_person.layoutManager = GridLayoutManager(this@SaleReturnGoodsDetailActivity, 2, LinearLayoutManager.VERTICAL, false)
        rv_approval_person?.adapter = peopleAdapter

        mCopyAdapter = ApprovalPeopleAdapter(this@SaleReturnGoodsDetailActivity, true)
        rv_copy_person?.layoutManager = GridLayoutManager(this@SaleReturnGoodsDetailActivity, 3, LinearLayoutManager.VERTICAL, false)
        rv_copy_person?.adapter = mCopyAdapter

        recordAdapter = ApprovalRecordAdapter(this@SaleReturnGoodsDetailActivity)
        rv_record?.layoutManager = LinearLayoutManager(this@SaleReturnGoodsDetailActivity, LinearLayoutManager.VERTICAL, false)
        rv_record?.adapter = recordAdapter

        expenseAdapter = GoodsInfoAdapter(this@SaleReturnGoodsDetailActivity)

        rv_caigou?.layoutManager = LinearLayoutManager(this@SaleReturnGoodsDetailActivity, LinearLayoutManager.VERTICAL, false)
        rv_caigou?.adapter = expenseAdapter
        mIntent = Intent(this@SaleReturnGoodsDetailActivity, OneStageNavigationActivity::class.java)
        marginTopBar(rootView)
        EventBus.getDefault().register(this)
        if (intent!=null){
            sale_return_id=intent.getIntExtra("sale_return_id",0)
            revoke=intent.getBooleanExtra("revoke",false)
        }
        mFragmet1=ApprovalRecordFragmet.getInstance(sale_return_id,TAG)
        mFragmet2=SaleReturnBasicInfoFragment.getInstance(sale_return_id)
        mFragmet3=InnerGoodInfoFragment.getInstance(sale_return_id,TAG)
        val fragmentAdapter= FragmentAdapter(supportFragmentManager)
        mArrayFrag.let {
            it.add(mFragmet1!!)
        }
        mArrayFrag.let {
            it.add(mFragmet2!!)
        }
        mArrayFrag.let {
            it.add(mFragmet3!!)
        }
        fragmentAdapter.reset(mArrayTitle)
        fragmentAdapter.reset(mArrayFrag)
        view_page.adapter=fragmentAdapter
        view_page.offscreenPageLimit=mArrayFrag?.size!!
        tb.setupWithViewPager(view_page)

        connectNet()
        clickView()
    }

    private fun clickView() {
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            mIntent?.putExtra("type",226)
            mIntent?.putExtra("id",sale_return_id)
            mIntent?.putExtra("status",2)
            startActivity(mIntent)
        }
        findViewById<TextView>(R.id.tv_refuse).setOnClickListener {
            mIntent?.putExtra("type",226)
            mIntent?.putExtra("id",sale_return_id)
            mIntent?.putExtra("status",1)
            startActivity(mIntent)
        }
        findViewById<TextView>(R.id.tv_transmit).setOnClickListener {
            mIntent?.putExtra("type", 40)
            startActivityForResult(mIntent, 18)
        }
        findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            mIntent?.putExtra("type", 217)
            mIntent?.putExtra("enterprise_id",userInfo.enterprise_id)
            mIntent?.putExtra("enity",mData as Serializable?)
            startActivity(mIntent)
        }


        tv_revoke.setOnClickListener {
            val map= HashMap<String,Any>()
            map["employee_id"]= userInfo.employee_id
            map["id"]= sale_return_id

            map["type"]="销售退货"
            DeleteRequestPresent(map,this).doUrlRequest()
        }
    }

    private fun connectNet(){
        val networkApi = NetworkRequest.getNetworkApi()
        disposable =networkApi!!.getSaleReturnGoodsDetaiBean(sale_return_id,userInfo.employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({bean ->
                    if (bean.code==0){
                        val data = bean.data
                        mData=data
                        if (data.status==1&&data.create_id==userInfo.employee_id){
                            findViewById<TextView>(R.id.tv_edit).visibility=View.VISIBLE
                        }else{
                            findViewById<TextView>(R.id.tv_edit).visibility=View.GONE
                        }
                        if (data?.status==0&& userInfo.employee_id==data?.create_id&&revoke){
                            findViewById<TextView>(R.id.tv_revoke).visibility=View.VISIBLE
                        }else{
                            findViewById<TextView>(R.id.tv_revoke).visibility=View.GONE
                        }
                        findViewById<TextView>(R.id.tv_name_ApprovalGoodsDetail).text=data?.create_name
                        findViewById<TextView>(R.id.tv_supplier_ApprovalGoodsDetail).text="客户名称："
                        findViewById<TextView>(R.id.tv_time_ApprovalGoodsDetail).text="申请时间："+data?.create_date
                        findViewById<TextView>(R.id.tv_approve_num).text=data.sale_return_number
                        findViewById<TextView>(R.id.tv_baoxiao_money).text=data.customer_name
                        findViewById<TextView>(R.id.tv_supplier_ApprovalGoodsDetail).text=data.store_name
                        findViewById<TextView>(R.id.tv_pay_data).text=data.return_date
                        findViewById<TextView>(R.id.tv_5_5).text="￥"+data.sum_money
                        if (data.approver_boolean&&!revoke){
                            findViewById<LinearLayout>(R.id.ll_approval).visibility=View.VISIBLE
                        }else{
                            findViewById<LinearLayout>(R.id.ll_approval).visibility=View.GONE
                        }
                        fillData(data.appList,data.ccpList,data.record_list,data.expense_list)
                        if (data?.record_list!=null&&data?.record_list?.size!=0){
                            GlideApp.with(this@SaleReturnGoodsDetailActivity)
                                    .load("https://www.app-server.example/sale" + data.record_list[data.record_list.size - 1].head_img)
                                    .circleCrop().into(findViewById<ImageView>(R.id.iv_head_ApprovalGoodsDetail))
                           }

                    }else{
                        bean.msg?.let { ToastUtil.showToast(it) }
                    }
                },{
                    ToastUtil.showToast("获取数据失败")
                })
    }

    private fun fillData(appList:List<PurchaseApproverBean>,ccpList:List<PurchaseApproverBean>,record_list:List<RecordBean>,expenseList:List<GoodsInfo>){
        peopleAdapter?.setData(appList)
        peopleAdapter?.notifyDataSetChanged()

        mCopyAdapter?.setData(ccpList)
        mCopyAdapter?.notifyDataSetChanged()

        recordAdapter?.setData(record_list)
        recordAdapter?.notifyDataSetChanged()

        expenseAdapter!!.setData(expenseList)
        expenseAdapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun  onEvent(msg: EventBusMsg){
        when(msg.what){
            10029->connectNet()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        if (backIntent == null) return
        when (resultCode) {
            // An employee was picked to hand the approval over to
            18 -> {
                val check_employee_id = backIntent.getIntExtra("id", -1)
                if (check_employee_id == userInfo.employee_id) {
                    ToastUtil.showToast("不能转交给自己")
                } else {
                    val name = backIntent.getStringExtra("name")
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
                    transmitAppBuilder?.onAny { _, which: DialogAction ->
                        if (which == DialogAction.POSITIVE) {
                            transmitBorrow(check_employee_id)
                        }
                    }
                    transmitDialog?.show()
                }
            }
        }

    }

    private fun transmitBorrow(check_employee_id:Int){
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.saleReturnGoodsTransmit(userInfo.employee_id, sale_return_id, check_employee_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ noDataResult ->
                    if (noDataResult.code == 0) {
                        ToastUtil.showToast("转交成功")
                        findViewById<LinearLayout>(R.id.ll_approval).visibility = View.GONE
                        EventBus.getDefault().post(EventBusMsg(10029, null))
                    }
                }) { throwable -> ToastUtil.showToast("转交失败") }
    }
    override fun updaUi(data: Any?) {
        ToastUtil.showToast("操作成功")
        finish()
    }

    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }
}
