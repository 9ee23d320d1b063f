/*
 * Shows a refreshable list of the current user's enterprises fetched from the network API, with a
 * title-bar button that opens another screen for adding one. initView sets up the adapter and the
 * pull-to-refresh layout, then starts the first load. connetNet is the only fetch path, reached
 * from startup, pull-to-refresh and a returning result. Each response ends the refresh animation
 * and either replaces the adapter's list or shows the server's message.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.MainListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MailListFragment : BaseVfourFragment() {

    private var title_tv_title: TextView? = null

    private var mAdapter: MainListAdapter?=null


    override fun getLayoutId(): Int {
        return R.layout.fragment_mail_list
    }

    override fun initView(rootView: View?) {
        title_tv_title = rootView?.findViewById(R.id.title_tv_title)
        title_tv_title?.text = "添加公司"

        // The adapter must exist before setRV receives it and before connetNet can deliver data;
        // activity!! and view!! throw if the fragment is detached or its view is not yet created.
        mAdapter= MainListAdapter(activity!!,true)
        MyUtils.setRV(view!!.findViewById(R.id.rv_company),view!!.findViewById(R.id.rf),mAdapter,activity)
        // Load-more is turned off, so only a pull-down triggers a fetch; the request carries only
        // user_id and no page number.
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setEnableLoadmore(false)

        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                connetNet()
            }
        })

        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent=Intent(activity, OneStageNavigationActivity::class.java)

                // The same 231 is sent both as the "type" extra and as the request code.
                intent.putExtra("type",231)

                startActivityForResult(intent,231)

            }
        })

        connetNet()


    }

    private fun connetNet() {
        // Success and failure both call finishRefreshing so the pull-down header never stays
        // spinning; a nonzero code shows the server msg and leaves the current list unchanged.
        disposable=NetworkRequest.getNetworkApi().getEnterpriseListBean(userInfo.user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                if (it.code==0){
                    mAdapter?.setList(it.data)

                }else{
                    ToastUtil.showToast(it.msg)
                }

            },{
                view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                ToastUtil.showToast("获取数据失败")
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 231 reloads; the request code is not checked, so any screen started
        // from here that returns 231 triggers a fetch.
        if (resultCode==231){
            connetNet()
        }
    }

}
