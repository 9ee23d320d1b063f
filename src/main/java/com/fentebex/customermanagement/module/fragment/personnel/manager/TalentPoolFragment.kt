/*
 * Shows a list of resumes fetched from the server, grouped under header rows, either as the full
 * talent pool with five filter tabs (tag -1) or fixed to one stage (tag 0 to 3) with the tabs
 * hidden. The filter value lives in state, which starts from tag and is changed by refreshState
 * when a tab is tapped. callApi sends state, an optional keyword and the user's team and
 * enterprise ids, then rebuilds the shared data list that TalentPoolAdapter reads. A RecruitEvent
 * from the event bus triggers the same fetch again.
 */
package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.databinding.ViewDataBinding
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemTalentPoolBinding
import com.fentebex.customermanagement.databinding.ItemTalentPoolTimeBinding
import com.fentebex.customermanagement.event.recruit.RecruitEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewMultiTypeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_talent_pool)
class TalentPoolFragment(val tag: Int = -1, val date: String = "") : WBaseFragment() {


    /**
     * Current type filter sent as "type": -1 for all, 0 to 3 for a single stage; it is overwritten
     * with tag in onInitViews.
     */
    var state = -1

    /**
     * Flattened rows for the adapter, holding a mix of DataBean headers and ListBean entries; it
     * is rebuilt only by callApi.
     */
    val data = ArrayList<Any>()

