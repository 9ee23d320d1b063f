/*
 * Schedules three interview rounds for one resume: the user picks a date-time and exactly one
 * interviewer for each round, then submits all three together. Interviewer rows open
 * OneStageNavigationActivity, and the chosen person comes back as a SelectPersonnelEvent on the
 * EventBus. selectPersonnelState, set by the clicked row before launch, decides which of the three
 * slots receives that event. Time rows write the TimeUtil picker result straight into their views.
 * callApi reads those views and the stored events, sends one map to submitInterview and, on
 * success, posts ResumeEvent and RecruitEvent before leaving the fragment.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.SelectPersonnelEvent
import com.fentebex.customermanagement.event.recruit.RecruitEvent
import com.fentebex.customermanagement.event.recruit.ResumeEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.widget.LightTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(value = R.layout.fragment_interview_setting)
class InterviewSettingFragment(val dataBean: ResumeInformationBean.DataBean) : WBaseFragment() {

    /**
     * Replaced by a new instance on every time-row click, so only the most recent picker is held.
     */
    var timeUtil: TimeUtil? = null
    /**
     * Each slot keeps the last one-person selection for its round and stays null until one
     * arrives; callApi reads nameStr and idStr from it.
     */
    var selectPersonnelEvent1: SelectPersonnelEvent? = null
    var selectPersonnelEvent2: SelectPersonnelEvent? = null
    var selectPersonnelEvent3: SelectPersonnelEvent? = null
    /**
     * Starts at 0, which matches no branch in selectPersonnelEvent, so a selection arriving before
     * any interviewer row is clicked is dropped; 1 to 3 name the target slot.
     */
    var selectPersonnelState = 0

    override fun onInitViews() {
        super.onInitViews()
        view!!.findViewById<TextView>(R.id.title).text = "设置面试时间"
        view!!.findViewById<TextView>(R.id.nameValue).text = dataBean.informationModel.name
        view!!.findViewById<TextView>(R.id.positionValue).text = dataBean.informationModel.apply_job
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * MAIN delivery keeps the view updates below on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPersonnelEvent(selectPersonnelEvent: SelectPersonnelEvent) {
        // Only a single pick is accepted: with two names the toast shows and the slot keeps its
        // earlier value. The !! throws if names is null.
        if (selectPersonnelEvent.names!!.size == 1) {
            // The state is not reset after use, so a later event is also written into the same
            // slot until another row is clicked.
            when (selectPersonnelState) {
                1 -> {
                    selectPersonnelEvent1 = selectPersonnelEvent
                    view!!.findViewById<LightTextView>(R.id.interviewerValue1).text = selectPersonnelEvent1?.nameStr
                }
                2 -> {
                    selectPersonnelEvent2 = selectPersonnelEvent
                    view!!.findViewById<LightTextView>(R.id.interviewerValue2).text = selectPersonnelEvent2?.nameStr
                }
                3 -> {
                    selectPersonnelEvent3 = selectPersonnelEvent
                    view!!.findViewById<LightTextView>(R.id.interviewerValue3).text = selectPersonnelEvent3?.nameStr
                }
            }
        } else {
            ToastUtil.showToast("只能选择一个面试人!")
        }
    }

    override fun onInitListeners() {
        super.onInitListeners()
        view!!.findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            callApi()
        }
        view!!.findViewById<TextView>(R.id.timeValue1).setOnClickListener {
            timeUtil = TimeUtil(activity)
            timeUtil?.selectYearMonthDayMin(object : TimeUtil.SelectTime {
                override fun getSelectTime(time: String?) {
                    // An empty or null result leaves the existing text, so dismissing the picker
                    // does not clear a time already set.
                    if (!TextUtils.isEmpty(time)) {
                        view!!.findViewById<TextView>(R.id.timeValue1).text = time
                    }
                }

                override fun dismiss() {}
            })
        }
        view!!.findViewById<TextView>(R.id.timeValue2).setOnClickListener {
            timeUtil = TimeUtil(activity)
            timeUtil?.selectYearMonthDayMin(object : TimeUtil.SelectTime {
                override fun getSelectTime(time: String?) {
                    if (!TextUtils.isEmpty(time)) {
                        view!!.findViewById<TextView>(R.id.timeValue2).text = time
                    }
                }

                override fun dismiss() {}
            })
        }
        view!!.findViewById<TextView>(R.id.timeValue3).setOnClickListener {
            timeUtil = TimeUtil(activity)
            timeUtil?.selectYearMonthDayMin(object : TimeUtil.SelectTime {
                override fun getSelectTime(time: String?) {
                    if (!TextUtils.isEmpty(time)) {
                        view!!.findViewById<TextView>(R.id.timeValue3).text = time
                    }
                }

                override fun dismiss() {}
            })
        }


        // The state must be set before launching so the returning selection lands in slot 1; the
        // picker is opened with type 17 and request code 6, and its choice arrives through
        // selectPersonnelEvent.
        view!!.findViewById<LightTextView>(R.id.interviewerValue1).setOnClickListener {
            selectPersonnelState = 1
            val intent = Intent(activity, OneStageNavigationActivity::class.java).apply {
                putExtra("type", 17)
            }
            startActivityForResult(intent, 6)
        }

        view!!.findViewById<LightTextView>(R.id.interviewerValue2).setOnClickListener {
            selectPersonnelState = 2
            val intent = Intent(activity, OneStageNavigationActivity::class.java).apply {
                putExtra("type", 17)
            }
            startActivityForResult(intent, 6)
        }

        view!!.findViewById<LightTextView>(R.id.interviewerValue3).setOnClickListener {
            selectPersonnelState = 3
            val intent = Intent(activity, OneStageNavigationActivity::class.java).apply {
                putExtra("type", 17)
            }
            startActivityForResult(intent, 6)
        }
    }

    private fun callApi() {
        // Interviewers are checked before times, so with both groups incomplete only the
        // interviewer message shows. The check reads the displayed text, not the stored events.
        if (!TextUtils.isEmpty(view!!.findViewById<LightTextView>(R.id.interviewerValue1).text) &&
            !TextUtils.isEmpty(view!!.findViewById<LightTextView>(R.id.interviewerValue2).text) &&
            !TextUtils.isEmpty(view!!.findViewById<LightTextView>(R.id.interviewerValue3).text)
        ) {
            if (!TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.timeValue1).text) &&
                !TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.timeValue2).text) &&
                !TextUtils.isEmpty(view!!.findViewById<TextView>(R.id.timeValue3).text)
            ) {
                // Times are sent as the CharSequence shown in each view, and each round's name and
                // id come from its stored event.
                val hashMap = HashMap<String, Any?>().apply {
                    put("rid", dataBean.informationModel.id)
                    put("name", dataBean.informationModel.name)
                    put("time_1", view!!.findViewById<TextView>(R.id.timeValue1).text)
                    put("interviewer_1", selectPersonnelEvent1?.nameStr)
                    put("employee_id_1", selectPersonnelEvent1?.idStr)
                    put("time_2", view!!.findViewById<TextView>(R.id.timeValue2).text)
                    put("interviewer_2", selectPersonnelEvent2?.nameStr)
                    put("employee_id_2", selectPersonnelEvent2?.idStr)
                    put("time_3", view!!.findViewById<TextView>(R.id.timeValue3).text)
                    put("interviewer_3", selectPersonnelEvent3?.nameStr)
                    put("employee_id_3", selectPersonnelEvent3?.idStr)
                    put("interview_position", dataBean.informationModel.apply_job)
                    // This is the current user's employee id, separate from the three interviewer
                    // ids, and is null when getUserInfo returns null.
                    put("employee_id", getUserInfo()?.employee_id)
                }
                // The request runs on the io scheduler and both callbacks run on the main thread,
                // so the toasts and the navigation below touch the UI safely.
                NetworkRequest.getNetworkApi()!!.submitInterview(hashMap).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Only code 0 counts as success; any other code shows the server's msg and
                    // keeps the fragment open for another try.
                    if (it.code == 0){
                        ToastUtil.showToast("提交成功!")
                        // The two refresh events are posted before going back, so their
                        // subscribers are notified of the new schedule.
                        EventBus.getDefault().post(ResumeEvent())
                        EventBus.getDefault().post(RecruitEvent())
                        mBaseWToolsFragmentManager.backFragment()
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                },{
                    // The error callback covers failures of the request itself, such as no
                    // network, as opposed to a server reply with a nonzero code.
                    ToastUtil.showToast("访问失败!")
                })
            } else {
                ToastUtil.showToast("请选择所有面试时间!")
            }
        } else {
            ToastUtil.showToast("请选择所有面试官!")
        }
    }
}
