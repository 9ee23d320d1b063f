/*
 * Shows three customer statistics for the user's team: customer counts per region and per employee
 * as horizontal bar lists, and counts per customer rank as a pie chart with a label list. initView
 * creates the lists and adapters, wires up the three RecyclerViews and the chart, and then calls
 * connectNet. connectNet starts three independent requests that share one team/employee parameter
 * map. Each success callback clears and refills only its own pair of parallel lists on the main
 * thread, so the responses can arrive in any order.
 */
package com.fentebex.customermanagement.module.ERP.CRMManager.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PieLabelAdapter
import com.fentebex.customermanagement.adapter.SingleBarAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.github.mikephil.charting.charts.PieChart

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class CustomStatisticsFragment : BaseVfourFragment() {
    /**
     * Pie labels and values are parallel lists: the rank name at index i belongs to the count at
     * index i.
     */
    private val listLabelStr : ArrayList<String> = ArrayList()
    private val listLabelValue : ArrayList<Double> = ArrayList()

    private lateinit var rvLabel: RecyclerView
    private var labelAdapter: PieLabelAdapter? = null

    private var mPie: PieChart? = null
    private lateinit var mAdapter: SingleBarAdapter
    private lateinit var mAdapterEmployee: SingleBarAdapter
    /**
     * Region names and counts (and, below, employee names and counts) are parallel lists that are
     * handed to the bar adapters together.
     */
    private lateinit var listStr: ArrayList<String>
    private lateinit var listValue: ArrayList<Double>
    private lateinit var listEmployeeStr: ArrayList<String>
    private lateinit var listEmployeeValue: ArrayList<Double>

    private lateinit var mMap: MutableMap<String, Any>

    override fun getLayoutId() = R.layout.fragment_custom_statistics

    override fun initView(rootView: View?) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "客户统计"
        mMap = HashMap()
        listStr = ArrayList()
        listEmployeeStr = ArrayList()
        listValue = ArrayList()
        listEmployeeValue = ArrayList()
        mAdapter = SingleBarAdapter(context, true)
        mMap["team_id"] = userInfo.team_id
        mMap["employee_id"] = userInfo.employee_id
        view!!.findViewById<RecyclerView>(R.id.rv_CustomStatistics).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_CustomStatistics).adapter = mAdapter

        mAdapterEmployee = SingleBarAdapter(context, true)
        view!!.findViewById<RecyclerView>(R.id.rv_employee_CustomStatistics).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_employee_CustomStatistics).adapter = mAdapterEmployee

        labelAdapter = PieLabelAdapter()
        // Unlike the other lookups, this one goes through rootView, and the !! throws if rootView
        // is null.
        rvLabel = rootView?.findViewById<RecyclerView>(R.id.rv_lable)!!
        rvLabel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvLabel.adapter = labelAdapter
        mPie = rootView?.findViewById<PieChart>(R.id.chart)
        connectNet()
    }

    /**
     * Pushes the current label lists into labelAdapter and redraws it; it is called from the rank
     * callback after each item is added.
     */
    private fun initPie() {
        labelAdapter?.setData(listLabelStr, listLabelValue)
        labelAdapter?.notifyDataSetChanged()
    }

    /**
     * Each of the three assignments replaces the previous value of disposable, so after this
     * method it refers to the staff request.
     */
    private fun connectNet() {
        // 根据团队id获取所在省份人数
        disposable = NetworkRequest.getNetworkApi()!!.getCustomerRegion(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                    } else {
                        // max starts at 0.0, so empty data passes a max of 0.0. For example,
                        // counts 3.0, 7.0 and 5.0 give max 7.0 as the bar scale.
                        var max : Double = 0.0
                        val data = it.data
                        // Clearing before refilling keeps a repeated call from appending duplicate
                        // bars.
                        listStr.clear()
                        listValue.clear()
                        for (i in data) {
                            listStr.add(i.region)
                            listValue.add(i.count)
                            if (max < i.count) {
                                max = i.count
                            }
                        }
                        mAdapter.setData(listValue, listStr, max)
                        mAdapter.notifyDataSetChanged()
                    }
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
        // 按客户等级统计客户数
        disposable = NetworkRequest.getNetworkApi()!!.getCustomerRankBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        listLabelStr.clear()
                        listLabelValue.clear()
                        for (i in it.data) {
                            // TextUtils.isEmpty is true for both null and "", and both are shown
                            // under the "未知等级" label.
                            if (TextUtils.isEmpty(i.customer_rank)) {
                                listLabelStr.add("未知等级")
                            } else {
                                listLabelStr.add(i.customer_rank)
                            }
                            listLabelValue.add(i.count)
                            // Runs inside the loop, so the labels and chart are rebuilt once per
                            // item with the lists filled so far, and only the last pass has the
                            // full data. Empty data leaves them unchanged.
                            initPie()
                            // Constructed with the chart, the values, the labels and the "客户总数"
                            // text; the instance itself is not kept.
                            PieChartInitCompanyUtil(mPie, listLabelValue, listLabelStr, "客户总数")
                        }
                    } else {
                        // Unlike the region request, a failed network call here shows nothing,
                        // because the error handler is empty.
                        ToastUtil.showToast(it.msg)
                    }
                }, {

                })
        // 根据团队id获取所有成员客户数
        disposable = NetworkRequest.getNetworkApi()!!.getCustomerStaffBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same pattern as the region request, but keyed by employee name; here too, a
                    // network failure is silent.
                    if (it.code == 0) {
                        var max : Double = 0.0
                        val data = it.data
                        listEmployeeStr.clear()
                        listEmployeeValue.clear()
                        for (i in data) {
                            listEmployeeStr.add(i.employee_name)
                            listEmployeeValue.add(i.count)
                            if (max < i.count) {
                                max = i.count
                            }
                        }
                        // The largest employee count is passed as the bar scale, so with counts
                        // 2.0 and 8.0 the scale is 8.0.
                        mAdapterEmployee.setData(listEmployeeValue, listEmployeeStr, max)
                        mAdapterEmployee.notifyDataSetChanged()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {

                })
    }
}
