/*
 * Shows a paged, filterable list of expense forms created by the current user. initData seeds the
 * shared request map with page and create_id, then wires the add button, the search box, the
 * right-side filter popup and an EventBus subscription. Each search, filter or event change resets
 * the page to 1 and calls connectNet, which sends mMap through the base class network model and
 * replaces or appends to mList depending on mIsClear.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BaoxiaoList2Adapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.BaoxiaoList2bean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.widgets.BaoxiaoList2SelectRightWindow
import com.fentebex.customermanagement.widgets.ClearEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaoxiaoListFragment2 : BaseListFragment(),BaoxiaoList2SelectRightWindow.ComfirmSelectListener{
    private lateinit var   mAdapter : BaoxiaoList2Adapter
    private lateinit var   mList : MutableList<BaoxiaoList2bean.DataBean.ListBean>
    private var show_select = false
    private var date :String = ""
    override fun connectNet() {
        mNetModel.baoxiaoList2(mMap,object : NetModel.IBaoxiaoList2Scriber{
            override fun onSuccess(bean: BaoxiaoList2bean) {
                // Both indicators stop first, so the spinner ends even when the code is non-zero.
                mRf.finishLoadmore()
                mRf.finishRefreshing()
                if (bean.code !=0){
                    ToastUtil.showToast(bean.msg)
                    return
                }
                val data = bean.data
                mTotalPage = data.totalPage
                val dList = data.list
                // With mIsClear true the new page replaces the list; otherwise it is appended.
                // Resetting it to true means only the next load after it was set false appends.
                // Example: 10 items loaded, an appending load adds 10 for 20, the following load
                // starts over.
                if (mIsClear) mList.clear()
                mIsClear = true
                mList.addAll(dList)
                mAdapter.setList(mList)
            }

            // Errors only stop the indicators; the list stays and no message appears.
            override fun onFail(it: Throwable) {
                mRf.finishLoadmore()
                mRf.finishRefreshing()
            }

        })
    }

    override fun initData(rootView: View?) {
        EventBus.getDefault().register(this)
        view!!.findViewById<ImageView>(R.id.iv_title_add).visible()
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "报销单"
        mList = LinkedList()
        mAdapter = BaoxiaoList2Adapter(activity!!)
        mRv.adapter = mAdapter
        // create_id restricts results to the logged-in employee and, unlike the filter keys, is
        // never removed.
        mMap.put("page",mPage)
        mMap.put("create_id",BaseVfourFragment.userInfo.employee_id)


        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            //新增报销
            val intent = Intent(this.activity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 325)
            startActivity(intent)
        }

        //搜索
        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(object:ClearEditText.ClearTextChangeLisener{
            override fun onClearTextChangeLisener(string: String?) {
                // An empty or null text removes employee_name instead of sending it empty.
                mPage = 1
                mMap.put("page",mPage)
                if (TextUtils.isEmpty(string))mMap.remove("employee_name") else mMap.put("employee_name",string!!)
                connectNet()
            }
        })
        // Built once per view and shown on each tap of the filter text; confirming in it calls
        // onComfirmSelectListener here.
        val popup = XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)//右边
            .hasStatusBarShadow(true) //启用状态栏阴影
            .asCustom(BaoxiaoList2SelectRightWindow(context!!, activity!!, BaseVfourFragment.userInfo).apply {
                this.setOnComfirmSelectListener(this@BaoxiaoListFragment2)
            })
        view!!.findViewById<TextView>(R.id.tv_search_BaoxiaoList2).setOnClickListener {
            popup.show()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN) //订阅事件
    fun onEvent(msg: EventBusMsg) {
        when (msg.what) {
            // Reloads from page 1 while keeping the current search and filter keys in mMap.
            1004 -> {
                mPage = 1
                mMap.put("page",mPage)
                connectNet()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initData; EventBus rejects a second registration of the
        // same subscriber.
        EventBus.getDefault().unregister(this)
    }
    companion object{
        /**
         * Puts show_select in the arguments bundle, which survives fragment recreation.
         */
        fun getInstance(show_select : Boolean) : BaoxiaoListFragment2{
            val fragment = BaoxiaoListFragment2()
            val bundle = Bundle()
            bundle.putBoolean("show_select",show_select)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_baoxiao_list2
    }

    override fun onComfirmSelectListener(map: Map<String, Any>) {
        // A missing date removes the filter; a present value must be a String or the cast throws.
        val any = map["date"]
        mPage = 1
        mMap.put("page",mPage)
        if (any != null){
            date = any as String
            mMap.put("date",date)
        }else{
            mMap.remove("date")
        }

        // pay_status must be present and an Int, since the unchecked cast fails on null. -1 means
        // all statuses and removes the key; for example 0 sends pay_status=0.
        val statusInt = map["pay_status"] as Int
        if (statusInt == -1){
            mMap.remove("pay_status")
        }else{
            mMap.put("pay_status",statusInt)
        }
        connectNet()
    }
}
