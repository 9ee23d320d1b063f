/*
 * Lists the payment records of one purchase, with keyword search and several reload triggers.
 * getInstance stores purchase_id. initData registers for EventBus, puts purchase_id and
 * enterprise_id into mMap, attaches the adapter and hooks the search box. connectNet sends mMap
 * through mNetModel.Payment and hands code-0 data to the adapter. Reloads come from search text
 * changes, a return with request code 323 and EventBus message 1004. All of these reuse the same
 * mMap, so keyword and page persist between requests.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.SinglePaymentAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentBean
import com.fentebex.customermanagement.module.activity.AddPaymentActivity2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SinglePaymentListFragment : BaseListFragment() {
    /**
     * Assigned in initData; calling connectNet earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapterSingle: SinglePaymentAdapter
    private var mIntentAdd: Intent? = null
    /**
     * 当前用户是否是审批人员
     */
    private var shenpi_authority: Boolean = false

    companion object {
        fun getInstance(purchase_id: Int): SinglePaymentListFragment {
            val newInstance = SinglePaymentListFragment()
            val bundle = Bundle()
            bundle.putInt("purchase_id", purchase_id)
            newInstance.arguments = bundle
            return newInstance
        }
    }

    override fun initData(rootView: View?) {
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "付款单列表"

        arguments?.let {
            val purchaseId = it.getInt("purchase_id")
            // purchase_id stays in mMap for every later request, including searches and event
            // reloads.
            mMap.put("purchase_id", purchaseId)
            if (shenpi_authority) {
                view!!.findViewById<View>(R.id.toolbar).gone()
            }
        }

        mIntentAdd = Intent(activity, AddPaymentActivity2::class.java)
        // The enterprise id comes from userInfo and scopes every request made through mMap.
        mMap.put("enterprise_id", userInfo.enterprise_id)

        mAdapterSingle = SinglePaymentAdapter(activity!!, shenpi_authority)
        mRv.adapter = mAdapterSingle
        // Each search change resets the page to 1. Empty text removes the keyword key entirely, so
        // the request carries no keyword rather than an empty one. For example, typing "ab" sends
        // page=1&keyword=ab, and clearing the box then sends page=1 with no keyword.
        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(s: String?) {
                mPage = 1
                mMap.put("page", mPage)
                if (TextUtils.isEmpty(s)) {
                    mMap.remove("keyword")
                } else {
                    mMap.put("keyword", s!!)
                }
                connectNet()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 323 reloads, and resultCode is not checked, so a cancelled return
        // still refreshes from page 1.
        if (requestCode == 323) {
            mPage = 1
            mMap.put("page", mPage)
            connectNet()
        }
    }

    override fun connectNet() {
        mNetModel.Payment(mMap, object : NetModel.IPaymentScriber {
            override fun onSuccess(beanApplication: PaymentBean) {
                // Both indicators are stopped on success and on failure, whichever gesture started
                // the request.
                mRf.finishLoadmore()
                mRf.finishRefreshing()
                if (beanApplication.code == 0) {
                    val data = beanApplication.data
                    mIsClear = true
                    mAdapterSingle.setList(data)
                } else {
                    ToastUtil.showToast(beanApplication.msg)
                }
            }

            override fun onFail(it: Throwable) {
                mRf.finishLoadmore()
                mRf.finishRefreshing()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        when (msg.what) {
            // Only what == 1004 triggers a reload, using mMap as it currently stands; other
            // messages are ignored.
            1004 -> {
                connectNet()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_single_payment
    }

}
