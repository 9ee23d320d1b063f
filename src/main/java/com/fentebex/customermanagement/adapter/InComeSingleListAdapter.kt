/*
 * Shows ShoukuanBean.DataBean rows (employee name, sale number and formatted money) in a
 * RecyclerView and opens OneStageNavigationActivity for the tapped row. Rows arrive through
 * setList. onBindViewHolder stores each row's receivable_id as a view tag, and the click listener
 * set in onCreateViewHolder reads it back. One Intent, created with type 329, is shared by every
 * click.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ShoukuanBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class InComeSingleListAdapter(activity: Activity) : RecyclerView.Adapter<InComeSingleListAdapter.MyHolder>() {

    private var mActivity : Activity? = activity

    /**
     * This single Intent is reused for every row, so each click overwrites its receivable_id extra
     * while type keeps the value set in init.
     */
    private var mIntent : Intent = Intent(activity, OneStageNavigationActivity::class.java)

    /**
     * Stays null until setList is called, and getItemCount reports 0 until then.
     */
    private var mList : MutableList<ShoukuanBean.DataBean>?= null

    init {
        mIntent.putExtra("type",329)
    }
    //设置新数据
    fun setList(mList : MutableList<ShoukuanBean.DataBean>){
        // The caller's list object itself is kept, so later changes to it are not shown until
        // setList or another notify call.
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int  = mList?.size ?:0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_income_sigel_list,parent,false)
        val holder = MyHolder(view)
        // The listener is attached once per holder and reads the tag at click time, so a recycled
        // holder opens whichever row it is bound to now.
        holder.itemView.setOnClickListener {
            // Relies on onBindViewHolder having set this tag before any click.
            val id = holder.itemView.getTag(R.id.income_single_list_view_holder) as Int
            mIntent.putExtra("receivable_id",id)
            mActivity!!.startActivity(mIntent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Leaves the holder unbound when no list has been set.
        val bean = mList?.get(position) ?:return
        holder.itemView.setTag( R.id.income_single_list_view_holder,bean.receivable_id)
        holder.tv_employee!!.text = bean.employee_name
        holder.tv_num!!.text = bean.sale_number
        holder.tv_money!!.text = MyUtils.getBigNum(bean.money)
    }


    /**
     * 布局ViewHolder
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var tv_num : TextView? = itemView.findViewById(R.id.tv_num)
        var tv_employee : TextView? = itemView.findViewById(R.id.tv_employee)
        var tv_money : TextView? = itemView.findViewById(R.id.tv_money)
    }

}
