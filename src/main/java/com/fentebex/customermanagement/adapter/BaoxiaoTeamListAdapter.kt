/*
 * Shows one row per employee cost entry and opens OneStageNavigationActivity for the tapped
 * employee. setList supplies the rows and a single pay_status shared by every row.
 * onBindViewHolder fills the row's views and sets a click listener that reads pay_status at click
 * time. That listener picks one of two Intents built once per adapter, adds the employee extras
 * and starts the activity.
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
import com.fentebex.customermanagement.model.NewTeamCostListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp

class BaoxiaoTeamListAdapter(activity: Activity) : RecyclerView.Adapter<BaoxiaoTeamListAdapter.MyHolder>() {
    private var mActivity: Activity = activity
    /**
     * Both Intents are reused for every click, so extras from one row stay on the Intent until a
     * later click overwrites the same keys.
     */
    private var mIntent = Intent(activity, OneStageNavigationActivity::class.java)
    private var mIntent2 = Intent(activity, OneStageNavigationActivity::class.java)

    init {
        mIntent.putExtra("type", 280)
        mIntent2.putExtra("type", 280)
    }

    private var mList: MutableList<NewTeamCostListBean.DataBean.ListBean>? = null
    private var pay_status = 0

    /**
     * Stores the list reference and pay_status together and redraws all rows. Because click
     * listeners read pay_status when tapped, a new value also applies to rows bound earlier.
     */
    fun setList(mList: MutableList<NewTeamCostListBean.DataBean.ListBean>, pay_status:Int) {
        this.mList = mList
        this.pay_status = pay_status
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList?.let {
            it.size
        } ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaoxiaoTeamListAdapter.MyHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_team, parent, false)
        return BaoxiaoTeamListAdapter.MyHolder(root)
    }

    override fun onBindViewHolder(holder: BaoxiaoTeamListAdapter.MyHolder, position: Int) {
        // The assertion relies on getItemCount returning 0 until setList has been called.
        val bean = mList!![position]

        holder.tv_money!!.text = "总额" + bean.sum_money + "元"
        holder.tv_name!!.text = bean.employee_name
        holder.tv_position!!.text = bean.position
        // The avatar path is appended to a fixed URL prefix and cropped to a circle, with the
        // rentou drawable shown if loading fails.
        GlideApp.with(mActivity).load("https://www.img-host.example/sale" + bean.head_img)
            .circleCrop().error(R.drawable.rentou).into(holder.iv_head!!)

        holder.itemView.setOnClickListener {
            // A pay_status of 2 sends only employee_id and name. Any other value also sends
            // pay_status and show_title set to true, using the second Intent.
            if (pay_status == 2) {
                mIntent.putExtra("employee_id", bean.employee_id)
                mIntent.putExtra("name", bean.employee_name)
                mActivity.startActivity(mIntent)
            } else {
                mIntent2.putExtra("pay_status", pay_status)
                mIntent2.putExtra("employee_id", bean.employee_id)
                mIntent2.putExtra("name", bean.employee_name)
                mIntent2.putExtra("show_title", true)
                mActivity.startActivity(mIntent2)
            }
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = null
        var tv_money: TextView? = null
        var tv_position: TextView? = null
        var iv_head: ImageView? = null

        init {
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_money = itemView.findViewById(R.id.tv_money)
            tv_position = itemView.findViewById(R.id.tv_position)
            iv_head = itemView.findViewById(R.id.iv_head)
        }
    }
}
