/*
 * Shows one day's attendance statistics for the user's enterprise as a four-column grid of
 * thirteen status counts, and lets the user change the day or open a status. initView reads the
 * date argument, fills the shared request map, prepares a reusable Intent for
 * OneStageNavigationActivity and wires a date picker. A picked date updates mDate and mMap and
 * then calls connectNet again. connectNet turns the server's now_date counts into the grid items.
 * Item taps and clicks reuse the one Intent and refresh its date extra from mDate each time, so a
 * picked day carries over to the next screen.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CheckWorkMonthPersonAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.CheckWorkMonthPersonBean
import com.fentebex.customermanagement.model.TeamAttendanceDayInfoBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class CheckWorkTeamRecordFragment : BaseVfourFragment(), View.OnClickListener,
    CheckWorkMonthPersonAdapter.ItemClick {
    private lateinit var mAdapterMonth: CheckWorkMonthPersonAdapter
    /**
     * The day currently shown. It starts from the arguments or today and is replaced by each
     * picked date, and every launch copies it into mIntent.
     */
    var mDate: String? = null
    /**
     * One Intent shared by onClick and itemClickListener. Extras build up on it, so a kaoqin_type
     * set by an item tap stays on it for later launches until it is overwritten.
     */
    private var mIntent: Intent? = null
    /**
     * Request body for connectNet holding team_id and date. The picker callback rewrites date
     * before each reload.
     */
    private var mMap: MutableMap<String, Any?>? = null
    private var mPicker: DatePicker? = null
    private var mTime: TimeUtil? = null
    private var team_id: Int = 0

    override fun initView(rootView: View) {
        arguments!!.getString("team_name", userInfo.team_name)
        mDate = arguments!!.getString("date", Constants.getToday())
        // Bundle.getString returns its default only when the key is missing or its value is null,
        // so an empty date passed through getInstance would stay empty. This check also falls back
        // to today in that case.
        if (TextUtils.isEmpty(mDate)) {
            mDate = Constants.getToday()
        }
        val tvTitle: TextView = requireView().findViewById(R.id.title_tv_title)
        tvTitle.text = userInfo.enterprise_name + "日考勤"
        // statistics are requested for the whole enterprise
        team_id = userInfo.enterprise_id
        mMap = HashMap()
        mMap!!["team_id"] = team_id
        mMap!!["date"] = mDate!!
        val tvTime: TextView = requireView().findViewById(R.id.tv_time_CheckWorkTeamRecord)
        tvTime.text = mDate
        mAdapterMonth = CheckWorkMonthPersonAdapter(activity!!)
        mAdapterMonth.setOnClickItemListener(this)
        val rv: RecyclerView = requireView().findViewById(R.id.rv)
        // Four columns for the thirteen status items give three full rows and a single item in the
        // last row.
        rv.layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        val rvList: RecyclerView = requireView().findViewById(R.id.rv)
        rvList.adapter = mAdapterMonth
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent!!.putExtra("team_id", team_id)
        // These extras go with every launch, and date is written again before each start.
        mIntent!!.putExtra("type", 267)
        mIntent!!.putExtra("date", mDate)
        mTime = TimeUtil()
        mPicker = DatePicker(activity, 0)
        Constants.getToday()
        requireView().findViewById<RelativeLayout>(R.id.rl_time_CheckWorkTeamRecord).setOnClickListener(this)
        // The picker callback runs after the user confirms a day: it updates mDate, the label and
        // the request date, then reloads. time!! requires the picker to deliver a non-null string.
        mTime!!.selectYearMonthDay(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                mDate = time
                val tvSelected: TextView = requireView().findViewById(R.id.tv_time_CheckWorkTeamRecord)
                tvSelected.text = time
                mMap!!["date"] = time!!
                connectNet()
            }

            // Closing the picker without choosing keeps the current date and data.
            override fun dismiss() {}
        })
        connectNet()
    }

    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()
            .TeamAttendanceDayInfo(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: TeamAttendanceDayInfoBean ->
                    if (response.code == 0) {
                        // Builds the thirteen grid items in a fixed order, which is the order they
                        // appear in the grid. Each item pairs a display label, the matching count
                        // from now_date and a type key that itemClickListener sends as
                        // kaoqin_type.
                        val list = ArrayList<CheckWorkMonthPersonBean>()
                        val nowDate = response.data.now_date
                        val chuqin = CheckWorkMonthPersonBean()
                        chuqin.name = "出勤"
                        chuqin.num = nowDate.chuqin
                        chuqin.type = "chuqin"
                        list.add(chuqin)
                        val buka = CheckWorkMonthPersonBean()
                        buka.name = "补卡"
                        buka.num = nowDate.buka
                        buka.type = "buka"
                        list.add(buka)
                        val waichu = CheckWorkMonthPersonBean()
                        waichu.name = "外出"
                        waichu.num = nowDate.waichu
                        waichu.type = "waichu"
                        list.add(waichu)
                        val tiaoxiu = CheckWorkMonthPersonBean()
                        tiaoxiu.name = "调休"
                        tiaoxiu.num = nowDate.tiaoxiu
                        tiaoxiu.type = "tiaoxiu"
                        list.add(tiaoxiu)
                        val shangbanweidaka = CheckWorkMonthPersonBean()
                        shangbanweidaka.name = "上班未打卡"
                        shangbanweidaka.num = nowDate.shangbanweidaka
                        shangbanweidaka.type = "shangbanweidaka"
                        list.add(shangbanweidaka)
                        val neiqin = CheckWorkMonthPersonBean()
                        neiqin.name = "内勤"
                        neiqin.num = nowDate.neiqin
                        neiqin.type = "neiqin"
                        list.add(neiqin)
                        val chidao = CheckWorkMonthPersonBean()
                        chidao.name = "迟到"
                        chidao.num = nowDate.chidao
                        chidao.type = "chidao"
                        list.add(chidao)
                        val qingjia = CheckWorkMonthPersonBean()
                        qingjia.name = "请假"
                        qingjia.num = nowDate.qingjia
                        qingjia.type = "qingjia"
                        list.add(qingjia)
                        val jiaban = CheckWorkMonthPersonBean()
                        jiaban.name = "加班"
                        jiaban.num = nowDate.jiaban
                        jiaban.type = "jiaban"
                        list.add(jiaban)
                        val chuchai = CheckWorkMonthPersonBean()
                        chuchai.name = "出差"
                        chuchai.num = nowDate.chuchai
                        chuchai.type = "chuchai"
                        list.add(chuchai)
                        val xiabanweidaka = CheckWorkMonthPersonBean()
                        xiabanweidaka.name = "下班未打卡"
                        xiabanweidaka.num = nowDate.xiabanweidaka
                        xiabanweidaka.type = "xiabanweidaka"
                        list.add(xiabanweidaka)
                        val waiqin = CheckWorkMonthPersonBean()
                        waiqin.name = "外勤"
                        waiqin.num = nowDate.waiqin
                        waiqin.type = "waiqin"
                        list.add(waiqin)
                        val zaotui = CheckWorkMonthPersonBean()
                        zaotui.name = "早退"
                        zaotui.num = nowDate.zaotui
                        zaotui.type = "zaotui"
                        list.add(zaotui)
                        // The adapter gets a new list on each successful load, so a date change
                        // replaces the previous day's counts.
                        mAdapterMonth.setList(list)
                    } else {
                        // A non-zero code leaves the grid as it was and only shows the server
                        // message.
                        ToastUtil.showToast(response.msg)
                    }
                }
            ) { throwable: Throwable? ->
                ToastUtil.showToast("获取数据失败")
            }
    }

    override fun onClick(v: View?) {
        mIntent!!.putExtra("date", mDate)
        // Any view other than the date row that is routed here opens the detail screen with the
        // current date. The date row opens the picker instead.
        if (v!!.id != R.id.rl_time_CheckWorkTeamRecord) {
            startActivity(mIntent)
            return
        }
        mPicker!!.show()
    }

    /**
     * Called by the adapter with the tapped item. Its type key tells the detail screen which
     * status to list for the day.
     */
    override fun itemClickListener(type: CheckWorkMonthPersonBean) {
        mIntent!!.putExtra("date", mDate)
        mIntent!!.putExtra("kaoqin_type", type.type)
        startActivity(mIntent)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_work_team_record
    }

    companion object {
        /**
         * Packs team_id, team_name and date into the arguments. initView reads the date and falls
         * back to today when it is null or empty.
         */
        fun getInstance(team_id: Int, team_name: String?, date: String?): CheckWorkTeamRecordFragment {
            val fragment = CheckWorkTeamRecordFragment()
            val bundle = Bundle()
            bundle.putInt("team_id", team_id)
            bundle.putString("team_name", team_name)
            bundle.putString("date", date)
            fragment.arguments = bundle
            return fragment
        }
    }
}
