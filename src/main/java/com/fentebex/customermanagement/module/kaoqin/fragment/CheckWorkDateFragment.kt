/*
 * Shows the dates on which one employee had one type of attendance record in a given month, with
 * buttons to step back or forward a month. getInstance packs the employee id, month and type into
 * the arguments, and initView reads them into the shared request map mMap. Missing values fall
 * back to the logged-in user's id and the current month. initView then makes the first fetch. Each
 * month button shifts month, updates the label and the map, and refetches. connectNet sends mMap
 * on an IO thread and fills the adapter on the main thread.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CheckWorkDateAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.PersonalAttendanceDateInfo
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_check_work_date.*

//员工某月某类考勤的日期列表
class CheckWorkDateFragment : BaseVfourFragment(), View.OnClickListener {

    // Created in initView; every successful response in connectNet replaces its whole list.
    private var mAdapter: CheckWorkDateAdapter? = null
    // Request parameters shared by initView, onClick and connectNet; connectNet sends whatever the
    // map holds at call time, so keys must be written before each call.
    private var mMap: MutableMap<String, Any>? =null
    // Month shown in the header and sent as "month"; starts from the argument or
    // Constants.getMonth() and is shifted only by TimeUtil.getDataMonth.
    private var month: String? = null
    private var conFlag = true
    private var kaoqin_type = ""


    override fun initView(rootView: View) {
        mMap = HashMap()
        mAdapter = CheckWorkDateAdapter(activity!!)

        // getInt returns 0 when no id was passed, and 0 is taken to mean the current user.
        var employee_id = arguments!!.getInt("employee_id", 0)
        if (employee_id == 0) {
            employee_id = userInfo.employee_id

        }

        month = arguments!!.getString("month")
        if (TextUtils.isEmpty(month)) {
            month = Constants.getMonth()

        }
        // The type decides in connectNet whether the response's list2 or list is shown.
        kaoqin_type = arguments!!.getString("kaoqin_type")
        mMap!!.put("employee_id", employee_id) //员工id：employee_id
        mMap!!.put("month", month!!) //记录的月份：month
        mMap!!.put("type", kaoqin_type) //考勤类型：type
        rv_CheckWorkDate.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_CheckWorkDate.adapter = mAdapter
        // Called before the listeners are set, so the first month loads as soon as the view is
        // built.
        connectNet()

        tv_data_CheckWorkDate.text = month
        tv_per_CheckWorkDate.setOnClickListener(this)
        tv_next_CheckWorkDate.setOnClickListener(this)
    }


    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.tv_per_CheckWorkDate -> {
                if (conFlag == false) {
                    return
                }
                // An offset of -1 steps one month back, and the next button uses 1; the map is
                // overwritten so the request always matches the label.
                month = TimeUtil.getDataMonth(month, -1, 0)
                tv_data_CheckWorkDate.text = month
                mMap!!.put("month", month!!)
                connectNet()
                conFlag = true
            }

            R.id.tv_next_CheckWorkDate -> {
                if (conFlag == false) {
                    return
                }
                month = TimeUtil.getDataMonth(month, 1, 0)
                tv_data_CheckWorkDate.text = month
                mMap!!.put("month", month!!)
                connectNet()
                conFlag = true
            }
        }
    }

    private fun connectNet() {

        // The subscription is kept in the inherited disposable field; results are observed on the
        // main thread because the callback touches views.
        disposable = NetworkRequest.getNetworkApi()!!.personalAttendanceDateInfo(mMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Created before the branch so that a missing list2 can still clear
                            // the adapter with an empty list.
                            val list2 = ArrayList<PersonalAttendanceDateInfo.DataBean.ListBean>();
                            if (it.code == 0) {
                                // The title uses the name from the response, so it names whoever
                                // the returned data belongs to.
                                title_tv_title.text = it.data.name + "的月考勤"

                                // These five types come back as list2, plain date strings; any
                                // other type comes back as full beans in list.
                                if ("qingjia".equals(kaoqin_type) || "chuchai".equals(kaoqin_type) || "waichu".equals(kaoqin_type) || "jiaban".equals(kaoqin_type) || "tiaoxiu".equals(kaoqin_type)) {

                                    // With no list2, the adapter is cleared.
                                    if (it.data.list2 == null) {
                                        mAdapter!!.setList(list2);
                                        // Leaves only the success lambda, skipping the loop below.
                                        return@subscribe;
                                    }
                                    // 这几类考勤只返回日期字符串，包装成列表项
                                    for (datastr in it.data.list2) {
                                        val bean = PersonalAttendanceDateInfo.DataBean.ListBean();
                                        bean.attendance_date = datastr;
                                        list2.add(bean);
                                    }
                                    mAdapter!!.setList(list2);
                                } else {
                                    mAdapter!!.setList(it.data.list);
                                }

                            } else {
                                // A non-zero code shows the server's message and leaves the
                                // current list on screen.
                                ToastUtil.showToast(it.msg)
                            }


                        }, {
                            // Request or parsing errors show a generic message; the list is not
                            // cleared.
                            ToastUtil.showToast("获取数据失败")
                        })
    }

    companion object {
        /**
         * A null month is stored as null, and initView then falls back to the current month.
         */
        fun getInstance(employee_id: Int, month: String?, kaoqin_type: String?): CheckWorkDateFragment {
            val fragment = CheckWorkDateFragment()
            val bundle = Bundle()
            bundle.putInt("employee_id", employee_id)
            bundle.putString("month", month)
            bundle.putString("kaoqin_type", kaoqin_type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_date
    }
}
