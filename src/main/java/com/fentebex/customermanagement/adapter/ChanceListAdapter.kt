/*
 * Shows a read-only list of ChanceBean entries, each row displaying the name, type, money and
 * body. setList swaps in the caller's list and redraws all rows. Nothing here writes back to the
 * beans, so rows show the values the beans held at bind time.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ChanceBean

class ChanceListAdapter(private val mActivity: Activity) : RecyclerView.Adapter<ChanceListAdapter.MyHolder>() {

    private var mList: MutableList<ChanceBean>? = null

    fun setList(mList: MutableList<ChanceBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        mList ?: return 0
        return mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chance_list, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The list is force-unwrapped, so binds depend on getItemCount returning 0 until setList
        // is called.
        val bean = mList!![position]
        holder.tv_chance!!.text = bean.chance_name
        holder.tv_type!!.text = bean.chance_type
        // The money double appears in its default string form, for example 1500.0, with no further
        // formatting.
        holder.tv_chance_money!!.text = "${bean.chance_money}"
        holder.tv_chance_detail!!.text = bean.chance_body
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_chance: TextView? = itemView.findViewById(R.id.tv_chance)
        var tv_type: TextView? = itemView.findViewById(R.id.tv_type)
        var tv_chance_money: TextView? = itemView.findViewById(R.id.tv_chance_money)
        var tv_chance_detail: TextView? = itemView.findViewById(R.id.tv_chance_detail)
    }
}
