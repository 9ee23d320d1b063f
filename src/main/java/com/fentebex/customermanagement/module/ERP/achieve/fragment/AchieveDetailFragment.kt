/*
 * Shows one person's or one team's achievement total and list for a day, month, quarter or year,
 * and lets the user step back or forward by one period. initView reads the flag and isPerson
 * arguments and fills the shared parameter map mMap with an id, a page and a date range. It then
 * asks AchieveListPresent for data; results arrive in updaUi and failures in UrlRequestFail. Each
 * step rewrites start_date and end_date, resets page to 1, copies both into mMap, relabels the
 * date and requests again. EventBus is registered in initView and unregistered in onDestroyView.
 */
package com.fentebex.customermanagement.module.ERP.achieve.fragment

import android.os.Bundle
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AchieveListAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.AchieveListBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.present.achieve.AchieveListPresent
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import kotlinx.android.synthetic.main.fragment_achieve_detail2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AchieveDetailFragment : BaseVfourFragment(), BaseContract.IView{
    private var start_date = ""
    private var end_date = ""
    /**
     * Period selector used by initView and both click handlers: 1 day, 2 month, 3 quarter, 4 year.
     * Other values skip all date setup.
     */
    private var mFlag = 1
    private var page =1
    private var isPerson = true
    private lateinit var mPresent: AchieveListPresent
    /**
     * Holds every request parameter. The same reference is given to AchieveListPresent at
     * construction, and each step writes into it before calling doUrlRequest.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mAdapter: AchieveListAdapter

    override fun initView(rootView: View) {
        // Paired with the unregister call in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this)
        start_date = Constants.getToday()
        end_date = Constants.getToday()
        mMap = HashMap()
        arguments?.let {
            mFlag = it.getInt("flag")
            isPerson = it.getBoolean("isPerson")
        }
        // Built after the arguments are read, so the presenter gets the real isPerson value rather
        // than the default true.
        mPresent = AchieveListPresent(mMap as HashMap<String, Any>, this, isPerson)
        mAdapter = AchieveListAdapter(activity!!)
        MyUtils.setRV(rv_AchieveDetail, rf_AchieveDetail, mAdapter, activity!!)
        rv_AchieveDetail.addItemDecoration(RvItemDecoration(0, 0, 0, 1))
        if (isPerson) {
            // A personal list is keyed by employee_id and a team list by team_id; only one of the
            // two keys is ever set.
            mMap["employee_id"] = userInfo.employee_id
        } else {
            mMap["team_id"] = userInfo.team_id
        }
        // Day mode starts with both dates set to today and shows the raw date, while day() shows
        // 今天 for today.
        if (mFlag==1) {
            tv_pre_AchieveRank.text="上一日"
            tv_next_AchieveRank.text="下一日"
            mMap?.set("start_date", start_date)
            mMap?.set("end_date", end_date)
            tv_date_AchieveRank.text = start_date
        } else if (mFlag == 2) {
            tv_pre_AchieveRank.text="上一月"
            tv_next_AchieveRank.text="下一月"
            month(start_date, 0)
        } else if(mFlag==3) {
            tv_pre_AchieveRank.text="上一季"
            tv_next_AchieveRank.text="下一季"
            // MyUtils.quarter with offset 0 gives the quarter containing today. Its start_date and
            // end_date entries are read through toString, so a missing key becomes the text
            // "null".
            MyUtils.quarter(start_date,0).let {
                start_date = it["start_date"].toString()
                end_date = it["end_date"].toString()
            }
            page=1
            mMap!!["page"] = page
            mMap?.set("start_date", start_date)
            mMap?.set("end_date", end_date)
            tv_date_AchieveRank.text = "$start_date 至 $end_date"
            mPresent.doUrlRequest()
        }else if(mFlag ==4) {
            tv_pre_AchieveRank.text="上一年"
            tv_next_AchieveRank.text="下一年"
            year(start_date,0)
        }
        mPresent.doUrlRequest()
        onViewClick()
        // Load-more is off, so only page 1 is ever requested; pull-to-refresh reloads the same
        // range.
        rf_AchieveDetail.setEnableLoadmore(false)
        rf_AchieveDetail.setOnRefreshListener(object: RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                page=1
                mMap["page"] = page
                mPresent.doUrlRequest()
            }
        })
    }

    /**
     * TimeUtil.getData takes day, month and year offsets in that order, so an operation of -1 here
     * moves back one day. The start and end dates are both set to the result.
     */
    private fun day(time:String,operation: Int) {
        TimeUtil.getData(time, operation, 0, 0).let {
            page=1
            start_date = it
            end_date =start_date
            mMap!!["page"] = page
            mMap?.set( "start_date", start_date)
            mMap?.set( "end_date", end_date)
            if(Constants.getToday()==start_date){
                tv_date_AchieveRank.text = "今天"
            }else{
                tv_date_AchieveRank.text = start_date
            }
        }
        mPresent.doUrlRequest()
    }

    /**
     * Cutting the last three characters of a yyyy-MM-dd string leaves yyyy-MM. The range then runs
     * from the 01 of that month to the day MyUtils.getLastDayOfMonth returns.
     */
    private fun month(time:String,operation: Int) {
        var str = TimeUtil.getData(time, 0, operation, 0)
        str = str.substring(0, str!!.length - 3)
        page=1
        start_date = "$str-01"
        end_date =MyUtils.getLastDayOfMonth(str)
        mMap!!["page"] = page
        mMap?.set( "start_date", start_date)
        mMap?.set("end_date", end_date)
        tv_date_AchieveRank.text = "$start_date 至 $end_date"
        mPresent.doUrlRequest()
    }

    /**
     * The first four characters are the year, so the range is always 01-01 to 12-31 of the shifted
     * year.
     */
    private fun year(time:String,operation: Int) {
        TimeUtil.getData(time, 0, 0, operation).let {
            val str = it.substring(0, 4)
            page=1
            start_date = "$str-01-01"
            end_date=str+"-12-31"
            mMap!!["page"] = page
            mMap?.set( "start_date", start_date)
            mMap?.set("end_date", end_date)
            tv_date_AchieveRank.text = "$start_date 至 $end_date"
            mPresent.doUrlRequest()
        }
    }

    /**
     * The cast throws if data is not an AchieveListBean. The personal total shows sum_money and
     * the team total shows sum_achievement.
     */
    override fun updaUi(data: Any?) {
        data as AchieveListBean
        if(isPerson){
            tv_achieve_AchieveDetail.text="￥"+data.data.sum_money
        }else{
            tv_achieve_AchieveDetail.text="￥"+data.data.sum_achievement
        }
        val rows = data.data.list
        // setList swaps in the new rows whole. Because page is always 1, rows are never appended.
        mAdapter.setList(rows)
        rf_AchieveDetail.finishRefreshing()
    }

    /**
     * On failure only the refresh spinner stops; the total and the list keep their previous
     * values.
     */
    override fun UrlRequestFail() {
        rf_AchieveDetail.finishRefreshing()
    }

    private fun onViewClick() {
        // The previous button passes -1 and the next button passes +1. Each step starts from
        // start_date, so month, quarter and year moves count from the first day of the shown
        // period.
        tv_pre_AchieveRank.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (mFlag == 1) {
                    day(start_date,-1)
                } else if (mFlag == 2) {
                    month(start_date,-1)
                } else if (mFlag == 3) {
                    MyUtils.quarter(start_date,-1).let {
                        start_date = it["start_date"].toString()
                        end_date = it["end_date"].toString()
                    }
                    page=1
                    mMap!!["page"] = page
                    mMap?.set("start_date", start_date)
                    mMap?.set("end_date", end_date)
                    tv_date_AchieveRank.text = "$start_date 至 $end_date"
                    mPresent.doUrlRequest()
                } else if(mFlag ==4) {
                    year(start_date,-1)
                }
            }
        })
        tv_next_AchieveRank.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                if (mFlag == 1) {
                    day(start_date,1)
                } else if (mFlag == 2) {
                    month(start_date,1)
                } else if (mFlag == 3) {
                    MyUtils.quarter(start_date,1).let {
                        start_date = it["start_date"].toString()
                        end_date = it["end_date"].toString()
                    }
                    page=1
                    mMap!!["page"] = page
                    mMap?.set("start_date", start_date)
                    mMap?.set("end_date", end_date)
                    tv_date_AchieveRank.text = "$start_date 至 $end_date"
                    mPresent.doUrlRequest()
                } else if(mFlag ==4) {
                    year(start_date,1)
                }
            }
        })
    }
    companion object {
        /**
         * The bundle keys flag and isPerson must match the keys initView reads. A missing flag
         * reads as 0, which matches no period branch.
         */
        fun getInstance(isPerson:Boolean,flag:Int): AchieveDetailFragment {
            val mFragment = AchieveDetailFragment()
            val bundle = Bundle()
            bundle.putInt("flag", flag)
            bundle.putBoolean("isPerson", isPerson)
            mFragment.arguments = bundle
            return mFragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_achieve_detail2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter's pending work and the EventBus delivery once the views used by the
        // callbacks are gone.
        mPresent.unsubscribe()
        EventBus.getDefault().unregister(this)
    }
    /*****************************EventBus */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Message 10029 sets page to 1 and reloads with the current contents of mMap. All other
        // message codes are ignored.
        when (msg.what) {
            10029-> {   //请求列表
                page=1
                mPresent.doUrlRequest()
            }
            else -> {
            }
        }
    }
}
