/*
 * Shows a paged, searchable list of cost entries for one type and year-month, fetched with
 * getCostIndexBean and shown through ReimburseListAdapter. initView reads the arguments set by
 * getInstance, builds one shared request map (team_id, month, type, page) and starts the first
 * load. Pull-to-refresh, load-more, the search box and the year and month drop-downs each change
 * that map and the paging fields, then call connetNet again. connetNet replaces or appends to
 * mList depending on mIsClear and passes the list to the adapter. Tapping a row opens
 * ReimburseDetailActivity with the current filters plus that row's id and name.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ReimburseListAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.CostIndexBean
import com.fentebex.customermanagement.module.activity.ReimburseDetailActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

class ReimburseFragment : BaseVfourFragment(), View.OnClickListener, ReimburseListAdapter.ClickReimburse {
    private var mClear: View ? = null
    private var mSearch: EditText? = null
    /**
     * Rows gathered across pages; after every successful load the adapter is given the whole list.
     */
    private  var mList: MutableList<CostIndexBean.DataBean.ListBean>? = null
    private var mAdapter :ReimburseListAdapter ?= null
    /**
     * Request parameters reused by every connetNet call. Each handler changes only its own keys,
     * so a typed keyword stays in the request after a refresh or a date change.
     */
    private var mMap:MutableMap<String,Any>? = null
    /**
     * Page last requested, starting at 1; mTotalPage comes from the last successful response.
     */
    private var mPage = 1
    private var mTotalPage = 1
    /**
     * When true, the next successful response replaces mList; when false, it is appended.
     */
    private var mIsClear = false
    private var mType = ""
    /**
     * Suffix of the form "-MM" that is appended to mYear to build mDate.
     */
    private var mMonth = ""
    private  var mYear = ""
    private var mKeyWord = ""
    /**
     * initView overwrites this with mYear + mMonth, which is empty when no arguments were set.
     */
    private var mDate = BaseApplication.mYear.toString() + "-01"
    private var mYearPopWindow:MyPopupWindow ?= null
    private var mMonthPopWindow:MyPopupWindow ?= null
    private var listYear:MutableList<String>? = null
    private var listMonth:MutableList<String>? = null
    /**
     * Created once and reused; each row tap overwrites all of its extras before starting the
     * activity.
     */
    private var toDetail:Intent ?= null
    private var mIntMonth: Int = 0


    override fun initView(rootView: View?) {

        mClear = rootView?.findViewById(R.id.iv_clear_Reimburse)
        mClear?.setOnClickListener(this)
        mSearch = rootView?.findViewById(R.id.et_search_Reimburse)
        mAdapter = ReimburseListAdapter(activity!!)
        mAdapter?.setOnClikReimburseListener(this)
        // getInstance always puts all three keys; a missing string key would throw at the !!
        // calls.
        if (arguments!=null){
            mType = arguments?.getString("frag_type")!!
            view!!.findViewById<TextView>(R.id.title_tv_title).text = mType
            mIntMonth = arguments?.getInt("month",1)!!
            val tempMonth = mIntMonth
            mYear = arguments?.getString("year")!!
            view!!.findViewById<TextView>(R.id.tv_month_Reimburse).text = tempMonth.toString() + " 月"
            // Pads to two digits: month 7 gives "-07", month 12 gives "-12".
            if (tempMonth < 10){
                    mMonth = "-0$tempMonth"
            }else{
                mMonth = "-$tempMonth"
            }
        }
        mDate = "$mYear$mMonth"
        view!!.findViewById<LinearLayout>(R.id.ll_year_Reimburse).setOnClickListener(this@ReimburseFragment)
        view!!.findViewById<LinearLayout>(R.id.ll_month_Reimburse).setOnClickListener(this@ReimburseFragment)
        initList()
        view!!.findViewById<RecyclerView>(R.id.rv_Reimburse).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        view!!.findViewById<RecyclerView>(R.id.rv_Reimburse).adapter = mAdapter
        mMap= HashMap()
        // power_type 1 with a chosen id queries that id, otherwise the user's own enterprise
        if (userInfo.power_type != 1 || BaseApplication.choose_id == 0){
            mMap?.put("team_id",userInfo.enterprise_id)
        }else{
            mMap?.put("team_id",BaseApplication.choose_id)
        }
        // Uses the same "year-MM" format that showWindow builds when the user changes the date.
        mMap?.put("month",mDate)
        mMap?.put("type",mType)
        mMap?.put("page",mPage)
        connetNet()
        val refresHeader = ProgressLayout(activity)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).setHeaderView(refresHeader)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).setFloatRefresh(true)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).setOnRefreshListener(object : RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // Goes back to the first page and sets mIsClear, so the reply replaces the current
                // rows instead of adding to them.
                mPage = 1
                mMap?.put("page",mPage)
                mIsClear = true
                connetNet()
            }
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // With mTotalPage 3, a load-more on page 3 only shows the toast and stops the load
                // animation. On page 2 it asks for page 3.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了")
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).finishLoadmore();
                } else {
                    mPage++
                    mMap?.put("page",mPage)
                    // Page N+1 is appended below the rows already shown.
                    mIsClear = false
                    connetNet()
                }
            }
        })
        mSearch?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every keystroke and sends one request each time. It does not set mIsClear,
            // so it uses whatever the last load left there.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mKeyWord = s.toString()
                if (TextUtils.isEmpty(mKeyWord)){
                    mClear?.visibility = View.GONE
                }else{
                    mClear?.visibility = View.VISIBLE
                }
                // A new keyword always starts again from page 1.
                mPage = 1
                mMap?.put("keyword",mKeyWord)
                mMap?.put("page",mPage)
                connetNet()
            }
        })

    }

    /**
     * Year entries run from the current year back four years, five in total. Month label i is
     * month i+1, and showWindow depends on that when it turns a position into a month number.
     */
    private fun initList() {
            mList = ArrayList()
            listYear = ArrayList()
            listMonth = ArrayList()
            listYear?.add(BaseApplication.mYear.toString() + "")
            listYear?.add((BaseApplication.mYear - 1).toString() + "")
            listYear?.add((BaseApplication.mYear - 2).toString() + "")
            listYear?.add((BaseApplication.mYear - 3).toString() + "")
            listYear?.add((BaseApplication.mYear - 4).toString() + "")
            listMonth?.add("1" + " 月")
            listMonth?.add("2" + " 月")
            listMonth?.add("3" + " 月")
            listMonth?.add("4" + " 月")
            listMonth?.add("5" + " 月")
            listMonth?.add("6" + " 月")
            listMonth?.add("7" + " 月")
            listMonth?.add("8" + " 月")
            listMonth?.add("9" + " 月")
            listMonth?.add("10" + " 月")
            listMonth?.add("11" + " 月")
            listMonth?.add("12" + " 月")


    }

    override fun getLayoutId(): Int = R.layout.fragment_reimburse

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_clear_Reimburse->{
                // Emptying the text fires the TextWatcher, which hides this button and reloads
                // with an empty keyword.
                mSearch?.setText("")
            }
            R.id.ll_year_Reimburse->{
                //日期 年份选择
                showWindow(mYearPopWindow, view!!.findViewById<LinearLayout>(R.id.ll_month_Reimburse), listYear!!, 1)
            }
            R.id.ll_month_Reimburse->{
                //日期 月份选择
                 showWindow(mMonthPopWindow,view!!.findViewById<LinearLayout>(R.id.ll_month_Reimburse),listMonth!!,2)
            }
        }
    }

    /**
     * 弹出下拉按钮显示
     */
    private fun showWindow(window: MyPopupWindow?, view: View,listStr:MutableList<String>, flag: Int) {
        (window ?: MyPopupWindow(context, view, listStr,
                object : MyPopupWindow.ChooseItemListener1 {
                    // Flag 1 takes the year string at the chosen position. Flag 2 turns the
                    // position into a month: position 8 becomes 9, which gives "-09".
                    override fun choosedItem(position: Int) {
                        when(flag) {
                            1 -> {
                                this@ReimburseFragment.view!!.findViewById<TextView>(R.id.tv_year_Reimburse).text =  listYear?.get(position)
                                mYear =  listYear?.get(position)!!
                            }
                            2 -> {
                                mIntMonth = position + 1
                                this@ReimburseFragment.view!!.findViewById<TextView>(R.id.tv_month_Reimburse).text =  listMonth?.get(position).toString()
                                if (mIntMonth < 10){
                                    mMonth = "-0$mIntMonth"
                                }else{
                                    mMonth = "-$mIntMonth"
                                }
                            }

                        }
                        // Either choice rebuilds mDate from the stored year and month and reloads
                        // from the first page.
                        mDate = mYear + mMonth
                        mPage = 1
                        mMap?.put("page",mPage)
                        mIsClear = true
                        mMap?.put("month",mDate)
                        connetNet()
                    }
                })).showAsDropDown(view)
    }

    /**
     * The request runs on the IO scheduler and the result is handled on the main thread. The
     * subscription is stored in the base class's disposable field.
     */
    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!
        disposable = networkApi.getCostIndexBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Both indicators are stopped on success and on error, because the request
                    // could have come from either a refresh or a load-more.
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).finishRefreshing()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).finishLoadmore()
                    // Code 0 is handled as success; any other code shows the server's msg and
                    // leaves the list unchanged.
                    if (it.code==0){
                        mTotalPage = it.data.totalPage
                        val listT = it.data.list
                        if (mIsClear) {
                            mList?.clear()
                        }
                        mList?.addAll(listT)
                        // Set back to true after every successful load, so the next response
                        // replaces the list unless onLoadMore sets it false first. The search box
                        // relies on this and never sets it itself.
                        mIsClear = true
                        mAdapter?.setData(mList!!)
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).finishRefreshing()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf_Reimburse).finishLoadmore()
                    ToastUtil.showToast("加载数据失败")
                })
    }

    /**
     * Passes the current type, month number and year, so the detail screen receives the same
     * filters as this list.
     */
    override fun onClikReimburse(id: Int, name: String) {
        if (toDetail == null){
            toDetail = Intent(activity,ReimburseDetailActivity::class.java)
        }
        toDetail?.putExtra("frag_type",mType)
        toDetail?.putExtra("month",mIntMonth)
        toDetail?.putExtra("year",mYear)
        toDetail?.putExtra("id",id)
        toDetail?.putExtra("name", name)
        activity?.startActivity(toDetail)
    }

    companion object {
        /**
         * Creates the fragment with the three arguments that initView reads. The month is a number
         * from 1 to 12, and initView zero-pads it.
         */
        fun getInstance(type: String,year:String,month:Int): ReimburseFragment {
            val fragment = ReimburseFragment()
            val bundle = Bundle()
            bundle.putString("frag_type", type)
            bundle.putString("year",year)
            bundle.putInt("month",month)
            fragment.arguments = bundle
            return fragment
        }
    }
}
