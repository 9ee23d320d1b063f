/*
 * Shows one team's attendance counts for a chosen day and opens a per-category detail screen when
 * a row is tapped. initView reads the team from the arguments that getInstance stored, binds the
 * views and wires the click handler, pull-to-refresh and the date picker, then loads today's
 * counts through connectNet. connectNet fetches counts for teamId and mDate off the main thread.
 * On the main thread it either fills the count labels or hides the content and shows the server
 * message. mDate is the shared state here: the picker replaces it and refetches, and onClick
 * copies it into the one reusable mIntent before each launch.
 */
package com.fentebex.customermanagement.module.kaoqin.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.CheckWorkTeamBean
import com.fentebex.customermanagement.module.kaoqin.activity.CheckWorkTeamToPersonActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CheckWorkTeamFragment:BaseVfourFragment(), View.OnClickListener{
    companion object {
        /**
         * Stores both values in the arguments Bundle under "teamId" and "teamName", the same keys
         * initView reads back. Arguments survive fragment recreation, unlike constructor
         * parameters.
         */
        fun getInstance(teamId:Int, teamName:String):CheckWorkTeamFragment{
            val fragment = CheckWorkTeamFragment()
            val b = Bundle()
            b.putInt("teamId",teamId)
            b.putString("teamName",teamName)
            fragment.arguments = b
            return fragment
        }
    }
    /**
     * Clickable rows; onClick maps each one, except the download row, to a type string for the
     * detail activity.
     */
    private lateinit var rl_download_CheckWorkTeamActivity: RelativeLayout
    private lateinit var rl_neiqin_CheckWorkTeam: RelativeLayout
    private lateinit var rl_late_CheckWorkTeam: RelativeLayout
    private lateinit var rl_leave_early_CheckWorkTeam: RelativeLayout
    private lateinit var rl_leave_CheckWorkTeam: RelativeLayout
    private lateinit var rl_queka_CheckWorkTeam: RelativeLayout
    private lateinit var rl_lack_CheckWorkTeam: RelativeLayout//补卡
    private lateinit var rl_outwork_CheckWorkTeam: RelativeLayout//外勤
    private lateinit var rl_absenteeism_CheckWorkTeam: RelativeLayout

    private lateinit var tv_data: TextView
    private lateinit var tv_name: TextView
    private lateinit var tv_null: TextView
    /**
     * Labels that connectNet fills with the counts from the response's now_date.
     */
    private lateinit var tv_work_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_inwork_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_queka_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_late_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_leave_early_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_leave_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_lack_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_absenteeism_times_CheckWorkTeamActivity: TextView
    private lateinit var tv_outwork_times_CheckWorkTeamActivity: TextView

    private lateinit var ns_CheckWorkTeamFragment:NestedScrollView

    /**
     * One Intent is shared by every row tap. Each launching branch overwrites "type" and onClick
     * always overwrites "data", so each launch carries the current row and date.
     */
    private var mIntent: Intent? = null
    /**
     * Starts as Constants.getToday() and is replaced by the picker's selection. The same string is
     * sent to the server and passed to the detail screen.
     */
    private var mDate: String? = null
    private var mPicker: DatePicker? = null

    private lateinit var mRf: TwinklingRefreshLayout

    /**
     * connectNet unwraps teamId with !!, so the fragment must be created with arguments, as
     * getInstance does. Otherwise teamId stays null and the first fetch throws. If the key is
     * absent from a present Bundle, getInt yields 0.
     */
    var teamId : Int? = null
    var teamName: String? = null
    override fun initView(rootView: View?) {
        arguments?.let {
            teamId = it.getInt("teamId")
            teamName = it.getString("teamName")
        }

        mIntent = Intent(activity, CheckWorkTeamToPersonActivity::class.java)
        mDate = Constants.getToday()
        // Every lookup ends in !!, so rootView must be non-null and the layout must contain each
        // id, or initView fails here.
        rl_download_CheckWorkTeamActivity = rootView?.findViewById(R.id.rl_download_CheckWorkTeamActivity)!!
        rl_neiqin_CheckWorkTeam = rootView?.findViewById(R.id.rl_neiqin_CheckWorkTeam)!!
        rl_late_CheckWorkTeam = rootView?.findViewById(R.id.rl_late_CheckWorkTeam)!!
        rl_leave_early_CheckWorkTeam = rootView?.findViewById(R.id.rl_leave_early_CheckWorkTeam)!!
        rl_leave_CheckWorkTeam = rootView?.findViewById(R.id.rl_leave_CheckWorkTeam)!!
        rl_queka_CheckWorkTeam = rootView?.findViewById(R.id.rl_queka_CheckWorkTeam)!!
        rl_lack_CheckWorkTeam = rootView?.findViewById(R.id.rl_lack_CheckWorkTeam)!!
        rl_outwork_CheckWorkTeam = rootView?.findViewById(R.id.rl_outwork_CheckWorkTeam)!!
        rl_absenteeism_CheckWorkTeam = rootView?.findViewById(R.id.rl_absenteeism_CheckWorkTeam)!!

        tv_name = rootView?.findViewById(R.id.tv_name)!!
        tv_data = rootView?.findViewById(R.id.tv_data)!!
        tv_work_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_work_times_CheckWorkTeamActivity)!!
        tv_inwork_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_inwork_times_CheckWorkTeamActivity)!!
        tv_queka_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_queka_times_CheckWorkTeamActivity)!!
        tv_late_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_late_times_CheckWorkTeamActivity)!!
        tv_leave_early_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_leave_early_times_CheckWorkTeamActivity)!!
        tv_leave_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_leave_times_CheckWorkTeamActivity)!!
        tv_lack_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_lack_times_CheckWorkTeamActivity)!!
        tv_absenteeism_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_absenteeism_times_CheckWorkTeamActivity)!!
        tv_outwork_times_CheckWorkTeamActivity = rootView?.findViewById(R.id.tv_outwork_times_CheckWorkTeamActivity)!!

        ns_CheckWorkTeamFragment = rootView?.findViewById(R.id.ns_CheckWorkTeamFragment)!!

        mRf = rootView?.findViewById(R.id.ref)!!
        tv_null = rootView?.findViewById(R.id.tv_null)!!


        rl_download_CheckWorkTeamActivity.setOnClickListener(this)
        rl_neiqin_CheckWorkTeam.setOnClickListener(this)
        rl_late_CheckWorkTeam.setOnClickListener(this)
        rl_leave_early_CheckWorkTeam.setOnClickListener(this)
        rl_leave_CheckWorkTeam.setOnClickListener(this)
        rl_queka_CheckWorkTeam.setOnClickListener(this)
        rl_lack_CheckWorkTeam.setOnClickListener(this)
        rl_outwork_CheckWorkTeam.setOnClickListener(this)
        rl_absenteeism_CheckWorkTeam.setOnClickListener(this)
        tv_data.setOnClickListener(this)

        // Pulling down calls connectNet. Both result paths there call finishRefreshing, which is
        // what stops this header's indicator.
        val headerView = ProgressLayout(activity)
        mRf.setHeaderView(headerView)
        mRf.setEnableLoadmore(false)
        mRf.setFloatRefresh(true)
        mRf.setEnableLoadmore(false)
        mRf.setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                connectNet()
            }
        })

        // The picker is built once and configured by TimeUtil. A selection stores the chosen
        // string in mDate and refetches immediately. Dismissing does nothing, so mDate is
        // unchanged.
        mPicker = DatePicker(activity)
        TimeUtil().selectYearMonthDay(mPicker,object :TimeUtil.SelectTime{
            override fun dismiss() {

            }

            override fun getSelectTime(time: String?) {
                mDate = time
                connectNet()
            }

        })
        // Initial load for today, before the user has touched the picker or pulled to refresh.
        connectNet()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // Runs before the branch, so even the download row and the date label write the current
        // date into the shared intent.
        mIntent?.putExtra("data",mDate)
        // Each launching branch tags the intent with a type and starts
        // CheckWorkTeamToPersonActivity. For example, tapping the late row with mDate already
        // chosen sends type "chidao" plus that date.
        when(id){
            // the download entry has no action
            R.id.rl_download_CheckWorkTeamActivity->{
            }
            R.id.tv_data->{
                // Only opens the picker; the fetch happens later, in the picker's getSelectTime
                // callback.
                mPicker?.show()
            }
            R.id.rl_neiqin_CheckWorkTeam->{
                mIntent?.putExtra("type","chuqin")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_late_CheckWorkTeam->{
                mIntent?.putExtra("type","chidao")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_leave_early_CheckWorkTeam->{
                mIntent?.putExtra("type","zaotui")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_leave_CheckWorkTeam->{
                mIntent?.putExtra("type","qingjia")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_lack_CheckWorkTeam->{
                mIntent?.putExtra("type","buka")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_outwork_CheckWorkTeam->{
                mIntent?.putExtra("type","waiqin")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_absenteeism_CheckWorkTeam->{
                mIntent?.putExtra("type","kuanggong")
                mIntent?.let { startActivity(it) }
            }
            R.id.rl_queka_CheckWorkTeam->{
                mIntent?.putExtra("type","queka")
                mIntent?.let { startActivity(it) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_check_work_team

    private fun connectNet() {
        // The request runs on the IO scheduler and results are delivered on the main thread,
        // because both consumers touch views. The subscription is kept in disposable.
        disposable = NetworkRequest.getNetworkApi()!!.getCheckWorkTeamBean(teamId!!,mDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<CheckWorkTeamBean> {
                // Called first on success, as it is on error, so a pull-to-refresh always ends
                // whatever the response code.
                mRf.finishRefreshing()
                // A code of 0 is the success case; any other code is handled as a server-side
                // refusal and shows its msg.
                if (it.code == 0){
                    // These guards make success restore the content after an earlier failure had
                    // hidden it and shown tv_null.
                    if (ns_CheckWorkTeamFragment.visibility == View.GONE) ns_CheckWorkTeamFragment.visibility = View.VISIBLE
                    if (tv_null.visibility == View.VISIBLE) tv_null.visibility = View.GONE
                    val data = it.data
                    tv_name.text =data.team_name+" / "+"日考勤统计"
                    // The date label changes only on success, so a failed fetch leaves the
                    // previously shown date in place.
                    tv_data.text = mDate
                    val now_date = data.now_date
                    // Each count is printed with a " 次" suffix; for example a chidao value of 3
                    // becomes "3 次".
                    tv_work_times_CheckWorkTeamActivity.text = now_date.chuqin.toString() +" 次"
                    tv_inwork_times_CheckWorkTeamActivity.text = now_date.neiqin.toString()+" 次"
                    tv_queka_times_CheckWorkTeamActivity.text = now_date.queka.toString()+" 次"
                    tv_late_times_CheckWorkTeamActivity.text = now_date.chidao.toString()+" 次"
                    tv_leave_early_times_CheckWorkTeamActivity.text = now_date.zaotui.toString()+" 次"
                    tv_leave_times_CheckWorkTeamActivity.text = now_date.qingjia.toString()+" 次"
                    tv_lack_times_CheckWorkTeamActivity.text = now_date.buka.toString()+" 次"
                    tv_absenteeism_times_CheckWorkTeamActivity.text = now_date.kuanggong.toString()+" 次"
                    tv_outwork_times_CheckWorkTeamActivity.text = now_date.waiqin.toString()+" 次"
                }else{
                    if (ns_CheckWorkTeamFragment.visibility == View.VISIBLE)ns_CheckWorkTeamFragment.visibility  = View.GONE
                    // The message is written only when tv_null goes from GONE to VISIBLE. A second
                    // failure in a row keeps the first message on screen.
                    if (tv_null.visibility == View.GONE){
                        tv_null.visibility = View.VISIBLE
                        tv_null.text = it.msg
                    }
                }
            },Consumer<Throwable> {
                // The network-error path leaves all labels and visibility as they were; it only
                // stops the refresh indicator and shows a toast.
                mRf.finishRefreshing()
                ToastUtil.showToast("获取数据失败")
            })
    }

}
