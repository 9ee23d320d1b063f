/*
 * Shows one employee's reimbursement records and their total for a chosen year and month, paged
 * through pull-to-refresh and load-more. initView copies the employee id, name, type, year and
 * month from the intent into the request map mMap, which every later action shares. Refresh,
 * load-more, keyword typing and a year or month pick in a popup each update mMap and mPage, then
 * call connetNet. connetNet sends mMap off the main thread, then on the main thread either
 * replaces or extends mList, depending on mIsClear, and hands it to the adapter.
 */
package com.fentebex.customermanagement.module.activity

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
import com.fentebex.customermanagement.adapter.ReimburseDetailAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EmployeeCostIndexBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReimburseDetailActivity:BaseFragmentActivity(),View.OnClickListener{
    /**
     * Request parameters for getEmployeeCostIndexBean: month, type, page, employee_id and keyword
     * are all written here and sent as one map on each request.
     */
    private var mMap:MutableMap<String,Any>?=null
    private var mClear:View?=null
    private var mAdapter: ReimburseDetailAdapter?=null
    private var mList:MutableList<EmployeeCostIndexBean.DataBean.ListBean>?=null
    private var mPage=1
    /**
     * Last page number reported by the server, which onLoadMore compares against mPage before
     * asking for another page.
     */
    private var mTotalPage=1
    private var mType=""
    private var mMonth=""
    private var mKeyWord=""
    private var mId=0
    private var mYear=""
    // when true, the next response replaces the list instead of appending to it
    private var mIsClear=false
    private var mName=""
    private var mTvTitle:TextView?=null
    private var mSearch:EditText?=null
    private var mYearPopWindow: MyPopupWindow?=null
    private var mMonthPopWindow: MyPopupWindow?=null
    private var listMonth:MutableList<String>?=null
    private var listYear:MutableList<String>?=null
    /**
     * Request month in the form year plus mMonth; the default uses January of
     * BaseApplication.mYear until the intent supplies a year and month.
     */
    private var mDate="${BaseApplication.mYear}-01"

    override fun initView() {
        marginTopBar(findViewById<LinearLayout>(R.id.rootView))
        mTvTitle=findViewById(R.id.tv_title)
        mClear=findViewById(R.id.iv_clear)
        mSearch=findViewById(R.id.et_reimburse_detail_search)
        mMap=HashMap()
        if (intent!=null){
            mType=intent.getStringExtra("frag_type")
            val month=intent.getIntExtra("month",1)
            mYear=intent.getStringExtra("year")
            mName=intent.getStringExtra("name")
            mId=intent.getIntExtra("id",0)
            val tvMonth=findViewById<TextView>(R.id.tv_month_ReimburseDetail)
            tvMonth.text="$month 月"
            // Pads to two digits with a leading dash, so 3 becomes "-03" and 11 becomes "-11",
            // ready to be appended to the year.
            mMonth=if (month<10){
                "-0${month}"
            }else{
                "-${month}"
            }
            mDate="$mYear$mMonth"
            mMap?.put("month",mDate)
            mMap?.put("type",mType)
            mMap?.put("page",mPage)
            mMap?.put("employee_id",mId)
            mTvTitle?.text="$mName${mDate}报销明细"
            val tvTime=findViewById<TextView>(R.id.tv_des_time_ReimburseDetail)
            tvTime.text="${mYear}年${month}月报销总额（元）"
            val tvYear=findViewById<TextView>(R.id.tv_year_ReimburseDetail)
            tvYear.text="$mYear"
        }
        findViewById<LinearLayout>(R.id.ll_year_ReimburseDetail).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_month_ReimburseDetail).setOnClickListener(this)
        // Must run before the popups can open, because onClick passes listYear and listMonth with
        // a non-null assertion.
        initList()
        findViewById<RecyclerView>(R.id.rv_ReimburseDetail).layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mAdapter= ReimburseDetailAdapter(this)
        findViewById<RecyclerView>(R.id.rv_ReimburseDetail).adapter=mAdapter
        val head=ProgressLayout(this)
        findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).setHeaderView(head)
        findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).setFloatRefresh(true)
        findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                mPage = 1
                mMap?.put("page", mPage)
                mIsClear = true
                connetNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // When the last page is already loaded, only the toast is shown and the load-more
                // animation is ended, since no request will arrive to end it.
                if (mPage>=mTotalPage){
                    ToastUtil.showToast("没有更多数据了")
                    findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).finishLoadmore()
                }else{
                    mPage++
                    mMap?.put("page", mPage)
                    // Appending mode, so the next page is added after the rows already shown.
                    mIsClear = false
                    connetNet()
                }
            }
        })
        mSearch?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every keystroke resets to page 1, stores the keyword in mMap and fires a new
            // request; the clear icon is shown only while there is text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mKeyWord=s.toString()
                if (TextUtils.isEmpty(mKeyWord)){
                    mClear?.visibility=View.GONE
                }else{
                    mClear?.visibility=View.VISIBLE
                }
                mPage = 1
                mMap?.put("keyword", mKeyWord)
                mMap?.put("page", mPage)
                connetNet()
            }
        })
        connetNet()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reimburse_detail
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_year_ReimburseDetail->{
                // Both popups are anchored to the month selector view.
                showWindow(mYearPopWindow,findViewById(R.id.ll_month_ReimburseDetail),listYear!!,1)
            }
            R.id.ll_month_ReimburseDetail->{
                showWindow(mMonthPopWindow,findViewById(R.id.ll_month_ReimburseDetail),listMonth!!,2)
            }
        }
    }
    private fun showWindow(window: MyPopupWindow?,view: View,listStr:MutableList<String>,flag:Int){
        // A new popup is built whenever the passed window is null; flag 1 means the year list and
        // flag 2 the month list.
        val popWindow=window ?: MyPopupWindow(this,view,listStr,object :MyPopupWindow.ChooseItemListener1{
            override fun choosedItem(position: Int) {
                if (flag==1){
                    findViewById<TextView>(R.id.tv_year_ReimburseDetail).text=listYear?.get(position)
                    mYear= listYear?.get(position)!!
                }else if (flag==2){
                    findViewById<TextView>(R.id.tv_month_ReimburseDetail).text="${listMonth?.get(position)}"
                    // List positions are zero-based, so position 8 (the "9 月" item) gives "-09"
                    // and position 9 gives "-10".
                    mMonth= if (position<9){
                        "-0${position+1}"
                    }else{
                        "-${position+1}"
                    }
                }
                // Picking a new year or month starts again from the first page.
                mDate=mYear+mMonth
                mPage = 1
                mMap?.put("page", mPage)
                mIsClear = true
                mMap?.put("month",mDate)
                connetNet()
            }
        })
        popWindow.showAsDropDown(view)
    }

    /**
     * The subscription is stored in the inherited disposable field; both the success and the error
     * branch end the refresh and load-more animations so neither spinner stays visible.
     */
    private fun connetNet(){
        val api=NetworkRequest.getNetworkApi()!!
        disposable=api.getEmployeeCostIndexBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).finishRefreshing()
                    findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).finishLoadmore()
                    // A non-zero code shows the server's message and leaves the current list and
                    // total untouched.
                    if (bean.code!=0){
                        ToastUtil.showToast(bean.msg)
                    }else{
                        findViewById<TextView>(R.id.tv_money_ReimburseDetail).text="${bean.data.sum_money}"
                        mTotalPage=bean.data.totalPage
                        val list=bean.data.list
                        if (mIsClear) {
                            mList?.clear()
                        }
                        mList?.addAll(list)
                        // Resets to replace mode after each successful response, so only an
                        // explicit load-more switches to appending.
                        mIsClear = true
                        if (mAdapter!=null){
                            mAdapter?.setData(mList!!)
                        }
                    }

                },{
                    findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).finishRefreshing()
                    findViewById<TwinklingRefreshLayout>(R.id.rf_ReimburseDetail).finishLoadmore()
                    ToastUtil.showToast("加载数据失败")
                })
    }
    /**
     * Builds the five selectable years, from BaseApplication.mYear back four years, and twelve
     * month labels whose index plus one is the month number that showWindow relies on.
     */
    private fun initList(){
        mList=ArrayList()
        listYear=ArrayList()
        listMonth=ArrayList()
        listYear?.add("${BaseApplication.mYear}")
        listYear?.add("${BaseApplication.mYear-1}")
        listYear?.add("${BaseApplication.mYear-2}")
        listYear?.add("${BaseApplication.mYear-3}")
        listYear?.add("${BaseApplication.mYear-4}")

        listMonth?.add("1 月")
        listMonth?.add("2 月")
        listMonth?.add("3 月")
        listMonth?.add("4 月")
        listMonth?.add("5 月")
        listMonth?.add("6 月")
        listMonth?.add("7 月")
        listMonth?.add("8 月")
        listMonth?.add("9 月")
        listMonth?.add("10 月")
        listMonth?.add("11 月")
        listMonth?.add("12 月")
    }
}
