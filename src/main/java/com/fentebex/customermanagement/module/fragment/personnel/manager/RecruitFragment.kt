/*
 * Shows monthly recruitment statistics for the current user's team and enterprise, and links from
 * them to the talent-pool and QR-code screens. The selected month lives in date: onInitViews seeds
 * it, wires a year-month picker whose selection overwrites it, and calls callApi. callApi sends
 * the team, enterprise and date to recruitmentStatistics on an IO thread and writes the counts and
 * pie chart on the main thread. A RecruitEvent posted on EventBus also triggers callApi. The
 * listeners pass date on, so each detail screen opens on the month currently shown.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import cn.addapp.pickers.picker.DatePicker
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.event.recruit.RecruitEvent
import com.fentebex.customermanagement.extend.addClickScale
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.network.api.NetworkApi
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.widgets.PieChart
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_recruit)
class RecruitFragment : WBaseFragment() {
    /**
     * Reused buffer for the pie chart. It is cleared before each refill so that repeated refreshes
     * do not add extra slices.
     */
    private var pieData = ArrayList<PieChart.PieData>()
    /**
     * Month string sent as the request's date field and shown in the time label. It stays empty
     * until onInitViews seeds it.
     */
    private var date = ""
    /**
     * Created in onInitViews. The time label's click handler dereferences it with !!, so it must
     * exist before the first tap.
     */
    private var mPickerMonth: DatePicker? = null

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recruitEvent(recruitEvent: RecruitEvent) {
        callApi()
    }

    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = "招聘"
        date = Constants.getMonth()
        val timeTv = requireView().findViewById<TextView>(R.id.time)
        timeTv.text = date
        // mode 1: year and month only
        mPickerMonth = DatePicker(activity, 1)
        // The callback acts only on a non-empty selection: it stores the month, updates the label,
        // then reloads. Dismissing the picker changes nothing.
        TimeUtil().selectYearMonth(mPickerMonth, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                if (!TextUtils.isEmpty(time)) {
                    date = time!!
                    requireView().findViewById<TextView>(R.id.time).text = date
                    callApi()
                }
            }

            override fun dismiss() {

            }
        })
        // Initial load for the seeded month, made without waiting for any picker interaction.
        callApi()
    }

    private fun callApi() {
        // If getUserInfo() returns null, both ids go into the map as null values; date is always a
        // string.
        val map = HashMap<String, Any?>()
        map["team_id"] = getUserInfo()?.team_id
        map["enterprise_id"] = getUserInfo()?.enterprise_id
        map["date"] = date
        // The !! throws at once if no API instance is available.
        val networkApi: NetworkApi = NetworkRequest.getNetworkApi()!!
        networkApi
                .recruitmentStatistics(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A non-zero code is ignored, so all views keep their previous values. Only a
                    // failed request or parse reaches the error toast.
                    if (it.code == 0) {
                        requireView().findViewById<TextView>(R.id.preliminaryTestNum).text = it.data.tongji.chushi.toString()
                        requireView().findViewById<TextView>(R.id.retestNum).text = it.data.tongji.fushi.toString()
                        requireView().findViewById<TextView>(R.id.toBeEmployedNum).text = it.data.tongji.dairuzhi.toString()
                        requireView().findViewById<TextView>(R.id.inductionNum).text = it.data.tongji.ruzhi.toString()
                        // total is taken from rencaiku.sum, while percentageTotal is taken from
                        // tongji.sum, so the two labels can differ.
                        requireView().findViewById<TextView>(R.id.total).text = it.data.rencaiku.sum.toString()
                        requireView().findViewById<TextView>(R.id.percentageTotal).text = it.data.tongji.sum.toString()

                        // The slices follow the same order as the four count labels: chushi,
                        // fushi, dairuzhi, ruzhi. For example, counts of 3, 2, 1 and 4 give four
                        // slices in that order.
                        pieData.clear()
                        val data = PieChart.PieData("初试", it.data.tongji.chushi)
                        pieData.add(data)
                        val data1 = PieChart.PieData("复试", it.data.tongji.fushi)
                        pieData.add(data1)
                        val data2 = PieChart.PieData("待入职", it.data.tongji.dairuzhi)
                        pieData.add(data2)
                        val data3 = PieChart.PieData("入职", it.data.tongji.ruzhi)
                        pieData.add(data3)
                        val percentageView = requireView().findViewById<PieChart>(R.id.percentageView)
                        percentageView.setData(pieData, 1)
                    }
                }, {
                    ToastUtil.showToast("访问失败!")
                })
    }

    override fun onInitListeners() {
        super.onInitListeners()
        // This row opens the talent pool unfiltered. The four rows below pass an index from 0 to
        // 3, in the same order as the slices, together with the current date.
        requireView().findViewById<ConstraintLayout>(R.id.talentPoolContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(TalentPoolFragment(), WEnumConstants.AnimationType.SLIDE_SMALL)
        }
        requireView().findViewById<ConstraintLayout>(R.id.preliminaryTestContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(TalentPoolFragment(0, date), WEnumConstants.AnimationType.SLIDE_SMALL)
        }

        requireView().findViewById<ConstraintLayout>(R.id.retestContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(TalentPoolFragment(1, date), WEnumConstants.AnimationType.SLIDE_SMALL)
        }

        requireView().findViewById<ConstraintLayout>(R.id.toBeEmployedContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(TalentPoolFragment(2, date), WEnumConstants.AnimationType.SLIDE_SMALL)
        }

        requireView().findViewById<ConstraintLayout>(R.id.inductionContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(TalentPoolFragment(3, date), WEnumConstants.AnimationType.SLIDE_SMALL)
        }

        requireView().findViewById<ImageView>(R.id.recruitQRCodeBtn).addClickScale()
        requireView().findViewById<ImageView>(R.id.recruitQRCodeBtn).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(RecruitQRCodeFragment(), WEnumConstants.AnimationType.SLIDE_SMALL)
        }

        requireView().findViewById<TextView>(R.id.time).addClickScale()
        requireView().findViewById<TextView>(R.id.time).setOnClickListener {
            // The picker writes its result back through the callback set up in onInitViews.
            mPickerMonth!!.show()
        }
    }


}
