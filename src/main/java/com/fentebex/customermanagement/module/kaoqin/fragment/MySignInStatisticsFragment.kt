/*
 * Shows a date-filtered list of sign-in records, either the current user's own records or the
 * user's team's records. The constructor's state chooses between them: it picks the request, its
 * id parameter, the total label's unit and whether each row shows who signed in. initView reads
 * the stored user, wires a date picker and the list, then loads data. callApi sends the request
 * for checkWorkData, and its result either fills the shared data list, which the inner adapter
 * reads, or clears it on error.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.databinding.ItemStatisticsBinding
import com.fentebex.customermanagement.model.QianDaoListBean
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ExampleUtil
import com.fentebex.customermanagement.utils.SpUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A state of 0 selects the personal view, and any other value selects the team view.
 */
class MySignInStatisticsFragment(val state: Int = 0) : BaseVfourFragment() {
    private var timeUtilStart: TimeUtil? = null
    private var pickerStart: DatePicker? = null
    /**
     * Holds the selected day as a dash-separated year-month-day string, which is sent as the
     * request's time parameter.
     */
    private var checkWorkData:String = ""
    /**
     * Shared with MySignInStatisticsAdapter, which reads it for both the item count and each row's
     * binding.
     */
    var data: List<QianDaoListBean.DataBean.ListBean>? = null
    override fun initView(rootView: View) {
        gson = Gson()
        strUserData = SpUtils.getString(context,"user_data_sp","")
        // userInfo is parsed only when a stored user string exists; otherwise it keeps whatever
        // the base class holds.
        if (!ExampleUtil.isEmpty(strUserData))
            userInfo = gson.fromJson(strUserData,UserInfo::class.java)

        checkWorkData = Constants.getToday()

        timeUtilStart = TimeUtil()
        pickerStart = DatePicker(activity, 0)
        // A non-null selection replaces the day and reloads at once; dismissing the picker changes
        // nothing.
        timeUtilStart!!.selectYearMonthDay(pickerStart,object : TimeUtil.SelectTime{
            override fun getSelectTime(time: String?) {
                if (time != null) {
                    checkWorkData = time
                    callApi()
                }
            }

            override fun dismiss() {

            }

        })
        val dateTxt = view!!.findViewById<TextView>(R.id.date)
        dateTxt.setOnClickListener{
            pickerStart!!.show()
        }
        // state 0: own sign-ins counted per time; otherwise team sign-ins counted per person
        if (state == 0) {
            val totalHintTxt = view!!.findViewById<TextView>(R.id.totalHint)
            totalHintTxt.text = "已签到(次)"

        }else{
            val totalHintTxt = view!!.findViewById<TextView>(R.id.totalHint)
            totalHintTxt.text = "已签到(人)"
        }
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = MySignInStatisticsAdapter()
        callApi()
    }

    private fun callApi() {
        val dateTxt = view!!.findViewById<TextView>(R.id.date)
        // Replaces the first dash with 年 and the second with 月, then appends 日, so YYYY-MM-DD is
        // shown as YYYY年MM月DD日.
        dateTxt.text = "" + checkWorkData.replaceFirst("-", "年").replace("-","月") + "日"
        // The personal view filters by employee_id and the team view by team_id; both send the
        // same time value.
        if (state == 0){
            val map = HashMap<String, Any>()
            map.put("time", checkWorkData)
            map.put("employee_id", userInfo.employee_id)
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // which the view updates require.
            NetworkRequest.getNetworkApi()!!.MyQianDao(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response -> this.notifyDataSetChanged(response) },
                            { onLoadError() }
                    )
        }else {
            val map = HashMap<String, Any>()
            map.put("time", checkWorkData)
            map.put("team_id", userInfo.team_id)
            NetworkRequest.getNetworkApi()!!.TeamQianDao(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response -> this.notifyDataSetChanged(response) },
                            { onLoadError() }
                    )
        }

    }


    private fun onLoadError() {
        // Results that arrive after the view is gone are dropped.
        val root = view ?: return
        // Setting data to null makes getItemCount return 0, so the list empties after the notify
        // call.
        data = null
        root.findViewById<TextView>(R.id.total)?.text = ""
        root.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.notifyDataSetChanged()
        Toast.makeText(root.context, "加载失败", Toast.LENGTH_SHORT).show()
    }

    private fun notifyDataSetChanged(qianDaoListBean:QianDaoListBean) {
        if (view == null) return
        // Only a code of 0 updates the screen; any other code leaves the previous list and total
        // in place.
        if (qianDaoListBean.code ==0){
            data = qianDaoListBean.data.list
            val total = view!!.findViewById<TextView>(R.id.total)
            // The total shows the server's totalRow, not the size of the returned list.
            total.text = "" + qianDaoListBean.data.totalRow
            val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_sign_in_statistics
    }

    /**
     * The annotation supplies the row layout that the binding adapter inflates.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_statistics)
    inner class MySignInStatisticsAdapter : WToolsDataBindingRecyclerViewAdapter<ItemStatisticsBinding>(context) {

        override fun getItemCount(): Int {
            return if (data == null) {
                0
            } else data!!.size
        }

        override fun onBind(dataBinding: ItemStatisticsBinding?, view: View, position: Int) {


            val bean = data?.get(position)
            if (state == 0){
                // The personal view hides the name, count and avatar block, because every row
                // belongs to the same user.
                dataBinding?.userContent?.visibility = View.GONE
            }else{
                dataBinding?.userContent?.visibility = View.VISIBLE
                dataBinding?.name?.text = "" + bean?.employee_name
                dataBinding?.signInNum?.text = "今日已签到" + bean?.sum + '次'
                Glide.with(this@MySignInStatisticsFragment.context!!)
                        .load("https://app.example/sale"+bean?.head_img)
                        .into(dataBinding?.icon!!)
            }



            // This expects time to hold at least 16 characters, such as YYYY-MM-DD HH:mm.
            // Characters 11 to 16 give HH:mm, and characters 5 to 10 give MM-DD, which is shown as
            // MM月DD日.
            dataBinding?.time?.text = "签到时间 " + bean?.time?.substring(11,16)
            dataBinding?.date?.text = bean?.time?.substring(5,10)?.replace("-","月")+'日'

            // A null or empty client name is shown as 无.
            dataBinding?.visitName?.text = if (!TextUtils.isEmpty(bean?.client_name)) "客户名称:" + bean?.client_name else "客户名称:无"
            dataBinding?.remarks?.text = "备注信息:"+ bean?.remark
            dataBinding?.location?.text = "" + bean?.location
            // The image path from the record is appended to the fixed base URL, just as the avatar
            // path is above.
            Glide.with(this@MySignInStatisticsFragment.context!!)
                        .load("https://app.example/sale"+bean?.url)
                        .into(dataBinding?.image!!)

        }

    }
}
