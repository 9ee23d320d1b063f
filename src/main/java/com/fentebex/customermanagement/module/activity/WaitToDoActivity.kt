/*
 * A list screen that loads items through getMenu for the menu_id passed in the launching intent.
 * It shows them in a RecyclerView inside a pull-to-refresh layout. initView fires the first load,
 * and every pull-down calls the same connectNet. A successful response hands its data to the
 * adapter, while failures leave the current list and show a toast.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.WaitTodoOutsiteAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WaitToDoActivity : BaseFragmentActivity() {

    /**
     * Built lazily on first access in initView, with this activity and the userInfo from the base
     * class.
     */
    private val mAdapter:WaitTodoOutsiteAdapter by lazy {
        WaitTodoOutsiteAdapter(this,userInfo)
    }
    /**
     * The request parameters hold only menu_id, and the same map is reused by every refresh.
     */
    private val mMap:HashMap<String,Any> by lazy {
        HashMap<String,Any>()
    }

    override fun initView() {
        marginTopBar(findViewById<LinearLayout>(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text="代办"
        // Falls back to 0 when the intent has no menu_id extra.
        mMap["menu_id"]=intent.getIntExtra("menu_id",0)
        findViewById<RecyclerView>(R.id.rv).setLinearVertical(this)
        findViewById<RecyclerView>(R.id.rv).adapter=mAdapter
        findViewById<TwinklingRefreshLayout>(R.id.rf).run {
            // Load-more is off, so pull-down refresh is the only way to reload.
            setEnableLoadmore(false)
            val mHeaderView=ProgressLayout(this@WaitToDoActivity)
            setHeaderView(mHeaderView)
            setFloatRefresh(true)
            setOnRefreshListener(
                    object :RefreshListenerAdapter(){
                        override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                            super.onRefresh(refreshLayout)
                            connectNet()
                        }
            })
        }
        connectNet()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wait_to_do
    }

    /**
     * Both the success and error branches call finishRefreshing first, so the refresh header stops
     * whatever the outcome.
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getMenu(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        {
                            findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                            // A non-zero code shows the server msg and returns, leaving the
                            // adapter's current data unchanged.
                            if(it!!.code!=0){
                                ToastUtil.showToast(it.msg)
                                return@subscribe
                            }
                            val mData=it.data
                            mAdapter.setData(mData)
                        },
                        {
                            findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                            ToastUtil.showToast("获取数据失败")
                        }
                )
    }
    
}
