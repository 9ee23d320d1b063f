/*
 * Lists purchase orders page by page on top of BaseListFragment, whose mMap holds the query that
 * connectNet sends. initData fills that map from the arguments and the current user, binds the
 * adapter, and wires the search box and the filter popup. Each later change, whether a typed
 * keyword, a popup selection or an EventBus message, edits mMap, goes back to page 1 and calls
 * connectNet again. Responses are gathered in mList and pushed to the adapter. initData must run
 * before onDestroyView, because onDestroyView unregisters from EventBus and unbinds the lateinit
 * selectWindow.
 */
package com.fentebex.customermanagement.module.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PurchaseInitiatedAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PurchaseListBean2
import com.fentebex.customermanagement.module.activity.AddPurchaseActivity2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.widgets.ClearEditText
import com.fentebex.customermanagement.widgets.Purchase2SelectRightWindow
import com.fentebex.customermanagement.widgets.Purchase2SelectWindow
import com.lxj.xpopup.XPopup

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PurchaseInitiatedFragment : BaseListFragment(),
        ClearEditText.ClearTextChangeLisener, Purchase2SelectRightWindow.ComfirmSelectListener,
        Purchase2SelectWindow.ComfirmSelectListener {

    private lateinit var mAdapter: PurchaseInitiatedAdapter
    /**
     * Holds every row loaded so far: later pages are appended, and a reload clears it first (see
     * connectNet).
     */
    private val mList = LinkedList<PurchaseListBean2.DataBean.ListBean>()
    private var mSelectPurchase: Boolean = false
    private var comfirm_purchase = false
    /**
     * -1 means no status filter, so only a value other than -1 taken from the arguments is put
     * into mMap.
     */
    private var status = -1
    private lateinit var selectWindow: Purchase2SelectWindow

    companion object {

        /**
         * @ selectPurchase 是否是选择采购单页面
         */
        fun getInstance(selectPurchase: Boolean, comfirm_purchase: Boolean, status: Int): PurchaseInitiatedFragment {
            val llfi = PurchaseInitiatedFragment()
            val bundle = Bundle()
            bundle.putBoolean("selectPurchase", selectPurchase)
            bundle.putBoolean("comfirm_purchase", comfirm_purchase)
            bundle.putInt("status", status)
            llfi.arguments = bundle
            return llfi
        }

        /**
         * This overload leaves out comfirm_purchase and status, so initData reads false for
         * comfirm_purchase and never adds a status filter.
         */
        fun getInstance(selectPurchase: Boolean): PurchaseInitiatedFragment {
            val llfi = PurchaseInitiatedFragment()
            val bundle = Bundle()
            bundle.putBoolean("selectPurchase", selectPurchase)
            llfi.arguments = bundle
            return llfi
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase_initiate
    }

    override fun initData(rootView: View?) {

        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(this)
        view!!.findViewById<ClearEditText>(R.id.et_search_tv).hint = "搜索供应商、仓库名称"
        EventBus.getDefault().register(this)
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "采购单"
        visible(view!!.findViewById<ImageView>(R.id.iv_title_add))
        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            val intent = Intent(activity, AddPurchaseActivity2::class.java)
            startActivity(intent)
        }


        arguments?.let {
            mSelectPurchase = it.getBoolean("selectPurchase", false)
            if (mSelectPurchase) {
                view!!.findViewById<TextView>(R.id.title_tv_title).text = "选择采购单"
            }

            // In confirm mode the toolbar is hidden and an optional status filter is taken from
            // the arguments.
            comfirm_purchase = it.getBoolean("comfirm_purchase")
            if (comfirm_purchase) {
                //确认采购单
                gone(view!!.findViewById<FrameLayout>(R.id.toolbar))
                status = it.getInt("status", -1)
                if (status != -1) {
                    mMap.put("status", status)
                }
            }
        }

        mMap["page"] = mPage
        mMap["enterprise_id"] = userInfo.enterprise_id
        // Outside confirm mode the list is limited to orders whose create_id is the current
        // employee, and in confirm mode this filter is left out.
        if (!comfirm_purchase) {
            mMap["create_id"] = userInfo.employee_id
        }
        mAdapter = PurchaseInitiatedAdapter(activity!!, mSelectPurchase)
        mAdapter.setComfirmPurchase(comfirm_purchase)
        mRv.adapter = mAdapter
        initSearchView("keyword")
        initSelectWindow()
    }

    private fun initSelectWindow() {
        selectWindow = Purchase2SelectWindow(context!!, activity as Activity, userInfo)
        selectWindow.setOnComfirmSelectListener(this)
        // The popup is built once and anchored to the search row. Tapping
        // tv_search_PurchaseInitiated shows it, and the choices made in it come back through
        // onComfirmSelectListener.
        val popup = XPopup.Builder(context)
                .atView(view!!.findViewById<RelativeLayout>(R.id.rl_search_PurchaseInitiated))
                .asCustom(selectWindow)

        view!!.findViewById<TextView>(R.id.tv_search_PurchaseInitiated).setOnClickListener { popup.show() }
    }

    override fun connectNet() {

        mNetModel.purchaseList2(mMap, mSelectPurchase, object : NetModel.IPurchaseList2 {
            override fun onSuccess(bean: PurchaseListBean2) {
                mRf.finishLoadmore()
                mRf.finishRefreshing()

                mTotalPage = bean.data.totalPage
                val list = bean.data.list
                // mIsClear is set back to true after every success, so a response replaces the
                // list unless mIsClear was set to false before the call. With false, the new page
                // is appended to mList.
                if (mIsClear) {
                    mList.clear()
                }

                mIsClear = true
                mList.addAll(list)
                mAdapter.setList(mList)
            }

            // On failure the refresh and load-more indicators are stopped, and the list is left as
            // it was.
            override fun onFail(it: Throwable) {
                mRf.finishLoadmore()
                mRf.finishRefreshing()
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        selectWindow.unBind()
    }

    @Subscribe
    fun onEventMainThread(event: EventBusMsg) {
        // Messages 10029 and 10021 are handled the same way: the query goes back to page 1 and
        // reloads. Any other value is ignored.
        when (event.what) {
            10029 -> {
                mPage = 1
                mMap["page"] = mPage
                connectNet()
            }
            10021 -> {
                mPage = 1
                mMap["page"] = mPage
                connectNet()
            }
        }
    }

    override fun onClearTextChangeLisener(s: String?) {
        mPage = 1
        // An empty or null text drops the keyword filter, and any other text replaces it.
        if (TextUtils.isEmpty(s)) {
            mMap.remove("keyword")
        } else {
            mMap["keyword"] = s!!
        }
        connectNet()
    }

    /**
     * Each filter key is copied into mMap only when it holds a real choice and is removed
     * otherwise: status -1, or supplier_id or store_id 0, means no filter. For example, {status=2,
     * supplier_id=0} sets mMap["status"] to 2 and removes supplier_id and the absent store_id
     * before reloading from page 1.
     */
    override fun onComfirmSelectListener(map: Map<String, Any?>) {
        mPage = 1
        //status
        if (map["status"] != null && map["status"] != -1) {
            mMap["status"] = map["status"]!!
        } else {
            mMap.remove("status")
        }

        //supplier_id
        if (map["supplier_id"] != null && map["supplier_id"] != 0) {
            mMap["supplier_id"] = map["supplier_id"]!!
        } else {
            mMap.remove("supplier_id")
        }

        //store_id
        if (map["store_id"] != null && map["store_id"] != 0) {
            mMap["store_id"] = map["store_id"]!!
        } else {
            mMap.remove("store_id")
        }
        mMap["page"] = mPage
        connectNet()
    }

}
