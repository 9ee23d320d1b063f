/*
 * Shows paged serial-number stock rows for one commodity. getInstance stores commodity_id in the
 * fragment arguments, and initData copies it, the page number and the enterprise_id into mMap.
 * connectNet then requests the page and, depending on mIsClear, either replaces mList or appends
 * to it before handing the list to the adapter.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StockSeriesListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.StockSeriesListBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil
import java.util.LinkedList

/*
 *库存系列号列表
 */
class StockSeriesListFragment : BaseListFragment() {

    companion object{
        /**
         * Keeps commodity_id in the arguments Bundle, which Android restores when the fragment is
         * recreated.
         */
        fun getInstance(commodity_id : Int): StockSeriesListFragment {
            val stockSeriesListFragment = StockSeriesListFragment()
            val bundle = Bundle()
            bundle.putInt("commodity_id",commodity_id)
            stockSeriesListFragment.arguments = bundle
            return stockSeriesListFragment
        }
    }

    private lateinit var mAdapter: StockSeriesListAdapter

    /**
     * Rows gathered across pages and passed to the adapter as a whole after each response.
     */
    private lateinit var mList: MutableList<StockSeriesListBean.DataBean.ListBean>

    override fun getLayoutId(): Int {
        return R.layout.fragment_series_stock_list
    }


    override fun initData(rootView: View?) {
        val titleTextView = view!!.findViewById<TextView>(R.id.title_tv_title)
        titleTextView.text = "序列号查询"
        val bundle = arguments
        // Without arguments, no commodity_id key is put into the request.
        if (bundle != null) {
            val commodity_id = bundle.getInt("commodity_id")
            mMap.put("commodity_id", commodity_id)
        }
        mMap.put("page", mPage)
        mMap.put("enterprise_id", BaseVfourFragment.userInfo.enterprise_id)
        mList = LinkedList()
        mAdapter = StockSeriesListAdapter(activity!!)
        mRv.adapter = mAdapter
    }

    /**
     * Ends any refresh or load-more animation before the request is sent.
     */
    override fun connectNet() {
        mRf.finishLoadmore()
        mRf.finishRefreshing()
        mNetModel.getStockSeriesList(mMap, object : NetModel.IStockSeriesListScriber{
            override fun onSuccess(bean: StockSeriesListBean) {
                if (bean.code == 0){
                    val data = bean.data
                    mTotalPage = data.totalPage
                    val list = data.list
                    // The list is cleared only when mIsClear is set; otherwise the new page is
                    // added after the existing rows.
                    if (mIsClear) {
                        mList.clear()
                    }
                    mIsClear = true
                    mList.addAll(list)
                    mAdapter.setList(mList)
                }else {
                    // A non-zero code shows the server's msg and leaves the list unchanged.
                    ToastUtil.showToast(bean.msg)
                }
            }

            override fun onFail(throwable: Throwable) {
            }

        })
    }

}
