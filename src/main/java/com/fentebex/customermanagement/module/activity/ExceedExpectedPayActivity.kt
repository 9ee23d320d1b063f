/*
 * Shows a paged list of overdue payables on top of BaseListActivity. initData attaches the
 * adapter, and connectNet requests a page using the inherited mMap parameters. Both outcomes stop
 * the refresh and load-more indicators. On success it stores the total page count, shows the total
 * amount, and either replaces or extends the accumulated list depending on mIsClear.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ExceedExpectedPayAdapter
import com.fentebex.customermanagement.model.ExceedExpectedPayBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_exceed_expected_pay.*

class ExceedExpectedPayActivity : BaseListActivity() {

    // Holds every page loaded so far; the adapter is handed this same list after each load.
    private val mList by lazy { LinkedList<ExceedExpectedPayBean.DataBean.ListBean.ListBean1>() }
    private val mAdapter by lazy { ExceedExpectedPayAdapter(this@ExceedExpectedPayActivity) }

    override fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getExceedExpectedPay(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ requestBean: ExceedExpectedPayBean ->
                    mRf?.finishRefreshing()
                    // Both indicators are stopped because the callback does not know which gesture
                    // started the request.
                    mRf?.finishLoadmore()
                    if (requestBean.code != 0) {
                        ToastUtil.showToast(requestBean.msg)
                    } else {
                        // The total page count is saved in the inherited mTotalPage field.
                        mTotalPage = requestBean.data.list.totalPage
                        tv_to_get_ExceedExpectedPay.text = MyUtils.getBigNum(requestBean.data.money)
                        var list = requestBean.data.list.list
                        // When mIsClear is true the new page replaces the list; otherwise it is
                        // appended. The flag is reset to true right after, so only the request
                        // that follows setting it false appends, for example page 2 after page 1.
                        if (mIsClear) mList.clear()
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    }
                }) { throwable: Throwable ->
                    mRf?.finishRefreshing()
                    mRf?.finishLoadmore()
                    ToastUtil.showToast("获取数据失败")
                }
    }

    override fun initData() {
        title_tv_title.text = "超期应付统计"
        mRv.setLinearVertical(this)
        mRv.adapter = mAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exceed_expected_pay
    }
}
