/*
 * Lists payment applications page by page, with keyword search, a filter popup and an add button.
 * mMap holds the request parameters that connectNet sends. Each search edit, filter choice or add
 * result resets the page to 1, updates mMap and reloads. Responses fill mApplicationList, which is
 * either cleared or appended to depending on mIsClear, and then handed to mAdapter.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PaymentList2Adapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentApplicationList2Bean
import com.fentebex.customermanagement.module.activity.AddPaymentActivity2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.widgets.ClearEditText
import com.fentebex.customermanagement.widgets.PaymentApplicationListSelectWindow
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.fragment_payment_list2.*

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 付款申请单列表的fragment
 */
class PaymentApplicationListFragment2() : BaseListFragment(), PaymentApplicationListSelectWindow.ComfirmSelectListener {

    /**
     * Collects rows across pages, and the adapter is given this same list after each load.
     */
    private var mApplicationList: MutableList<PaymentApplicationList2Bean.DataBean.ListBean> = LinkedList()
    private lateinit var mAdapter: PaymentList2Adapter
    private lateinit var mIntentAdd: Intent
    private lateinit var selectWindow: PaymentApplicationListSelectWindow

    override fun initData(rootView: View?) {
        title_tv_title.text = "付款申请单列表"
        EventBus.getDefault().register(this)
        mIntentAdd = Intent(activity, AddPaymentActivity2::class.java)
        iv_title_add.visible()
        // Base query sent with every request: page, plus enterprise and creator from userInfo. The
        // keyword, pay_status and employee_id entries are added or removed later.
        mMap["page"] = mPage
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["create_id"] = userInfo.employee_id
        mAdapter = PaymentList2Adapter(activity!!, false)
        mRv.adapter = mAdapter
        onClickView()
        et_search_tv.setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(s: String?) {
                mPage = 1
                mMap["page"] = mPage
                // Empty or null text drops the keyword filter instead of sending an empty value.
                if (TextUtils.isEmpty(s))
                    mMap.remove("keyword")
                else
                    mMap["keyword"] = s.toString()
                connectNet()
            }

        })
        initSelectWindow()
        tv_search_PaymentApplicationList.setOnClickListener { selectWindow.show() }
    }

    override fun connectNet() {
        mNetModel.paymentApplicationList2(mMap, object : NetModel.IPaymentApplicationList2SubScriber {
            override fun onSuccess(beanApplication: PaymentApplicationList2Bean) {
                // Both indicators stop first, so an error code or a failure still ends the refresh
                // or load-more spinner.
                mRf.finishLoadmore()
                mRf.finishRefreshing()
                // A nonzero code shows the server message and leaves the current list unchanged.
                if (beanApplication.code != 0) {
                    ToastUtil.showToast(beanApplication.msg)
                    return
                }
                val data = beanApplication.data
                mTotalPage = data.totalPage
                val list = data.list
                // When mIsClear is false, the new page is appended. It is reset to true here, so
                // later loads replace the list unless the flag is set false again before them.
                if (mIsClear) mApplicationList.clear()
                mIsClear = true
                mApplicationList.addAll(list)
                mAdapter.setList(mApplicationList)
            }

            override fun onFail(it: Throwable) {
                mRf.finishLoadmore()
                mRf.finishRefreshing()
            }

        })
    }

    private fun initSelectWindow() {
        selectWindow = PaymentApplicationListSelectWindow(context!!, activity, userInfo)
        selectWindow.setOnComfirmSelectListener(this)
        val asCustom = XPopup.Builder(context)
                .atView(rl_search_PaymentApplicationList)
                .asCustom(selectWindow)
        tv_search_PaymentApplicationList.setOnClickListener { asCustom.show() }
    }

    private fun onClickView() {
        iv_title_add.setOnClickListener {
            // Request code 323 is matched in onActivityResult to reload from page 1.
            startActivityForResult(mIntentAdd, 323)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload runs for any result code, including when the add screen is cancelled.
        if (requestCode == 323) {
            mPage = 1
            mMap["page"] = mPage
            connectNet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData, so events stop arriving once the view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        when (msg.what) {
            // Event 1004 reloads with the current mMap and keeps whatever page it holds.
            1004 -> {
                connectNet()
            }
        }
    }

    companion object {
        fun getInstance(shenpi_authority: Boolean): PaymentApplicationListFragment2 {
            val fragment = PaymentApplicationListFragment2()
            val bundle = Bundle()
            // Keeps the flag in the arguments bundle under "shenpi_authority", so it survives
            // fragment recreation.
            bundle.putBoolean("shenpi_authority", shenpi_authority)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onComfirmSelectListener(map: MutableMap<String, Any>) {
        mPage = 1
        // Sentinel values mean "no filter": a status of null or -1 drops pay_status, and an
        // employee_id of null or 0 drops employee_id. For example, {status: -1, employee_id: 5}
        // removes pay_status, sets employee_id to 5 and requests page 1.
        if (map["status"] == null || map["status"] == -1) mMap.remove("pay_status") else mMap["pay_status"] = map["status"]!!
        if (map["employee_id"] == null || map["employee_id"] == 0) mMap.remove("employee_id") else mMap["employee_id"] = map["employee_id"]!!
        mMap["page"] = mPage
        connectNet()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_list2
    }

}
