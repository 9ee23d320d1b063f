/*
 * Shows the list of work reports submitted to the current user, with a slide-in filter panel for
 * report type, date, person and keyword. Filter state lives in four public fields; the tap
 * handlers change them and call refreshSearch, which only repaints the panel. callApi is what
 * sends a request: it runs on first load, on a search key in the keyword box, and on the panel's
 * complete button. callApi builds the request from the filter fields and stores the rows in data.
 * It then tells the inner adapter to redraw, and the adapter reads data directly and opens a
 * detail screen when a row is tapped.
 */
package com.fentebex.customermanagement.module.fragment.report.to.me

import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemReportToMeBinding
import com.fentebex.customermanagement.model.report.to.me.ReportToMeBean
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Layout comes from the WContentLayoutId annotation, so every findViewById below assumes that
 * layout's ids exist and that view is non-null, which holds only between view creation and
 * destruction.
 */
@WContentLayoutId(R.layout.fragment_report_to_me_home)
class ReportToMeHomeFragment: WBaseFragment() {

    /**
     * Sets up the title, the list and the date picker, then loads once with the empty filters. The
     * adapter is attached before callApi so the first response has something to notify.
     */
    override fun onInitViews() {
        super.onInitViews()
        val title = view!!.findViewById<TextView>(R.id.title)
        title.text = "汇报给我"

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        recyclerView?.adapter = ReportAdapter()

        // The picker and its helper are created here, before any tap can reach the date row; the
        // date click handler uses a null-safe call, so tapping earlier would do nothing.
        mTimeUtilStart = TimeUtil()
        mPickerStart = DatePicker(activity, 0)
        // A picked date is stored as the raw string handed back and the panel is repainted; no
        // request is sent until the user confirms with complete or a search.
        mTimeUtilStart!!.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                if (time != null) {
                    date = time
                    refreshSearch()
                }
            }

