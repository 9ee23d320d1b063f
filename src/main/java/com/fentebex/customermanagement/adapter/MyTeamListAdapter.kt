/*
 * Lists team members with an avatar, position, enterprise name and a count, marks the member who
 * matches the given user, and keeps a checkbox on each row. setData replaces the list and clears
 * all checks. Each bind restores the row's check from a set of positions. A row tap hands the
 * member to a ClickChangeId callback, which is registered through setOnClikChangeIdListener.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.refactor.library.SmoothCheckBox
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.utils.GlideApp

class   MyTeamListAdapter(activity: Activity,userInfo: UserInfo) : RecyclerView.Adapter<MyTeamListAdapter.MyViewHolder>() {
    private var mClickChangeId: ClickChangeId? = null
    private var mList: List<UserInfo>? = null
    private var mActivity: Activity? = null
    private var mUserInfo: UserInfo? = null
    /**
     * Holds adapter positions, not members. That is why setData must clear it: otherwise a new
     * list would inherit checks at the same indexes.
     */
    private val mCheckedPositions = HashSet<Int>()

    init {
        mActivity = activity
        mUserInfo=userInfo
    }

    fun setData(mList: List<UserInfo>) {
        this.mList = mList
        mCheckedPositions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_team, parent, false)
        return MyViewHolder(view!!)
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var bean: UserInfo? = null
        if (mList != null) bean = mList!![position]

        // The avatar is cropped to a circle, and the rentou drawable is shown if the load fails.
        GlideApp.with(mActivity!!)
                .load("https://www.crm-server.example/sale${bean?.head_img}")
                .circleCrop()
                .error(mActivity?.resources?.getDrawable(R.drawable.rentou))
                .into(holder.iv_head!!)

        holder.tv_position?.text=bean?.position
        holder.tv_team?.text=bean?.enterprise_name
        // String concatenation turns a null approvar_number into the text "null" instead of
        // leaving the field empty.
        holder.tv_deal_num?.text=""+ bean?.approvar_number

        // The tv_common label appears only on the row whose employee_id equals that of the user
        // passed to the constructor. Both ids being null also counts as a match.
        if (mUserInfo?.employee_id == bean?.employee_id) {
            holder.tv_common?.visibility=View.VISIBLE
        }else{
            holder.tv_common?.visibility=View.GONE
        }

        holder!!.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Does nothing until a listener has been registered, because the call is
                // null-safe.
                if (bean!=null) mClickChangeId?.onClikChangeId(bean)
            }
        })

        // The checked state is kept by position in mCheckedPositions and restored on every bind,
        // so a recycled holder shows the state of the row it now holds.
        holder.cb_checkbox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) mCheckedPositions.add(position) else mCheckedPositions.remove(position)
        }
        // The listener for this position is attached first, so any change callback from this call
        // is recorded against the current row, not the row the holder showed before.
        holder.cb_checkbox?.setChecked(mCheckedPositions.contains(position))
        // Tapping the wrapping layout flips the box's current checked state.
        holder.ll_check?.setOnClickListener {
            val cb_checkbox =holder.cb_checkbox
            if (cb_checkbox!=null) cb_checkbox.setChecked(!cb_checkbox.isChecked())
        }
    }

    fun setOnClikChangeIdListener(clickChangeId:ClickChangeId){
        mClickChangeId =clickChangeId
    }

    interface ClickChangeId{
        fun onClikChangeId(userInfo: UserInfo)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
        var tv_team: TextView? = itemView.findViewById(R.id.tv_team)
        var tv_position: TextView? = itemView.findViewById(R.id.tv_position)
        var tv_common: TextView? = itemView.findViewById(R.id.tv_common)
        var tv_deal_num: TextView? = itemView.findViewById(R.id.tv_deal_num)
        var cb_checkbox: SmoothCheckBox? = itemView.findViewById(R.id.cb_checkbox)
        var ll_check: LinearLayout? = itemView.findViewById(R.id.ll_check)

    }


}
