/*
 * Shows a list of contracts loaded from a network API, split into tabs, in one of two modes chosen
 * by the isMyContract constructor argument. onInitViews labels the tabs for the mode and attaches
 * the list. It then opens the tab given by stateTag. Every tab tap goes through refreshState,
 * which restyles the tabs, stores the index in state and calls callApi. callApi sends that index
 * as the "type" parameter, replaces data with the response and redraws the list. The inner adapter
 * reads data and isMyContract straight from the fragment, and an EventBus ContractChangeEvent
 * reloads the current tab.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemMyContractBinding
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.model.contract.ContractListSimplicityBean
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

/**
 * isMyContract picks between the four-tab contract mode and the five-tab to-do mode, and stateTag
 * is the tab index, 0 to 4, to open on.
 */
@WContentLayoutId(R.layout.fragment_my_contract)
class MyContractFragment constructor(var isMyContract: Boolean = true, var stateTag: Int = 0) : WBaseFragment()  {

    /**
     * Index of the highlighted tab. It starts at 0, and refreshState restyles only on a change, so
     * tab A gets no restyling at startup.
     */
    private var state   = 0
    /**
     * Latest list from the API, null until the first successful response. Each success replaces it
     * whole rather than merging.
     */
    var data : List<ContractListSimplicityBean.DataBean>? = null