            override fun dismiss() {

            }
        })

        // Initial load with logType -1, empty date and people -1, so only employee_id and any
        // keyword are sent.
        callApi()
    }

    /**
     * Wires every control in the header and the filter panel; most handlers only change state and
     * repaint, leaving the network call to complete and the search key.
     */
    override fun onInitListeners() {
        super.onInitListeners()

        val back = view!!.findViewById<ImageView>(R.id.back)
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBack()
            }
        })

        val screenImg = view!!.findViewById<ImageView>(R.id.screenImg)
        // The filter icon and the filter text share screenSwitch, so either one toggles the panel.
        screenImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                screenSwitch()
            }
        })

        val screenTxt = view!!.findViewById<TextView>(R.id.screenTxt)
        screenTxt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                screenSwitch()
            }
        })

        val queryEdit = view!!.findViewById<EditText>(R.id.queryEdit)
        queryEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var isConsume = false
                // IME_NULL is accepted as well as the search action so an Enter key that reports
                // no action id also triggers the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    WToolsDeviceUtils.hideKeyboard(context, queryEdit)
                    val screenContent =
                        view!!.findViewById<ConstraintLayout>(R.id.screenContent)
                    // Closing the panel before the request keeps the list visible when results
                    // arrive.
                    if (screenContent.visibility == View.VISIBLE)
                        screenContent.visibility = View.GONE
                    callApi()
                    // Returning true consumes the event so the editor does not also run its
                    // default action; any other action id is passed on.
                    isConsume = true
                }
                return isConsume
            }
        })

        val daily = view!!.findViewById<TextView>(R.id.daily)
        daily.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each type button toggles: tapping the already selected type clears it to -1, for
                // example logType 1 tapped on daily becomes -1, while logType 3 tapped on daily
                // becomes 1.
                logType = if (logType == 1)
                    -1
                else
                    1
                refreshSearch()
            }
        })

        val weekly = view!!.findViewById<TextView>(R.id.weekly)
        weekly.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                logType = if (logType == 2)
                    -1
                else
                    2
                refreshSearch()
            }
        })

        val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
        monthlyReport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                logType = if (logType == 3)
                    -1
                else
                    3
                refreshSearch()
            }
        })

        val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
        annualReport.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                logType = if (logType == 4)
                    -1
                else
                    4
                refreshSearch()
            }
        })

        val achievement = view!!.findViewById<TextView>(R.id.achievement)
        achievement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                logType = if (logType == 5)
                    -1
                else
                    5
                refreshSearch()
            }
        })

        // Clears the keyword, type, person and date, then repaints. The list itself is not
        // reloaded until the next complete or search.
        val reset = view!!.findViewById<TextView>(R.id.reset)
        reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // peopleStr and date are cleared as well as the ids, because refreshSearch tests
                // peopleId and date to choose between the stored label and the fixed fallback
                // text.
                view!!.findViewById<EditText>(R.id.queryEdit).setText("")
                logType = -1
                peopleId = -1
                peopleStr = ""
                date = ""
                refreshSearch()
            }
        })

        val complete = view!!.findViewById<TextView>(R.id.complete)
        complete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // screenSwitch runs first. When the panel is open it only hides it, so the
                // following callApi fetches with the filters just chosen.
                screenSwitch()
                callApi()
            }
        })

        val people = view!!.findViewById<TextView>(R.id.people)
        people.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The chooser receives a callback that copies the chosen person's id and name into
                // this fragment and repaints the panel.
                val fragment = ReportPeopleChoiceFragment {
                    peopleId = it.people_id
                    peopleStr = it.employee_name
                    refreshSearch()
                }
                // The chooser is shown through the base fragment manager with a bottom-up
                // animation, on top of this screen.
                mBaseWToolsFragmentManager.showFragment(
                    fragment,
                    WEnumConstants.AnimationType.BOTTOM_UP
                )
            }
        })

        val dataView = view!!.findViewById<TextView>(R.id.dateView)
        dataView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the picker built in onInitViews; the selection returns through the
                // SelectTime callback.
                mPickerStart?.show()
            }
        })
    }

    /**
     * Created once in onInitViews and reused for every date pick on this screen.
     */
    private var mPickerStart: DatePicker? = null
    private var mTimeUtilStart: TimeUtil? = null

    /**
     * Selected report type. The value -1 means no type filter; 1 to 5 match the daily, weekly,
     * monthly, annual and achievement buttons.
     */
    var logType = -1
    /**
     * Empty string means no date filter; otherwise it holds the string returned by the picker.
     */
    var date = ""
    /**
     * Selected person id. The value -1 means no person filter; peopleStr holds the display name
     * only while this is set.
     */
    var peopleId = -1
    var peopleStr = ""

    /**
     * Builds the query map from the filter fields and the keyword box and fetches off the main
     * thread. On a code 0 reply it replaces data and redraws the list.
     */
    private fun callApi() {
        // Values are nullable because employee_id may be absent when getUserInfo returns null; the
        // map is handed to reportToMe as is.
        val params = mutableMapOf<String, Any?>()
        val info = getUserInfo()
        params.put("employee_id", info?.employee_id)
        // Each filter is added only when set, so an unset filter is left out of the request rather
        // than sent as -1 or empty.
        if (logType != -1) {
            // achievement reports are queried as daily logs of type 2
            if (logType == 5) {
                // With logType 5 the map gets log_type 1 and type 2. With logType 3 it gets only
                // log_type 3.
                params.put("log_type", 1)
                params.put("type", 2)
            } else
                params.put("log_type", logType)
        }
        if (!TextUtils.isEmpty(date))
            params.put("date", date)
        val queryEdit = view!!.findViewById<EditText>(R.id.queryEdit)
        // The keyword is read straight from the edit box at call time rather than kept in a field,
        // so reset affects it only through setText.
        if (!TextUtils.isEmpty(queryEdit.text))
            params.put("keyWord", queryEdit.text)
        if (peopleId != -1)
            params.put("people_id", peopleId)

        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where touching views is allowed.
        NetworkRequest.getNetworkApi()!!.reportToMe(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Any non-zero code leaves the previous rows on screen without a message; only a
                // transport or parse error reaches the toast branch.
                if (it.code == 0) {
                    data = it.data?.list
                    // The view is looked up null-safely here because the reply can arrive after
                    // the fragment's view is gone.
                    val rv = view?.findViewById<RecyclerView>(R.id.recyclerView)
                    rv?.adapter?.notifyDataSetChanged()
                }
            }, {ToastUtil.showToast("访问失败!")})
    }

    /**
     * Routes the hardware back key through onBack and always reports it handled, so the open panel
     * closes first instead of leaving the screen.
     */
    override fun onBackDown(): Boolean {
        onBack()
        return true
    }

    /**
     * Toggles the filter panel. Only the opening path repaints, so the buttons and labels match
     * the current state whenever the panel becomes visible.
     */
    private fun screenSwitch() {
        val screenContent = view!!.findViewById<ConstraintLayout>(R.id.screenContent)
        if (screenContent.visibility == View.VISIBLE)
            screenContent.visibility = View.GONE
        else {
            screenContent.visibility = View.VISIBLE
            refreshSearch()
        }
    }

    /**
     * Repaints the filter panel from logType, peopleId and date without sending a request. The
     * selected type button gets white text and the report_type_bg_s background; the other four get
     * grey text and report_type_bg.
     */
    private fun refreshSearch() {
        // Each branch sets all five buttons, so switching type never leaves an old highlight
        // behind. A value outside -1 to 5 would skip every branch and keep the previous look.
        when (logType) {
            1 -> {
                val daily = view!!.findViewById<TextView>(R.id.daily)
                daily.setTextColor(resources.getColor(R.color.white))
                val weekly = view!!.findViewById<TextView>(R.id.weekly)
                weekly.setTextColor(Color.parseColor("#999999"))
                val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport.setTextColor(Color.parseColor("#999999"))
                val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport.setTextColor(Color.parseColor("#999999"))
                val achievement = view!!.findViewById<TextView>(R.id.achievement)
                achievement.setTextColor(Color.parseColor("#999999"))

                val daily2 = view!!.findViewById<TextView>(R.id.daily)
                daily2.background = resources.getDrawable(R.drawable.report_type_bg_s)
                val weekly2 = view!!.findViewById<TextView>(R.id.weekly)
                weekly2.background = resources.getDrawable(R.drawable.report_type_bg)
                val monthlyReport2 = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val annualReport2 = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val achievement2 = view!!.findViewById<TextView>(R.id.achievement)
                achievement2.background = resources.getDrawable(R.drawable.report_type_bg)
            }
            2 -> {
                val daily = view!!.findViewById<TextView>(R.id.daily)
                daily.setTextColor(Color.parseColor("#999999"))
                val weekly = view!!.findViewById<TextView>(R.id.weekly)
                weekly.setTextColor(resources.getColor(R.color.white))
                val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport.setTextColor(Color.parseColor("#999999"))
                val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport.setTextColor(Color.parseColor("#999999"))
                val achievement = view!!.findViewById<TextView>(R.id.achievement)
                achievement.setTextColor(Color.parseColor("#999999"))

                val daily2 = view!!.findViewById<TextView>(R.id.daily)
                daily2.background = resources.getDrawable(R.drawable.report_type_bg)
                val weekly2 = view!!.findViewById<TextView>(R.id.weekly)
                weekly2.background = resources.getDrawable(R.drawable.report_type_bg_s)
                val monthlyReport2 = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val annualReport2 = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val achievement2 = view!!.findViewById<TextView>(R.id.achievement)
                achievement2.background = resources.getDrawable(R.drawable.report_type_bg)
            }
            3 -> {
                val daily = view!!.findViewById<TextView>(R.id.daily)
                daily.setTextColor(Color.parseColor("#999999"))
                val weekly = view!!.findViewById<TextView>(R.id.weekly)
                weekly.setTextColor(Color.parseColor("#999999"))
                val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport.setTextColor(resources.getColor(R.color.white))
                val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport.setTextColor(Color.parseColor("#999999"))
                val achievement = view!!.findViewById<TextView>(R.id.achievement)
                achievement.setTextColor(Color.parseColor("#999999"))

                val daily2 = view!!.findViewById<TextView>(R.id.daily)
                daily2.background = resources.getDrawable(R.drawable.report_type_bg)
                val weekly2 = view!!.findViewById<TextView>(R.id.weekly)
                weekly2.background = resources.getDrawable(R.drawable.report_type_bg)
                val monthlyReport2 = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport2.background = resources.getDrawable(R.drawable.report_type_bg_s)
                val annualReport2 = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val achievement2 = view!!.findViewById<TextView>(R.id.achievement)
                achievement2.background = resources.getDrawable(R.drawable.report_type_bg)
            }
            4 -> {
                val daily = view!!.findViewById<TextView>(R.id.daily)
                daily.setTextColor(Color.parseColor("#999999"))
                val weekly = view!!.findViewById<TextView>(R.id.weekly)
                weekly.setTextColor(Color.parseColor("#999999"))
                val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport.setTextColor(Color.parseColor("#999999"))
                val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport.setTextColor(resources.getColor(R.color.white))
                val achievement = view!!.findViewById<TextView>(R.id.achievement)
                achievement.setTextColor(Color.parseColor("#999999"))

                val daily2 = view!!.findViewById<TextView>(R.id.daily)
                daily2.background = resources.getDrawable(R.drawable.report_type_bg)
                val weekly2 = view!!.findViewById<TextView>(R.id.weekly)
                weekly2.background = resources.getDrawable(R.drawable.report_type_bg)
                val monthlyReport2 = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val annualReport2 = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport2.background = resources.getDrawable(R.drawable.report_type_bg_s)
                val achievement2 = view!!.findViewById<TextView>(R.id.achievement)
                achievement2.background = resources.getDrawable(R.drawable.report_type_bg)
            }
            5 -> {
                val daily = view!!.findViewById<TextView>(R.id.daily)
                daily.setTextColor(Color.parseColor("#999999"))
                val weekly = view!!.findViewById<TextView>(R.id.weekly)
                weekly.setTextColor(Color.parseColor("#999999"))
                val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport.setTextColor(Color.parseColor("#999999"))
                val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport.setTextColor(Color.parseColor("#999999"))
                val achievement = view!!.findViewById<TextView>(R.id.achievement)
                achievement.setTextColor(resources.getColor(R.color.white))

                val daily2 = view!!.findViewById<TextView>(R.id.daily)
                daily2.background = resources.getDrawable(R.drawable.report_type_bg)
                val weekly2 = view!!.findViewById<TextView>(R.id.weekly)
                weekly2.background = resources.getDrawable(R.drawable.report_type_bg)
                val monthlyReport2 = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val annualReport2 = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val achievement2 = view!!.findViewById<TextView>(R.id.achievement)
                achievement2.background = resources.getDrawable(R.drawable.report_type_bg_s)
            }
            -1 -> {
                val daily = view!!.findViewById<TextView>(R.id.daily)
                daily.setTextColor(Color.parseColor("#999999"))
                val weekly = view!!.findViewById<TextView>(R.id.weekly)
                weekly.setTextColor(Color.parseColor("#999999"))
                val monthlyReport = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport.setTextColor(Color.parseColor("#999999"))
                val annualReport = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport.setTextColor(Color.parseColor("#999999"))
                val achievement = view!!.findViewById<TextView>(R.id.achievement)
                achievement.setTextColor(Color.parseColor("#999999"))

                val daily2 = view!!.findViewById<TextView>(R.id.daily)
                daily2.background = resources.getDrawable(R.drawable.report_type_bg)
                val weekly2 = view!!.findViewById<TextView>(R.id.weekly)
                weekly2.background = resources.getDrawable(R.drawable.report_type_bg)
                val monthlyReport2 = view!!.findViewById<TextView>(R.id.monthlyReport)
                monthlyReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val annualReport2 = view!!.findViewById<TextView>(R.id.annualReport)
                annualReport2.background = resources.getDrawable(R.drawable.report_type_bg)
                val achievement2 = view!!.findViewById<TextView>(R.id.achievement)
                achievement2.background = resources.getDrawable(R.drawable.report_type_bg)
            }
        }

        // The person and date labels fall back to the same fixed text when the filter is unset, so
        // the cleared values from reset show up here.
        val people = view!!.findViewById<TextView>(R.id.people)
        people.text = if (peopleId != -1) peopleStr else "请选择"
        val dataView = view!!.findViewById<TextView>(R.id.dateView)
        dataView.text = if (!TextUtils.isEmpty(date)) date else "请选择"
    }

    /**
     * Back first closes the filter panel if it is open; only a second back, with the panel hidden,
     * finishes the hosting activity.
     */
    private fun onBack() {
        val screenContent = view!!.findViewById<ConstraintLayout>(R.id.screenContent)
        if (screenContent.visibility == View.VISIBLE)
            screenContent.visibility = View.GONE
        else
            activity?.finish()
    }

    /**
     * Rows from the last successful request; null until the first code 0 reply. The adapter reads
     * this field on every count and bind.
     */
    var data: List<ReportToMeBean.DataBean.ListBean>? = null

    /**
     * Row layout comes from the DataBindingRecyclerViewItemId annotation. As an inner class it
     * reads the fragment's data field directly instead of keeping its own copy.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_report_to_me)
    inner class ReportAdapter: WToolsDataBindingRecyclerViewAdapter<ItemReportToMeBinding>(this@ReportToMeHomeFragment.context) {

        /**
         * The click listener is attached once per created binding. It finds the row it belongs to
         * through the view tag, which onBind sets again on every rebind.
         */
        override fun onDataBindingInit(dataBinding: ItemReportToMeBinding?) {
            dataBinding?.root?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The tag holds the ListBean set in onBind, so a recycled row opens the report
                    // it currently shows, not the one it was first made for.
                    val tag = v!!.tag as ReportToMeBean.DataBean.ListBean
                    val intent = Intent(context, TwoStageNavigationActivity::class.java)
                    // The detail screen receives the fixed type value 37 and the row's log_id as
                    // extras.
                    intent.putExtra("type", 37)
                    intent.putExtra("log_id", tag.log_id)
                    context.startActivity(intent)
                }
            })
        }

        /**
         * A null list, before the first reply or after a null list field, shows zero rows.
         */
        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        override fun onBind(
            dataBinding: ItemReportToMeBinding?,
            view: View?,
            position: Int
        ) {
            // The local name shadows the fragment's data field; from here on data is the single
            // row at this position.
            val data = data?.get(position)
            dataBinding?.root?.tag = data

            // Loads the avatar by appending head_img to a fixed base address, crops it to a
            // circle, and shows the reny drawable when the load fails.
            GlideApp.with(this@ReportToMeHomeFragment.context!!)
                .load("https://www.reports.example/sale" + data?.head_img)
                .error(R.drawable.reny)
                .circleCrop()
                .into(dataBinding?.icon!!)

            // type and type2 are set only for log_type "1" to "4". Any other value, achievement
            // rows included, leaves both empty, so the name and the body show with no suffix or
            // prefix.
            var type = ""
            var type2 = ""
            when(data?.log_type) {
                "1" -> {
                    type = "的日报"
                    type2 = "今日完成工作:"
                }
                "2" -> {
                    type = "的周报"
                    type2 = "本周完成工作:"
                }
                "3" -> {
                    type = "的月报"
                    type2 = "本月完成工作:"
                }
                "4" -> {
                    type = "的年报"
                    type2 = "本年完成工作:"
                }
            }

            // For a daily row the name gets the daily suffix and the body gets the matching prefix
            // from the when above.
            dataBinding.name.text = "${data?.employee_name}$type"
            dataBinding.department.text = "${data?.team_name}-${data?.position}"
            // The date is the first ten characters of create_time. The time line below takes the
            // five characters ending three before the end; for a 19-character value ending in
            // hh:mm:ss that is indices 11 to 16, which gives hh:mm.
            dataBinding.date.text = "日期：${data?.create_time?.substring(0, 10)}"
            // hours and minutes, taken from the end of create_time
            dataBinding.time.text = data?.create_time?.substring(data.create_time.length - 8, data.create_time.length - 3).toString()
            // The body text is shown after the type-specific prefix chosen above.
            dataBinding.content.text = "$type2${data?.body}"
        }
    }
}
