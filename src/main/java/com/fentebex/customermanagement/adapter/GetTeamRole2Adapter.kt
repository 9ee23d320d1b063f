/*
 * Shows a flat list of checkboxes, one per DataBean3 entry, and writes each tick straight back
 * into that entry's checked flag. The listener is attached once per holder in onCreateViewHolder.
 * It finds its entry through adapterPosition, so a recycled holder always updates the row it
 * currently shows.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AppRolePro2Bean

class GetTeamRole2Adapter(private var mActivity: Activity) : RecyclerView.Adapter<GetTeamRole2Adapter.MyHolder>() {

    /**
     * Entries here are changed in place by the checkbox listener; null means an empty list.
     */
    private var mList: List<AppRolePro2Bean.DataBean3>? = null

    fun setList(mList: List<AppRolePro2Bean.DataBean3>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_get_team_role_2, viewGroup, false)
        val myHolder = MyHolder(view)
        myHolder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (myHolder.adapterPosition == -1) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                mList!![myHolder.adapterPosition].checked = true
            } else {
                mList!![myHolder.adapterPosition].checked = false

            }
        }
        return myHolder
    }

    override fun onBindViewHolder(myHolder: MyHolder, i: Int) {
        // A null list or null entry leaves the row as it was.
        val itemBean = mList?.get(i) ?: return
        if (itemBean.checked)
            myHolder.cb.isChecked = true
        else myHolder.cb.isChecked = false

        myHolder.cb.text = itemBean.name
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cb: CheckBox = itemView.findViewById(R.id.cb)

    }
}
