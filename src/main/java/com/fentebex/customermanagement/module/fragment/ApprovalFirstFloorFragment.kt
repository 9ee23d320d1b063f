/*
 * Builds the top-level approval screen. It has a title bar with a back button and the enterprise
 * name, three entries each made of an icon and a label, and a vertical list filled from a menu
 * request. initView wires the click listeners, picks the enterprise id and builds one Intent to
 * OneStageNavigationActivity carrying that id. It then sets up the list and calls connetNet. Each
 * entry click adds its type code to that same Intent and starts the activity, so initView must run
 * before any click is handled.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.HomeRightWindowOuterAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_approver_first_floor.*

/**
 * 审批一楼
 */

class ApprovalFirstFloorFragment : BaseVfourFragment(), View.OnClickListener {

    // The Intent is built once and reused, and each click overwrites its "type" extra, so the last
    // chosen entry decides what is sent.
    private var myIntent: Intent? = null

    private var iv_title_back: ImageView? = null
    private var title_tv_title: TextView? = null

    // Chosen in initView: with power_type 1 and a non-zero BaseApplication.choose_id that id wins.
    // For example, power_type 1 with choose_id 0 falls back to userInfo.enterprise_id.
    private var mEnterprise_id: Int = 0
    private var mInnerAdapter: HomeRightWindowOuterAdapter? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> activity?.finish()
            // The icon and the label of an entry map to the same type code, so both open the same
            // page.
            R.id.tv_approval, R.id.iv_approval -> toPage(236)
            R.id.tv_copy, R.id.iv_copy -> toPage(238)
            R.id.tv_apply, R.id.iv_apply -> toPage(237)
        }
    }

    // "showTitle" is always set to true, and the enterprise id added in initView travels along
    // with every type.
    private fun toPage(type: Int) {
        myIntent?.putExtra("type", type)
        myIntent?.putExtra("showTitle", true)
        startActivity(myIntent)
    }

    override fun initView(rootView: View?) {

        iv_title_back = (rootView?.findViewById(R.id.iv_title_back) as ImageView?)
        iv_title_back?.setOnClickListener(this)
        title_tv_title = (rootView?.findViewById(R.id.title_tv_title) as TextView?)
        title_tv_title?.text = "审批·" + userInfo.enterprise_name

        // These views come from the synthetic import of the layout, so they can only be touched
        // after the root view has been inflated.
        iv_approval.setOnClickListener(this)
        iv_copy.setOnClickListener(this)
        iv_apply.setOnClickListener(this)
        tv_approval.setOnClickListener(this)
        tv_copy.setOnClickListener(this)
        tv_apply.setOnClickListener(this)
        if (userInfo.power_type == 1 && BaseApplication.choose_id != 0) {
            mEnterprise_id = BaseApplication.choose_id
        } else {
            mEnterprise_id = userInfo.enterprise_id
        }
        myIntent = Intent(context, OneStageNavigationActivity::class.java)
        myIntent?.putExtra("mEnterprise_id", mEnterprise_id)

        mInnerAdapter = HomeRightWindowOuterAdapter(activity, userInfo)

        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv.adapter = mInnerAdapter
        // The third spacing value is 30dp converted to pixels for the screen density.
        rv.addItemDecoration(RvItemDecoration(0, 0, ScreenUtil.dip2px(context, 30f), 0))

        connetNet()
    }

    // The menu for the current employee is fetched on an IO thread and applied on the main thread.
    // A non-zero code leaves the list unchanged without any message, and only a request error
    // shows a toast.
    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!
        networkApi.getAddMenu2(userInfo.employee_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it.code == 0) {
                    val data = it.data
                    // The adapter receives the new data first, and notifyDataSetChanged is needed
                    // so the list redraws it.
                    mInnerAdapter?.setData(data)
                    mInnerAdapter?.notifyDataSetChanged()
                }
            }, Consumer {
                ToastUtil.showToast("加载失败")
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_approver_first_floor

}
