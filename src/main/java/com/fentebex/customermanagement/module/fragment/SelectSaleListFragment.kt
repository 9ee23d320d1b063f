/*
 * Lists sales in a paged, refreshable list and returns the one the user taps to the host activity.
 * initData sets the title, seeds the request map with the page and enterprise id, and attaches the
 * adapter, whose click callback is this fragment. connectNet sends that map and, on a zero code,
 * either replaces or extends mList before handing it to the adapter. Both success and failure stop
 * the refresh and load-more indicators. Picking a row puts it in an Intent under "bean", sets
 * result code 330 and finishes the activity.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.SelectSaleListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.SelectSaleListBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil

import java.util.LinkedList

class SelectSaleListFragment : BaseListFragment(), SelectSaleListAdapter.ClickSaleListItemListener {


  /**
   * Rows gathered across pages; assigned in initData, so a response handled before initData would
   * hit an uninitialised lateinit.
   */
  private lateinit var mList: MutableList<SelectSaleListBean.DataBean.ListBean>
  private lateinit var mAdapter: SelectSaleListAdapter

  override fun connectNet() {
    mNetModel.selectSaleList(mMap, object : NetModel.ISelectSaleListScriber {
      override fun onSuccess(bean: SelectSaleListBean) {
        mRf.finishRefreshing()
        mRf.finishLoadmore()
        if (bean.code == 0) {
          mTotalPage = bean.data.totalPage
          val list = bean.data.list

          // mIsClear picks between replacing the rows and appending a new page to them. It is set
          // back to true after each use, so only the response right after it was set false
          // appends.
          if (mIsClear) mList.clear()
          mIsClear = true
          mList.addAll(list)
          mAdapter.setList(mList)
        } else {
          ToastUtil.showToast(bean.msg)
        }
      }

      // Failures only stop the indicators; no message is shown and the current rows stay.
      override fun onFail(it: Throwable) {
        mRf.finishRefreshing()
        mRf.finishLoadmore()
      }

    })
  }

  override fun initData(rootView: View?) {
    view!!.findViewById<TextView>(R.id.title_tv_title).text = "销售单选择"

    mList = LinkedList<SelectSaleListBean.DataBean.ListBean>()
    mMap["page"] = mPage
    mMap["enterprise_id"] = BaseVfourFragment.userInfo.enterprise_id
    mAdapter = SelectSaleListAdapter(activity!!)
    mAdapter.setonClickSaleListItemListener(this)
    mRv.adapter = mAdapter
  }

  override fun onClickSaleListItemListener(bean: SelectSaleListBean.DataBean.ListBean) {
    val intent = Intent()
    // The row is passed as an extra, so its type must be one putExtra accepts, such as
    // Serializable or Parcelable.
    intent.putExtra("bean", bean)
    // The result is set before finish so the calling activity receives it.
    activity!!.setResult(330,intent)
    activity!!.finish()
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_select_sale_list
  }
}
