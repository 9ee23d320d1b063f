/*
 * Shows a drawer popup listing approver check data for one employee. When its content is set up,
 * it finds its views and offsets the confirm button and toolbar by the navigation and status bar
 * heights. It wires the confirm button to dismiss and notify the registered ClickDefine, then
 * requests the data. The request runs on the IO scheduler and is observed on the main thread,
 * where a nonzero code toasts the server message and success replaces the adapter's list.
 */
package com.fentebex.customermanagement.widgets

import android.app.Activity
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.fentebex.customermanagement.adapter.ApproverCheckAdapter
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.network.NetworkRequest
import com.lxj.xpopup.core.DrawerPopupView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.devio.takephoto.R

class ApprovalCheckWindow:DrawerPopupView {
    private var removeType:Boolean? = false   //true  校验里的移除第3项
    private var mRv:RecyclerView? = null
    private var adapter:ApproverCheckAdapter? = null
    private lateinit var map:HashMap<String,Any>
    private var clickDefine:ClickDefine? = null
    private var tvDefine:TextView? = null
    private lateinit var activity:Activity
    private var employee_id:Int? = 0
    private var clRootView:ConstraintLayout? = null

    private var toolbar:View? = null
    private var titleTvTitle: TextView? = null
    private var iv_title_back:ImageView? = null
    /**
     * The stored values are read later in initPopupContent and connectNet, so the lateinit
     * activity is set before any content is built.
     */
    constructor(context: Context, removeType: Boolean, activity: Activity, employee_id: Int) : super(context) {
        this.removeType = removeType
        this.activity = activity
        this.employee_id = employee_id
    }

    override fun initPopupContent() {
        super.initPopupContent()
        titleTvTitle = findViewById(R.id.tv_title)
        toolbar = findViewById(R.id.toolbar)
        titleTvTitle?.text = "筛选"
        mRv = findViewById(R.id.rv_list)
        iv_title_back = findViewById(R.id.iv_title_back)
        iv_title_back?.visibility = View.GONE

        clRootView = findViewById(com.fentebex.customermanagement.R.id.cl_root)
        tvDefine = findViewById(com.fentebex.customermanagement.R.id.tv_define)
        // tv_define and toolbar must exist and sit in a ConstraintLayout, because each unchecked
        // cast throws on null or on other layout params.
        val layoutParams = tvDefine?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = MyUtils.getNavigationBarHeight(activity)
        val toolbarParams = toolbar?.layoutParams as ConstraintLayout.LayoutParams
        toolbarParams.topMargin = ScreenUtil.getStatusBarHeight(activity)

        // The popup is dismissed before the callback runs, and with no ClickDefine registered a
        // tap only dismisses.
        tvDefine?.setOnClickListener {
            dismiss()
            clickDefine?.clickDefineListener()
        }

        map = HashMap()
        adapter = ApproverCheckAdapter(activity)
        mRv?.layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        mRv?.adapter = adapter
        connectNet()
    }

    override fun getImplLayoutId(): Int {
        return com.fentebex.customermanagement.R.layout.activity_approver_check
    }

    private fun connectNet(){
        val networkApi = NetworkRequest.getNetworkApi()!!
        networkApi.getApproverCheckBean(employee_id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code !=0){
                        Toast.makeText(activity,it.msg,Toast.LENGTH_SHORT).show()
                        return@subscribe
                    }
                    val result = it.data
                    // Only exactly three items trigger removal: three items become two, while two
                    // or four stay unchanged.
                    if (removeType!! && result.size == 3) {
                        result.removeAt(2)
                    }
                    adapter?.setList(result)
                    adapter?.notifyDataSetChanged()
                },{
                    // Any stream error gets this generic toast and leaves the current list
                    // untouched.
                    Toast.makeText(activity,"获取数据失败",Toast.LENGTH_SHORT).show()
                })
    }

    fun setOnclickDefine(clickDefine:ClickDefine){
        this.clickDefine = clickDefine
    }

    interface ClickDefine{
        fun clickDefineListener()
    }

}
