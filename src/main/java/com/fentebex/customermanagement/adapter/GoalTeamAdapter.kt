/*
 * Lists teams with their target and monthly achievement, and opens OneStageNavigationActivity for
 * the tapped team with goal_type 2. The year arrives as a string with each setList call, is kept
 * beside the list, and is converted to an Int only when a row is clicked. A fresh Intent is built
 * on every click, so no extras carry over from one tap to the next.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.TeamGoalDetailBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class GoalTeamAdapter(activity: Activity) : RecyclerView.Adapter<GoalTeamAdapter.MyHolder>() {
    private var mActivity: Activity? = null

    init {
        mActivity = activity
    }

    private var mList: List<TeamGoalDetailBean.DataBean.TeamListBean>? = null
    private var mYear: String = ""

    /**
     * The list and the year are always replaced together, and every row is then redrawn.
     */
    fun setList(mList: List<TeamGoalDetailBean.DataBean.TeamListBean>, year: String) {
        this.mList = mList
        mYear = year
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_goal_employee_or_team, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mList?.get(position)
        // The item is asserted non-null, since the position comes from getItemCount and so always
        // has an entry in mList.
        holder.tv_name!!.text = item!!.team_name
        holder.tv_position!!.visibility = View.GONE
        // Both amounts pass through MyUtils.getBigNum and are wrapped in a text label and a yuan
        // suffix.
        holder.tv_achieve!!.text = "目标：" + MyUtils.getBigNum(item.target_money) + " 元"
        holder.tv_goal!!.text = "业绩：" + MyUtils.getBigNum(item.merit_month) + " 元"
        holder.itemView.setOnClickListener{
            val intent = Intent(mActivity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 105)
            // The team id travels under the same employee_id key that the employee adapters use,
            // and this Intent differs from theirs in carrying goal_type 2.
            intent.putExtra("employee_id", item.team_id)
            intent.putExtra("name", item?.team_name)
            // toInt throws NumberFormatException when the stored year is not a decimal integer,
            // and that happens inside the click handler.
            intent.putExtra("year", mYear.toInt())
            intent.putExtra("goal_type", 2)
            intent.putExtra("show_title", true)
            mActivity!!.startActivity(intent)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_position: TextView? = itemView.findViewById(R.id.tv_position)
        var tv_achieve: TextView? = itemView.findViewById(R.id.tv_achieve)
        var tv_goal: TextView? = itemView.findViewById(R.id.tv_goal)
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
    }
}
