/*
 * Loads a paged list of missions for one status and executors_type and shows it through
 * MissionList2Adapter. initData fills the inherited mMap with request parameters taken from the
 * fragment arguments and the logged-in user. connectNet sends that map, then switches to the main
 * thread before touching views. The adapter is always handed the same mList, which is either
 * cleared or appended to depending on the inherited mIsClear flag.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.MissionList2Adapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.MissionListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

class MissionListFragment3 : BaseListFragment() {

    private lateinit var mAdapter: MissionList2Adapter
    private lateinit var mList: LinkedList<MissionListBean.DataBean.ListBean>

    /**
     * Both callbacks stop the refresh and load-more indicators, and a failed request leaves mList
     * unchanged.
     */
    override fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getMissionList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mRf.finishRefreshing()
                    mRf.finishLoadmore()
                    // When the code is nonzero, the response's msg is shown, and the list and
                    // mTotalPage keep their previous values.
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        mTotalPage = it.data.TotalPage
                        val list = it.data.list

                        // With mIsClear false, the page is appended: for example, 10 shown items
                        // plus a 10-item page give 20. The flag is then set back to true, so the
                        // next response replaces the list unless the flag is cleared again first.
                        if (mIsClear) mList.clear()
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    }
                },
                {
                    mRf.finishRefreshing()
                    mRf.finishLoadmore()
                }
            )
    }

    override fun initData(rootView: View?) {
        mList = LinkedList()
        mAdapter = MissionList2Adapter(activity!!)
        mRv.adapter = mAdapter

        // Bundle.getInt yields 0 for a missing key, but getInstance always stores both keys.
        arguments?.let {
            val executors_type = it.getInt("executors_type")
            val status = it.getInt("status")
            mMap["executors_type"] = executors_type
            mMap["status"] = status
        }
        mMap["employee_id"] = userInfo.employee_id
        mMap["team_id"] = userInfo.team_id
        mMap["type"] = 1
        mMap["page"] = mPage
    }

    companion object {
        /**
         * The bundle keys written here must match the ones initData reads.
         */
        fun getInstance(status: Int, executors_type: Int): MissionListFragment3 {
            val fragment = MissionListFragment3()
            val bundle = Bundle()
            bundle.putInt("status", status)
            bundle.putInt("executors_type", executors_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mission_list_3
    }
}
