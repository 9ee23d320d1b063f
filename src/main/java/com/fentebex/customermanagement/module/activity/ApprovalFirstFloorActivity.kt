/*
 * Shows the approval home screen for one enterprise. Three icon-and-text pairs open the approval,
 * copy and application lists, and a recycler view lists the menu loaded for the current employee.
 * The enterprise id arrives as the "mEnterprise_id" extra and is stored in a single Intent to
 * OneStageNavigationActivity. toPage reuses that Intent for each list by overwriting its "type"
 * extra. initView wires the clicks, builds that Intent and the adapter, then calls connetNet,
 * which fills the adapter when the reply arrives.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.HomeRightWindowOuterAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_approver_first_floor.*

class ApprovalFirstFloorActivity : BaseFragmentActivity(), View.OnClickListener {
    // These are looked up by id in initView instead of through the synthetic layout properties;
    // the back button uses the id _iv_title_back.
    private var title_tv_title: TextView? = null
    private var iv_title_back: ImageView? = null
    private var mEnterprise_id: Int = 0
    private var myIntent: Intent? = null
    private var mInnerAdapter: HomeRightWindowOuterAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_approver_first_floor
    }

    override fun initView() {
        marginTopBar(rootView)

        iv_title_back = findViewById(R.id._iv_title_back)
        iv_title_back?.let {
            it.setOnClickListener(this)
        }
        title_tv_title = findViewById(R.id.title_tv_title)
        title_tv_title?.let {
            it.text = "审批·${userInfo.enterprise_name}"
        }
        iv_approval.setOnClickListener(this)
        iv_copy.setOnClickListener(this)
        iv_apply.setOnClickListener(this)
        tv_approval.setOnClickListener(this)
        tv_copy.setOnClickListener(this)
        tv_apply.setOnClickListener(this)

        // A missing extra leaves the id at 0.
        if (intent != null) {
            mEnterprise_id = intent.getIntExtra("mEnterprise_id", 0)
        }
        // Shared by all three list buttons. toPage changes only type and showTitle, so the
        // mEnterprise_id set here goes with every launch.
        myIntent = Intent(this, OneStageNavigationActivity::class.java)
        myIntent?.let {
            it.putExtra("mEnterprise_id", mEnterprise_id)
        }
        mInnerAdapter = HomeRightWindowOuterAdapter(this, userInfo)
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv.adapter = mInnerAdapter
        // Adds 30 dp of spacing through RvItemDecoration, with the other three values at zero.
        rv.addItemDecoration(
            RvItemDecoration(0, 0, ScreenUtil.dip2px(this, 30f), 0))
        connetNet()
    }

    override fun onClick(v: View?) {
        // The icon and label of each pair share a branch, so either one opens the same list.
        when (v?.id) {
            // 进入审批列表
            R.id.iv_approval, R.id.tv_approval -> {
                toPage(236)
            }
            // 进入抄送列表
            R.id.iv_copy, R.id.tv_copy -> {
                toPage(238)
            }
            // 进入申请列表
            R.id.iv_apply, R.id.tv_apply -> {
                toPage(237)
            }

            R.id._iv_title_back -> {
                finish()
            }
        }
    }

    private fun toPage(type: Int) {
        myIntent?.putExtra("type", type)
        myIntent?.putExtra("showTitle", true)
        startActivity(myIntent)
    }

    // Requests the menu for the logged-in employee on an IO thread and handles the reply on the
    // main thread. A reply with a nonzero code changes nothing, an error shows a toast, and the !!
    // throws if getNetworkApi returns null.
    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()

        networkApi!!.getAddMenu2(userInfo.employee_id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                if (it.code == 0) {
                    val data = it.data
                    // setData followed by notifyDataSetChanged redraws the whole list with the new
                    // data.
                    mInnerAdapter?.setData(data)
                    mInnerAdapter?.notifyDataSetChanged()
                }
            }, Consumer {
                ToastUtil.showToast("加载失败")
            })
    }

}
