/*
 * Shows a customer statistics dashboard with a total, up to three monthly counts, a grid of grade
 * entries and three horizontal bar charts for region, employee and follow-up figures. initView
 * puts the employee id into a shared query map, sets up the recycler views, sends the first
 * request, then builds the month picker and the scope popup. Each later choice edits that same map
 * (adding month_time, or swapping employee_id for team_id) and calls connectNet again, so every
 * request carries the latest filters. connectNet's success callback refills the reused label and
 * value lists and passes them, with the largest value, to each SingleBarAdapter.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v7.widget.GridLayoutManager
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
import com.fentebex.customermanagement.model.CustomCountBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_custom_data_kanban.*

class CustomDataKanbanFragment : BaseVfourFragment() {
    // Query parameters sent with every getCustomCount call. After a scope choice it holds either
    // employee_id or team_id, not both, plus month_time once a month has been picked.
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mPickerMonth: DatePicker
    private lateinit var mAdapterGrade: CustomGradeAdapter
    private var mAdapterRegionBar: SingleBarAdapter? = null
    // Region bar values and labels are kept index-aligned: value i belongs to label i. Both lists
    // are cleared and refilled on each successful response rather than replaced.
    private var mListBarRegionValue: MutableList<Double> = mutableListOf<Double>()
    private var mListBarRegionStr: MutableList<String> = mutableListOf<String>()
    private var mAdapterEmployeeBar: SingleBarAdapter? = null
    // Same paired-list rule as the region lists, for the employee bars.
    private var mListBarEmployeeValue: MutableList<Double> = mutableListOf<Double>()
    private var mListBarEmployeStr: MutableList<String> = mutableListOf<String>()

    private var mAdapterFollowBar: SingleBarAdapter? = null
    // Same paired-list rule, for the follow-up bars.
    private var mListBarFollowValue: MutableList<Double> = mutableListOf<Double>()
    private var mListBarFollowStr: MutableList<String> = mutableListOf<String>()
    private lateinit var mWindowSelect: MyPopupWindow


    // The order matters. The response handler uses the adapters, so initRv runs before connectNet.
    // The click listeners in onclickView use the lateinit picker and popup, so initPicker comes
    // first.
    override fun initView(rootView: View) {
        mMap = HashMap()
        mMap["employee_id"] = userInfo.employee_id
        tv_time.text = Constants.getMonth()
        // The starting scope is the individual one, so the two per-employee charts begin hidden.
        // The scope popup shows or hides them again.
        tv_employee_kehu_bar_laybel.visibility = View.GONE
        rv_bar_employee_custom_kanban.visibility = View.GONE
        tv_employee_follow_bar_laybel.visibility = View.GONE
        rv_bar_employee_follow_kanban.visibility = View.GONE
        initRv()
        // This first request carries only employee_id. month_time is absent until the picker
        // reports a choice.
        connectNet()
        initPicker()
        onclickView()
    }

    private fun onclickView() {
        rl_time.setOnClickListener { mPickerMonth.show() }
        rl_select.setOnClickListener { mWindowSelect.showAsDropDown(ll_select) }
    }

    private fun initPicker() {
        // mode 1: year and month only
        mPickerMonth = DatePicker(activity, 1)
        val timePicker = TimeUtil()
        timePicker.selectYearMonth(mPickerMonth, object : TimeUtil.SelectTime {
            override fun dismiss() {
            }

            override fun getSelectTime(time: String?) {
                tv_time.text = time
                // The month is stored in the map before the request so connectNet sends it. The !!
                // throws if the picker ever reports null.
                mMap["month_time"] = time!!
                connectNet()
            }
        })

        // Position 0 selects the individual scope and position 1 the team scope. Any other
        // position changes no filter but still triggers a reload below.
        mWindowSelect = MyPopupWindow(context, view, arrayListOf("个人", "团队"), object : MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(position: Int) {
                if (position == 0) {
                    mMap["employee_id"] = userInfo.employee_id
                    // Removing the other id keeps the map from carrying both filters at once.
                    mMap.remove("team_id")
                    tv_select.text = "个人"
                    tv_employee_kehu_bar_laybel.visibility = View.GONE
                    rv_bar_employee_custom_kanban.visibility = View.GONE
                    tv_employee_follow_bar_laybel.visibility = View.GONE
                    rv_bar_employee_follow_kanban.visibility = View.GONE
                } else if (position == 1) {
                    mMap["team_id"] = userInfo.team_id
                    mMap.remove("employee_id")
                    tv_select.text = "团队"
                    tv_employee_kehu_bar_laybel.visibility = View.VISIBLE
                    rv_bar_employee_custom_kanban.visibility = View.VISIBLE
                    tv_employee_follow_bar_laybel.visibility = View.VISIBLE
                    rv_bar_employee_follow_kanban.visibility = View.VISIBLE
                }
                connectNet()
            }

        })
    }

    private fun initRv() {
        //用户等级
        mAdapterGrade = CustomGradeAdapter()
        // Grade entries are laid out three per row.
        rv_rangk_custom_kanban.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        rv_rangk_custom_kanban.adapter = mAdapterGrade

        //地区
        mAdapterRegionBar = SingleBarAdapter(context, true)
        // The bars sit side by side in a row that scrolls sideways.
        rv_bar_custom_kanban.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_bar_custom_kanban.adapter = mAdapterRegionBar


        //员工
        mAdapterEmployeeBar = SingleBarAdapter(context, true)
        rv_bar_employee_custom_kanban.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_bar_employee_custom_kanban.adapter = mAdapterEmployeeBar

        //跟进
        mAdapterFollowBar = SingleBarAdapter(context, true)
        rv_bar_employee_follow_kanban.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv_bar_employee_follow_kanban.adapter = mAdapterFollowBar
    }

    private fun connectNet() {
        // The request runs on an IO thread and results arrive on the main thread, so the view
        // updates below run on the UI thread. The subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi()!!.getCustomCount(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A non-zero code is treated as an error. Its message is toasted and no view is
            // touched, so the previous figures stay on screen.
            if (it.code != 0) {
                ToastUtil.showToast(it.msg)
            } else {
                tv_cusom_data_kanban.text = it.data.customerSum.toString()
                var customerRankList = it.data.customerRankList
                var regionList = it.data.regionList
                var employeeRankList = it.data.employeeRankList
                var customerFollowList = it.data.customerFollowList
                val addCountList = it.data.addCountList
                // Only the first three entries are shown, each in a fixed slot: index 0, 1 and 2
                // go to the follow, add and deal text views in that order. Extra entries are
                // ignored. With fewer than three entries, the unused slots keep their old text.
                for (i in 0 until addCountList.size) {
                    if (i == 0) {
                        tv_moon_follow_custom_kanban.text = addCountList[i].count.toString()
                        tv_moon_follow_custom_kanban_laybel.text = addCountList[i].name
                    } else if (i == 1) {
                        tv_moon_add_custom_kanban.text = addCountList[i].count.toString()
                        tv_moon_add_custom_kanban_laybel.text = addCountList[i].name
                    } else if (i == 2) {
                        tv_moon_deal_custom_kanban.text = addCountList[i].count.toString()
                        tv_moon_deal_custom_kanban_laybel.text = addCountList[i].name
                    }
                }
                mAdapterGrade.setData(customerRankList)


                mListBarRegionStr.clear()
                mListBarRegionValue.clear()
                // maxNum tracks the largest count and is passed to the adapter with the lists. For
                // example, counts 3.0, 8.0 and 5.0 give maxNum 8.0. Because it starts at 0.0, an
                // empty or null list, or all non-positive counts, yields 0.0.
                var maxNum = 0.0
                // A null list leaves both lists empty, so the adapter receives no bars instead of
                // the previous response's bars.
                if (regionList != null) {
                    for (it in regionList) {
                        if (maxNum < it.count) {
                            maxNum = it.count
                        }
                        mListBarRegionStr.add(it.region)
                        mListBarRegionValue.add(it.count)
                    }
                }
                mAdapterRegionBar!!.setData(mListBarRegionValue, mListBarRegionStr, maxNum)
                mAdapterRegionBar!!.notifyDataSetChanged()

                mListBarEmployeStr.clear()
                mListBarEmployeeValue.clear()
                // Reset so the employee scale does not inherit the region maximum.
                maxNum = 0.0
                if (employeeRankList != null) {
                    for (it in employeeRankList) {
                        if (maxNum < it.count) {
                            maxNum = it.count
                        }
                        mListBarEmployeStr.add(it.employee_name)
                        mListBarEmployeeValue.add(it.count)
                    }
                }
                mAdapterEmployeeBar!!.setData(mListBarEmployeeValue, mListBarEmployeStr, maxNum)
                mAdapterEmployeeBar!!.notifyDataSetChanged()


                mListBarFollowStr.clear()
                mListBarFollowValue.clear()
                maxNum = 0.0
                // Follow-up bars use customer_follow_count for both the values and the maximum,
                // and are labelled by employee name.
                if (customerFollowList != null) {
                    for (it in customerFollowList) {
                        if (maxNum < it.customer_follow_count) {
                            maxNum = it.customer_follow_count
                        }
                        mListBarFollowStr.add(it.employee_name)
                        mListBarFollowValue.add(it.customer_follow_count)
                    }
                }
                mAdapterFollowBar!!.setData(mListBarFollowValue, mListBarFollowStr, maxNum)
                mAdapterFollowBar!!.notifyDataSetChanged()


            }
        }, {
            // Network or parsing failures end here with a toast. The views keep their previous
            // contents.
            ToastUtil.showToast("获取数据失败")
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_data_kanban
    }

    // Renders each grade entry as one line of text. setData stores the given list reference
    // without copying it and refreshes every row.
    class CustomGradeAdapter : RecyclerView.Adapter<CustomGradeAdapter.MyHolder>() {
        private var list: List<CustomCountBean.DataBean.CustomerRankListBean>? = null

        fun setData(list: List<CustomCountBean.DataBean.CustomerRankListBean>?) {
            this.list = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
            return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_custom_data_kanban_grade, parent, false))
        }

        override fun getItemCount(): Int {
            // A null list counts as zero items, which happens before the first response or when
            // none is sent. So onBindViewHolder's !! is reached only after a list has been set.
            return if (list == null) {
                0
            } else {
                list!!.size
            }
        }

        override fun onBindViewHolder(holder: MyHolder, position: Int) {
            val bean = list!![position]
            // Name and count are joined by two spaces. For example, name A with count 12 shows as
            // "A  12".
            holder.tv_grade.text = bean.name + "  " + bean.count

        }

        /**
         * The text view is looked up once when the holder is created, so binding does not repeat
         * findViewById.
         */
        class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var tv_grade: TextView

            init {
                tv_grade = itemView.findViewById<TextView>(R.id.tv_grade)
            }
        }

    }
}
