/*
 * Shows one supplier's payable or settled-payment detail list and lets the user pick one row to
 * start a payment. getInstance stores the supplier id and detail type in the arguments, and
 * initView copies them into hashMap, which holds every query parameter (supplier_id, type, page,
 * keyword) sent by connectNet. Pull-to-refresh, load-more and EventBus message 1010 each adjust
 * the page entry and call connectNet again. The response fills the adapter and mList from the same
 * data, so the adapter's selected index can be used directly on mList. EventBus registration
 * starts in initView and ends in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PaymentDetil2Adapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AccountPayableDetailBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.module.activity.AddPaymentActivity2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PaymentDetailFragment2 : BaseVfourFragment(), View.OnClickListener {


    /**
     * Created in initView with the detail type, so it must not be used before initView runs.
     */
    private var mAdapter: PaymentDetil2Adapter? = null

    private var mIsClear: Boolean = false

    /**
     * Replaced with the latest response list on each successful fetch, so its indices match the
     * rows the adapter shows.
     */
    private var mList: MutableList<AccountPayableDetailBean.DataBean.ListBean>? = null

    /**
     * Request parameters for accountPayableDetail. The "keyword" entry is added or removed as the
     * search text changes, and the next fetch picks it up.
     */
    private lateinit var hashMap: MutableMap<String, Any>

    private var supplier_customer_id: Int = 0
    private var name: String = ""
    /**
     * The next page to request. It is reset to 1 on refresh and on the 1010 event.
     */
    private var page: Int = 1
    private var totalPage: Int = 1

    private var mType = ""
    private var supplier_name = ""


    /**
     * For example, getInstance(7, 1) builds the settled-payments view for supplier 7, and any
     * other type value builds the payables view.
     */
    companion object {
        /**
         * 获取详细 ，type
         * type=1 已结账款明细，其他 应付账款明细
         * */
        fun getInstance(supplier_id: Int, account_deail_type: Int): PaymentDetailFragment2 {
            val paymentDetailFragment = PaymentDetailFragment2()
            val bundle = Bundle()
            bundle.putInt("supplier_id", supplier_id)
            bundle.putInt("account_deail_type", account_deail_type)
            paymentDetailFragment.arguments = bundle
            return paymentDetailFragment
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_detail2
    }

    override fun initView(rootView: View) {

        hashMap = HashMap()
        mList = ArrayList()
        EventBus.getDefault().register(this)

        // If there are no arguments, the type stays 0, no supplier_id or type is put in the map,
        // and the title and commit button keep their layout defaults.
        val bundle: Bundle? = arguments
        var account_deail_type = 0
        if (bundle != null) {
            account_deail_type = bundle.getInt("account_deail_type")
            hashMap.put("supplier_id", bundle.getInt("supplier_id"))
            hashMap.put("type", account_deail_type)
            // Settled payments cannot be paid again, so the commit button is hidden. For payables
            // it is shown and labelled as generating a payment order.
            if (account_deail_type == 1) {
                requireView().findViewById<TextView>(R.id.tv_commit_CollectionDetailFragment).visibility =
                        View.GONE
                requireView().findViewById<TextView>(R.id.title_tv_title).text = "已结账款明细"
            } else {
                requireView().findViewById<TextView>(R.id.title_tv_title).text = "应付账款明细"
                requireView().findViewById<TextView>(R.id.tv_commit_CollectionDetailFragment).text = "生成付款单"
                requireView().findViewById<TextView>(R.id.tv_commit_CollectionDetailFragment).visibility = View.VISIBLE
            }
        }


        // name is empty here, so the header starts blank until a successful response writes the
        // supplier name.
        requireView().findViewById<TextView>(R.id.tv_name).text = name
        requireView().findViewById<TextView>(R.id.tv_money).text = ""

        mAdapter = PaymentDetil2Adapter(activity!!, account_deail_type)
        mAdapter!!.setEnterprise_id(userInfo.enterprise_id)

        MyUtils.setRV(
                requireView().findViewById<RecyclerView>(R.id.rv),
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf),
                mAdapter,
                activity
        )
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
                RvItemDecoration(
                        0,
                        0,
                        ScreenUtil.dip2px(context, 10f),
                        0
                )
        )

        // A refresh and a load-more both go through connectNet, which reuses the shared hashMap,
        // so any keyword entered since the last fetch is applied to the new request.
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                this@PaymentDetailFragment2.page = 1
                hashMap.put("page", this@PaymentDetailFragment2.page)
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // The counter is incremented before the check. When the result passes totalPage,
                // the loader is closed and no request is sent.
                this@PaymentDetailFragment2.page += 1
                if (this@PaymentDetailFragment2.page > totalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    return
                }
                mIsClear = false
                hashMap.put("page", this@PaymentDetailFragment2.page)
                connectNet()
            }
        })

        //请求网络
        connectNet()

        requireView().findViewById<LinearLayout>(R.id.ll_cb_PaymentDetailFragment2).setOnClickListener(this)
        requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentDetailFragment2).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_commit_CollectionDetailFragment).setOnClickListener(this)

        requireView().findViewById<ClearEditText>(R.id.et_search_tv)
                .setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener {
                    override fun onClearTextChangeLisener(it: String?) {
                        // An empty or null text removes the keyword, so the query is no longer
                        // filtered. This only changes the map and does not send a request.
                        if (TextUtils.isEmpty(it))
                            hashMap.remove("keyword")
                        else {
                            hashMap.put("keyword", it!!)
                        }
                    }
                })
    }


    /**
     * Both callbacks close the refresh and load-more indicators first, whichever one is active, so
     * neither spinner stays open after a failure or an error code.
     */
    private fun connectNet() {

        mNetModel.accountPayableDetail(hashMap, object : NetModel.IAccountPayableDetailSubScriber {
            override fun onSuccess(bean: AccountPayableDetailBean) {
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()

                // A nonzero code is treated as a server-side error. Its message is shown and the
                // list and header are left unchanged.
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                    return
                }
                val data = bean.data
                mList = data.list
                mAdapter!!.setList(data.list)

                val purchase = data.purchase
                this@PaymentDetailFragment2.supplier_name = purchase.supplier_name
                requireView().findViewById<TextView>(R.id.tv_name).text = purchase.supplier_name

                requireView().findViewById<TextView>(R.id.tv_money).text = MyUtils.getBigNum(purchase.money)
                // The type entry was stored as an Int in initView, so this compares it against 1
                // to choose the label for the total shown in tv_money.
                if (hashMap["type"] == 1) {
                    requireView().findViewById<TextView>(R.id.tv_pay_laybel).text = "已结账款"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_pay_laybel).text = "应付账款"
                }
            }

            override fun onFail(it: Throwable) {
                ToastUtil.showToast("获取数据失败")
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
            }
        })

    }

    /**
     * Only the commit button has a branch here. Clicks on the checkbox row and the checkbox fall
     * through without action.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_commit_CollectionDetailFragment -> {
                val positionChoose = mAdapter!!.getPositionChoose()
                // -1 is the adapter's value for no selection, so a payment needs one chosen row.
                if (positionChoose == -1) {
                    ToastUtil.showToast("至少选择一个单子")
                    return
                }
                val bean = mList!![positionChoose]
                val intent = Intent(activity, AddPaymentActivity2::class.java)
                // The selected row and the supplier name from the last response are passed to
                // AddPaymentActivity2.
                intent.putExtra("purchase_bean", bean as Serializable)
                intent.putExtra("supplier_name", supplier_name)
                startActivity(intent)
            }

        }
    }


    /**
     * Other screens post message 1010 to force this list to reload from page 1.
     */
    @Subscribe
    fun onEventMainThread(eventBusMsg: EventBusMsg) {
        when (eventBusMsg.what) {

            //表示需要通知更新列表页面
            1010 -> {
                page = 1
                hashMap.put("page", page)
                connectNet()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Paired with the register call in initView, so events stop reaching a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this)

    }

}
