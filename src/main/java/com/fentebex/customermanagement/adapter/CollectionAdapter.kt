/*
 * Shows a list of receivable entries, each row giving the formatted amount with a yuan suffix and
 * the name. setList supplies the rows and a type string and redraws everything; until it is called
 * the list shows nothing. Tapping a row opens OneStageNavigationActivity with that row's id,
 * amount, name and the type string as extras.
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
import com.fentebex.customermanagement.model.ReceivableBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.utils.MyUtils

class CollectionAdapter(activity: Activity) : RecyclerView.Adapter<CollectionAdapter.MyHolder>() {

    /**
     * Stays null until setList runs, so getItemCount reports 0 before then.
     */
    private var mList: List<ReceivableBean.DataBean.ListBean>? = null
    /**
     * Passed on unchanged as the "collect_type" extra for every row tapped.
     */
    private var mType = ""
    private var mActivity = activity

    fun setList(mList: List<ReceivableBean.DataBean.ListBean>, type: String) {
        this.mList = mList
        mType = type
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Safe to force here because positions only exist once setList has set a non-null list.
        val bean = mList!![position]!!
        holder.tv_money!!.text = MyUtils.getBigNum(bean.money) + " 元"
        holder.tv_name!!.text = bean.name

        // The listener captures this bind's bean, and a later bind of a recycled holder replaces
        // it.
        holder.itemView.setOnClickListener {
            val intent = Intent(mActivity, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 258)
            intent.putExtra("id", bean.id)
            intent.putExtra("collect_money", MyUtils.getBigNum(bean.money))
            intent.putExtra("name", bean.name)
            intent.putExtra("collect_type", mType)
            mActivity.startActivity(intent)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
    }

}
