/*
 * Shows one team's customer statistics: a pie chart with a legend of customers by grade, the
 * follow-up and customer totals, and two horizontal bar lists, one by region and one by employee.
 * initView reads the team id from userInfo, fills the fixed grade labels, binds the views and
 * adapters, then starts a single request. Its success handler runs on the main thread and refills
 * paired name and value lists held as fields, then hands them to the adapters and the pie chart
 * helper. A nonzero response code or a failed request only shows a toast.
 */
package com.fentebex.customermanagement.module.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.PieLabelAdapter
import com.fentebex.customermanagement.adapter.SingleBarAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.TeamCustomListBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.PieChartInitCompanyUtil
import com.github.mikephil.charting.charts.PieChart

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_custom_team.*

class CustomTeamFragment : BaseVfourFragment() {

    companion object {
        /**
         * Builds the fragment without arguments; the team id is read from userInfo later, in
         * initView.
         */
        fun getInstance() = CustomTeamFragment()
    }

    private var mPie: PieChart? = null
    private var rvLabel: RecyclerView? = null
    private var labelAdapter: PieLabelAdapter? = null
    // Count per grade, index-aligned with listLabelStr; it is cleared and refilled on each
    // successful response.
    private val listLabelValue = ArrayList<Double>()
    private val listLabelStr = ArrayList<String>()
    private var mRvBar: RecyclerView? = null
    private var barAdapter: SingleBarAdapter? = null
    private var mRvPerson: RecyclerView? = null
    private var barPersonAdapter: SingleBarAdapter? = null
    // Region names and their customer counts, kept index-aligned so entry i of each list describes
    // the same bar.
    private val listRegionStr = ArrayList<String>()
    private val listRegionValue = ArrayList<Double>()
    private val listPersonStr = ArrayList<String>()
    private val listPersonValue = ArrayList<Double>()
    // Stays 0 until initView copies it from userInfo, which happens before the request that sends
    // it.
    private var team_id = 0

    override fun initView(rootView: View?) {
        team_id = userInfo.team_id
        // Label order must match the order in which A_sum to E_sum and then weizhi_sum are added
        // to listLabelValue, or slices get the wrong names.
        listLabelStr.add("A-战略客户")
        listLabelStr.add("B-重要客户")
        listLabelStr.add("C-次要客户")
        listLabelStr.add("D-潜在客户")
        listLabelStr.add("E-绝地求生")
        listLabelStr.add("Z-未知等级")
        mPie = rootView?.findViewById(R.id.chart)
        rvLabel = rootView?.findViewById(R.id.rv_lable)
        mRvBar = rootView?.findViewById(R.id.rv_bar)
        mRvPerson = rootView?.findViewById(R.id.rv_bar_person)
        labelAdapter = PieLabelAdapter()
        rvLabel?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        rvLabel?.adapter = labelAdapter
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews at once.
        val manager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        barAdapter = SingleBarAdapter(context, true)
        mRvBar?.layoutManager = manager
        mRvBar?.adapter = barAdapter
        barPersonAdapter = SingleBarAdapter(context, true)
        mRvPerson?.layoutManager =LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        mRvPerson?.adapter = barPersonAdapter
        // Called last, so the adapters already exist when the success handler pushes data into
        // them.
        getTeamCustomListData()
    }

    private fun getTeamCustomListData() {
        val networkApi = NetworkRequest.getNetworkApi()
        // Work is subscribed on the io scheduler and observed on the main thread, so the handlers
        // can touch views; the subscription is kept in the inherited disposable field.
        disposable = networkApi!!.getTeamCustomListData(team_id, null, null, 1, null, null, null, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it: TeamCustomListBean ->
                when(it.code){
                    // Code 0 is treated as success; any other code falls to the toast branch.
                    0->{
                        val data = it.data
                        tv_today_follow.text = data.customer_follow_number.toString()
                        tv_today_custom.text = data.customer_number.toString()
                        // Clearing first keeps a repeated response from appending a second set of
                        // six values.
                        if(listLabelValue.size != 0){
                            listLabelValue.clear()
                        }
                        listLabelValue.add(data.A_sum.toDouble())
                        listLabelValue.add(data.B_sum.toDouble())
                        listLabelValue.add(data.C_sum.toDouble())
                        listLabelValue.add(data.D_sum.toDouble())
                        listLabelValue.add(data.E_sum.toDouble())
                        listLabelValue.add(data.weizhi_sum.toDouble())
                        // The legend adapter is refreshed from the same lists the pie helper
                        // receives, so both show identical values.
                        initPie()
                        PieChartInitCompanyUtil(
                            mPie,
                            listLabelValue,
                            listLabelStr,
                            "客户总数"
                        )
                        val region_group = data.region_group
                        if(listRegionStr.size!= 0){
                            listRegionStr.clear()
                        }
                        if(listRegionValue.size != 0){
                            listRegionValue.clear()
                        }
                        // Largest region count, used to scale the bars
                        var regionMax = 0.0
                        // Tracks the largest count while copying; counts 3, 7 and 5 give regionMax
                        // 7.0, which setData receives. An empty region list leaves it at 0.0.
                        for (i in region_group.indices){
                            listRegionStr.add(region_group[i].region)
                            listRegionValue.add(region_group[i].customer_number.toDouble())
                            if (regionMax < region_group[i].customer_number.toDouble()) {
                                regionMax = region_group[i].customer_number.toDouble()
                            }
                        }
                        barAdapter?.setData(listRegionValue,listRegionStr, regionMax)
                        barAdapter?.notifyDataSetChanged()

                        val employee_analysis = data.employee_analysis
                        if(listPersonStr.size != 0){
                            listPersonStr.clear()
                        }
                        if(listPersonValue.size != 0){
                            listPersonValue.clear()
                        }
                        // Largest per-employee count, used to scale the bars
                        var personMax = 0.0
                        // Same pass as for regions: employee sums 2 and 9 give personMax 9.0. With
                        // no employees both lists stay empty and the max stays 0.0.
                        for (i in employee_analysis.indices){
                            listPersonStr.add(employee_analysis[i].employee_name)
                            listPersonValue.add(employee_analysis[i].sum.toDouble())
                            if (personMax < employee_analysis[i].sum.toDouble()) {
                                personMax = employee_analysis[i].sum.toDouble()
                            }
                        }
                        barPersonAdapter?.setData(listPersonValue,listPersonStr, personMax)
                        barPersonAdapter?.notifyDataSetChanged()
                    }
                    else ->{
                        // A null message shows no toast at all.
                        if (it.msg != null) {
                            Toast.makeText(context, it.msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }, {throwable ->
                Toast.makeText(context, "" + throwable, Toast.LENGTH_SHORT).show()
            })
    }

    // Passes the shared label and value lists to the legend adapter and redraws it.
    private fun initPie() {
        labelAdapter?.setData(listLabelStr, listLabelValue)
        labelAdapter?.notifyDataSetChanged()
    }

    // Supplies the layout that defines the synthetic views used by the response handler, such as
    // tv_today_follow and tv_today_custom.
    override fun getLayoutId(): Int {
        return R.layout.fragment_custom_team
    }
}
