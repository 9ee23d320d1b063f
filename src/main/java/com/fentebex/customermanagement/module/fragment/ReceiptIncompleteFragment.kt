/*
 * Lists a customer's incomplete sale payments page by page, lets the user tick some, and returns
 * them to the calling activity as receipt lines. All loading goes through connectNet, which sends
 * the shared mMap of request parameters: employee and customer id, page, and an optional keyword.
 * Pull-to-refresh, load-more, search edits, the clear button and an EventBus message only change
 * page or keyword in mMap before calling it. mIsClear decides whether a response replaces or
 * extends mList, and totalPage from each response bounds later load-more calls. EventBus
 * registration starts in initView and ends in onDestroyView, so the two must stay paired.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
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
import com.fentebex.customermanagement.adapter.ReceiptIncompleteAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AddReceiptBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ReceivableIndexBean
import com.fentebex.customermanagement.model.SalePaymentIncompleteBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReceiptIncompleteFragment : BaseVfourFragment(), View.OnClickListener {
    private var mAdapter: ReceiptIncompleteAdapter? = null
    /**
     * Backing list handed to the adapter; selection lives in each item's is_check, so select-all
     * and commit both work on these same objects.
     */
    private var mList: MutableList<SalePaymentIncompleteBean.DataBean.ListBean>? = null
    /**
     * When true, the next successful response replaces mList instead of appending. Only onLoadMore
     * sets it false; a refresh, every success and a failed load-more set it back to true.
     */
    private var mIsClear: Boolean = false
    /**
     * Page last requested; refresh, search and the 1010 event reset it to 1, and load-more
     * advances it.
     */
    private var page = 1
    private var totalPage = 1
    private lateinit var mMap: MutableMap<String, Any>
    companion object {
        // Stores the customer id and name in the arguments; initView reads customer_id through
        // arguments!!, so a fragment built without this factory fails there.
        fun getInstance(customer_id: Int, supplier_name: String): ReceiptIncompleteFragment {
            val fragment = ReceiptIncompleteFragment()
            val bundle = Bundle()
            bundle.putInt("customer_id", customer_id)
            bundle.putString("customer_name", supplier_name)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_incomplete
    }

    override fun initView(rootView: View) {
        requireView().findViewById<TextView>(R.id.title_tv_title).text = "待收款单 · " + arguments?.getString("customer_name")
        EventBus.getDefault().register(this)
        // mMap is created before any request because connectNet and every listener write into it;
        // the first request goes out without a page key.
        mMap = HashMap<String,Any>()
        mMap["employee_id"] = userInfo.employee_id
        mMap["customer_id"] = arguments!!.getInt("customer_id")
        mList = LinkedList<SalePaymentIncompleteBean.DataBean.ListBean>()
        mAdapter = ReceiptIncompleteAdapter(activity!!)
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
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
            .setOnRefreshListener(object : RefreshListenerAdapter() {
                //下拉刷新
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    super.onRefresh(refreshLayout)
                    mIsClear = true
                    page = 1
                    mMap["page"] = page
                    connectNet()
                }

                //加载更多
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    // page is advanced before the bound check: with totalPage 3 and page 3 it
                    // becomes 4, no request is made, and the spinner is stopped here because
                    // connectNet will not run.
                    page++
                    if (page > totalPage) {
                        ToastUtil.showToast("没有更多数据了")
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                        return
                    }
                    mIsClear = false
                    mMap["page"] = page
                    connectNet()
                }
            })
        // Initial load runs with mIsClear still false, but the list is empty, so appending and
        // replacing give the same result.
        connectNet()

        requireView().findViewById<LinearLayout>(R.id.ll_cb_PaymentIncomplete).setOnClickListener(this)
        requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentIncomplete).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_commit_PaymentIncomplete).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
        requireView().findViewById<EditText>(R.id.et_search_tv).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An emptied box drops the keyword so the next request lists everything again;
                // both branches restart at page 1 and replace the list only if mIsClear is true at
                // that moment.
                if (TextUtils.isEmpty(s.toString())) {
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                    mMap.remove("keyword")
                    page = 1
                    mMap["page"] = page
                    connectNet()
                } else {
                    page = 1
                    mMap["page"] = page
                    mMap["keyword"] = s.toString()
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                    connectNet()
                }
            }
        })
    }

    /**
     * 联网
     */
    private fun connectNet() {
        // Only the newest subscription is kept in disposable; both callbacks stop the refresh and
        // load-more indicators first, whichever one started the request.
        disposable = NetworkRequest.getNetworkApi()!!.salePaymentIncomplete(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                // A non-zero code shows the server message and leaves mList, page and mIsClear
                // unchanged.
                if (it.code != 0) {
                    ToastUtil.showToast(it.msg)
                    return@subscribe
                }
                val bean = it.data
                totalPage = bean.totalPage
                val list = bean.list
                if (mIsClear) {
                    mList!!.clear()
                }
                // A null or empty page adds nothing, so a replacing response with no rows leaves
                // the list empty.
                if (list != null && !list.isEmpty()) {
                    mList!!.addAll(list)
                }
                mIsClear = true
                mAdapter!!.setList(mList!!)
            }, {
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                // Undoes the page++ of a failed load-more so the next pull asks for the same page:
                // page 2 failing drops back to 1, and the retry raises it to 2 again.
                if (!mIsClear) {
                    page--
                    mIsClear = true
                }
                ToastUtil.showToast("获取数据失败")
            })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_cb_PaymentIncomplete, R.id.cb_checkbox_PaymentIncomplete -> {
                // The new state is the opposite of the box's current one; it is applied to the
                // box, copied into every loaded item, and then the whole list is redrawn.
                var checked = requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentIncomplete).isChecked
                requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentIncomplete).setChecked(!checked, true)
                if (mList != null && !(mList!!.size == 0)){
                    for(dataBean in mList!!){
                        dataBean.is_check = !checked
                    }
                }
                mAdapter!!.notifyDataSetChanged()
            }

            R.id.tv_commit_PaymentIncomplete -> {
                // Commit needs at least one loaded item and at least one ticked item; otherwise it
                // only shows a toast.
                if (mList == null || mList!!.size == 0) {
                    ToastUtil.showToast("当前没用单子要付款")
                    return
                }
                val checkList = ArrayList<SalePaymentIncompleteBean.DataBean.ListBean>()
                for (dataBean in mList!!){
                    if (dataBean.is_check) checkList.add(dataBean)
                }
                if (checkList.size == 0) {
                    ToastUtil.showToast("至少选择一个采购单")
                    return
                }
                val list = ArrayList<ReceivableIndexBean.DataBean.ListBean>()
                val addReceiptBean = AddReceiptBean()
                for (dataBean in checkList) {
                    val pay = ReceivableIndexBean.DataBean.ListBean()
                    pay.id = dataBean.sale_id
                    pay.create_date = dataBean.create_date
                    pay.earnest_money = dataBean.earnest_money
                    // The outstanding amount is the total minus the earnest money; for example,
                    // sum_money 500 and earnest_money 120 give money 380.
                    pay.money = dataBean.sum_money - dataBean.earnest_money
                    pay.sum_money = dataBean.sum_money
                    pay.number = dataBean.sale_number
                    list.add(pay)
                }
                addReceiptBean.list = list
                val intent = Intent()
                intent.putExtra("AddReceiptBean", addReceiptBean)
                // The selected lines go back under the extra key AddReceiptBean with result code
                // 273, and the host activity closes, so the caller must read that key and code.
                activity!!.setResult(273, intent)
                activity!!.finish()
            }

            // Setting empty text fires afterTextChanged, whose empty branch hides this button,
            // removes the keyword and reloads.
            R.id.iv_clear ->requireView().findViewById<EditText>(R.id.et_search_tv).setText("")
        }
    }

    @Subscribe
    fun onEventMainThread(event: EventBusMsg) {
        // Event 1010 reloads from page 1 with the current keyword; mIsClear is not set here, so
        // the result replaces the list only if the flag is already true.
        if (event.what == 1010) {
            page = 1
            mMap["page"] = page
            connectNet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initView; without it the bus keeps a reference and delivers
        // to a fragment whose view is gone, where requireView throws.
        EventBus.getDefault().unregister(this)
    }
}
