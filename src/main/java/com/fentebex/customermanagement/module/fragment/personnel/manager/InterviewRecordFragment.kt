package com.fentebex.customermanagement.module.fragment.personnel.manager

import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemInterviewRecordBinding
import com.fentebex.customermanagement.event.recruit.ResumeEvent
import com.fentebex.customermanagement.model.personnel.manager.ResumeInformationBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import kotlinx.android.synthetic.main.fragment_interview_record.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 面试记录
 */
@WContentLayoutId(R.layout.fragment_interview_record)
class InterviewRecordFragment(dataBean: ResumeInformationBean.DataBean) : WBaseFragment() {
    /**
     * Holds the resume whose interview records are listed; the adapter reads its list on every
     * count and bind rather than copying it, so a refresh shows whatever that list holds at that
     * moment.
     */
    val dataBean: ResumeInformationBean.DataBean
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resumeEvent(resumeEvent: ResumeEvent) {
        // Only events tagged 1 trigger a refresh; the adapter set in onInitViews then re-reads
        // dataBean's records.
        if (resumeEvent.tag == 1) recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onInitViews() {
        super.onInitViews()
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter has no data of its own and reads everything from dataBean through the
        // enclosing fragment.
        recyclerView.adapter = InterviewRecordAdapter()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @DataBindingRecyclerViewItemId(R.layout.item_interview_record)
    inner class InterviewRecordAdapter constructor() : WToolsDataBindingRecyclerViewAdapter<ItemInterviewRecordBinding>(context) {
        override fun getItemCount(): Int {
            // A null record list yields zero rows instead of failing.
            return if (dataBean.interviewRecordModels != null) dataBean.interviewRecordModels.size else 0
        }

        override fun onBind(dataBinding: ItemInterviewRecordBinding?, view: View, position: Int) {
            val record = dataBean.interviewRecordModels[position]
            if (dataBinding != null) {
                // The top and bottom connector lines are hidden at the ends: with 3 records, row 0
                // hides its top line and row 2 (2 + 1 == 3) hides its bottom; a single record
                // hides both.
                dataBinding.lineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
            }
            if (dataBinding != null) {
                dataBinding.lineBottom.visibility = if (position + 1 == itemCount) View.GONE else View.VISIBLE
            }
            if (dataBinding != null) {
                dataBinding.name.text = record.employee_name
            }
            if (dataBinding != null) {
                dataBinding.position.text = "(" + record.position + ")"
            }
            if (dataBinding != null) {
                dataBinding.time.text = "(" + record.create_time + ")"
            }
            if (dataBinding != null) {
                // A result of 1 shows pass (通过); any other value, 0 included, shows not passed
                // (不通过).
                dataBinding.state.text = if (record.result == 1) "通过" else "不通过"
            }
            // Visibility is set in both branches because row views are reused, so a row without a
            // reason must not keep a previous row's text.
            if (TextUtils.isEmpty(record.reason)) {
                if (dataBinding != null) {
                    dataBinding.content.visibility = View.GONE
                }
            } else {
                if (dataBinding != null) {
                    dataBinding.content.visibility = View.VISIBLE
                }
                if (dataBinding != null) {
                    dataBinding.content.text = record.reason
                }
            }
        }

    }

    init {
        // Stores the constructor argument in the dataBean field.
        this.dataBean = dataBean
    }
}
