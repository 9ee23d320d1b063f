/*
 * Shows a RecyclerView of reimbursement summary rows, each with an icon, title, count and amount,
 * and opens BaoxiaoListVPActivity when a row is tapped. The constructor builds one Intent that all
 * rows reuse, and each tap rewrites its "status" and "isPerson" extras before starting it. setList
 * replaces the backing list and redraws every row; until it is called the list is null and no rows
 * appear.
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
import com.fentebex.customermanagement.model.NewCostIndex2Bean
import com.fentebex.customermanagement.module.activity.BaoxiaoListVPActivity
import com.fentebex.customermanagement.utils.GlideApp

class BaoxiaoHomeAdapter(activity: Activity, isPerson: Boolean) :
    RecyclerView.Adapter<BaoxiaoHomeAdapter.MyHolder>() {

    /**
     * Created once in init and shared by every row, so each tap overwrites the extras left by the
     * previous tap.
     */
    private lateinit var mIntent: Intent
    private var isPerson = true

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
        var tv_title: TextView? = itemView.findViewById(R.id.tv_title)
        var tv_num: TextView? = itemView.findViewById(R.id.tv_num)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
    }

    private var mList: List<NewCostIndex2Bean.DataBean.ListBean>? = null
    private var mActivity: Activity

    fun setList(mList: List<NewCostIndex2Bean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    init {
        mActivity = activity
        // The constructor parameter shadows this field, so this assignment is what replaces the
        // default of true.
        this.isPerson = isPerson
        mIntent = Intent(activity, BaoxiaoListVPActivity::class.java)
        mIntent.putExtra("isPerson", isPerson)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_home, parent, false)

        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        // Binding only happens for positions below getItemCount, which is zero while mList is
        // null.
        val bean = mList?.get(position)
        holder.tv_money!!.text = "￥" + bean?.money
        holder.tv_num!!.text = "共 " + bean?.number + " 条"
        holder.tv_title!!.text = bean?.title

        // The bean's icon path is appended to a fixed base address to form the image URL.
        GlideApp.with(mActivity)
            .load("https://www.app-host.example/sale" + bean?.icon)
            .into(holder.iv_head!!)

        // A new listener is set on each bind, so the tap uses the status of the bean this holder
        // currently shows.
        holder.itemView.setOnClickListener {
            mIntent.putExtra("status", bean!!.status)
            mIntent.putExtra("isPerson", isPerson)
            mActivity.startActivity(mIntent)
        }
    }

}
