/*
 * Shows a searchable, paged list of outbound-store entries from getOutStoreListBean, filtered by a
 * type string and a status passed in through getInstance. initView reads those arguments into
 * mMap, sets the title, and wires the refresh layout, search box and clear icon, then makes the
 * first request. Refresh, load-more and each text change adjust page, keyword and isClear and then
 * call connectNet. connectNet writes the current page and keyword into mMap before sending it. On
 * success the rows are converted into OutStoreListBean.DataBean.ListBean items, which either
 * replace or extend listRv, and the adapter displays listRv.
 */
package com.fentebex.customermanagement.module.fragment

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StoreOutAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.OutStoreListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class OutStroe2Fragment : BaseVfourFragment(), View.OnClickListener {
    /**
     * A 1-based page number sent as "page". Refresh and search reset it to 1, and load-more raises
     * it.
     */
    private var page = 1
    private var keyword  = ""
    private var totalPage = 1
    /**
     * Starts false and becomes true after each successful response, so a response replaces listRv
     * unless load-more has set it to false first.
     */
    private var isClear : Boolean = false
    /**
     * Holds status and type from initView, plus enterprise_id, page and keyword, which are
     * rewritten on every connectNet call.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private var listRv : MutableList<OutStoreListBean.DataBean.ListBean>? = null
    private var mAdapter:StoreOutAdapter? =null

    override fun initView(rootView: View) {
        mMap = HashMap()
        listRv = LinkedList()
        val arguments = arguments
        if (arguments != null) {
            val string = arguments!!.getString("outstore_type")
            val i = arguments!!.getInt("status")
            //3: 待出库  4: 已出库
            if (i == 3) {
                if ("采购" == string) {
                    requireView().findViewById<TextView>(R.id.title_tv_title).setText("采购退货待出库")
                } else {
                    requireView().findViewById<TextView>(R.id.title_tv_title).setText("销售待出库")
                }
            } else if (i == 4) {
                if ("采购" == string) {
                    requireView().findViewById<TextView>(R.id.title_tv_title).setText("采购退货已出库")
                } else {
                    requireView().findViewById<TextView>(R.id.title_tv_title).setText("销售已出库")
                }
            }
            // status and type stay in mMap for every later request, since connectNet overwrites
            // only the other three keys.
            mMap.put("status", arguments!!.getInt("status"))
            mMap.put("type", string)
        }
        mAdapter = StoreOutAdapter((activity) as Activity)
        MyUtils.setRV(requireView().findViewById<RecyclerView>(R.id.rv_InStroe2), requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2), mAdapter, (activity) as Activity)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                page = 1
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Load-more stops without a request once the last page is reached. For example,
                // with page 3 and totalPage 3 it shows the toast and closes the load-more
                // indicator.
                if (page >= totalPage) {
                    Toast.makeText(activity, "没有更多数据了", Toast.LENGTH_SHORT).show()
                    requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2).finishLoadmore()
                    return
                }
                // Marks the next response to be appended to the existing rows.
                isClear = false
                page = page + 1
                connectNet()
            }
        })
        requireView().findViewById<EditText>(R.id.et_search_tv).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every keystroke starts a new search from page 1 that replaces the list. An empty
                // box sends an empty keyword and hides the clear icon.
                if (TextUtils.isEmpty(s)){
                    keyword = ""
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                }else{
                    requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                    keyword = s.toString()
                }
                isClear = true
                page = 1
                connectNet()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
        connectNet()
    }

    private fun connectNet() {
        mMap.put("enterprise_id", userInfo.enterprise_id)
        mMap.put("page", page)
        mMap.put("keyword", keyword)
        val networkApi = NetworkRequest.getNetworkApi()
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the views are touched. The subscription is kept in disposable.
        disposable = networkApi!!.getOutStoreListBean(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            if (it.code == 0) {
                totalPage = it.data.totalPage
                if(isClear){
                    listRv!!.clear()
                }
                isClear = true
                // Only id, name, number, create_name, store_name and status are copied into the
                // new ListBean objects.
                listRv!!.addAll(it.data.list.map { row -> OutStoreListBean.DataBean.ListBean().apply { id = row.id; name = row.name; number = row.number; create_name = row.create_name; store_name = row.store_name; status = row.status } })
                mAdapter!!.setList(listRv)
                mAdapter!!.notifyDataSetChanged()
            } else {
                ToastUtil.showToast(it.msg)
            }
            // Both indicators are closed after successful and error-code responses, and again in
            // the failure handler below.
            requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2).finishLoadmore()
            requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2).finishRefreshing()
        }, Consumer<Throwable> {
            requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2).finishLoadmore()
            requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_InStroe2).finishRefreshing()
            ToastUtil.showToast("获取数据失败")
        })
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_clear -> {
                // Clearing the text fires onTextChanged, which resets the keyword and reloads from
                // page 1.
                requireView().findViewById<EditText>(R.id.et_search_tv).setText("")
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_instore2
    }
    companion object {
        fun getInstance(type: String, status: Int): OutStroe2Fragment {
            val baseVfourFragment = OutStroe2Fragment()
            val bundle = Bundle()
            // These keys must match the ones read in initView.
            bundle.putString("outstore_type", type)
            bundle.putInt("status", status)
            baseVfourFragment.arguments = bundle
            return baseVfourFragment
        }
    }
}
