package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AddPaymentGoodsListAdapter
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentDetail2Bean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_payment_detail2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaymentDeailActivity2 : BaseFragmentActivity() {
    private lateinit var mMap: MutableMap<String, Any>
    private var payment_id: Int = 0
    private lateinit var mAdapter: AddPaymentGoodsListAdapter
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var copyToAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    private var shenpi_authority: Boolean = false
    private var money: String = ""
    private var pay_num: String = ""
    private var supplierCustomerName: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_payment_detail2
    }

    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "付款单详情"
        EventBus.getDefault().register(this)
        mMap = HashMap<String, Any>()
        mAdapter = AddPaymentGoodsListAdapter(this)
        rv_goods_PaymentDeail2.setLinearVertical(this)
        rv_goods_PaymentDeail2.adapter = mAdapter
        var intent = intent
        if (null != intent) {
            shenpi_authority = intent.getBooleanExtra("shenpi_authority", false)
            payment_id = intent.getIntExtra("payment_id", 0)
            mMap["payment_id"] = payment_id
        }
        mMap["employee_id"] = userInfo.employee_id
        initRv()
        connectNet()
        onClickView()
    }

    private fun onClickView() {
        tv_comfirt_PaymentDeail2.setOnClickListener {
            var intent = Intent(this, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 283)
            intent.putExtra("money", money)
            intent.putExtra("payment_id", payment_id)
            intent.putExtra("pay_num", pay_num)
            intent.putExtra("supplierCustomerName", supplierCustomerName)
            startActivity(intent)
        }

        tv_agree.setOnClickListener {
            var intent = Intent(this, PayabelHuokuanShenpiActivity::class.java)
            intent.putExtra("status", 2)
            intent.putExtra("payment_id", payment_id)
            startActivity(intent)
        }

        tv_refuse.setOnClickListener {
            var intent = Intent(this, PayabelHuokuanShenpiActivity::class.java)
            intent.putExtra("status", 1)
            intent.putExtra("payment_id", payment_id)
            startActivity(intent)
        }

        tv_transmit.visibility = View.GONE

        tv_revoke.setOnClickListener {
            var builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setIcon(R.mipmap.ic_launcher_round)
            builder.setTitle("确定撤回申请？")
            //    设置一个PositiveButton
            builder.setPositiveButton(
                "确定"
            ) { dialog, which -> revokePayment() }

//    设置一个NegativeButton
            builder.setNegativeButton("取消", null)
            builder.create().show()
        }
    }


    fun revokePayment() {
        disposable = NetworkRequest.getNetworkApi()!!.apppaymentRevoke(userInfo.employee_id, payment_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.code != 0) {
                    ToastUtil.showToast(result.msg)
                } else {
                    Handler().postDelayed({
                        connectNet()
                        EventBus.getDefault().post(EventBusMsg(1004, null))
                    }, 300)

                }
            },
                { throwable -> ToastUtil.showToast("操作失败") })
    }

    private fun initRv() {
        var manager: GridLayoutManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        peopleAdapter = ApprovalPeopleAdapter(this)
        rv_order.setLayoutManager(manager)
        rv_order.setAdapter(peopleAdapter)

        var mManager: GridLayoutManager = GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false)
        copyToAdapter = ApprovalPeopleAdapter(this, true)
        rv_copy_to.setLayoutManager(mManager)
        rv_copy_to.setAdapter(copyToAdapter)

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record.setLinearVertical(this)
        rv_record.adapter = recordAdapter
    }


    fun connectNet() {
        mNetModel.paymentDetail2(mMap, object : NetModel.IPaymentDetail2SubScriber {
            override fun onSuccess(bean: PaymentDetail2Bean) {
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                } else {
                    bean.data.let {
                        tv_caigou_num_PaymentDeail2.text = it.number
                        tv_pay_num_PaymentDeail2.text = it.payment_number
                        tv_pay_way_PaymentDeail2.text = it.method_remarks
                        tv_supplier_name_PaymentDeail2.text = it.supplier_name
                        tv_shuold_pay_PaymentDeail2.text = MyUtils.getBigNum(it.sum_money)
                        tv_pay_money_PaymentDeail2.text = MyUtils.getBigNum(it.money)
                        tv_pay_money_bottom_PaymentDeail2.text = MyUtils.getBigNum(it.money)
                        it.complex?.let {
                            tv_pay_status_PaymentDeail2.text = it
                        }

                        money = "${it.money}"
                        pay_num = it.payment_number
                        supplierCustomerName = it.supplier_name

                        tv_remark_PaymentDeail2.text = it.remarks
                        tv_time_PaymentDeail.text = MyUtils.longFormatTime(it.create_time)

                        if (shenpi_authority && it.pay_status == 2 && !it.confirm_payment) {
                            rl_pay_PaymentDeail2.visible()
                        } else {
                            rl_pay_PaymentDeail2.gone()
                        }

                        //根据审批权限和撤回权限显示操作按钮
                        if (it.approver_boolean && it.pay_status == 0 && it.revoke) {
                            ll_add.visibility = View.VISIBLE
                            tv_revoke.visible()
                        } else if (it.revoke) {
                            ll_add.visibility = View.VISIBLE
                            tv_revoke.visible()
                            tv_agree.gone()
                            tv_refuse.gone()
                        } else if (it.approver_boolean && it.pay_status == 0) {
                            ll_add.visibility = View.VISIBLE
                            tv_revoke.gone()
                        } else {
                            ll_add.visibility = View.GONE
                        }
                        //商品列表
                        var goods = it.commodityList
                        mAdapter.setList(goods)

                        //review record
                        var recordList = it.record_list
                        recordAdapter!!.setData(recordList)
                        recordAdapter!!.notifyDataSetChanged()
                        if (recordList != null && recordList.size != 0) {
                            var url =  recordList.get(recordList.size - 1).head_img
                            tv_name_PaymentDeail.text=  recordList.get(0).employee_name
                            tv_state_PaymentDeail.text= recordList.get(0).position
                            if (!isDestroyed) {
                                GlideApp.with(this@PaymentDeailActivity2)
                                    .load("https://www.crm-server.example/sale" + url)
                                    .circleCrop()
                                    .into(iv_head_img_PaymentDeail)
                            }
                        }


                        //审批列表
                        var peopleList = it.appList
                        peopleAdapter!!.setData(peopleList)
                        peopleAdapter!!.notifyDataSetChanged()

                        //抄送人
                        var copyToList = it.ccpList
                        copyToAdapter!!.setData(copyToList)
                        copyToAdapter!!.notifyDataSetChanged()
                    }
                }

            }

            override fun onFail(throwable: Throwable) {
                ToastUtil.showToast("获取数据失败")
            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {//利用eventbus回调页面
        when (msg.what) {
            1004 -> {
                connectNet()
            }
            else -> {
            }
        }

    }

}