    /**
     * Refetches with the current state but no keyword, so a search term typed earlier is dropped
     * from the refreshed list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recruitEvent(recruitEvent: RecruitEvent) {
        callApi()
    }


    override fun onInitViews() {
        super.onInitViews()
        // Only tag -1 shows the tab row and labels it; 0 to 3 hide it and only set the title. Any
        // other tag leaves the layout's defaults.
        when (tag) {
            -1 -> {
                requireView().findViewById<TextView>(R.id.title).text = "人才库"
                requireView().findViewById<ConstraintLayout>(R.id.topContent).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.A).text = "全部"
                requireView().findViewById<TextView>(R.id.B).text = "初试"
                requireView().findViewById<TextView>(R.id.C).text = "复试"
                requireView().findViewById<TextView>(R.id.D).text = "待入职"
                requireView().findViewById<TextView>(R.id.E).text = "入职"
            }
            0 -> {
                requireView().findViewById<TextView>(R.id.title).text = "初试"
                requireView().findViewById<ConstraintLayout>(R.id.topContent).visibility = View.GONE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.title).text = "复试"
                requireView().findViewById<ConstraintLayout>(R.id.topContent).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.title).text = "待入职"
                requireView().findViewById<ConstraintLayout>(R.id.topContent).visibility = View.GONE
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.title).text = "入职"
                requireView().findViewById<ConstraintLayout>(R.id.topContent).visibility = View.GONE
            }
        }
        // Copying tag here makes the first fetch and the tab check in onInitListeners use the
        // opening mode.
        state = tag
        WToolsDeviceUtils.setPropView(activity, requireView().findViewById(R.id.topPanel))
        requireView().findViewById<RecyclerView>(R.id.talentPoolRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter must be set before callApi, because the success handler calls
        // notifyDataSetChanged on it with a non-null assertion.
        requireView().findViewById<RecyclerView>(R.id.talentPoolRecyclerView).adapter = TalentPoolAdapter()
        callApi()
    }

    /**
     * An empty keyword, the default, omits the key, so the server gets no text filter.
     */
    private fun callApi(keyword: String = "") {
        val map = HashMap<String, Any?>()
        // The date is sent only in single-stage mode; the full pool requests every date.
        if (tag != -1) {
            map["date"] = date
        }
        map["type"] = state
        if (!TextUtils.isEmpty(keyword)) {
            map["keyword"] = keyword
        }
        // The ids are null when getUserInfo returns null, and the null value is still put into the
        // map.
        map["team_id"] = getUserInfo()?.team_id
        map["enterprise_id"] = getUserInfo()?.enterprise_id
        NetworkRequest.getNetworkApi()!!
            .resumeList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t: ResumeListBean? ->
                if (t!!.code == 0) {
                    // Clearing happens only on code 0, so a failed or rejected response leaves the
                    // previous rows on screen.
                    data.clear()
                    // Each non-empty group is listed as a header followed by its entries
                    if (t.data != null && t.data!!.size!! > 0) {
                        // Example: groups G1 with entries [a, b] and G2 with an empty list give
                        // data = [G1, a, b]; G2 is skipped, so no header is shown without entries.
                        for (item in t.data!!) {
                            if (item != null && item.list != null && item.list!!.size!! > 0) {
                                data.add(item)
                                for (listBean in item.list!!) {
                                    data.add(listBean)
                                }
                            }
                        }
                    }
                    // getItemCount reads data directly, so the full refresh is what makes the
                    // RecyclerView show the rebuilt rows.
                    requireView().findViewById<RecyclerView>(R.id.talentPoolRecyclerView).adapter!!.notifyDataSetChanged()

                }
            }, {
                // A network or parsing error shows this toast and keeps the old rows.
                ToastUtil.showToast("访问失败!")
            })
    }

    override fun onInitListeners() {
        super.onInitListeners()
        // The keyboard's search action, or an unspecified action such as Enter, runs a search;
        // returning true consumes the action, and any other action is left to the EditText.
        requireView().findViewById<EditText>(R.id.queryEdit).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            ) {
                WToolsDeviceUtils.hideKeyboard(
                    context,
                    requireView().findViewById<EditText>(R.id.queryEdit)
                )
                // The keyword is not stored, so a later tab tap or RecruitEvent fetches without
                // it.
                callApi(requireView().findViewById<EditText>(R.id.queryEdit).text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // After onInitViews, state is -1 only when the fragment opened with tag -1, so
        // single-stage pages get no tab listeners.
        if (state == -1) {
            requireView().findViewById<TextView>(R.id.A).setOnClickListener {
                refreshState(-1)
            }
            requireView().findViewById<TextView>(R.id.B).setOnClickListener {
                refreshState(0)
            }
            requireView().findViewById<TextView>(R.id.C).setOnClickListener {
                refreshState(1)
            }
            requireView().findViewById<TextView>(R.id.D).setOnClickListener {
                refreshState(2)
            }
            requireView().findViewById<TextView>(R.id.E).setOnClickListener {
                refreshState(3)
            }
        }
    }

    /**
     * Example: moving from 0 to 2 greys tab B and hides its underline, then colours tab D orange
     * and shows its underline.
     */
    private fun refreshState(newState: Int) {
        // Tapping the tab that is already active skips the restyling but still refetches below.
        if (state != newState) {
            when (state) {
                -1 -> {
                    requireView().findViewById<TextView>(R.id.A).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.ALine).visibility = View.GONE
                }
                0 -> {
                    requireView().findViewById<TextView>(R.id.B).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.BLine).visibility = View.GONE
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.C).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.CLine).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.D).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.DLine).visibility = View.GONE
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.E).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.ELine).visibility = View.GONE
                }
            }
            when (newState) {
                -1 -> {
                    requireView().findViewById<TextView>(R.id.A).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.ALine).visibility = View.VISIBLE
                }
                0 -> {
                    requireView().findViewById<TextView>(R.id.B).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.BLine).visibility = View.VISIBLE
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.C).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.CLine).visibility = View.VISIBLE
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.D).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.DLine).visibility = View.VISIBLE
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.E).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.ELine).visibility = View.VISIBLE
                }
            }
            // The state must be updated after both when blocks, because the first block uses the
            // old value to find the tab to reset.
            state = newState
        }
        // This fetch uses the new state and no keyword.
        callApi()
    }


    @DataBindingRecyclerViewItemId(
        R.layout.item_talent_pool
    )
    /**
     * Row type is chosen by the class of the element in data, so the adapter needs no view-type
     * table of its own.
     */
    inner class TalentPoolAdapter : WToolsDataBindingRecyclerViewMultiTypeAdapter(context) {
        override fun onBind(
            binding: ViewDataBinding?,
            view: View?,
            dataBindingLayoutId: Int,
            position: Int
        ) {
            // The same position index is used here and in getDataBindingLayoutId, so the binding
            // class always matches the element type.
            val item = data[position]
            when (binding) {
                is ItemTalentPoolBinding -> {
                    if (item is ResumeListBean.DataBean.ListBean) {
                        // The entry is stored on the row view so that the click listener, set once
                        // per view, opens whichever entry the recycled view now shows.
                        binding.root.tag = item
                        // If the image fails to load, the reny drawable is shown, and the result
                        // is cropped to a circle.
                        GlideApp.with(context!!)
                            .load("https://resources.example/sale" + item.image)
                            .error(R.drawable.reny)
                            .circleCrop()
                            .into(binding.icon)
                        binding.name.text = item.name
                        binding.position.text = "应聘职位: " + item.apply_job
                        binding.time.text = ""
                        binding.state.text = ""
                    }
                }
                is ItemTalentPoolTimeBinding -> {
                    if (item is ResumeListBean.DataBean) {
                        binding.title.text = item.time
                        // The header shows the group's time and its number field, not a count of
                        // the rows listed under it.
                        binding.num.text = "数量: " + item.number
                    }
                }
            }
        }

        override fun getDataBindingLayoutId(position: Int): Int {
            // Anything that is not a ListBean, which in practice means a DataBean header, gets the
            // time layout.
            return if (data[position] is ResumeListBean.DataBean.ListBean) {
                R.layout.item_talent_pool
            } else {
                R.layout.item_talent_pool_time
            }
        }

        override fun getItemCount() = data.size

        /**
         * Runs when a binding is created rather than on each bind, so the listener reads the
         * current entry from root.tag instead of capturing a position.
         */
        override fun onDataBindingInit(dataBinding: ViewDataBinding?) {
            when (dataBinding) {
                is ItemTalentPoolBinding -> {
                    dataBinding.root.setOnClickListener {
                        // This local tag is the row's ListBean and shadows the fragment's tag
                        // property.
                        val tag = it.tag as ResumeListBean.DataBean.ListBean
                        // The tapped entry is passed to a new ResumeFragment shown with a small
                        // slide animation.
                        mBaseWToolsFragmentManager.showFragment(
                            ResumeFragment(tag),
                            WEnumConstants.AnimationType.SLIDE_SMALL
                        )
                    }
                }
            }
        }
    }


    /**
     * Returning true has the base fragment register this fragment with the event bus, which
     * recruitEvent relies on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
