/*
 * Shows one resume's details in a pager whose two pages are switched by two tab labels. On view
 * setup it shows the list item's name as the title and requests the full resume using the item's
 * id and the current user's employee id. The first successful response stores the data, builds the
 * pager and selects the first tab. A ResumeEvent with tag 0 triggers a new request that copies the
 * fresh sections into the same stored object and posts ResumeEvent(1), so pages built on that
 * object can redraw.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.recruit.ResumeEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean
import com.fentebex.customermanagement.model.personnel.manager.ResumeListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.widget.WViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_resume)
class ResumeFragment(
    val bean: ResumeListBean.DataBean.ListBean,
    private val isNews: Boolean = false
) : WBaseFragment() {
    var dataBean: ResumeInformationBean.DataBean? = null
    /**
     * Selected tab; starts at 0 so the first refurbishUI(1) call is never skipped.
     */
    private var tag = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resumeEvent(resumeEvent: ResumeEvent) {
        // Only tag 0 asks for a reload; this fragment posts tag 1 after reloading, so it does not
        // react to its own event.
        if (resumeEvent.tag == 0) {
            callApi(true)
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        val title = requireView().findViewById<TextView>(R.id.title)
        title.text = bean.name
        // First load, so a success replaces dataBean rather than patching it.
        callApi()
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<TextView>(R.id.personalData).setOnClickListener {
            refurbishUI(1)
        }
        requireView().findViewById<TextView>(R.id.evaluate).setOnClickListener {
            refurbishUI(2)
        }
    }

    /**
     * On a refresh, if no earlier load has succeeded, dataBean is null, the copies do nothing, and
     * ResumeEvent(1) is still posted.
     */
    private fun callApi(isRefresh: Boolean = false) {
        val param: MutableMap<String, Any?> = HashMap()
        param["id"] = bean.id
        param["employee_id"] = getUserInfo()?.employee_id
        WLog.debug(
            "Wei==========",
            bean.id,
            getUserInfo()?.employee_id
        )
        NetworkRequest.getNetworkApi()!!.resumeInformation(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A code of 0 means success; any other code shows the server's msg, and a
                // transport error shows a fixed failure toast.
                if (it.code == 0) {
                    if (isRefresh) {
                        // Update the existing data in place so the child pages can refresh themselves
                        dataBean?.informationModel = it.data.informationModel
                        dataBean?.familyStatusModels = it.data.familyStatusModels
                        dataBean?.educationStatusModels = it.data.educationStatusModels
                        dataBean?.workExperienceModels = it.data.workExperienceModels
                        dataBean?.workplaceModels = it.data.workplaceModels
                        dataBean?.personalInformationModels = it.data.personalInformationModels
                        dataBean?.evaluationModels = it.data.evaluationModels
                        EventBus.getDefault().post(ResumeEvent(1))
                    } else {
                        // dataBean must be set before initViewPager, because the adapter's getItem
                        // dereferences it with !!.
                        dataBean = it.data
                        initViewPager()
                        refurbishUI(1)
                    }
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                ToastUtil.showToast("访问失败!")
            })
    }

    /**
     * Built on the child fragment manager, and each page receives the shared dataBean instance
     * rather than its own data.
     */
    inner class ViewPagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> PersonalDataFragment(dataBean!!)
                1 -> InterviewRecordFragment(dataBean!!)
                2 -> InterviewRecordFragment(dataBean!!)
                else -> PersonalDataFragment(dataBean!!)
            }
        }

        override fun getCount(): Int {
            // Only positions 0 and 1 are exposed: personal data and interview record.
            return 2
        }

    }

    private fun initViewPager() {
        requireView().findViewById<WViewPager>(R.id.viewPager).setNoScroll(true)
        requireView().findViewById<WViewPager>(R.id.viewPager).adapter = ViewPagerAdapter()
    }

    /**
     * Example: with tag 1, tapping evaluate calls refurbishUI(2), which sets tag to 2, highlights
     * tagB and moves to page 1. Tapping evaluate again returns early. Any value other than 1 or 2
     * updates tag but changes nothing on screen.
     */
    private fun refurbishUI(tagLocal: Int = 1) {
        if (tagLocal != tag) {
            tag = tagLocal
            when (tagLocal) {
                1 -> {
                    requireView().findViewById<View>(R.id.tagA)
                        .setBackgroundResource(R.color.Blue)
                    requireView().findViewById<View>(R.id.tagB)
                        .background = null
                    requireView().findViewById<WViewPager>(R.id.viewPager).currentItem = 0
                }
                2 -> {
                    requireView().findViewById<View>(R.id.tagA)
                        .background = null
                    requireView().findViewById<View>(R.id.tagB)
                        .setBackgroundResource(R.color.Blue)
                    requireView().findViewById<WViewPager>(R.id.viewPager).currentItem = 1
                }
            }
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun isViewPageFragment(): Boolean = true
}
