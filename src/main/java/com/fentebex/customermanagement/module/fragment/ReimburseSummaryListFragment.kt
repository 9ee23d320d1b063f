/*
 * Shows a paged list of reimbursement summaries, loaded with the filters held in mMap, and lets
 * the user tick entries and send the selected payment ids to the server for submission or for
 * agreement or refusal. initData sets up roles, filters and the adapter, and clickView wires the
 * buttons and the right-side filter popup. connectNet fetches a page into mList, which the adapter
 * renders. A master checkbox and per-item checkbox callbacks keep the mCheckNum counter and the
 * items' is_check flags in step, and commit reads those flags to build the request.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.refactor.library.SmoothCheckBox
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ReimburseSummaryListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.ReimburseSummaryListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.widgets.ReimburseSummarySelectRightWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the filter popup's confirm callback and the adapter's per-item checkbox callback, so
 * both the popup and the adapter report back into this fragment.
 */
class ReimburseSummaryListFragment(): BaseListFragment(), ReimburseSummarySelectRightWindow.ComfirmSelectListener, ReimburseSummaryListAdapter.CbListener {

    /**
     * Current status filter, which is also passed to the adapter; it changes in initData and
     * onComfirmSelectListener.
     */
    private var pay_status = 0
    private var date = ""


    companion object {
        /**
         * Packs show_select into the arguments, which initData reads to choose the layout mode.
         */
        fun getInstance(show_select: Boolean): ReimburseSummaryListFragment {
            val fragment = ReimburseSummaryListFragment()
            val bundle = Bundle()
            bundle.putBoolean("show_select", show_select)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reimburse_summary_list
    }

    private var mIsBoss = false
    lateinit var mList:MutableList<ReimburseSummaryListBean.DataBean.ListBean>

    lateinit var mAdapter: ReimburseSummaryListAdapter

    /**
     * Number of items counted as checked, kept in the range 0 to mList.size by onCbListener and
     * the master checkbox listener.
     */
    var mCheckNum = 0
    var mHandler: Handler = Handler()
    /**
     * Set only while onCbListener unticks the master checkbox, so that its change listener does
     * not also untick every item.
     */
    private var mSyncingMaster = false

    override fun initData(rootView: View?) {
        // Registration is paired with the unregister in onDestroyView; onEvent receives messages
        // only between the two calls.
        EventBus.getDefault().register(this)

        // Any role entry with role_id 12 makes the user a boss; an empty role list leaves mIsBoss
        // false.
        val role_id = BaseVfourFragment.userInfo.userRoleList.filter { it.role_id==12 }
        if (role_id.size > 0) {
            mIsBoss = true
        }

        val bundle = arguments
        if (bundle != null) {
            if (bundle.getBoolean("show_select")) {
                requireView().findViewById<TextView>(R.id.tv_search_ReimburseSummaryList).visible()

                requireView().findViewById<LinearLayout>(R.id.ll_btn).gone()
            } else {
                requireView().findViewById<TextView>(R.id.tv_search_ReimburseSummaryList).gone()
                // Without show_select the list is fixed to status 2, and no filter button is shown
                // to change it.
                pay_status = 2
                mMap["pay_status"] = pay_status
            }
        }

        requireView().findViewById<TextView>(R.id.tv_commit_ReimburseSummaryList).text = "提 交"
        if (mIsBoss) {
            // Applied after the show_select branch, so for a boss status 6 overrides the 2 set
            // above, and the commit button is relabelled.
            pay_status = 6
            mMap["pay_status"] = 6

            requireView().findViewById<TextView>(R.id.tv_commit_ReimburseSummaryList).text = "同 意"
            requireView().findViewById<TextView>(R.id.tv_refuse_ReimburseSummaryList).visible()
            requireView().findViewById<TextView>(R.id.tv_search_ReimburseSummaryList).visible()
            requireView().findViewById<View>(R.id.toolbar).visible()
            requireView().findViewById<TextView>(R.id.title_tv_title).text = "报销汇总"
        }

        mMap["page"] = mPage
        mMap["create_id"] = BaseVfourFragment.userInfo.employee_id

        // Created before the adapter and the listeners, which all read mList.
        mList = LinkedList()

        initSearchView("employee_name")

        mAdapter = ReimburseSummaryListAdapter(requireActivity(), mIsBoss)
        mAdapter.setOnCbListener(this)
        // Receives pay_status only after every branch above has set it.
        mAdapter.setPayStatus(pay_status)
        mRv.adapter = mAdapter

        clickView()
    }

    private fun clickView() {
        //筛选
        val context = requireContext()
        val selectRightWindow  = ReimburseSummarySelectRightWindow(context,requireActivity(),BaseVfourFragment.userInfo, mIsBoss)
        selectRightWindow.setOnComfirmSelectListener(this)
        val builder = XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)//右边
                .hasStatusBarShadow(true)
                .asCustom(selectRightWindow)

        //全选
        requireView().findViewById<LinearLayout>(R.id.ll_cb_ReimburseSummaryList).setOnClickListener {
            if (requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).isChecked) {
                requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).setChecked(false, false)
            } else {
                requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).setChecked(
                    true,
                    false
                )
            }
        }
        // Copies the master state onto every item and sets mCheckNum to match, e.g. ticking it
        // with 8 items gives mCheckNum 8 and eight is_check true.
        requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).setOnCheckedChangeListener { checkBox, isChecked ->
            if (mSyncingMaster) return@setOnCheckedChangeListener
            if (isChecked) {
                mCheckNum = mList.size
            } else {
                mCheckNum = 0
            }
            for (i in 0 until mList.size) {
                mList[i].is_check = isChecked
            }

            // The adapter redraw is delayed 100 ms and not run inside this callback.
            mHandler.postDelayed({ mAdapter.notifyDataSetChanged() }, 100)
        }

        //提交 同意
        requireView().findViewById<TextView>(R.id.tv_commit_ReimburseSummaryList).setOnClickListener {
            commit(7)
        }

        //拒绝
        requireView().findViewById<TextView>(R.id.tv_refuse_ReimburseSummaryList).setOnClickListener {
            commit(8)
        }

        //显示筛选窗口
        requireView().findViewById<TextView>(R.id.tv_search_ReimburseSummaryList).setOnClickListener {
            builder.show()
        }
    }

    override fun connectNet() {
        disposable = NetworkRequest.getNetworkApi().getReimburseSummaryList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ReimburseSummaryListBean> {
                // Both refresh indicators are stopped before the code check, so a failed response
                // also ends the loading animation.
                mRf.finishLoadmore()
                mRf.finishRefreshing()
                if (it.code != 0) {
                    ToastUtil.showToast(it.msg)
                    return@Consumer
                }
                mTotalPage = it.data.totalPage
                var list = it.data.list
                // mIsClear is set back to true after each successful response, so only the load
                // that follows setting it false appends to mList; every other load replaces the
                // list.
                if (mIsClear) {
                    mList.clear()
                }
                mIsClear = true
                mList.addAll(list)
                mAdapter.setList(mList)
            }, Consumer<Throwable> {
                mRf.finishLoadmore()
                mRf.finishRefreshing()
                ToastUtil.showToast("获取数据失败")
            })
    }

    /***
     * @param pay_status 7同意 8拒绝
     */
    private fun commit(pay_status:Int) {
        // Joins the payment_id of each checked item with a trailing comma, e.g. ids 3 and 5 give
        // "3,5,".
        var payment_id_list = ""
        for (i in 0 until mList.size) {
            if (mList[i].is_check) {
                payment_id_list = "$payment_id_list${mList[i].payment_id},"
            }
        }


        // An empty string means no item is checked, so no request is sent.
        if (TextUtils.isEmpty(payment_id_list)) {
            ToastUtil.showToast("至少选择一个报销单")
            return
        }

        // Drops the final comma, turning "3,5," into "3,5".
        payment_id_list = payment_id_list.substring(0, (payment_id_list).length - 1)


        // Bosses send the given status with the ids, while other users submit the ids alone and
        // the status argument is ignored.
        if (mIsBoss) {
            disposable = NetworkRequest.getNetworkApi().reimburseSummaryAgree(BaseVfourFragment.userInfo.employee_id, payment_id_list, pay_status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<NoDataResult> {
                    ToastUtil.showToast(it.msg)
                    // Reloads 300 ms after any reply that reaches onNext, using the same mMap, so
                    // the page number is not reset.
                    Handler().postDelayed({connectNet()}, 300)
                }, Consumer<Throwable> {
                    ToastUtil.showToast("操作失败")
                })
        } else {
            disposable = NetworkRequest.getNetworkApi().reimburseSummarySubmit(BaseVfourFragment.userInfo.employee_id, payment_id_list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<NoDataResult> {
                    ToastUtil.showToast(it.msg)
                    Handler().postDelayed({connectNet()}, 300)
                }, Consumer<Throwable> {
                    ToastUtil.showToast("操作失败")
                })
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        when (msg.what) {
            // Event 335 reloads the list with the current filters.
            335 -> {
                connectNet()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onComfirmSelectListener(map: MutableMap<String, Any>) {
        // Either key may be absent; an absent key removes that filter from mMap rather than
        // keeping the old value.
        val pay_status = map["pay_status"]
        val date = map["date"]

        if (pay_status!=null) {
            this.pay_status = pay_status as Int
            mMap["pay_status"] = this.pay_status
            // The action buttons appear only for a non-boss with status 2 or a boss with status 6,
            // and are hidden for every other status.
            if (this.pay_status == 2 && !mIsBoss) {
                requireView().findViewById<LinearLayout>(R.id.ll_btn).visible()
            } else if (mIsBoss && this.pay_status==6) {
                requireView().findViewById<LinearLayout>(R.id.ll_btn).visible()
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_btn).gone()
            }
            mAdapter.setPayStatus(this.pay_status)
        } else {
            mMap.remove("pay_status")
        }
        if (date!=null) {
            this.date = date as String
            mMap["date"] = this.date
        } else {
            mMap.remove("date")
        }
        // A new filter always restarts at page 1.
        mPage = 1
        mMap["page"] = mPage
        connectNet()
    }

    override fun onCbListener(isChecked: Boolean) {
        if (isChecked) {
            // The counter stops at mList.size; when it reaches that size the master box is ticked,
            // and its listener then marks every item checked.
            if (mCheckNum != mList.size) mCheckNum++
            if (mCheckNum == mList.size) {
                requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).setChecked(true, false)
            }
        } else {
            // The counter does not go below 0. Unticking any item also unticks the master box,
            // while the flag keeps the other items' is_check values.
            if (mCheckNum != 0) mCheckNum--
            if (requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).isChecked) {
                mSyncingMaster = true
                requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_ReimburseSummaryList).setChecked(false, false)
                mSyncingMaster = false
            }
        }
    }
}
