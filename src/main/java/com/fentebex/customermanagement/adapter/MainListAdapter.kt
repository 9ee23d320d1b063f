/*
 * Shows one row per enterprise team with its name and an icon loaded through Glide, and opens
 * OneStageNavigationActivity for the tapped team. The list arrives through setList, which redraws
 * every row, and rows are bound on demand. On each click, one Intent held by the adapter is filled
 * with the tapped row's data.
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
import com.fentebex.customermanagement.model.EnterpriseListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp

class MainListAdapter(activity: Activity, hide_edit: Boolean) : RecyclerView.Adapter<MainListAdapter.MyViewHolder>() {
    /**
     * Built lazily on the first click and then reused. The "type" value 27 is put only once, while
     * the other extras are overwritten on every click, so the last tapped row's values are the
     * ones sent.
     */
    private var mIntent: Intent? = null
    private var mList: List<EnterpriseListBean.DataBean>? = null
    private var mActivity: Activity? = null
    private var hide_edit = false

    init {
        mActivity = activity
        this.hide_edit = hide_edit
    }

    /**
     * Replaces the whole list reference and calls notifyDataSetChanged, so there are no per-item
     * change animations.
     */
    fun setList(mList: List<EnterpriseListBean.DataBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainListAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_organization_depart, parent, false)
        return MyViewHolder(view!!)
    }

    override fun getItemCount(): Int {
        // A null list counts as 0 rows, so binding never runs before setList has been called.
        return if (mList == null) 0 else mList!!.size
    }

    override fun onBindViewHolder(holder: MainListAdapter.MyViewHolder, position: Int) {
        var bean: EnterpriseListBean.DataBean? = null
        if (mList != null) bean = mList!![position]
        holder!!.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mIntent == null) {
                    mIntent = Intent(mActivity, OneStageNavigationActivity::class.java)
                    mIntent!!.putExtra("type", 27)
                }
                mIntent?.putExtra("hide_edit", hide_edit)
                mIntent?.putExtra("team_id", bean?.team_id)
                mIntent?.putExtra("team_name", bean?.team_name)
                mActivity?.startActivity(mIntent)
            }
        })
        holder.tv_title?.text = bean?.team_name

        // The row's icon path is appended to a fixed server base, and app_icon is shown if the
        // load fails.
        GlideApp.with(mActivity!!)
                .load("https://www.crm-server.example/sale${bean?.icon}")
                .error(R.drawable.app_icon)
                .into(holder.iv_team!!)
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView? = itemView.findViewById(R.id.tv_title)
        var iv_team: ImageView? = itemView.findViewById(R.id.iv_team)

    }

}
