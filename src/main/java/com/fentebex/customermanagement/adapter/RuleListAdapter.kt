/*
 * Shows a list of approval rules, each row with its name, its explanation and a nested horizontal
 * list of employees drawn by RuleListItemAdapter. Taps never change data here: each tap turns the
 * row's employee_list into ImgTextEntity objects and passes them to a ChangeApprovalListener. The
 * edit area always calls onChangeApprovalListener. The choose button, shown only when tag is 1,
 * calls onClickItemListener, but only if no employee has del_flag 1. Call setOnClickChangeListener
 * before any row can be tapped, and call setData before any rows appear.
 */
package com.fentebex.customermanagement.adapter

import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ImgTextEntity
import com.fentebex.customermanagement.model.RulelistBean
import com.fentebex.customermanagement.utils.ToastUtil

/**
 * Only tag == 1 shows and wires the choose button; every other value leaves that button alone.
 */
class RuleListAdapter(activity: FragmentActivity?, private val tag: Int) : RecyclerView.Adapter<RuleListAdapter.ViewHolder>() {

    private var list: List<RulelistBean.DataBean.ListBean>? = null

    /**
     * This is lateinit, so a tap before setOnClickChangeListener throws
     * UninitializedPropertyAccessException; the ?. at the call sites does not catch that.
     */
    private lateinit var changeListener: ChangeApprovalListener

    private lateinit var activity: FragmentActivity

    init {
        // A null activity throws NullPointerException here, at construction time.
        this.activity = activity!!
    }

    /**
     * The adapter keeps the caller's list reference and redraws every row.
     */
    fun setData(list: List<RulelistBean.DataBean.ListBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_rule_list, parent, false))
    }

    override fun getItemCount(): Int {
        // Before setData is called, the list is null and no rows are shown.
        return if (list == null) {
            0
        } else {
            list!!.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvRuleExplain.text = list!![position].rules_explain
        holder.tvRuleName.text = list!![position].rules_name
        val item = list!![position]
        // The handler reads this.list[position] when the tap happens, not when the row was bound.
        // employee_list must be non-null or the !! throws.
        holder.llChange.setOnClickListener {
            // This local list hides the field, so the adapter's data is reached through this.list.
            val list = ArrayList<ImgTextEntity>()
            for (i in 0..(this.list!![position].employee_list!!.size - 1)) {
                // Null entries in employee_list are skipped on this path only.
                if (this.list!![position].employee_list!![i] != null) {
                    val imgTextEntity = ImgTextEntity()
                    imgTextEntity.id = this.list!![position].employee_list!![i].employee_id
                    imgTextEntity.name = this.list!![position].employee_list!![i].employee_name
                    imgTextEntity.imgUrl = this.list!![position].employee_list!![i].head_img
                    list.add(imgTextEntity)
                }
            }
            changeListener?.onChangeApprovalListener(item.approval_rules_id, item.rules_name, item.rules_explain, list)
        }
        if (tag == 1) {
            holder.tvChoose.visibility = View.VISIBLE
            holder.tvChoose.setOnClickListener {
                // Names build up with a trailing comma. For example, two flagged employees A and B
                // give "A,B,", and any non-empty result shows a toast and stops the selection.
                var isHave = ""
                val list = ArrayList<ImgTextEntity>()
                // Collect employees that have left (del_flag == 1)
                for (i in 0..(this.list!![position].employee_list!!.size - 1)) {
                    if (this.list!![position].employee_list!![i].del_flag == 1) {
                        isHave = isHave + this.list!![position].employee_list!![i].employee_name + ","
                    }
                }
                if (!TextUtils.isEmpty(isHave)) {
                    ToastUtil.showToast(isHave + "等人已离职，请重新编辑规则再选择！")
                    return@setOnClickListener
                }
                // Unlike the edit path, there is no null check here, so every entry is converted.
                for (i in 0..(this.list!![position].employee_list!!.size - 1)) {
                    val imgTextEntity = ImgTextEntity()
                    imgTextEntity.id = this.list!![position].employee_list!![i].employee_id
                    imgTextEntity.name = this.list!![position].employee_list!![i].employee_name
                    imgTextEntity.imgUrl = this.list!![position].employee_list!![i].head_img
                    list.add(imgTextEntity)
                }
                changeListener?.onClickItemListener(item.approval_rules_id, item.rules_name, item.rules_explain, list)
            }
        }

        // Each bind creates a fresh horizontal LinearLayoutManager and a fresh child adapter for
        // the nested employee list.
        holder.mRv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val adapter = RuleListItemAdapter(activity)
        holder.mRv.adapter = adapter
        adapter.setData(this.list!![position].employee_list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Both callbacks receive the rule id, its name, its explanation and the converted employee
     * list. The name and explanation default to null when omitted.
     */
    interface ChangeApprovalListener {
        fun onChangeApprovalListener(approval_rules_id: Int,
                                    rules_name: String? = null,
                                     rules_explain: String? = null,
                                     list: ArrayList<ImgTextEntity>)

        fun onClickItemListener(approval_rules_id: Int,
                                rules_name: String? = null,
                                rules_explain: String? = null,
                                list: ArrayList<ImgTextEntity>)
    }

    fun setOnClickChangeListener(changeListener: ChangeApprovalListener) {
        this.changeListener = changeListener
    }

    /**
     * The holder caches the row views once, so binds do not repeat the lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvRuleName: TextView = itemView.findViewById(R.id.tv_name)
        var tvRuleExplain: TextView = itemView.findViewById(R.id.tv_explain)
        var llChange: LinearLayout = itemView.findViewById(R.id.ll_change)
        var tvChoose: TextView = itemView.findViewById(R.id.tv_choose)

        var mRv: RecyclerView = itemView.findViewById(R.id.rv)


    }
}
