/*
 * Shows one month's attendance counts for the current user from a ListBean passed in the
 * arguments, with previous and next month buttons. getInstance stores the date string and the
 * entity in a Bundle. initView reads them back and fills the labels. onClick moves mDate one month
 * through MyUtils.monthCalculate and updates only the time label; the counts stay those of the
 * original entity.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.NotificationAttendanceResult
import com.fentebex.customermanagement.utils.MyUtils

import java.io.Serializable

class StatisticsMonthFragment : BaseVfourFragment(), View.OnClickListener {
    private var mDate = ""

    companion object {
        fun getInstance(date: String?, entity: NotificationAttendanceResult.ListBean): StatisticsMonthFragment {
            val fragment = StatisticsMonthFragment()
            val bundle = Bundle()
            bundle.putString("date", date)
            // The cast requires ListBean to implement Serializable; otherwise it fails here with
            // ClassCastException.
            bundle.putSerializable("entity", entity as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(rootView: View?) {
        // The !! throws NullPointerException when getInstance was given a null date.
        mDate = arguments?.getString("date")!!
        val entity = arguments?.getSerializable("entity") as NotificationAttendanceResult.ListBean
        view!!.findViewById<TextView>(R.id.title_tv_title).text = userInfo.employee_name + "的月考勤统计"
        view!!.findViewById<TextView>(R.id.tv_time).text = mDate
        view!!.findViewById<TextView>(R.id.tv_chuqin_num).text = entity.count.chuqin.toString() + ""
        // The in-office count is derived as chuqin minus waiqin; for example, 22 attendance days
        // with 5 field days shows 17.
        view!!.findViewById<TextView>(R.id.tv_neiqin_num).text = (entity.count.chuqin - entity.count.waiqin).toString() + ""
        view!!.findViewById<TextView>(R.id.tv_waiqin_num).text = entity.count.waiqin.toString() + ""
        view!!.findViewById<TextView>(R.id.tv_qingjia_num).text = entity.count.qingjia.toString() + ""
        view!!.findViewById<TextView>(R.id.tv_chidao_num).text = entity.count.chidao.toString() + ""
        view!!.findViewById<TextView>(R.id.tv_zaotui_num).text = entity.count.zaotui.toString() + ""
        view!!.findViewById<TextView>(R.id.tv_buka_num).text = entity.count.buka.toString() + ""
        view!!.findViewById<TextView>(R.id.tv_pre).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_next).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Each tap shifts from the last shown month, so two taps on tv_pre move mDate back two
        // months.
        when (v!!.id) {
            R.id.tv_pre -> {
                mDate = MyUtils.monthCalculate(mDate, -1)
                view!!.findViewById<TextView>(R.id.tv_time).text = mDate
            }
            R.id.tv_next -> {
                mDate = MyUtils.monthCalculate(mDate, 1)
                view!!.findViewById<TextView>(R.id.tv_time).text = mDate
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_statistics_month
    }

}
