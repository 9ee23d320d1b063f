/*
 * Shows a paged, filterable list of projects for the signed-in user, or for a department or person
 * picked on another screen, and links to related screens. initView builds the UI and fills the
 * shared query map mMap. Each later action edits mMap and calls connectNet: pull to refresh, load
 * more, search text, a popup filter, a returned pick or an EventBus message. connectNet sends mMap
 * to the project list endpoint and feeds the rows into mList and the adapter. The isClear flag
 * decides whether a reply replaces or extends mList, and undoLoadMore rolls the page back when an
 * appended page fails. initList must run before the adapter is built and before any popup opens.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ProjectAdapter2
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ProjectListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.ClearEditText
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment is its own click listener, so one onClick handles the title bar icons and the three
 * filter buttons.
 */
class ProjectListFragment : BaseVfourFragment(), View.OnClickListener {

    override fun initView(rootView: View) {
        // Paired with the unregister in onDestroyView, so each view creation registers once;
        // onEvent then receives EventBusMsg on the main thread.
        EventBus.getDefault().register(this)
        rootView.findViewById<ImageView>(R.id.iv_title_back).visibility = View.GONE
        rootView.findViewById<ImageView>(R.id.iv_set).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.title_tv_title).text = "${userInfo!!.employee_name}的项目"
        rootView.findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
        rootView.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(this)
        // Creates mList and the filter option lists, which connectNet and showWindow read.
        initList()
        rootView.findViewById<ImageView>(R.id.iv_set).setOnClickListener(this)
        rootView.findViewById<ImageView>(R.id.iv_org).setOnClickListener(this)
        rootView.findViewById<RelativeLayout>(R.id.rl_select).setOnClickListener(this)

        rootView.findViewById<RelativeLayout>(R.id.ll_time).setOnClickListener(this)
        rootView.findViewById<RelativeLayout>(R.id.rl_sort).setOnClickListener(this)
        //当前登录用户的id
        team_id = userInfo!!.team_id
        employee_id = userInfo!!.employee_id
        // Base query: the user's team, page 1, 10 rows per page.
        mMap["team_id"] = team_id
        mMap["page"] = mPage
        mMap["rows"] = 10
        var isChoose = false
        val bundle = arguments
        if (bundle != null) {
            // A missing id (-1) and 0 both leave out the customer filter; any other value is sent
            // as customer_id.
            val customer_id = bundle.getInt("customer_id", -1)
            if (customer_id != -1 && customer_id != 0) {
                mMap["customer_id"] = customer_id
            }
            // Choose mode changes the title and is also passed to the adapter.
            isChoose = bundle.getBoolean("choose_project", false)
            if (isChoose) {
                rootView.findViewById<TextView>(R.id.title_tv_title).text = "选择项目"
            }
            // hide_title hides the toolbar, the search box and the filter bar.
            val isHideTitle = bundle.getBoolean("hide_title")
            if (isHideTitle) {
                rootView.findViewById<View>(R.id.toolbar).visibility = View.GONE
                rootView.findViewById<RelativeLayout>(R.id.rl_search).visibility = View.GONE
                rootView.findViewById<LinearLayout>(R.id.ll_select).visibility = View.GONE
            }
            val is_team = bundle.getBoolean("is_team", false)
            // employee_id enters the query only when arguments exist; both getInstance factories
            // always set them.
            mMap["employee_id"] = employee_id
        }
        //个人
        if (userInfo!!.charge != 1) {
            //普通成员,没有下属,不显示选择组织机构
            if (userInfo!!.power_type != 1) {
                // The org picker icon is hidden only when charge is not 1 and power_type is not 1;
                // either flag equal to 1 shows it.
                rootView.findViewById<ImageView>(R.id.iv_org).visibility = View.GONE
            } else {
                rootView.findViewById<ImageView>(R.id.iv_org).visibility = View.VISIBLE
            }
        } else {//有下属
            rootView.findViewById<ImageView>(R.id.iv_org).visibility = View.VISIBLE
        }

