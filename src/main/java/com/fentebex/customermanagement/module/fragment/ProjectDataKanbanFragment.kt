/*
 * Shows project statistics for one employee or one team. A shared request map holds the current
 * filter, and each filter change rewrites that map and calls connectNet again. connectNet sends
 * the map to getProjectCount on an io thread. Back on the main thread it fills the project total,
 * up to three monthly counters, the stage list and the per-employee bar chart. initView builds the
 * map before initRv and connectNet run, and the click listeners use the picker and popup that
 * initPicker creates afterwards.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.SingleBarAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.ProjectCount
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_project_data_kanban.*

class ProjectDataKanbanFragment : BaseVfourFragment() {

    private lateinit var mWindowSelect: MyPopupWindow
    private lateinit var mAdapterStageSummaryAdapter: ProjectStageSummaryAdapter
    private lateinit var mAdapterProjectBar: SingleBarAdapter
    // Paired with mListBarProjectStr by index: entry i is the count for the name at entry i, and
    // both lists are cleared and refilled together on every successful response.
    private var mListBarProjectValue: MutableList<Double> = mutableListOf()
    private var mListBarProjectStr: MutableList<String> = mutableListOf()
    private lateinit var mPickerMonth: DatePicker
    // Request parameters sent as-is; after a popup choice it holds either employee_id or team_id,
    // not both, and month_time is only present once a month has been picked.
    private lateinit var mMap: MutableMap<String, Any>

    override fun getLayoutId() = R.layout.fragment_project_data_kanban


    override fun initView(rootView: View?) {
        // Starts in the individual view: only employee_id is set, no month_time is sent, and the
        // per-employee bar section is hidden.
        mMap = mutableMapOf()
        mMap["employee_id"] = BaseVfourFragment.userInfo.employee_id
        tv_employee_kehu_bar_laybel.visibility = View.GONE
        rv_bar_employee_project_kanban.visibility = View.GONE
        tv_time.text = Constants.getMonth()
        // Must run before connectNet so the lateinit adapters exist when the response is bound.
        initRv()
        connectNet()
        onclickView()
        initPicker()
    }

    private fun onclickView() {
        rl_time.setOnClickListener {
            mPickerMonth.show()
        }
        rl_select.setOnClickListener {
            mWindowSelect.showAsDropDown(ll_select)
        }
    }

    private fun initPicker() {
        mPickerMonth = DatePicker(activity, 1)
        TimeUtil().selectYearMonth(mPickerMonth, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                tv_time.text = time
                // The !! throws if the picker reports a null time; the month stays in the map for
                // all later requests, including after an employee/team switch.
                mMap["month_time"] = time!!
                connectNet()
            }

            override fun dismiss() {
            }
        })
        // Item positions 0 and 1 of this list select the branches in choosedItem below.
        mWindowSelect = MyPopupWindow(context, view, arrayListOf<String>("个人", "团队"), object : MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(i: Int) {
                // Position 0 restores employee_id and removes team_id so the request carries a
                // single id; position 1 does the reverse and shows the bar chart.
                if (i == 0) {
                    mMap["employee_id"] = BaseVfourFragment.userInfo.employee_id
                    mMap.remove("team_id")
                    tv_select.text = "个人"
                    tv_employee_kehu_bar_laybel.visibility = View.GONE
                    rv_bar_employee_project_kanban.visibility = View.GONE
                } else if (i == 1) {
                    mMap["team_id"] = BaseVfourFragment.userInfo.team_id
                    mMap.remove("employee_id")
                    tv_select.text = "团队"
                    tv_employee_kehu_bar_laybel.visibility = View.VISIBLE
                    rv_bar_employee_project_kanban.visibility = View.VISIBLE
                }
                // Refetches with the new id plus any month_time already chosen.
                connectNet()
            }
        })
    }


    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()!!
        disposable = networkApi.getProjectCount(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A non-zero code only shows the server message; all views keep the previous
                    // response's values.
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        val data = it.data
                        tv_project_data_kanban.text = data.projectCounts.toString()
                        val monthList = data.monthList
                        // Only indices 0–2 are bound to the three counters; extra entries are
                        // ignored, and with fewer entries the remaining counters keep their old
                        // text.
                        monthList.forEachIndexed { index, dataBean ->
                            if (index == 0) {
                                tv_moon_follow_project_kanban.text = monthList[index].count.toString()
                                tv_moon_follow_project_kanban_laybel.text = monthList[index].name
                            } else if (index == 1) {
                                tv_moon_add_project_kanban.text = monthList[index].count.toString()
                                tv_moon_add_project_kanban_laybel.text = monthList[index].name
                            } else if (index == 2) {
                                tv_moon_deal_project_kanban.text = monthList[index].count.toString()
                                tv_moon_deal_project_kanban_laybel.text = monthList[index].name
                            }
                        }
                        val stageList = data.stageList
                        mAdapterStageSummaryAdapter.setData(stageList)
                        val employeeCountList = data.employeeCountList
                        mListBarProjectStr.clear()
                        mListBarProjectValue.clear()
                        // Largest count, passed as the bar scale: counts 3.0, 7.0, 5.0 give 7.0. A
                        // null or empty employeeCountList leaves both lists empty and maxValue at
                        // 0.0.
                        var maxValue = 0.0
                        employeeCountList?.forEach {
                            mListBarProjectStr.add(it.name)
                            mListBarProjectValue.add(it.count)
                            if (maxValue < it.count) {
                                maxValue = it.count
                            }
                        }
                        mAdapterProjectBar.setData(mListBarProjectValue, mListBarProjectStr, maxValue)
                        mAdapterProjectBar.notifyDataSetChanged()
                    }
                }, Consumer {
                    // Any error in the request stream shows a generic message and leaves the views
                    // unchanged.
                    ToastUtil.showToast("获取数据失败")
                })
    }


    private fun initRv() {
        mAdapterStageSummaryAdapter = ProjectStageSummaryAdapter()
        rv_stage_summary.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_stage_summary.adapter = mAdapterStageSummaryAdapter
        mAdapterProjectBar = SingleBarAdapter(context, true)
        rv_bar_employee_project_kanban.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_bar_employee_project_kanban.adapter = mAdapterProjectBar
    }

    // Binds stage entries as rows of name, stage count and summed amount; setData replaces the
    // whole list and redraws.
    class ProjectStageSummaryAdapter : RecyclerView.Adapter<ProjectStageSummaryAdapter.MyHolder>() {
        private var list: List<ProjectCount.DataBean.StageListBean>? = null
        /**
         * A null list is accepted and shows zero rows.
         */
        fun setData(list: List<ProjectCount.DataBean.StageListBean>?) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_stage_summary, parent, false))
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            // The !! does not throw here because getItemCount reports 0 while list is null, so no
            // row is bound.
            val bean = list!![position]
            // Name and stage count share one text view, separated by two spaces.
            holder.tv_name.text = bean.name + "  " + bean.count_stage
            holder.tv_achieve.text = "${bean.sum_money} 元"
        }

        /**
         * Looks up both text views once per holder so binding only sets their text.
         */
        class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tv_name: TextView = itemView.findViewById(R.id.tv_name)
            var tv_achieve: TextView = itemView.findViewById(R.id.tv_achieve)
        }
    }

}
