/*
 * Shows a paged list of sales orders filtered by a status passed in through getInstance, with the
 * layout's own title and search row hidden. initData fills the inherited request map from the base
 * class and the logged-in user, then connectNet posts that map and merges each returned page into
 * mList before handing it to the adapter. A reload runs after returning from AddSaleActivity2 and
 * whenever an EventBus message with what 10021 arrives. EventBus registration in initData is
 * paired with unregistering in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible

import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 销售单列表
 */
class SaleConfirmListFragment : BaseListFragment() {
    private lateinit var mAdapter: SaleList2Adapter
    /**
     * Rows gathered across pages; it is lateinit and created in initData, so a response arriving
     * before initData would fail here.
     */
    private lateinit var mList: MutableList<SaleListBean2.DataBean.ListBean>
    override fun getLayoutId(): Int = R.layout.fragment_sale_list

    override fun initData(rootView: View?) {
        gone(view!!.findViewById(R.id.title))
        gone(view!!.findViewById<RelativeLayout>(R.id.rl_search))
        // Needs arguments, so the fragment must be built through getInstance; getInt gives 0 if
        // the key is absent.
        val status = arguments!!.getInt("status")
        // Undone in onDestroyView; EventBus throws if the same subscriber registers twice, so the
        // two calls must stay balanced.
        EventBus.getDefault().register(this)
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "销售单列表"
        visible(view!!.findViewById<ImageView>(R.id.iv_title_add))
        mList = LinkedList()
        mMap["page"] = mPage
        mMap["status"] = status
        // The query carries the current employee as creator and their enterprise, both read from
        // the shared userInfo.
        mMap["create_id"] = BaseVfourFragment.userInfo.employee_id
        mMap["enterprise_id"] = BaseVfourFragment.userInfo.enterprise_id
        mAdapter = SaleList2Adapter(activity!!)
        mRv.adapter = mAdapter
        initSearchView("keyword")
        view!!.findViewById<ImageView>(R.id.iv_title_add)
            .setOnClickListener {
                // Request code 327 is the value onActivityResult checks to trigger a reload.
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
                    // Both indicators are stopped on every response, whatever its code, so neither
                    // spinner is left running.
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                    if (bean.code == 0) {
                        val dataBean = bean.data
                        mTotalPage = dataBean.totalPage
                        val list = dataBean.list
                        // A true mIsClear replaces the list; it is set back to true after each
                        // success, so only a false value set before the call appends, e.g. page 2
                        // rows after page 1 rows.
                        if (mIsClear) mList.clear()
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    } else
                        ToastUtil.showToast(bean.msg)
                }

                // Failures show no message; only the indicators are stopped.
                override fun onFail(throwable: Throwable) {
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1 whatever resultCode is, so closing the add screen without saving
        // also refreshes.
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
        // Message 10021 reloads with the current request map, delivered on the main thread.
        if (msg.what == 10021) {
            connectNet()
        }
    }

    companion object {
        /**
         * Puts status into the arguments Bundle, which survives fragment recreation and is read
         * back in initData.
         */
        fun getInstance(status: Int): SaleConfirmListFragment {

            val fragment = SaleConfirmListFragment()
            val bundle = Bundle()
            bundle.putInt("status", status)
            fragment.arguments = bundle
            return fragment

        }
    }
}