        // The adapter gets the signed-in employee_id and the choose flag, not the filtered
        // employee_id.
        mAdapter = ProjectAdapter2(activity!!, userInfo!!.employee_id, isChoose)
        rootView.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rootView.findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        val headerView = ProgressLayout(context)
        rootView.findViewById<TwinklingRefreshLayout>(R.id.rf).setHeaderView(headerView)
        rootView.findViewById<TwinklingRefreshLayout>(R.id.rf).setFloatRefresh(true)
        rootView.findViewById<TwinklingRefreshLayout>(R.id.rf).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                super.onRefresh(refreshLayout)
                // Refresh goes back to page 1. isClear is true after any finished request, so the
                // reply replaces mList.
                mPage = 1
                mMap["page"] = mPage
                connectNet()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Stops at the last known page, e.g. mPage 3 with totalPage 3 ends here with a
                // toast. mTotalPage stays 1 until the first reply arrives.
                if (mPage >= mTotalPage) {
                    rootView.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    Toast.makeText(BaseApplication.getApplication(), "没有更多数据了", Toast.LENGTH_SHORT).show()
                    return
                }
                // isClear false makes connectNet append the reply. It also lets undoLoadMore roll
                // back a failed request, e.g. mPage 2 becomes 3, fails, and returns to 2.
                isClear = false
                mPage++
                mMap["page"] = mPage
                connectNet()
            }
        })
        //设置监听
        rootView.findViewById<ClearEditText>(R.id.tv_search_tv).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every text change restarts at page 1 with the new keyword and sends its own
                // request, so typing three characters sends three requests.
                mPage = 1
                mMap["page"] = 1
                keyword = s.toString()

                if (s.toString() == null) {
                    keyword = ""
                }
                mMap["keyword"] = keyword
                connectNet()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        connectNet()

    }

    /**
     * true means the next reply replaces mList; false means it is appended. It starts false, so
     * the first load appends to the empty list, and connectNet sets it back to true after each
     * success.
     */
    private var isClear = false
    private var employee_id = 0
    private var team_id = 0
    private var mAdapter: ProjectAdapter2? = null
    /**
     * Holds all rows loaded so far across pages; the same list is handed to the adapter after each
     * reply.
     */
    private var mList: MutableList<ProjectListBean.DataBean.DataPageBean.ListBean>? = null
    /**
     * 1-based current page, copied into mMap["page"] wherever it changes.
     */
    private var mPage = 1
    private var keyword: String? = ""
    /**
     * Request parameters sent on every connectNet. Keys persist between calls, so search, stage,
     * time, sort and person filters combine.
     */
    private var mMap: MutableMap<String, Any?> = HashMap()
    /**
     * totalPage from the latest successful reply; it bounds onLoadMore.
     */
    private var mTotalPage = 1

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the navigation activity with type 110 for request code 23; onActivityResult
            // reloads page 1 when the result code is also 23.
            R.id.iv_title_add -> {
                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 110)
                startActivityForResult(intent, 23)
            }
            // Opens type 250 with the current employee_id and team_id, with no result expected.
            R.id.iv_set -> {
                val intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 250)
                intent.putExtra("employee_id", employee_id)
                intent.putExtra("team_id", team_id)
                startActivity(intent)
            }
            // Org picker, type 134, request code 20. The picked department or person comes back
            // through onActivityResult.
            R.id.iv_org, R.id.rl_person -> {
                val orgIntent = Intent(activity, OneStageNavigationActivity::class.java)
                orgIntent.putExtra("type", 134)
                orgIntent.putExtra("team_id", userInfo!!.team_id)
                orgIntent.putExtra("team_name", userInfo!!.team_name)
                orgIntent.putExtra("isShow", true)
                startActivityForResult(orgIntent, 20)
            }
            // Each filter button opens a popup under the line view; flag 1, 2 or 3 tells the
            // listener which mMap key to set.
            R.id.rl_select -> {
                showWindow(mWindowRate, view!!.findViewById(R.id.line), mListRate!!, 1)
            }
            R.id.ll_time -> {
                showWindow(mWindowTime, view!!.findViewById(R.id.line), mListTime!!, 2)
            }
            R.id.rl_sort -> {
                showWindow(mWindowSort, view!!.findViewById(R.id.line), mListSort!!, 3)
            }
        }
    }


    /**
     * Runs the request on an IO thread and handles the reply on the main thread; the subscription
     * is stored in disposable. Both the success and the error path first end the refresh and
     * load-more animations.
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!
                .getGetNewTeamProjectList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                    // A non-zero code counts as failure: the server msg is shown and a pending
                    // load-more page is rolled back.
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                        undoLoadMore()
                        return@Consumer
                    }
                    val data_page = it.data.data_page
                    val list = data_page.list
                    mTotalPage = data_page.totalPage
                    // Example: page 1 shows 10 rows, load more appends 10 more for 20, and pull to
                    // refresh clears the list and shows 10 again. isClear is then set true, so
                    // later replies replace the list unless onLoadMore clears the flag again.
                    if (isClear) {
                        mList?.clear()
                    }
                    isClear = true
                    mList?.addAll(list)
                    mAdapter?.setList(mList)

                }, Consumer {
                    // Network or parsing errors show a fixed failure toast and roll back a pending
                    // load more.
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                    ToastUtil.showToast("获取数据失败")
                    undoLoadMore()
                })

    }

    /**
     * Acts only after a failed load more, when isClear is false and the page is above 1. It steps
     * mPage back so the next load more asks for the same page, and restores replace mode.
     */
    private fun undoLoadMore() {
        if (!isClear && mPage > 1) {
            mPage--
            mMap["page"] = mPage
            isClear = true
        }
    }

    private var mListRate: MutableList<String>? = null
    private var mListRateValue: MutableList<Int>? = null
    private var mListTime: MutableList<String>? = null
    private var mListTimeValue: MutableList<Int>? = null
    private var mListSort: MutableList<String>? = null
    private var mWindowRate: MyPopupWindow? = null
    private var mWindowTime: MyPopupWindow? = null
    private var mWindowSort: MyPopupWindow? = null
    private var employeeName: String = ""

    private fun showWindow(window: MyPopupWindow?, view: View, listStr: List<String>, flag: Int) {
        // When the passed window is null, a new MyPopupWindow is built whose listener is bound to
        // this flag and option list.
        val window = window ?: MyPopupWindow(context, view, listStr, object : MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(i: Int) {
                // Any choice restarts at page 1 and keeps the other filters already in mMap.
                mPage = 1
                mMap["page"] = mPage
                if (flag == 1) {
                    // Index i picks both the label shown and the value from the parallel list
                    // built in initList, e.g. i = 6 sets project_stage to -1.
                    this@ProjectListFragment.view!!.findViewById<TextView>(R.id.tv_state).text = listStr[i]
                    mMap["project_stage"] = mListRateValue!![i]//0: 初步洽谈 1:流失商机 2:成交商机 3:需求确定 4:方案报价 5:合同谈判
                } else if (flag == 2) {
                    this@ProjectListFragment.view!!.findViewById<TextView>(R.id.tv_time).text = listStr[i]
                    mMap["project_date"] = mListTimeValue!![i]//1:当天 2:本周 3:本月 4:本季 5:本年 -1:全部
                } else if (flag == 3) {
                    this@ProjectListFragment.view!!.findViewById<TextView>(R.id.tv_sort).text = listStr[i]//sort: create_date 录入时间 deal_chance 成交概率 project_money 项目金额  sort_type: desc 降序 asc 升序

                    var sort = ""
                    var sort_type = ""
                    // Even indexes sort descending and odd ones ascending. Pairs 0–1, 2–3 and 4–5
                    // cover the three fields in mListSort order, e.g. i = 3 gives deal_chance asc.
                    // An index outside 0..5 sends two empty strings.
                    when (i) {
                        0 -> {
                            sort = "create_date"
                            sort_type = "desc"
                        }
                        1 -> {
                            sort = "create_date"
                            sort_type = "asc"
                        }
                        2 -> {
                            sort = "deal_chance"
                            sort_type = "desc"
                        }
                        3 -> {
                            sort = "deal_chance"
                            sort_type = "asc"
                        }
                        4 -> {
                            sort = "project_money"
                            sort_type = "desc"
                        }
                        5 -> {
                            sort = "project_money"
                            sort_type = "asc"
                        }
                    }
                    mMap["sort"] = sort
                    mMap["sort_type"] = sort_type

                }
                //刷新
                connectNet()
            }
        })
        // The popup is anchored below the view passed in, which is the line view for all three
        // filters.
        window.showAsDropDown(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // A null intent is ignored for every request code, so a cancelled pick changes nothing.
        if (backIntent == null) return
        if (requestCode == 20) {//组织机构管理
            val is_depart = backIntent.getBooleanExtra("is_depart", false)
            //部门id  或人的id
            val project_department_id = backIntent.getIntExtra("id", 0)
            // The picked name is shown in the filter bar and in the title.
            employeeName = backIntent.getStringExtra("name")
            view!!.findViewById<TextView>(R.id.tv_person)?.text = employeeName
            view!!.findViewById<TextView>(R.id.title_tv_title)?.text = "${employeeName}的项目"
            mPage = 1
            // A department sets employee_id to -1 and team_id to the returned id. A person sets
            // only employee_id and keeps the current team_id, e.g. person 57 in team 3 sends
            // team_id 3 and employee_id 57.
            if (is_depart) {
                employee_id = -1
                team_id = project_department_id
            } else {
                employee_id = project_department_id
            }
            mMap["page"] = 1
            mMap["team_id"] = team_id
            mMap["employee_id"] = employee_id
            // Forces the reply to replace the list, even if a load more had cleared the flag.
            isClear = true
            connectNet()
        } else if (requestCode == 23 && resultCode == 23) {
            //刷新
            mPage = 1
            // Reached only when both the request and the result code are 23; other results from
            // the add screen do nothing.
            mMap["page"] = 1
            connectNet()
        }
    }

    /**
     * The label and value lists are parallel: the label at index i sends the value at index i, so
     * each pair must keep the same length and order. In both the stage and time lists the last
     * entry maps to -1.
     */
    private fun initList() {
        mList = ArrayList<ProjectListBean.DataBean.DataPageBean.ListBean>()
        mListRate = ArrayList<String>()
        mListRateValue = ArrayList<Int>()
        mListTime = ArrayList<String>()
        mListTimeValue = ArrayList<Int>()
        mListSort = ArrayList<String>()
        mListRate!!.add("初步洽谈")
        mListRate!!.add("流失商机")
        mListRate!!.add("成交商机")
        mListRate!!.add("需求确定")
        mListRate!!.add("方案报价")
        mListRate!!.add("合同谈判")
        mListRate!!.add("全部")
        mListRateValue!!.add(0)//0: 初步洽谈
//1:流失商机 2:成交商机 3:需求确定 4:方案报价 5:合同谈判 -1:全部
        mListRateValue!!.add(1)
        mListRateValue!!.add(2)
        mListRateValue!!.add(3)
        mListRateValue!!.add(4)
        mListRateValue!!.add(5)
        mListRateValue!!.add(-1)
        mListTime!!.add("当天")
        mListTime!!.add("本周")
        mListTime!!.add("本月")
        mListTime!!.add("本季")
        mListTime!!.add("本年")

        mListTime!!.add("全部")
        mListTimeValue!!.add(1)
        mListTimeValue!!.add(2)
        mListTimeValue!!.add(3)
        mListTimeValue!!.add(4)
        mListTimeValue!!.add(5)
        mListTimeValue!!.add(-1)
        mListSort!!.add("录入时间降序")
        mListSort!!.add("录入时间升序")
        mListSort!!.add("成交概率降序")
        mListSort!!.add("成交概率升序")
        mListSort!!.add("项目金额降序")
        mListSort!!.add("项目金额升序")
    }


    companion object {
        /**
         * Embedded use: a customer filter plus an optional hidden toolbar and filter bar, with
         * choose mode off.
         */
        fun getInstance(customer_id: Int, hide_title: Boolean): ProjectListFragment {
            val projecetFragment = ProjectListFragment()
            val bundle = Bundle()
            bundle.putInt("customer_id", customer_id)
            bundle.putBoolean("hide_title", hide_title)
            projecetFragment.arguments = bundle
            return projecetFragment
        }

        /**
         * @param customer_id 传入的客户id
         *
         */
        fun getInstance(choose_Project: Boolean, is_team: Boolean, customer_id: Int): ProjectListFragment {
            // Choose-mode factory. hide_title is not set, so getBoolean returns false and the
            // toolbar stays visible.
            val projecetFragment = ProjectListFragment()
            val bundle = Bundle()
            bundle.putInt("customer_id", customer_id)
            bundle.putBoolean("choose_project", choose_Project)
            bundle.putBoolean("is_team", is_team)
            projecetFragment.arguments = bundle
            return projecetFragment
        }
    }

    /**
     * Message 10011 reloads page 1 without changing the filters; isClear is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        when (msg.what) {
            1007 -> {

            }
            10011 -> {
                mPage = 1
                mMap["page"] = 1
                connectNet()
            }
        }
    }

    /**
     * Unregisters the register made in initView, so a later initView can register again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Layout whose views initView and the handlers look up by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_project_list
    }
}
