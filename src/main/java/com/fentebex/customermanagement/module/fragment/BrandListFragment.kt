/*
 * Shows a paged list of brands for the user's enterprise and lets the user add, edit or delete
 * them. initData fills the query map, adapter, add button and action popup, and connectNet then
 * loads the page named in mMap into mList. A tap reported by the adapter stores the brand in
 * mOperateBrand and opens the popup, whose choices delete the brand or open BrandAddActivity. A
 * successful delete, or any return from BrandAddActivity, resets mPage to 1 and reloads.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BrandListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.BrandListBean
import com.fentebex.customermanagement.module.activity.BrandAddActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.visible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.CenterListPopupView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

class BrandListFragment : BaseListFragment(), BrandListAdapter.BrandChangeChangeListener {

    /**
     * Holds the rows already shown, across every page loaded so far, and is handed whole to the
     * adapter after each load.
     */
    private lateinit var mList: MutableList<BrandListBean.DataBean.ListBean>
    private lateinit var mAdapter: BrandListAdapter
    private var isChoose = false
    private lateinit var mIntent: Intent
    /**
     * Set by the adapter callback just before the popup opens, and read by the popup's actions.
     * While it is still null, a popup choice does nothing.
     */
    private var mOperateBrand: BrandListBean.DataBean.ListBean? = null
    private lateinit var mWindowType: CenterListPopupView

    override fun initData(rootView: View?) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "商品品牌"
        // One Intent serves both add and edit: brand_id 0 starts an add, and a real id with
        // brand_name starts an edit.
        mIntent = Intent(activity, BrandAddActivity::class.java)
        view!!.findViewById<ImageView>(R.id.iv_title_add).visible()
        arguments?.let {
            isChoose = it.getBoolean("isChoose")
        }
        mList = LinkedList()
        // mMap is the query sent by getBrandList. Storing mPage copies its current value, so
        // deleteBrand and onActivityResult must write "page" again after changing mPage.
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["page"] = mPage
        mAdapter = BrandListAdapter(activity!!, isChoose)
        mAdapter.setOnSeriesChangeListener(this)
        mRv.adapter = mAdapter

        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            mIntent.putExtra("brand_id", 0)
            startActivityForResult(mIntent, 333)
        }
        // The third label has no branch in the callback, so choosing it only closes the popup.
        mWindowType = XPopup.Builder(context).asCenterList(
            "",
            arrayOf("删除", "编辑", "取消"),
            { position, text ->
                mOperateBrand?.run {
                    // Actions are matched on the label text, so the labels here must stay the same
                    // as those in the array above.
                    when (text) {
                        "删除" -> {
                            deleteBrand(brand_id)
                        }
                        "编辑" -> {
                            mIntent.putExtra("brand_id", brand_id)
                            mIntent.putExtra("brand_name", brand_name)
                            startActivityForResult(mIntent, 333)
                        }
                    }
                }
            }
        )
    }

    /**
     * If the server returns code 0, the list reloads from page 1. Any other code shows the
     * server's message, and a request error shows a generic toast.
     */
    private fun deleteBrand(brand_id: Int) {
        disposable = NetworkRequest.getNetworkApi()
            .brandDelete(brand_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        mPage = 1
                        mMap["page"] = mPage
                        connectNet()
                    }
                },
                Consumer {
                    ToastUtil.showToast("操作失败")
                }
            )
    }

    override fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()
            .getBrandList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // Both the refresh and load-more indicators are stopped, because either one
                    // may have started this request. The error path stops both as well.
                    mRf.finishRefreshing()
                    mRf.finishLoadmore()
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        val data = it.data
                        mTotalPage = data.totalPage
                        val list = data.list
                        // When mIsClear is true, a load replaces the list instead of appending to
                        // it. It is set back to true afterwards, so a later load appends only if
                        // mIsClear is set to false before that load starts.
                        if (mIsClear) {
                            mList.clear()
                        }
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)

                    }
                },
                Consumer {
                    mRf.finishRefreshing()
                    mRf.finishLoadmore()
                    ToastUtil.showToast("获取数据失败")
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so a cancelled add or edit still reloads page 1.
        if (requestCode == 333) {
            mPage = 1
            mMap["page"] = mPage
            connectNet()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_brand_list
    }


    /**
     * Called by BrandListAdapter with the brand the user acted on.
     */
    override fun onBrandChangeChangeListener(bean: BrandListBean.DataBean.ListBean) {
        mOperateBrand = bean
        mWindowType.show()
    }

    companion object {
        /**
         * isChoose travels in the arguments and is passed to the adapter in initData.
         */
        fun getInstance(isChoose: Boolean): BrandListFragment {
            val fragment = BrandListFragment()
            val bundle = Bundle()
            bundle.putBoolean("isChoose", isChoose)
            fragment.arguments = bundle
            return fragment
        }
    }
}
