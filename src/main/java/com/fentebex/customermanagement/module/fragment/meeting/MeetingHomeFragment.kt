/*
 * Shows the current user's meetings as a vertical list fetched over the network, and opens
 * creation or detail screens on taps. onInitListeners wires both create controls, attaches the
 * inner adapter, shows the empty state and starts callApi. callApi stores a successful response in
 * data, which the adapter reads for its count and rows, then notifies the adapter and calls
 * refreshUi to toggle between list and empty prompt. A MeetingChangeEvent delivered to the
 * subscriber re-runs callApi.
 */
package com.fentebex.customermanagement.module.fragment.meeting

import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemMeetingHomeBinding
import com.fentebex.customermanagement.event.meeting.MeetingChangeEvent
import com.fentebex.customermanagement.extend.addClickScale
import com.fentebex.customermanagement.model.meeting.MeetingListBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_meeting_home)
class MeetingHomeFragment:WBaseFragment() {
    /**
     * Stays null until the first successful response; the adapter and refreshUi both treat null
     * like an empty list.
     */
    var data:List<MeetingListBean.DataBean>? = null

    /**
     * Main-thread delivery lets callApi's refresh touch views safely, keeping the list in step
     * with meeting changes made on other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun meetingChangeEvent(meetingChangeEvent: MeetingChangeEvent){
        callApi()
    }

    override fun onInitViews() {
        super.onInitViews()
        view!!.findViewById<TextView>(R.id.title).text = "二维码签到"
    }

    override fun onInitListeners() {
        super.onInitListeners()
        view!!.findViewById<TextView>(R.id.createMeetingBtn).apply {
            addClickScale()
            setOnClickListener{
                // The button and the image open the same creation screen, so either stays usable
                // whichever of them refreshUi has left visible.
                mBaseWToolsFragmentManager.showFragment(
                    CreateMeetingFragment(),
                    WEnumConstants.AnimationType.SLIDE_SMALL
                )
            }

        }
        view!!.findViewById<ImageView>(R.id.createMeetingImg).apply {
            addClickScale()
            setOnClickListener{
                mBaseWToolsFragmentManager.showFragment(
                    CreateMeetingFragment(),
                    WEnumConstants.AnimationType.SLIDE_SMALL
                )
            }
        }
        // also returns the RecyclerView itself, so the adapter is assigned only after its layout
        // manager is set.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
        }.adapter = MeetingHome()
        // data is still null here, so the empty prompt shows until callApi answers.
        refreshUi()
        callApi()
    }

    private fun callApi(){
        // If getUserInfo returns null, both keys are sent with null values rather than being left
        // out.
        val params =HashMap<String, Any?>().also{
            it["team_id"] = getUserInfo()?.enterprise_id
            it["employee_id"] = getUserInfo()?.employee_id
        }
        NetworkRequest.getNetworkApi()!!.meetingList(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Code 0 means success; any other code shows the server's own message and leaves
                // data unchanged.
                when(it.code){
                    0 ->{
                        data = it.data
                        // The response can arrive after the fragment's view is gone; data is still
                        // stored, but the view work is skipped so the view!! calls below and in
                        // refreshUi are not reached.
                        if (view == null) return@subscribe
                        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                        refreshUi()
                    }
                    else ->{
                        ToastUtil.showToast(it.msg)
                    }
                }
            },{
                ToastUtil.showToast("访问失败!")
            })
    }

    @DataBindingRecyclerViewItemId(R.layout.item_meeting_home)
    inner class MeetingHome :
        WToolsDataBindingRecyclerViewAdapter<ItemMeetingHomeBinding>(context){
        override fun getItemCount(): Int {
            // Elvis gives zero rows while data is null.
            return data?.size?:0
        }

        override fun onDataBindingInit(dataBinding: ItemMeetingHomeBinding?) {
            dataBinding?.root?.apply {
                addClickScale()
            }
            // The listener is set once per binding and reads the bean from the root's tag, which
            // onBind rewrites on every bind, so a recycled row opens the meeting it currently
            // shows.
            dataBinding?.root?.setOnClickListener {
                val bean = it.tag as MeetingListBean.DataBean
                mBaseWToolsFragmentManager.showFragment(
                    MeetingDetailsFragment(bean),
                    WEnumConstants.AnimationType.SLIDE_SMALL
                )

            }
        }

        override fun onBind(dataBinding: ItemMeetingHomeBinding?,view:View, position: Int) {
            val bean = data?.get(position)
            dataBinding?.root?.tag = bean
            dataBinding?.meetingTitle?.text = bean?.topic.toString()
            // A missing time prints as "null" in the template, e.g. "09:00 ~ null".
            dataBinding?.meetingSignInTime?.text = "${bean?.start_time} ~ ${bean?.end_time}"
        }
    }

    // With no meetings, hide the list and show the create prompt instead
    private fun refreshUi(){
        // Null and an empty list both count as no meetings.
        if (data==null || data?.size == 0){
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.createMeetingImg).visibility = View.GONE
            view!!.findViewById<ConstraintLayout>(R.id.createContent).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.hint).visibility = View.VISIBLE
        }else{
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.createMeetingImg).visibility = View.VISIBLE
            view!!.findViewById<ConstraintLayout>(R.id.createContent).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.hint).visibility = View.GONE
        }
    }

    override fun isRegisterEventBus(): Boolean = true
}
