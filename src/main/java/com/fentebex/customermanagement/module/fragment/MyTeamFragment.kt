/*
 * Shows the user's team from a LoginBean passed in the arguments and lets the user switch to one
 * of its members. Picking a member replaces userInfo, saves it as JSON under "user_data_sp" in
 * shared preferences, posts an EventBus message with code 10032 and then closes the host activity.
 * Pull-to-refresh only ends its own animation and load-more is turned off, so the list is filled
 * once from the arguments.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.MyTeamListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.LoginBean
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.SpUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import org.greenrobot.eventbus.EventBus

class MyTeamFragment : BaseVfourFragment(), MyTeamListAdapter.ClickChangeId {

    private lateinit var mMap: MutableMap<String, Any>
    private var title_tv_title: TextView? = null
    private lateinit var mAdapter: MyTeamListAdapter

    /**
     * requireView() throws unless the fragment's view already exists, so this depends on running
     * after the layout has been inflated.
     */
    override fun initView(rootView: View?) {
        mMap = HashMap()
        val phone = userInfo.phone
        mMap["phone"] = phone
        title_tv_title = rootView?.findViewById<TextView>(R.id.title_tv_title)
        title_tv_title?.text = "我的团队"

        mAdapter = MyTeamListAdapter(activity!!, userInfo)
        mAdapter.setOnClikChangeIdListener(this)
        MyUtils.setRV(
            requireView().findViewById(R.id.rv_myTeam),
            requireView().findViewById(R.id.rf_myTeam),
            mAdapter,
            activity
        )
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_myTeam).setEnableLoadmore(false)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_myTeam).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                requireView().findViewById<TwinklingRefreshLayout>(R.id.rf_myTeam).finishRefreshing()
            }
        })

        // The cast throws if arguments exist without a LoginBean under "bean"; getInstance always
        // stores one there.
        if (arguments != null) {
            val bean:LoginBean = arguments?.getSerializable("bean") as LoginBean
            mAdapter.setData(bean.data)
        }
    }

    companion object {
        /**
         * The LoginBean travels as a Serializable, so its data must stay serializable for the
         * bundle to hold it.
         */
        fun getInstance(loginBean: LoginBean): MyTeamFragment {
            val f = MyTeamFragment()
            val bundle = Bundle()
            bundle.putSerializable("bean", loginBean)
            f.arguments = bundle
            return f
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_team
    }

    override fun onClikChangeId(info: UserInfo) {
        mMap["employee_id"] = info.employee_id
        connetNet()

        // userInfo is reassigned before it is serialized, so the saved JSON describes the newly
        // chosen member. The event is posted before finish() so listeners hear of the switch.
        userInfo = info
        val json = gson.toJson(info)
        SpUtils.putString(context, "user_data_sp", json)
        EventBus.getDefault().post(EventBusMsg(10032, null))
        activity?.finish()
    }

    private fun connetNet() {
    }

}
