/*
 * Shows a paged list loaded through mNetModel.baoxiaoManage. The list can be filtered by month, by
 * employee name and by the confirm_payment argument, and an EventBus event can reload it. All
 * filters live in the inherited mMap, which connectNet sends as the request. Each trigger writes
 * its key, resets the page to 1 and calls connectNet. Code 0 responses fill mList and pass it to
 * the adapter with the chosen month.
 */
package com.fentebex.customermanagement.module.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BaoxiaoManageListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.BaoxiaoManageBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaoxiaoManageListFragment : BaseListFragment() {

    /**
     * Set from the arguments. With -1 the request has no confirm_payment key. Any other value is
     * sent as is, so 2 adds confirm_payment=2.
     */
    var confirm_payment:Int = 0
    private var mTimeUtilStart: TimeUtil? = null
    private var mPickerStart: DatePicker? = null
    private lateinit var mAdapter: BaoxiaoManageListAdapter
    private lateinit var mList: MutableList<BaoxiaoManageBean.DataBean.ListBean>

    override fun initData(rootView: View?) {
        // This registration pairs with the unregister in onDestroyView. EventBus throws if the
        // same subscriber registers twice, so keep the two balanced.
        EventBus.getDefault().register(this)
        mList = LinkedList()
        mMap["page"] = mPage
        mMap["enterprise_id"] = userInfo.enterprise_id
        if(arguments != null){
            confirm_payment = arguments!!.getInt("confirm_payment")
            if(confirm_payment != -1){
                mMap["confirm_payment"] = confirm_payment
            }
        }
        mAdapter = BaoxiaoManageListAdapter(this)
        mRv.adapter = mAdapter
        mTimeUtilStart = TimeUtil()
        mPickerStart = DatePicker(activity as Activity, 1)
        // The picker callback stores the chosen month under "date" and restarts at page 1, so the
        // next response is filtered by that month.
        mTimeUtilStart!!.selectYearMonth(mPickerStart, object : TimeUtil.SelectTime{
            override fun getSelectTime(time: String?) {
                view!!.findViewById<TextView>(R.id.tv_date_BaoxiaoManageList).text = time
                if (time != null) {
                    mMap["date"] = time
                    mPage = 1
                    mMap["page"] = mPage
                    connectNet()
                }
            }

            override fun dismiss() {
            }
        })
        //月份选择
        view!!.findViewById<TextView>(R.id.tv_date_BaoxiaoManageList).setOnClickListener {
            mPickerStart!!.show()
        }
        //清除搜索内容
        view!!.findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(object : ClearEditText.ClearTextChangeLisener{
            override fun onClearTextChangeLisener(s: String?) {
                // Empty or null text removes the employee_name filter instead of sending an empty
                // value. In both cases paging restarts at 1.
                if (TextUtils.isEmpty(s))
                    mMap.remove("employee_name")
                else
                    mMap["employee_name"] = s!!
                mPage = 1
                mMap["page"] = mPage
                connectNet()
            }

        })
    }

    override fun connectNet() {

        mNetModel.baoxiaoManage(mMap, object : NetModel.IBaoxiaoManageScriber{
            override fun onSuccess(bean: BaoxiaoManageBean) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
                // A non-zero code only shows the server message. The list and mTotalPage stay as
                // they were.
                if(bean.code.equals(0)){
                    val dataBean = bean.data
                    mTotalPage = dataBean.totalPage
                    val list = dataBean.list
                    // mIsClear goes back to true after every successful response. A response
                    // appends only if something set mIsClear to false before the request, as for
                    // page 2 after page 1.
                    if(mIsClear)
                        mList.clear()
                    mIsClear = true
                    mList.addAll(list)
                    // Before any month is chosen, the adapter gets an empty string.
                    val date = mMap["date"]
                    if(date != null){
                        mAdapter.setList(mList,date as String)
                    }else{
                        mAdapter.setList(mList,"")
                    }
                }else{
                    ToastUtil.showToast(bean.msg)
                }
            }

            override fun onFail(it: Throwable) {
                ToastUtil.showToast("获取数据失败")
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }
        })
    }



    override fun getLayoutId(): Int = R.layout.fragment_baoxiao_list_manage


    /**
     * This runs on the main thread because it starts connectNet. Event code 10029 reloads from
     * page 1 with the current filters; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg){
        if (msg.what == 10029){
            mPage = 1
            mMap["page"] = mPage
            connectNet()
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * initData reads confirm_payment from these arguments, and -1 turns that filter off.
         */
        fun getInstance (confirm_payment: Int):BaoxiaoManageListFragment{
            val fragment = BaoxiaoManageListFragment()
            val bundle = Bundle()
            bundle.putInt("confirm_payment", confirm_payment)
            fragment.arguments = bundle
            return fragment
        }
    }
}
