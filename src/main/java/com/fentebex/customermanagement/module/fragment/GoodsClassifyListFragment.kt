/*
 * Shows a paged, refreshable list of goods classifications, optionally filtered by the supplier
 * and series passed in the arguments, and lets the user delete an entry or open the add screen.
 * initData builds the query map mMap and the add Intent from the arguments, then wires up the
 * adapter and a centered popup menu. connectNet posts mMap and merges each page of results into
 * mList. A tap reported by the adapter records that item's classification_id and opens the popup,
 * whose delete entry calls deleteClassify. A successful delete, a change to the search text and a
 * return from the add screen each reload the list.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.GoodsClassifyListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.GoodsClassifyListBean
import com.fentebex.customermanagement.module.activity.AddGoodsClassifyActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.CenterListPopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_goods_classify_list.*

import java.util.LinkedList

class GoodsClassifyListFragment : BaseListFragment(), GoodsClassifyListAdapter.ClasifyChangeListener
    , ClearEditText.ClearTextChangeLisener {

    private lateinit var mAdapter: GoodsClassifyListAdapter
    private var mWindowType: CenterListPopupView? = null
    // Id of the item whose menu was opened last; deleteClassify reads it, so it must be set by
    // onSeriesChangeListener before the popup is shown.
    private var classification_id: Int = 0
    private var supplier_id: Int = 0
    private var series_id: Int = 0
    // Accumulates rows across pages and is handed whole to the adapter on every response.
    private lateinit var mList: MutableList<GoodsClassifyListBean.DataBean.ListBean>
    private lateinit var mIntentAdd: Intent

    override fun initData(rootView: View?) {
        iv_title_add.visible()
        mList = LinkedList()
        mIntentAdd = Intent(activity, AddGoodsClassifyActivity::class.java)
        // Seeds the query map with the page number before the filters are added.
        mMap["page"] = mPage
        val args = arguments
        var isChoose = false
        if (args != null) {
            var supplier_name = args.getString("supplier_name")
            var series_name = args.getString("series_name")
            title_tv_title.text = "$supplier_name" + "商品分类"

            supplier_id = args.getInt("supplier_id", 0)
            series_id = args.getInt("series_id", 0)
            // getInt falls back to 0, so 0 means "no filter". For example, supplier_id 12 with
            // series_id 0 adds only the supplier key to the query and the add Intent.
            if (supplier_id != 0) {
                mIntentAdd.putExtra("supplier_id", supplier_id)
                mIntentAdd.putExtra("supplier_name", supplier_name)
                mMap["supplier_id"] = supplier_id
            }
            if (series_id != 0) {
                mIntentAdd.putExtra("series_id", series_id)
                mIntentAdd.putExtra("series_name", series_name)
                mMap["series_id"] = series_id
            }
            isChoose = args.getBoolean("isChoose")
        }
        mAdapter = GoodsClassifyListAdapter(activity!!, isChoose)
        mAdapter.setOnSeriesChangeListener(this)
        mRv.adapter = mAdapter
        // The popup has three entries. Only the first one leads to deleteClassify; picking either
        // of the other two does nothing beyond closing the menu.
        mWindowType = XPopup.Builder(context)
                .asCenterList("", arrayOf("删除", "编辑", "取消")) { _, text ->
                    when (text) {
                        "删除" -> deleteClassify()
                    }
                }
        clickView()
    }

    private fun clickView() {
        iv_title_add.setOnClickListener {
            // Request code 309 is the one onActivityResult checks before it reloads.
            startActivityForResult(mIntentAdd, 309)
        }
    }

    override fun connectNet() {
        mNetModel.goodsClassifyList(mMap, object : NetModel.IGoodsClassifySubScriber {
            override fun onSuccess(it: GoodsClassifyListBean) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
                val data = it.data
                // mTotalPage is stored so the base list fragment can tell when no more pages
                // remain.
                mTotalPage = data.totalPage
                val list = data.list
                // When mIsClear is true the new page replaces the list; otherwise it is appended.
                // Resetting the flag to true afterwards means a response appends only if the flag
                // was set to false before that request.
                if (mIsClear) {
                    mList.clear()
                }
                mIsClear = true
                mList.addAll(list)
                mAdapter.setList(mList)
            }

            // On failure only the refresh and load-more indicators are stopped; mList and the
            // adapter keep their contents.
            override fun onFail(it: Throwable) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }
        })
    }

    override fun onSeriesChangeListener(bean: GoodsClassifyListBean.DataBean.ListBean) {
        classification_id = bean.classification_id
        mWindowType!!.show()
    }

    private fun deleteClassify() {
        disposable = NetworkRequest.getNetworkApi()!!.goodsClassifyDelete(classification_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(it.msg)
                    // The server message is shown whatever the outcome, but the list is reloaded
                    // only when the code is 0.
                    if (it.code == 0) {
                        connectNet()
                    }
                }, {
                    ToastUtil.showToast("操作失败")
                })
    }

    // Null or empty text removes the "series_name" key, and any other text sets it. Every change
    // then triggers a new request with the updated map.
    override fun onClearTextChangeLisener(s: String?) {
        if (TextUtils.isEmpty(s)) {
            mMap.remove("series_name")
        } else {
            mMap["series_name"] = s!!
        }
        connectNet()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only when the add screen returns a data Intent for request 309;
        // resultCode is not checked.
        if (data != null) {
            if (requestCode == 309) {
                connectNet()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_goods_classify_list

    companion object {
        /**
         * Passing 0 for supplier_id or series_id leaves that filter out of the query and out of
         * the add Intent.
         */
        fun getInstance(supplier_id: Int, supplier_name: String,
                        isChoose: Boolean, series_id: Int, series_name: String): GoodsClassifyListFragment {
            val fragment = GoodsClassifyListFragment()
            val bundle = Bundle()
            bundle.putInt("supplier_id", supplier_id)
            bundle.putInt("series_id", series_id)
            bundle.putBoolean("isChoose", isChoose)
            bundle.putString("supplier_name", supplier_name)
            bundle.putString("series_name", series_name)
            fragment.arguments = bundle
            return fragment
        }
    }
}
