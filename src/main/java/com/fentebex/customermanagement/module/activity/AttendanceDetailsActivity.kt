/*
 * Shows a vertical list of the attendance beans passed in the launching intent, keeping only those
 * whose counter, picked by the integer "tag" extra, is above zero. initView reads both extras,
 * filters them into mData and only then installs the inner adapter, which reads mData and tag on
 * every bind. Tags 0 to 6 each pick one counter, and tag 7 picks the sum of neiqin and waiqin; any
 * other tag keeps no rows.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.databinding.ItemAttendanceDetailsBinding
import com.fentebex.customermanagement.model.CheckWorkMonthCountBean
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_attendance_details.*

class AttendanceDetailsActivity : BaseFragmentActivity() {
    // Filtered rows that back the adapter; filled once in initView and read by position in onBind.
    private var mData=ArrayList<CheckWorkMonthCountBean.DataBean.ListBean>()
    // Counter selector from 0 to 7; it is 0 when the extra is absent.
    private var tag=0
    override fun initView() {
        // The cast is unchecked, and a missing "data" extra makes it throw.
        val data=intent.getSerializableExtra("data")as List<CheckWorkMonthCountBean.DataBean.ListBean>
        tag=intent.getIntExtra("tag",0)
        for (bean in data) {
            // Example: with tag 2, a bean whose chidao_ci is 3 is kept and one whose chidao_ci is
            // 0 is dropped; with tag 7, neiqin 0 and waiqin 1 still keep the row.
            if ((tag == 0&&bean.neiqin>0) ||
                    (tag == 1&&bean.waiqin>0) ||
                    (tag == 2&&bean.chidao_ci>0) ||
                    (tag == 3&&bean.zaotui>0) ||
                    (tag == 4&&bean.qingjia>0) ||
                    (tag == 5&&bean.buka>0) ||
                    (tag == 6&&bean.kuanggong>0) ||
                    (tag == 7&&(bean.neiqin+bean.waiqin)>0)){
                mData.add(bean)
            }
        }
        attendanceDetailsRecyclerView.layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        attendanceDetailsRecyclerView.adapter=AttendanceDetailsAdapter()
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_details
    }

    @DataBindingRecyclerViewItemId(R.layout.item_attendance_details)///资源布局id
    inner class AttendanceDetailsAdapter() : WToolsDataBindingRecyclerViewAdapter<ItemAttendanceDetailsBinding>(this@AttendanceDetailsActivity){
        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBind(dataBinding: ItemAttendanceDetailsBinding?, view: View?, position: Int) {
            val bean = mData!![position]
            // Loads head_img, appended to a fixed server prefix, as a circle-cropped image and
            // falls back to the reny drawable on error; the !! throws if the binding is null.
            GlideApp.with(this@AttendanceDetailsActivity).load("https://www.app-server.example/sale" + bean.head_img).error(R.drawable.reny).circleCrop().into(dataBinding!!.icon)
            dataBinding.name.text = bean.employee_name
            dataBinding.department.text = bean.team_name + "-" + bean.position
            // This text only remains when tag is outside 0 to 7, because each tag from 0 to 7
            // overwrites it below.
            dataBinding.hint.text = "出勤 " +bean.chidao_ci
            // The label and count mirror the filter in initView, so each shown row's count is
            // above zero.
            when(tag){
                0 -> dataBinding.hint.text = "内勤  " +bean.neiqin
                1 -> dataBinding.hint.text = "外勤  " +bean.waiqin
                2 -> dataBinding.hint.text = "迟到  " +bean.chidao_ci
                3 -> dataBinding.hint.text = "早退  " +bean.zaotui
                4 -> dataBinding.hint.text = "请假  " +bean.qingjia
                5 -> dataBinding.hint.text = "补卡  " +bean.buka
                6 -> dataBinding.hint.text = "旷工  " +bean.kuanggong
                7 -> dataBinding.hint.text = "出勤  " +(bean.neiqin+bean.waiqin)
            }
        }
    }
}
