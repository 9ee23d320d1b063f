/*
 * Hosts two purchase lists as child fragments in one container, one for purchases the user started
 * and one for purchases waiting for review. Two tab TextViews switch between them, and mTag keeps
 * a tap on the active tab from doing anything. switchFragment hides the visible child and then
 * adds or shows the chosen one. Tapping the search button or clearing the search text raises a
 * counter and passes it as a string to the registered SearchListener.
 */
package com.fentebex.customermanagement.module.fragment

import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.widgets.ClearEditText

class PurchaseFragment2 : BaseVfourFragment() {
    /**
     * 0 marks the initiated tab and 1 the waiting tab. It starts at 0 to match the first
     * switchFragment call in initView.
     */
    private var mTag = 0
    /**
     * The child on screen right now. The next switchFragment call hides it.
     */
    private var mCurrentFragment: BaseVfourFragment? = null
    /**
     * Both lists are created in initView, so any switchFragment call before initView would fail on
     * the uninitialised lateinit.
     */
    private lateinit var mFragmentInitiated: BaseListFragment
    private lateinit var mFragmentWait:BaseListFragment
    override fun getLayoutId(): Int {
        return R.layout.fragment_purchase2
    }

    override fun initView(rootView: View) {
        mFragmentInitiated = PurchaseInitiatedFragment()
        mFragmentWait =  PurchaseWaitFragment()
        switchFragment(mFragmentInitiated)
        onClickView()

    }

    private fun onClickView() {
        requireView().findViewById<ClearEditText>(R.id.et_search_tv).setOnClearTextChangeLisener(object :
            ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(string: String) {
                // The counter grows on every event, so each notification carries a new value. From
                // the initial 1, the first event sends "2".
                test++
                mSearchListener?.onclickSearchListener(""+test)
            }
        })

        requireView().findViewById<TextView>(R.id.tv_search_PurchaseFragment2).setOnClickListener {
            test++
            mSearchListener?.onclickSearchListener(""+test)
        }

        requireView().findViewById<TextView>(R.id.tv_initiated_PurchaseFragment2).setOnClickListener {
            // 发起的
            if (mTag != 0) {
                mTag = 0
                switchFragment(mFragmentInitiated)
                requireView().findViewById<TextView>(R.id.tv_initiated_PurchaseFragment2).setBackgroundColor(resources.getColor(R.color.colorPrimary))
                requireView().findViewById<TextView>(R.id.tv_initiated_PurchaseFragment2).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_wait_PurchaseFragment2).setBackgroundColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_wait_PurchaseFragment2).setTextColor(resources.getColor(R.color.black))
            }
        }
        requireView().findViewById<TextView>(R.id.tv_wait_PurchaseFragment2).setOnClickListener {
            // 需审核的
            if (mTag != 1) {
                mTag = 1
                switchFragment(mFragmentWait)
                requireView().findViewById<TextView>(R.id.tv_wait_PurchaseFragment2).setBackgroundColor(resources.getColor(R.color.colorPrimary))
                requireView().findViewById<TextView>(R.id.tv_wait_PurchaseFragment2).setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_initiated_PurchaseFragment2).setBackgroundColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_initiated_PurchaseFragment2).setTextColor(resources.getColor(R.color.black))

            }
        }
    }

    /**
     * The first time a child is shown it is added to the container, and later switches only show
     * it again. Going initiated→wait adds wait and hides initiated, and going back shows initiated
     * and hides wait. commitAllowingStateLoss commits the change even after the state has been
     * saved.
     */
    fun switchFragment(showTargetFragment: BaseListFragment) {
        val transaction = childFragmentManager.beginTransaction()
        if (!showTargetFragment.isAdded) {
            mCurrentFragment?.let { transaction.hide(it) }
            transaction.add(R.id.fl_PurchaseFragment2, showTargetFragment).commitAllowingStateLoss()
        } else {
            mCurrentFragment?.let { transaction.hide(it) }
            transaction.show(showTargetFragment).commitAllowingStateLoss()
        }
        mCurrentFragment = showTargetFragment
    }
    /**
     * Counter shared by both search triggers. It only rises, and its value is sent as text.
     */
    var test = 1

    /**
     * Stays null until setOnclickSearchListener is called. Search events before then are dropped
     * by the safe calls.
     */
    private var mSearchListener: SearchListener? = null


    fun setOnclickSearchListener(searchListener: SearchListener) {
        mSearchListener = searchListener
    }

    /**
     * Receives the counter string each time the user searches or clears the text.
     */
    interface SearchListener {
        fun onclickSearchListener(string: String)
    }
}
