/*
 * Shows a paged list of payment records that it loads through mNetModel.PaymentList2, with the
 * query parameters held in mMap (type, page, enterprise_id and an optional keyword). initData sets
 * up the screen and reads the two flags that the factory stored in the arguments, and connectNet
 * fetches data and fills the adapter. The list reloads after search text changes, after returning
 * from AddPaymentActivity2 (request 323) and on EventBus message 1004. EventBus registration
 * happens in initData and is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PaymentList2Adapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentApplicationList2Bean
import com.fentebex.customermanagement.module.activity.AddPaymentActivity2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaymentListFragment2 : BaseListFragment() {

    private lateinit var mIntentAdd: Intent
    private var shenpi_authority:Boolean = false
    companion object {

        /**
         * Keeps both flags in the arguments Bundle so they survive fragment re-creation, and
         * initData reads them back under the same keys.
         */
        fun getInstance(shenpi_authority:Boolean, shenpi_type: Int) :PaymentListFragment2 {
            val paymentListFragment = PaymentListFragment2()
            val bundle = Bundle()
            bundle.putBoolean("shenpi_authority", shenpi_authority)
            bundle.putInt("shenpi_type", shenpi_type)
            paymentListFragment.arguments = bundle
            return paymentListFragment
        }

    }

    private lateinit var mAdapter: PaymentList2Adapter
    /**
     * Holds the rows from every response; connectNet clears it only when mIsClear is true.
     */
    private var mApplicationList:MutableList<PaymentApplicationList2Bean.DataBean.ListBean> = LinkedList()
    override fun initData(rootView: View?) {
        // The view!! lookups throw if the fragment's view has not been created yet.
        val title = view!!.findViewById<TextView>(R.id.title_tv_title)
        title.text = "付款单列表"
        view!!.findViewById<TextView>(R.id.tv_search_PaymentApplicationList).gone()

        var authority = false
        var shenpiType = 0
        arguments?.let {
            authority = it.getBoolean("shenpi_authority")
            shenpiType = it.getInt("shenpi_type")
            // The type goes into mMap only when arguments exist, and shenpiType stays 0 otherwise.
            mMap["type"] = shenpiType
            // 如果审批选项为true
            if (authority) {
                view!!.findViewById<View>(R.id.toolbar).gone()
            }
        }

        // EventBus throws if this object is registered twice, so this must pair with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this)
        mIntentAdd = Intent(activity, AddPaymentActivity2::class.java)
        view!!.findViewById<ImageView>(R.id.iv_title_add).visible()

        mMap["page"] = mPage
        mMap["enterprise_id"] = BaseVfourFragment.userInfo.enterprise_id

        //adapter
        mAdapter = PaymentList2Adapter(activity!!, authority)
        // Type 1 shows the label "待支付". Any other value, including the default 0, shows "已支付".
        if (shenpiType == 1) {
            mAdapter.setStatus("待支付")
        } else {
            mAdapter.setStatus("已支付")
        }

        //设置adapter
        mRv.setAdapter(mAdapter)

        onClickView()

        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(text: String) {
                // An empty text removes the keyword, so the next request is unfiltered rather than
                // filtered by "".
                mPage = 1
                if (TextUtils.isEmpty(text)) {
                    mMap.remove("keyword")
                } else {
                    mMap["keyword"] = text
                }
                connectNet()
            }
        })


    }

    override fun connectNet() {
        mNetModel.PaymentList2(mMap, object : NetModel.IPaymentList2Scriber {
            override fun onSuccess(beanApplication: PaymentApplicationList2Bean) {
                // Both indicators stop before the code check, so they stop on every outcome.
                mRf.finishLoadmore()
                mRf.finishRefreshing()
                // A non-zero code shows the server message and leaves the list and mTotalPage
                // unchanged.
                if (beanApplication.code != 0) {
                    ToastUtil.showToast(beanApplication.msg)
                    return
                }

                val dataBean = beanApplication.data
                mTotalPage = dataBean.totalPage
                val list = dataBean.list
                // mIsClear is set back to true after each successful response, so the next one
                // replaces the list unless something sets it to false first.
                if (mIsClear) {
                    mApplicationList.clear()
                }
                mIsClear = true
                mApplicationList.addAll(list)
                mAdapter.setList(mApplicationList)
            }

            // A failure only stops the indicators, so the rows already shown remain.
            override fun onFail(it: Throwable) {
                mRf.finishLoadmore()
                mRf.finishRefreshing()
            }
        })
    }

    private fun onClickView() {
        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            startActivityForResult(mIntentAdd, 323)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode ==323) {
            mPage = 1
            connectNet()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_list2
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventBusMsg: EventBusMsg) {
        // Delivered on the main thread. Only messages with what 1004 trigger a reload.
        if (eventBusMsg.what == 1004) {
            connectNet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
