/*
 * Shows a paged list of items awaiting purchase, lets the user tick some or all of them, and opens
 * a purchase screen with the ticked items. initData sets up the view, fills the request map with
 * page and enterprise id, builds the adapter and the shared goods bean, then fetches via
 * connectNet. Each successful response either replaces or extends mList, depending on mIsClear,
 * and hands that same list to the adapter. A bus message with what 10029 resets to page 1 and
 * refetches.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PurchaseWaitAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.GoodsList2Bean
import com.fentebex.customermanagement.model.PurchaseWaitListBean
import com.fentebex.customermanagement.module.activity.AddPurchaseActivity2
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.ToastUtil

import java.io.Serializable
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PurchaseWaitFragment : BaseListFragment(), PurchaseWaitAdapter.ClickItem {
    private lateinit var mList: MutableList<PurchaseWaitListBean.DataBean.ListBean>
    private lateinit var mAdapter: PurchaseWaitAdapter
    private lateinit var mIntent: Intent
    /**
     * This is the very list held inside mGoodsListBean, so refilling it changes what the bean
     * carries when it is put into the intent.
     */
    private lateinit var mGoodsList: MutableList<GoodsList2Bean.DataBean.ListBean>
    private lateinit var mGoodsListBean: GoodsList2Bean


    override fun initData(rootView: View?) {
        val title = requireView().findViewById<TextView>(R.id.title_tv_title)
        title.text = "待采购"
        EventBus.getDefault().register(this)
        val rl_search = requireView().findViewById<RelativeLayout>(R.id.rl_search)
        rl_search.gone()
        // The map is what connectNet sends, so page must be written here as well as kept in mPage.
        mMap["page"] = mPage
        mMap["enterprise_id"] = BaseVfourFragment.userInfo.enterprise_id
        mList = LinkedList()
        mGoodsList = LinkedList()
        mGoodsListBean = GoodsList2Bean()
        mGoodsListBean.data = GoodsList2Bean.DataBean()
        mGoodsListBean.data.list = mGoodsList
        mIntent = Intent(activity, AddPurchaseActivity2::class.java)
        mAdapter = PurchaseWaitAdapter(this)
        mRv.adapter = mAdapter
        val cb_checkbox_PurchaseWait =
            requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PurchaseWait)
        cb_checkbox_PurchaseWait.setOnCheckedChangeListener { checkBox, isChecked ->
            selectAll(isChecked)
        }
        val tv_commit_PurchaseWait =
            requireView().findViewById<TextView>(R.id.tv_commit_PurchaseWait)
        tv_commit_PurchaseWait.setOnClickListener {
            toAddPurchase()
        }
        connectNet()
    }

    override fun connectNet() {
        mNetModel.purchaseWaitList(mMap, object : NetModel.IPurchaseWaitListScriber {
            override fun onSuccess(bean: PurchaseWaitListBean) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
                // Both refresh indicators are stopped before this check, so a non-zero code shows
                // the message and leaves the list unchanged.
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                    return
                }
                bean.data.apply {
                    mTotalPage = totalPage
                    val list = this.list
                    // The semicolon ends the if, so mIsClear is set true after every successful
                    // response, whether or not the list was cleared.
                    if (mIsClear) mList.clear();mIsClear = true
                    mList.addAll(list)
                    mAdapter.setData(mList)
                }
            }

            // A failure only stops the indicators; the loaded list and page stay as they were.
            override fun onFail(throwable: Throwable) {
                mRf.finishRefreshing()
                mRf.finishLoadmore()
            }
        })
    }

    /**
     * Marks every loaded row, not only the visible ones, then redraws the whole list.
     */
    private fun selectAll(isChecked: Boolean) {
        mList.forEach {
            it.is_check = isChecked
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun toAddPurchase() {
        // Cleared first so repeated commits do not pile up earlier picks; with nothing ticked an
        // empty list is still sent.
        mGoodsList.clear()
        mList.forEach {
            if (it.is_check) {
                mGoodsList.add(GoodsList2Bean.DataBean.ListBean().apply {
                    // For example, sale_sum 10, sum 3 and store_sum 2 give 5; the result can be
                    // zero or negative.
                    select_num = it.sale_sum - it.sum - it.store_sum
                    commodity_id = it.commodity_id
                    commodity_name = it.commodity_name
                    commodity_spec = it.commodity_spec
                    is_check = true
                })
            }
        }
        // The same Intent is reused, so this replaces any goods_list extra from an earlier commit.
        mIntent.putExtra("goods_list", mGoodsListBean as Serializable)
        startActivity(mIntent)
    }


    override fun getLayoutId() = R.layout.fragment_purchase_wait

    override fun clickItemListener(commodity_id: Int) {
        startActivity(Intent(activity, OneStageNavigationActivity::class.java).apply {
            putExtra("type", 310)
            putExtra("commodity_id", commodity_id)
        })
    }

    @Subscribe
    public fun onEventMainThread(event: EventBusMsg) {
        // Only this code reloads; page is reset both in mPage and in the map that is sent.
        if (event.what == 10029) {
            mPage = 1
            mMap["page"] = mPage
            connectNet()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initData, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this)
    }

}
