/*
 * Shows a list of project counts for one employee and team. onViewCreated sets the title, chooses
 * the ids, builds the request map, attaches the adapter to the RecyclerView and then calls
 * connectNet. connectNet sends the map on an IO thread and handles the reply on the main thread,
 * passing project_count to the adapter. Ids from getInstance's arguments take priority over the
 * logged-in user's ids.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ProjectStatisticsAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ProjectStatisticsFragment : BaseVfourFragment() {

    private var mAdapter: ProjectStatisticsAdapter? = null
    /**
     * Holds the request parameters. It is filled in onViewCreated before connectNet reads it, so
     * connectNet must not run earlier.
     */
    private var mMap: MutableMap<String, Any?>? = null
    /**
     * Stays -1 only until onViewCreated replaces it with the user's id or an argument.
     */
    private var team_id = -1
    private var employee_id = -1
    override fun getLayoutId(): Int {
        return R.layout.fragment_project_statistics
    }

    override fun initView(rootView: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title_tv_title).text = "项目统计"

        mMap = HashMap()
        mAdapter = ProjectStatisticsAdapter(requireActivity())
        team_id = userInfo.team_id
        employee_id = userInfo.employee_id
        // Any arguments bundle overrides the user's ids. If the bundle lacks a key, getInt gives
        // 0, not the user's value.
        arguments?.let {
            employee_id = it.getInt("employee_id")
            team_id = it.getInt("team_id")
        }
        // The same type value of 3 goes with every request from this screen.
        mMap?.put("type", 3)
        mMap?.put("employee_id", employee_id)
        mMap?.put("team_id", team_id)

        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter =mAdapter
        connectNet()
    }

    private fun connectNet() {
        // The subscription is stored in the base class's disposable field.
        disposable =
            NetworkRequest.getNetworkApi().getGetProjectIndexBean(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A non-zero code means the server refused the request, so its message is
                        // shown and the list keeps its current contents.
                        if (it.code != 0) {
                            ToastUtil.showToast(it.msg)
                            return@subscribe
                        }
                        val arrayList = it.data.project_count
                        mAdapter?.setData(arrayList)

                    }, {
                    })
    }

    companion object {
        /**
         * Puts both ids in the arguments, which onViewCreated reads in place of the user's own
         * ids.
         */
        fun getInstance(employee_id: Int, team_id: Int): ProjectStatisticsFragment {
            val fragment = ProjectStatisticsFragment()
            val bundle = Bundle()
            bundle.putInt("employee_id", employee_id)
            bundle.putInt("team_id", team_id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
