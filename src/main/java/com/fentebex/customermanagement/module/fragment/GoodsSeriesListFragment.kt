/*
 * Pages through goods series, optionally limited to one supplier and to a typed name, and lets the
 * user add, edit or delete a series. initData fills the shared request map mMap with the page and
 * supplier, builds the add intent and a centred popup menu, then wires the add button. Tapping a
 * series stores its id and name and opens the popup. Delete calls the delete API, and edit opens
 * AddGoodsSeriesActivity. A successful delete, a change to the search text, or a 308 result that
 * carries data all call connectNet again with the same mMap. connectNet either replaces or extends
 * mList, depending on the inherited mIsClear flag, and then passes the whole list to the adapter.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.GoodsSeriesListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.GoodsSeriesListBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.module.activity.AddGoodsSeriesActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.widgets.ClearEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.CenterListPopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class GoodsSeriesListFragment:BaseListFragment(),GoodsSeriesListAdapter.SeriesChangeListener
        ,ClearEditText.ClearTextChangeLisener {

    private lateinit var mList:MutableList<GoodsSeriesListBean.DataBean.ListBean>
    private lateinit var mAdapter: GoodsSeriesListAdapter
    private lateinit var mIntentAdd:Intent
    // series_id and series_name hold the most recently tapped series; both popup actions read
    // them, so onSeriesChangeListener sets them before it shows the popup.
    private var series_id:Int=0
    private var supplier_id:Int=0
    private var series_name:String = ""
    private var supplier_name = ""

    // Built once in initData; onSeriesChangeListener dereferences it with !!, so initData must run
    // before any row can be tapped.
    private var mWindowType: CenterListPopupView?=null

    companion object {
        /**
         * isChoose is only passed on to the adapter; supplier_name becomes the title prefix and is
         * forwarded to the add and edit screens.
         */
        fun getInstance(supplier_id:Int,supplier_name:String,isChoose:Boolean):GoodsSeriesListFragment{
            val bundle = Bundle()
            bundle.putInt("supplier_id",supplier_id)
            bundle.putBoolean("isChoose",isChoose)
            bundle.putString("supplier_name",supplier_name)
            val fragment = GoodsSeriesListFragment()
            fragment.arguments =bundle
            return fragment
        }
    }

    override fun initData(rootView: View?) {
        visible(view!!.findViewById(R.id.iv_title_add))
        mList = LinkedList()
        mIntentAdd = Intent(activity, AddGoodsSeriesActivity::class.java)
        // The page number is stored in the map because connectNet sends only mMap.
        mMap["page"] = mPage

        var isChoose= false
        if (arguments != null){
            supplier_id = arguments!!.getInt("supplier_id", 0)
            supplier_name = arguments!!.getString("supplier_name")
            // A supplier_id of 0 means no supplier: the request is not filtered, and the add
            // intent carries no supplier extras.
            if (supplier_id != 0){
                mMap["supplier_id"] = supplier_id
                mIntentAdd.putExtra("supplier_id",supplier_id)
                mIntentAdd.putExtra("supplier_name",supplier_name)
            }
            isChoose = arguments!!.getBoolean("isChoose",false)
            // The title is the supplier name followed by a fixed suffix; with no supplier name,
            // only the suffix remains.
            view!!.findViewById<TextView>(R.id.title_tv_title).setText("$supplier_name"+"商品系列")
        }
        mAdapter = GoodsSeriesListAdapter(activity!!,isChoose)
        mAdapter.setOnSeriesChangeListener(this)
        mRv.adapter = mAdapter

        // Options are matched by their text, not by position, so renaming a label disables its
        // action; the third option triggers nothing here.
        mWindowType = XPopup.Builder(context).asCenterList("", arrayOf("删除", "编辑", "取消")
        ) { position, text ->
            if ("删除".equals(text)) {
                deleteSeries()
            }else if ("编辑".equals(text)){
                val intent = Intent(activity, AddGoodsSeriesActivity::class.java)
                intent.putExtra("type",308)
                intent.putExtra("supplier_id",supplier_id)
                intent.putExtra("supplier_name",supplier_name)
                intent.putExtra("series_id",series_id)
                intent.putExtra("series_name",series_name)
                // Edit uses request code 308, the same code that onActivityResult checks, so
                // coming back with data reloads the list.
                startActivityForResult(intent,308)
            }
        }

        clickView()
    }

    private fun clickView() {

        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Add uses the same request code 308 as edit, so results from both screens lead to
                // the same reload.
                startActivityForResult(mIntentAdd,308)
            }
        })
    }

    override fun connectNet() {
        mNetModel.goodsSeriesList(mMap,object :NetModel.IGoodsSeriesSubScriber{
            override fun onSuccess(bean: GoodsSeriesListBean) {
                // Both finish calls run before the code check, so they happen even when the server
                // returns an error code.
                mRf.finishRefreshing()
                mRf.finishLoadmore()
                var code = bean.code
                if (code != 0){
                    ToastUtil.showToast(bean.msg)
                    return
                }
                var data = bean.data
                mTotalPage = data.totalPage
                var dataList = data.list
                // mIsClear chooses between replacing and appending. It is set back to true after
                // every success, so new items are appended only when something sets it to false
                // before the next load.
                if (mIsClear) mList.clear()
                mIsClear = true
                mList.addAll(dataList)
                mAdapter.setList(mList)
            }

            override fun onFail(error: Throwable) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }
        })
    }

    override fun onSeriesChangeListener(bean: GoodsSeriesListBean.DataBean.ListBean) {
        this.series_id = bean.series_id
        series_name = bean.series_name
        mWindowType!!.show()
    }

    /**
     * 删除系列
     */
    private fun deleteSeries() {
        // Deletes whichever series was tapped last, using series_id as stored by
        // onSeriesChangeListener.
        disposable = NetworkRequest.getNetworkApi()!!.goodsSeriesDelete(series_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: NoDataResult ->
                    ToastUtil.showToast(result.msg)
                    // The server message is shown whatever the code, but only code 0 triggers a
                    // reload.
                    if (result.code == 0) {
                        connectNet()
                    }
                }, { throwable: Throwable ->
                    ToastUtil.showToast("操作失败")
                })
    }

    override fun onClearTextChangeLisener(s: String?) {
        // Null or empty text removes the series_name key, so no name filter is sent. Any other
        // text replaces the previous filter before the reload.
        if (TextUtils.isEmpty(s)) mMap.remove("series_name") else mMap["series_name"] = s!!
        connectNet()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_goods_series_list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result that comes back without an Intent does not reload, even for request code 308.
        if (data != null && requestCode == 308){
            connectNet()
        }
    }

}
