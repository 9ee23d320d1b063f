/*
 * Loads a supplier's pending payment rows page by page from the server and hands the rows the user
 * ticks back to the hosting activity. Refresh, any change to the search text and a 1010 event
 * reset to page 1 and call connectNet. Load-more advances the page and clears mIsClear, so that
 * response is appended to mList instead of replacing it. These paths share the request map, the
 * page counters and mIsClear. initView must run before any request, because it builds the map and
 * the list that connectNet and onClick use.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.refactor.library.SmoothCheckBox
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PaymentDetil2Adapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AddPaymentBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PaymentIndexInfoBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.support.v7.widget.RecyclerView

class PaymentIncompleteFragment : BaseVfourFragment(), View.OnClickListener {

    /**
     * Request parameters reused by every call: employee_id and supplier_id are set once, page is
     * rewritten before each request, and keyword is present only while the search box has text.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private var page = 1
    /**
     * Taken from each successful response and used by onLoadMore as the upper bound for page.
     */
    private var totalPage = 1
    /**
     * Rows collected across pages; their is_check flags are set by the select-all toggle and read
     * by the commit button.
     */
    private var mList: MutableList<PaymentIndexInfoBean.DataBean.ListBean>? = null

    private var mAdapter: PaymentDetil2Adapter? = null
    /**
     * Cleared only before a load-more request, so that page is appended; any other request leaves
     * it true from the last response or failed load-more, and its rows replace the list.
     */
    private var mIsClear = false

    override fun initView(rootView: View) {

        // A Kotlin string template prints a missing supplier_name as "null".
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "待付款单 · ${arguments?.getString("supplier_name")}"

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)

        mMap = HashMap()
        mMap["employee_id"] = userInfo.employee_id
        // The arguments!! call throws unless the fragment has arguments, as getInstance provides;
        // a missing supplier_id key reads as 0.
        mMap["supplier_id"] = arguments!!.getInt("supplier_id")

        mList = LinkedList<PaymentIndexInfoBean.DataBean.ListBean>()
        mAdapter = PaymentDetil2Adapter(activity!!, 0)
        mAdapter!!.setEnterprise_id(userInfo.enterprise_id)
        MyUtils.setRV(view!!.findViewById<RecyclerView>(R.id.rv), view!!.findViewById<TwinklingRefreshLayout>(R.id.rf), mAdapter, activity)
        view!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(RvItemDecoration(0,0, ScreenUtil.dip2px(context, 10f),0))
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // mIsClear is not touched here; it is still true from the last response, so page 1
                // replaces the rows.
                page = 1
                mMap["page"] = page
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // page is advanced before the bound check and stays advanced when the check fails.
                // With totalPage 3 and page 3, page becomes 4, the toast shows and no request is
                // sent; only a reset to page 1 brings it back into range.
                page += 1
                if (page > totalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    return
                }
                mIsClear = false
                mMap["page"] = page
                connectNet()
            }
        })
        connectNet()
        view!!.findViewById<LinearLayout>(R.id.ll_cb_PaymentIncomplete).setOnClickListener(this)
        view!!.findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentIncomplete).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_commit_PaymentIncomplete).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
        // Each edit starts a fresh page-1 request. Clearing the text drops keyword, so the server
        // gets the unfiltered query again.
        view!!.findViewById<EditText>(R.id.et_search_tv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s.toString())) {
                    view!!.findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                    page = 1
                    mMap["page"] = page
                    mMap.remove("keyword")
                    connectNet()
                } else {
                    page = 1
                    mMap["page"] = page
                    mMap["keyword"] = s.toString()
                    view!!.findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                    connectNet()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!
        // The subscription is stored in the inherited disposable field, replacing the reference to
        // any earlier request.
        disposable = networkApi.paymentIncomplete(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<PaymentIndexInfoBean> {
                // One handler serves both refresh and load-more, so both indicators are stopped
                // whichever one started the request.
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                // A non-zero code returns before mIsClear is reset, so page and mIsClear keep the
                // values they had before the request.
                if (it.code != 0) {
                    ToastUtil.showToast(it.msg)
                    return@Consumer
                }
                val data = it.data
                totalPage = data.totalPage
                val list = data.list
                // A refresh or search replaces the rows, even with a null or empty page.
                if (mIsClear) {
                    mList!!.clear()
                }
                if (list != null && list.isNotEmpty()) {
                    mList!!.addAll(list)
                }
                // Re-armed so the next request replaces the rows unless onLoadMore clears the flag
                // again.
                mIsClear = true
            }, Consumer<Throwable> {
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                // Only a failed load-more reaches this branch, and it rolls the page back. If a
                // request for page 2 fails, page returns to 1, so the next load-more asks for page
                // 2 again.
                if (!mIsClear) {
                    page--
                    mIsClear = true
                }
                ToastUtil.showToast("获取数据失败")
            })
    }

    companion object {
        /**
         * Sets the arguments that initView reads: supplier_id goes into every request and
         * supplier_name goes into the title.
         */
        fun getInstance(supplier_id: Int, supplier_name: String): PaymentIncompleteFragment {
            val fragment = PaymentIncompleteFragment()
            val bundle = Bundle()
            bundle.putInt("supplier_id", supplier_id)
            bundle.putString("supplier_name", supplier_name)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Subscribe
    fun onEventMainThread(eventBusMsg: EventBusMsg) {
        when (eventBusMsg.what) {
            1010 -> {
                page = 1
                mMap["page"] = page
                connectNet()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is gone, a late event would start requests whose callbacks call view!!.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_incomplete
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_cb_PaymentIncomplete, R.id.cb_checkbox_PaymentIncomplete -> {
                // The checkbox is flipped from its current state, and the new value is written to
                // every loaded row. Rows on pages not yet fetched are not in mList and are
                // untouched.
                var selectAll = view!!.findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentIncomplete).isChecked
                view!!.findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentIncomplete).setChecked(!selectAll,true);
                selectAll = !selectAll
                mList?.also {
                    if (mList?.size != 0) {
                        for (bean in mList!!) {
                            bean.is_check = selectAll
                        }
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }
            R.id.iv_clear -> {
                // Setting empty text fires afterTextChanged, which hides this icon, drops keyword
                // and reloads page 1.
                view!!.findViewById<EditText>(R.id.et_search_tv).setText("")
            }
            R.id.tv_commit_PaymentIncomplete -> {
                // The commit needs at least one loaded row and at least one ticked row. Otherwise
                // it shows a toast and the activity stays open.
                if (mList == null || mList!!.size == 0) {
                    ToastUtil.showToast("当前没用单子要付款")
                    return
                }
                val selectedList = ArrayList<PaymentIndexInfoBean.DataBean.ListBean>()
                for (bean in mList!!) {
                    if (bean.is_check) {
                        selectedList.add(bean)
                    }
                }
                if (selectedList.size == 0) {
                    ToastUtil.showToast("至少选择一个采购单")
                    return
                }
                val dataBean = AddPaymentBean()
                dataBean.list = selectedList
                val intent = Intent()
                intent.putExtra("AddPaymentBean", dataBean as Serializable)
                // The caller must check for result code 273 and read the AddPaymentBean extra to
                // get the selected rows.
                activity!!.setResult(273, intent);
                activity!!.finish()
            }
        }
    }
}
