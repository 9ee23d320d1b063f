/*
 * Shows the expense home screen as two vertical lists filled from one network call: the first data
 * group goes to the "mine" list and an optional second group to the company list. initView builds
 * the request map from the logged-in user, wires both adapters and the add button, then fetches,
 * so connectNet must not run before initView. Returning from the add screen with an Intent
 * triggers the same fetch again.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BaoxiaoHomeAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BaoxiaoHomeFragment :BaseVfourFragment(),View.OnClickListener{
    private  lateinit var mAdapter : BaoxiaoHomeAdapter
    private  lateinit var mAdapterCompany : BaoxiaoHomeAdapter
    /**
     * Request parameters for getNewCostIndex2, built once in initView and reused by every reload.
     */
    private var mMap : MutableMap<String, Any>? = null
    override fun initView(rootView: View?) {
        view!!.findViewById<TextView>(R.id.title_tv_title).setText("报销")
        mMap = hashMapOf()
        mMap?.set("employee_id",userInfo.employee_id)
        mMap?.set("team_id",userInfo.team_id)

        mAdapter = BaoxiaoHomeAdapter(activity!!,true)
        mAdapterCompany = BaoxiaoHomeAdapter(activity!!,false)

        view!!.findViewById<RecyclerView>(R.id.rv_mine_baoxiao_home).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_mine_baoxiao_home).adapter  = mAdapter
        view!!.findViewById<RecyclerView>(R.id.rv_company_baoxiao_home).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_company_baoxiao_home).adapter  = mAdapterCompany

        view!!.findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(this)

        connectNet()
    }

    /**
     * Runs the request on the IO scheduler and applies the result on the main thread; the
     * Disposable goes into the base class field.
     */
    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!.getNewCostIndex2(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0){
                    val data = it.data
                    // Only sizes 1 and 2 are handled: one group fills the first list and hides the
                    // company label, two fill both lists, and an empty or longer array leaves the
                    // screen unchanged.
                    if (data.size.equals(1)){
                        val dataBean = data.get(0)
                        view!!.findViewById<TextView>(R.id.tv_mine_label).text = dataBean.title
                        mAdapter.setList(dataBean.list)
                        view!!.findViewById<TextView>(R.id.tv_company_label).visibility = View.GONE
                    }else if (data.size.equals(2)){
                        var dataBean = data.get(0)
                        view!!.findViewById<TextView>(R.id.tv_mine_label).text = dataBean.title
                        mAdapter.setList(dataBean.list)
                        dataBean = data.get(1)
                        view!!.findViewById<TextView>(R.id.tv_company_label).text = dataBean.title
                        mAdapterCompany.setList(dataBean.list)
                    }
                }else{
                    // A non-zero code shows the server message and keeps the lists' previous
                    // contents.
                    ToastUtil.showToast(it.msg)
                }
            },{
                ToastUtil.showToast("获取数据失败")
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_baoxiao_home
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.iv_title_add -> {
                val intent = Intent(this.activity, OneStageNavigationActivity::class.java)
                // 274 is both the screen type sent to OneStageNavigationActivity and the request
                // code checked in onActivityResult.
                intent.putExtra("type",274)
                startActivityForResult(intent, 274)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored: any return with request code 274 and non-null data reloads,
        // while null data does nothing.
        if (data != null){
            when(requestCode){
                274 -> {
                    connectNet()
                }
            }
        }
    }
}
