/*
 * Shows the current user's paged sales orders with no status filter, keeping the layout's title
 * and search row visible. initData builds the request map and wires the adapter and the add
 * button; connectNet sends the map and merges each page into mList. Reloads happen after
 * AddSaleActivity2 returns and on EventBus message 10021, and registration in initData is undone
 * in onDestroyView. Since no arguments are read, it can be created with its plain constructor.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.SaleList2Adapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.SaleListBean2
import com.fentebex.customermanagement.module.activity.AddSaleActivity2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.visible

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 销售单列表
 */

class SaleListFragment : BaseListFragment() {
    private lateinit var mAdapter: SaleList2Adapter
    /**
     * Rows gathered across pages; lateinit and created in initData, so responses must not arrive
     * before it.
     */
    private lateinit var mList: MutableList<SaleListBean2.DataBean.ListBean>
    override fun getLayoutId(): Int = R.layout.fragment_sale_list

    override fun initData(rootView: View?) {
        // Paired with unregister in onDestroyView; a second register of the same subscriber would
        // throw.
        EventBus.getDefault().register(this)
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "销售单列表"
        visible(view!!.findViewById<ImageView>(R.id.iv_title_add))
        mList = LinkedList()
        // No status key is set, so the query here carries only page, creator and enterprise.
        mMap["page"] = mPage
        mMap["create_id"] = BaseVfourFragment.userInfo.employee_id
        mMap["enterprise_id"] = BaseVfourFragment.userInfo.enterprise_id
        mAdapter = SaleList2Adapter(activity!!)
        mRv.adapter = mAdapter
        initSearchView("keyword")
        view!!.findViewById<ImageView>(R.id.iv_title_add)
            .setOnClickListener {
                // 327 is matched in onActivityResult to reload after adding.
                startActivityForResult(
                    Intent(activity, AddSaleActivity2::class.java),
                    327
                )
            }
    }

    override fun connectNet() {
        mNetModel.saleList2(
            mMap, object : NetModel.ISaleList2Scriber {
                override fun onSuccess(bean: SaleListBean2) {
                    // Stopped on every response, success or error code, so spinners never stay on.
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                    if (bean.code == 0) {
                        val dataBean = bean.data
                        mTotalPage = dataBean.totalPage
                        val list = dataBean.list
                        // A true mIsClear replaces the list; since it is reset to true after each
                        // success, only a false value set beforehand makes this page append.
                        if (mIsClear) mList.clear()
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    } else
                        ToastUtil.showToast(bean.msg)
                }

                // No message on failure; only the indicators stop.
                override fun onFail(throwable: Throwable) {
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, including cancel, reloads from page 1.
        if (requestCode == 327) {
            mPage = 1
            connectNet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Reloads on message 10021, delivered on the main thread.
        if (msg.what == 10021) {
            connectNet()
        }
    }

}
