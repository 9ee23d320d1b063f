/*
 * Shows the members who hold a role. Each row shows a department line, the employee name and a
 * round avatar loaded with Glide. setList swaps in a new list and redraws every row, and rows do
 * not react to clicks.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AuthorityMemberListBean
import com.fentebex.customermanagement.utils.GlideApp

class AuthorityMemberListAdapter(activity: Activity) : RecyclerView.Adapter<AuthorityMemberListAdapter.MyHolder>() {

    private var mList: List<AuthorityMemberListBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = activity


    fun setList(list: List<AuthorityMemberListBean.DataBean.ListBean>){
        mList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_authority_member, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val listBean = mList?.get(position)
        if (listBean == null ) return
        // Team name and position are joined by a hyphen, so "Sales" and "Manager" show as
        // "Sales-Manager".
        holder.tv_depart?.text = listBean.team_name +"-"+ listBean.position
        holder.tv_name?.text = listBean.employee_name

        // head_img is appended to a fixed base address, so it is expected to be a path. circleCrop
        // crops the image to a circle, and the rentou drawable is shown if loading fails.
        GlideApp.with(mActivity!!)
            .load("https://www.customer-app.example/sale"+listBean.head_img)
            .error(R.drawable.rentou)
            .circleCrop()
            .into(holder.iv_head!!)

    }

    class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_depart: TextView? = itemView.findViewById<TextView>(R.id.tv_depart)
        var iv_head: ImageView? = itemView.findViewById<ImageView>(R.id.iv_head)
        var tv_name: TextView? = itemView.findViewById<TextView>(R.id.tv_name)
    }

}
