/*
 * Builds a form for creating a meeting sign-in: a topic typed into an EditText, plus start and end
 * times picked through TimeUtil dialogs into the value2 and value3 TextViews. The submit listener
 * checks those three fields in order and stops with a toast at the first failure, then calls
 * callApi. callApi reads the same views again and sends them with the user's team and employee
 * ids. On a zero response code it posts MeetingChangeEvent on the default EventBus and backs out
 * of the fragment; otherwise it toasts the server message, or a generic message on error. Views
 * are looked up through requireView() each time, so all of this works only while the fragment's
 * view exists.
 */
package com.fentebex.customermanagement.module.fragment.meeting

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.meeting.MeetingChangeEvent
import com.fentebex.customermanagement.extend.addClickScale
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.utils.WToolsDateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

@WContentLayoutId(R.layout.fragment_create_meeting)
class CreateMeetingFragment() : WBaseFragment() {

    /**
     * Replaced by a new TimeUtil on every tap of either time row, so it only ever refers to the
     * picker opened most recently.
     */
    var timeUtil: TimeUtil? = null
    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.setText("创建签到")
    }

    override fun onInitListeners() {
        super.onInitListeners()
        // Tapping the start-time row opens a year-month-day-minute picker; a non-empty result is
        // written into value2 and later parsed on submit with the yyyy-MM-dd HH:mm pattern.
        requireView().findViewById<ConstraintLayout>(R.id.content2).setOnClickListener {
            timeUtil = TimeUtil(activity);
            if (timeUtil != null) {
                timeUtil!!.selectYearMonthDayMin(object : TimeUtil.SelectTime {
                    override fun getSelectTime(time: String?) {
                        if (!TextUtils.isEmpty(time)) {
                            requireView().findViewById<TextView>(R.id.value2).setText(time!!)
                        }
                    }

                    // Dismissing does nothing, so a cancelled picker leaves whatever value was
                    // already shown.
                    override fun dismiss() {

                    }

                })
            }
        }
        // Same flow as the start row, except the chosen time lands in value3 as the end time.
        requireView().findViewById<ConstraintLayout>(R.id.content3).setOnClickListener {
            timeUtil = TimeUtil(activity);
            if (timeUtil != null) {
                timeUtil!!.selectYearMonthDayMin(object : TimeUtil.SelectTime {
                    override fun getSelectTime(time: String?) {
                        if (!TextUtils.isEmpty(time)) {
                            requireView().findViewById<TextView>(R.id.value3).setText(time!!)
                        }
                    }

                    override fun dismiss() {

                    }

                })
            }
        }
        requireView().findViewById<TextView>(R.id.submitBtn).addClickScale()
        requireView().findViewById<TextView>(R.id.submitBtn).setOnClickListener {
            val value1 = requireView().findViewById<EditText>(R.id.value1).text.toString()
            // Whitespace-only topics count as empty here. The length limit that follows counts the
            // text as typed, spaces included, so 20 characters pass and 21 are rejected.
            if (TextUtils.isEmpty(value1.trim())) {
                ToastUtil.showToast("请输入主题名称!")
                return@setOnClickListener
            }
            if (requireView().findViewById<EditText>(R.id.value1).text.toString().length > 20) {
                ToastUtil.showToast("主题名称长度不能大于20!")
                return@setOnClickListener
            }
            // An empty time field means the matching picker was never confirmed with a value.
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.value2).text)) {
                ToastUtil.showToast("请选择开始时间!")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.value3).text)) {
                ToastUtil.showToast("请选择截止时间!")
                return@setOnClickListener
            }
            // Both times are turned into longs with the same pattern so that they can be compared
            // as numbers.
            val stringToLong = WToolsDateUtils.stringToLong(
                requireView().findViewById<TextView>(R.id.value2).text.toString(),
                "yyyy-MM-dd HH:mm"
            )
            val stringToLong1 = WToolsDateUtils.stringToLong(
                requireView().findViewById<TextView>(R.id.value3).text.toString(),
                "yyyy-MM-dd HH:mm"
            )
            // Equal values are rejected as well: choosing the same minute for start and end gives
            // equal longs and the toast, so the end must be at least one minute later.
            if (stringToLong >= stringToLong1) {
                ToastUtil.showToast("截止时间需要大于开始时间!")
                return@setOnClickListener
            }
            callApi()
        }

    }

    /**
     * The fields are read from the views again rather than passed in, so this relies on the submit
     * listener having just validated them.
     */
    private fun callApi() {
        val map = HashMap<String, Any?>()
        // The map receives the EditText and TextView contents as CharSequence objects, not
        // converted Strings.
        map.put("topic", requireView().findViewById<EditText>(R.id.value1).text)
        map.put("start_time", requireView().findViewById<TextView>(R.id.value2).text)
        map.put("end_time", requireView().findViewById<TextView>(R.id.value3).text)
        // Both ids come from getUserInfo(), and the safe calls mean the entries are stored as null
        // when that returns null.
        map.put("team_id", getUserInfo()?.enterprise_id)
        map.put("employee_id", getUserInfo()?.employee_id)
        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // where the toasts and fragment navigation below take place.
        NetworkRequest.getNetworkApi()!!.meetingCreate(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0) {
                    ToastUtil.showToast("创建成功!")
                    // The event is posted before leaving the screen, so any subscriber to
                    // MeetingChangeEvent hears about the new meeting.
                    EventBus.getDefault().post(MeetingChangeEvent())
                    mBaseWToolsFragmentManager.backFragment()
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                // Any error from the request ends here with a generic toast, and the form stays
                // open with its input intact.
                ToastUtil.showToast("访问失败!")
            })
    }
}