    /**
     * Runs on the main thread and reloads the list for the tab already selected, without changing
     * tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun contractChangeEvent(contractChangeEvent: ContractChangeEvent) {
        callApi()
    }
    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun onInitViews() {
        super.onInitViews()
        // The title is set again in each branch below, so this line's value is always overwritten.
        requireView().findViewById<TextView>(R.id.title).text   = if(isMyContract) "我的合同" else "待办事项"
        if(isMyContract){
            requireView().findViewById<TextView>(R.id.title).text   = "我的合同"
            // Contract mode uses only four tabs, so E is hidden. Its click listener is still
            // attached but cannot be reached.
            requireView().findViewById<TextView>(R.id.E).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.A).text = "全部文件"
            requireView().findViewById<TextView>(R.id.B).text = "待审批"
            requireView().findViewById<TextView>(R.id.C).text = "待签署"
            requireView().findViewById<TextView>(R.id.D).text = "已签署"
        }else{
            // In to-do mode the same index means a different filter than in contract mode, because
            // the labels are in a different order.
            requireView().findViewById<TextView>(R.id.title).text   = "待办事项"
            requireView().findViewById<TextView>(R.id.A).text = "待审批"
            requireView().findViewById<TextView>(R.id.B).text = "已审批"
            requireView().findViewById<TextView>(R.id.C).text = "待签署"
            requireView().findViewById<TextView>(R.id.D).text = "已签署"
            requireView().findViewById<TextView>(R.id.E).text = "抄送我的"
        }


        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager   = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter         = MyContractAdapter()

        // Both paths load exactly once. For example, stateTag 2 calls refreshState(2), which
        // restyles A and C, sets state to 2 and calls callApi with type 2. stateTag 0 skips the
        // restyle and loads directly.
        if(stateTag != state) refreshState(stateTag) else callApi()
    }

    override fun onInitListeners() {
        super.onInitListeners()

        // Each tab passes a fixed index that matches its position A to E in both modes.
        requireView().findViewById<TextView>(R.id.A).setOnClickListener {
            refreshState(0)
        }
        requireView().findViewById<TextView>(R.id.B).setOnClickListener {
            refreshState(1)
        }
        requireView().findViewById<TextView>(R.id.C).setOnClickListener {
            refreshState(2)
        }
        requireView().findViewById<TextView>(R.id.D).setOnClickListener {
            refreshState(3)
        }
        requireView().findViewById<TextView>(R.id.E).setOnClickListener {
            refreshState(4)
        }
    }

    /**
     * The parameter shadows the field, so this.state is the old tab and state is the new one.
     */
    private fun refreshState(state : Int){
        if(this.state != state) {
            // Un-highlight the previously selected tab
            when (this.state) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.A).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.ALine).visibility = View.GONE
                }

                1 -> {
                    requireView().findViewById<TextView>(R.id.B).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.BLine).visibility = View.GONE
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.C).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.CLine).visibility = View.GONE
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.D).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.DLine).visibility = View.GONE
                }
                4 -> {
                    requireView().findViewById<TextView>(R.id.E).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.ELine).visibility = View.GONE
                }
            }
            // Highlight the newly selected tab
            when (state) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.A).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.ALine).visibility = View.VISIBLE
                }

                1 -> {
                    requireView().findViewById<TextView>(R.id.B).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.BLine).visibility = View.VISIBLE
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.C).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.CLine).visibility = View.VISIBLE
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.D).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.DLine).visibility = View.VISIBLE
                }
                4 -> {
                    requireView().findViewById<TextView>(R.id.E).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.ELine).visibility = View.VISIBLE
                }
            }
            // This must come after both when blocks, because the first one reads the old index to
            // un-highlight it.
            this.state = state
        }
       // This sits outside the if, so tapping the tab already selected still reloads the list.
       callApi()
    }

    private fun callApi(){
        val params = mutableMapOf<String, Any?>()
        // If getUserInfo returns null, the ids are put into the map as null values.
        params["employee_id"]   = getUserInfo()?.employee_id
        params["enterprise_id"]   = getUserInfo()?.enterprise_id

        if(isMyContract) {
            // Contract mode sends the tab index unchanged as the filter type.
            params["type"] = this.state
            NetworkRequest.getNetworkApi()!!.getContractList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A code of 0 means success. Any other code shows the server message, and
                        // the list keeps its old rows.
                        if (it.code == 0) {
                            this.data   = it.data
                            // The adapter reads data directly, so the whole list has to be redrawn
                            // after data is replaced.
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                        } else {
                            ToastUtil.showToast(it.msg)
                        }

                    }, {
                        // A network or parsing error shows a generic toast and leaves the list
                        // unchanged.
                        ToastUtil.showToast("访问失败!")
                    })
        }else{
            // The to-do list API swaps the codes of the second and third tabs
            when(this.state){
                // For example, tab B (index 1) sends type 2 and tab C (index 2) sends type 1.
                // Indices 0, 3 and 4 are sent unchanged.
                1->{
                    params["type"] = 2
                }
                2->{
                    params["type"] = 1
                }
                else->{
                    params["type"] = this.state
                }
            }
            NetworkRequest.getNetworkApi()!!.getToDoList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (it.code == 0) {
                            this.data   = it.data
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
                        } else {
                            ToastUtil.showToast(it.msg)
                        }

                    }, {
                        ToastUtil.showToast("访问失败!")
                    })
        }
    }

    /**
     * Declared inner so it can read the fragment's data and isMyContract without copies.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_my_contract)
    inner class MyContractAdapter : WToolsDataBindingRecyclerViewAdapter<ItemMyContractBinding>(context) {
        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount(): Int    = if (data?.size == null) 0 else data?.size!!

        /**
         * The listener is set once per binding, but it reads the bean from the root tag that
         * onBind refreshes. Recycled rows therefore open the contract they currently show, passing
         * its id to ContractDetailsFragment.
         */
        override fun onDataBindingInit(dataBinding: ItemMyContractBinding?) {
            dataBinding?.root?.setOnClickListener {
                val data    = it.tag as ContractListSimplicityBean.DataBean
                mBaseWToolsFragmentManager.showFragment(ContractDetailsFragment(data.id), WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }

        override fun onBind(dataBinding: ItemMyContractBinding?, itemView: View?, position: Int) {
            // The initializer reads the fragment's list, because a local cannot refer to itself.
            // After this line, data means this row's bean.
            val data    : ContractListSimplicityBean.DataBean? = if (data == null) null else data!![position]
            // Stored on the root so the click listener from onDataBindingInit can find this row's
            // contract.
            dataBinding?.root?.tag   = data
            dataBinding?.title?.text = data?.contract_number
            dataBinding?.company?.text = data?.party_b

            // approve_status counts only while sign_status is 0. A sign_status of 1 or 2 wins over
            // any approval value. For example, approve 2 with sign 0 shows the orange
            // pending-signature badge, with mode-dependent text. Approve 1 with sign 2 falls
            // through to the signed branch.
            if(data?.approve_status == 0 && data?.sign_status == 0){
                dataBinding?.signState?.text = "待审批"
                dataBinding?.signState?.setTextColor(Color.parseColor("#CA1F1F"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg0)
            }else if(data?.approve_status == 1 && data?.sign_status == 0){
                dataBinding?.signState?.text = "已驳回"
                dataBinding?.signState?.setTextColor(Color.parseColor("#1F68CA"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg1)
            }else if(data?.approve_status == 2 && data?.sign_status == 0){
                // The to-do mode uses a longer label here, saying approval is done and signing is
                // pending.
                dataBinding?.signState?.text = if(isMyContract)"待签署" else "已审批待签署"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FF8A3A"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            }else if(data?.sign_status == 1){
                dataBinding?.signState?.text = "拒签"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FF0A3A"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg3)
            }else if(data?.sign_status == 2){
                dataBinding?.signState?.text = "已签署"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FF8A3A"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else{
                // Any other combination clears the text and background. This is needed because
                // recycled views would otherwise keep the previous row's badge.
                dataBinding?.signState?.text = ""
                dataBinding?.signState?.setBackgroundResource(0)
            }
        }
    }
}
