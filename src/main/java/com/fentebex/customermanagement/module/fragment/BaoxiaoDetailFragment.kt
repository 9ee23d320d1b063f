package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.adapter.ImageAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.AppprovalDetailBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ExpensesInfo
import com.fentebex.customermanagement.model.ImageBean
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.ApprovalTransmitPresent
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class BaoxiaoDetailFragment:BaseVfourFragment(),ApprovalTransmitPresent.TransmitSuccess,BaseContract.IView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_baoxiao_detail
    }

    private var images_list:List<ImageBean>?=null      //图片的地址

    private var imgAdapter: ImageAdapter?=null
    internal var payment_id:Int=0

    private var peopleAdapter: ApprovalPeopleAdapter?=null
    private var copyToAdapter: ApprovalPeopleAdapter?=null
    private var recordAdapter: ApprovalRecordAdapter?=null

    companion object{
        fun getInstance(payment_id: Int,employee_id:Int,revoke:Boolean):BaoxiaoDetailFragment{
            val fragment= BaoxiaoDetailFragment()
            val bundle= Bundle()
            bundle.putInt("payment_id",payment_id)
            bundle.putInt("employee_id",employee_id)
            bundle.putBoolean("revoke",revoke)

            fragment.arguments=bundle
            return fragment
        }
    }

    private lateinit var hashMap:MutableMap<String,Any>

    private var revoke=false
    private var mIntent: Intent?=null
    private var mPersonList: List<PurchaseApproverBean>? = ArrayList()

    private var present: ApprovalTransmitPresent? = null
    private var mData= AppprovalDetailBean.DataBean()
    private var check_employee_id:Int = 0

    private var rest:Double=0.0

    override fun initView(rootView: View) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text="报销单详情"

        payment_id=arguments!!.getInt("payment_id",0)
        val employee_id=arguments!!.getInt("employee_id",0)
        revoke=arguments!!.getBoolean("revoke")

        hashMap = HashMap()
        hashMap["payment_id"] = payment_id
        hashMap["employee_id"] = employee_id

        images_list=ArrayList()

        mIntent= Intent(activity, OneStageNavigationActivity::class.java)

        present = ApprovalTransmitPresent()
        present?.setOnTransmitSuccessListenner(this)

        val  mItemDecoration = RvItemDecoration(ScreenUtil.dip2px(context, 15f), 0,  0, ScreenUtil.dip2px(context, 3f))
        view!!.findViewById<RecyclerView>(R.id.rv_baoxiao_detail).addItemDecoration(mItemDecoration)
        view!!.findViewById<RecyclerView>(R.id.rv_baoxiao_detail).layoutManager = GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false)
        imgAdapter=ImageAdapter(activity,images_list)
        view!!.findViewById<RecyclerView>(R.id.rv_baoxiao_detail).adapter = imgAdapter

        copyToAdapter= ApprovalPeopleAdapter(activity,true)
        view!!.findViewById<RecyclerView>(R.id.rv_copy_to).layoutManager = GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false)
        view!!.findViewById<RecyclerView>(R.id.rv_copy_to).adapter = copyToAdapter

        val gridLayoutManager= GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false)
        peopleAdapter= ApprovalPeopleAdapter(activity)
        view!!.findViewById<RecyclerView>(R.id.rv_person).setLayoutManager(gridLayoutManager)
        view!!.findViewById<RecyclerView>(R.id.rv_person).adapter = peopleAdapter

        recordAdapter= ApprovalRecordAdapter(activity)
        val linearLayoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        recordAdapter= ApprovalRecordAdapter(activity)
        view!!.findViewById<RecyclerView>(R.id.rv_auditor).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_auditor).adapter = recordAdapter

        connectNet()

        clickView()
    }

    internal fun connectNet(){
        val networkApi = NetworkRequest.getNetworkApi()
        disposable=networkApi!!.expensesInfo(hashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code==0){
                    val data=it.data
                    mData=gson.fromJson(gson.toJson(data),AppprovalDetailBean.DataBean::class.java)
                    rest=data.payment_money
                    view!!.findViewById<TextView>(R.id.tv_name_baoxiao_detail).text=data.create_name
                    view!!.findViewById<TextView>(R.id.tv_date_baoxiao_detail).text=data.create_date
                    view!!.findViewById<TextView>(R.id.tv_type_baoxiao_detail).text=data.expense_type
                    view!!.findViewById<TextView>(R.id.tv_remark_baoxiao_detail).text=data.remarks
                    view!!.findViewById<TextView>(R.id.tv_money_baoxiao_detail).text="￥"+data.payment_money

                    if (data.approver_boolean&&!revoke){
                        view!!.findViewById<FrameLayout>(R.id.fl_approval).visibility=View.VISIBLE
                    }else{
                        view!!.findViewById<FrameLayout>(R.id.fl_approval).visibility=View.GONE
                    }

                    val record_list=data.record_list
                    if (record_list!=null&&record_list.size>0){
                        val recordBean=record_list[record_list.size-1]

                        GlideApp.with(context!!).load("https://www.sample-server.example/sale"+ record_list[record_list.size - 1].head_img)
                            .circleCrop()
                            .into(view!!.findViewById<ImageView>(R.id.iv_head_baoxiao_detail))
                    }
                    recordAdapter!!.setData(record_list)
                    recordAdapter!!.notifyDataSetChanged()

                    val ccpList = data.ccpList
                    //抄送至
                    copyToAdapter!!.setData(ccpList)
                    copyToAdapter!!.notifyDataSetChanged()

                    //审批人
                    mPersonList = data.appList
                    peopleAdapter!!.setData(mPersonList)
                    peopleAdapter!!.notifyDataSetChanged()

                    images_list=data.images_list
                    imgAdapter!!.setData(images_list)

                    if (data.pay_status!=1){
                        view!!.findViewById<TextView>(R.id.tv_edit).visibility=View.GONE
                    }

                    //0-待审批，1-被拒绝，2-已同意，3-已放款
                    when(data.pay_status){
                        0->{
                            view!!.findViewById<TextView>(R.id.tv_state_baoxiao_detail).text="待审批"
                        }
                        1->{
                            view!!.findViewById<TextView>(R.id.tv_state_baoxiao_detail).text="被拒绝"
                        }
                        2->{
                            view!!.findViewById<TextView>(R.id.tv_state_baoxiao_detail).text="已同意"
                        }
                        3->{
                            view!!.findViewById<TextView>(R.id.tv_state_baoxiao_detail).text="已放款"
                        }
                    }

                    if (data.pay_status==0&&userInfo.employee_id==data.employee_id&&revoke){
                        view!!.findViewById<TextView>(R.id.tv_revoke).visibility=View.VISIBLE
                    }else{
                        view!!.findViewById<TextView>(R.id.tv_revoke).visibility=View.GONE
                    }

                }else{
                    if (it.data!=null){
                        ToastUtil.showToast(it.msg)
                    }
                }
            }){
                ToastUtil.showToast("获取数据失败")
            }
    }

    private fun clickView(){
        // 同意
        view!!.findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mIntent?.putExtra("type", 297)
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("status",2)
            startActivityForResult(mIntent, 164)
        }
        // 拒绝
        view!!.findViewById<TextView>(R.id.tv_refuse).setOnClickListener {
            mIntent?.putExtra("type", 297)
            mIntent?.putExtra("payment_id", payment_id)
            mIntent?.putExtra("status",1)
            startActivityForResult(mIntent, 164)
        }
        //转交
        view!!.findViewById<TextView>(R.id.tv_transmit).setOnClickListener {
            mIntent?.putExtra("type", 40)
            startActivityForResult(mIntent, 18)
        }
        //打款
        view!!.findViewById<TextView>(R.id.tv_pay).setOnClickListener {
            val map: MutableMap<String,Any> = HashMap()
            map["employee_id"]=userInfo.employee_id
            map["payment_ids"]=payment_id
            disposable = NetworkRequest.getNetworkApi()!!.confirmExpenses(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(it.msg)
                    if (it.code==0){
                        connectNet()
                        view!!.findViewById<TextView>(R.id.tv_pay).visibility=View.GONE
                    }
                }){
                    ToastUtil.showToast("操作失败")
                }
        }

        //编辑
        view!!.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            mIntent?.putExtra("type", 51)
            mIntent?.putExtra("mEnterprise_id",userInfo.enterprise_id)
            mIntent?.putExtra("enity",mData)
            startActivity(mIntent)
        }

        //撤销申请
        view!!.findViewById<TextView>(R.id.tv_revoke).setOnClickListener {
            val map: MutableMap<String,Any> = HashMap()
            map["employee_id"]=userInfo.employee_id
            map["id"]=payment_id
            map["type"]="报销"
            DeleteRequestPresent(map, this).doUrlRequest()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==164){
            connectNet()
        }else if (resultCode == 18) {
            check_employee_id = data?.getIntExtra("id", -1)!!
            if (check_employee_id == userInfo.employee_id) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择")
                return
            }

            var contain = false
            Observable.fromIterable(mPersonList)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (check_employee_id == it.employee_id) {
                        contain = true
                    }
                },{

                },{
                    if (contain)ToastUtil.showToast("选中者已在审批队列中")
                    else {
                        val name=data.getStringExtra("name")
                        comfirtWindow("转交","确认转交给 $name ?")

                    }
                })
        }
    }

    override fun transmitSuccessListenner() {
        connectNet()
        view!!.findViewById<FrameLayout>(R.id.fl_approval).visibility=View.GONE
        val eventBusMsg= EventBusMsg(10013,null)
        EventBus.getDefault().post(eventBusMsg)
    }


    private fun comfirtWindow(title: String, constants: String) {
        val builder = AlertDialog.Builder(context!!)
        builder.setIcon(R.mipmap.ic_launcher_round)
        builder.setTitle(title)
        builder.setMessage(constants)
        //监听确定和取消按钮
        builder.setPositiveButton("确定") { di, i ->  present?.transmitApproval(userInfo.employee_id,payment_id,check_employee_id)}
        builder.setNegativeButton("取消",null)

        val alertDialog = builder.create()
        alertDialog.show()
        builder.setOnDismissListener {
            connectNet()
            view!!.findViewById<FrameLayout>(R.id.fl_approval).visibility=View.GONE
            val eventBusMsg= EventBusMsg(10013,null)
            EventBus.getDefault().post(eventBusMsg)
        }
    }



    override fun updaUi(data: Any?) {
        ToastUtil.showToast("操作成功")
        activity!!.finish()
    }

    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }

}
