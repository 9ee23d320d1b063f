/*
 * Shows team roles as a checkbox list grouped under headers and keeps each row's checked flags in
 * step with its checkboxes. A row whose head_name is non-empty starts a group and shows its title
 * and a group checkbox. Ticking that checkbox marks every row of the group, then redraws the whole
 * list after a short delay. Both checkbox listeners are attached once per holder in
 * onCreateViewHolder and write straight into the shared mList, which onBindViewHolder later reads
 * back.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AppRolePro2Bean
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible

class GetTeamRole1Adapter(private var mActivity: Activity) : RecyclerView.Adapter<GetTeamRole1Adapter.MyHolder>() {
    /**
     * A group runs from a row with a non-empty head_name up to, but not including, the next such
     * row; null gives zero rows.
     */
    private var mList: List<AppRolePro2Bean>? = null
    /**
     * Created on the thread that builds the adapter, so the delayed refresh below runs on that
     * thread's looper.
     */
    private var mHandler = Handler()

    fun setList(mList: List<AppRolePro2Bean>?) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): MyHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_get_team_role_1, viewGroup, false)
        val myHolder = MyHolder(view)
        myHolder.cb_all.setOnCheckedChangeListener { buttonView, isChecked ->
            if (myHolder.adapterPosition == -1) {
                return@setOnCheckedChangeListener
            }
            mList!![myHolder.adapterPosition].checked_all = isChecked
            val list = mList
            // Mark items until the next group header is reached
            val start = myHolder.adapterPosition
            // Example: rows [0 head "A", 1, 2, 3 head "B"]; ticking row 0's group box sets checked
            // on rows 0, 1 and 2 and stops at 3.
            for (j in start until list!!.size) {
                if (j == start || TextUtils.isEmpty(list[j].head_name)) {
                    list[j].checked = isChecked
                } else {
                    break
                }
            }
            // Waiting 300 ms keeps notifyDataSetChanged out of this callback, which can also fire
            // while onBindViewHolder is setting cb_all.
            mHandler.postDelayed({ notifyDataSetChanged() }, 300)
        }
        myHolder.cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (myHolder.adapterPosition == -1) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                mList!![myHolder.adapterPosition].checked = true
            } else {
                mList!![myHolder.adapterPosition].checked = false
                // Setting cb_all here fires its listener above with false, which clears
                // checked_all and the checked flag of every row in this group.
                if (myHolder.cb_all.isChecked)
                    myHolder.cb_all.isChecked = false
            }
        }
        return myHolder
    }

    override fun onBindViewHolder(myHolder: MyHolder, i: Int) {
        val itemBean = mList!![i] ?: return
        if (!TextUtils.isEmpty(itemBean.head_name)) {
            myHolder.tv_title.text = itemBean.head_name
            myHolder.tv_title.visible()
            myHolder.cb_all.text = itemBean.head_name
            myHolder.cb_all.visible()
            myHolder.line1.visible()
        } else {
            myHolder.tv_title.gone()
            myHolder.cb_all.gone()
            myHolder.line1.gone()
        }
        // line2 is shown only when the next row starts a new group, so it separates groups; the
        // last row never shows it.
        if (i + 1 < mList!!.size) {
            if (!TextUtils.isEmpty(mList!![i + 1].head_name)) {
                myHolder.line2.visible()
            } else {
                myHolder.line2.gone()
            }
        } else {
            myHolder.line2.gone()
        }
        // Setting isChecked here can fire the listeners from onCreateViewHolder, which write these
        // same values back into the model.
        if (itemBean.checked)
            myHolder.cb.isChecked = true
        else myHolder.cb.isChecked = false
        if (itemBean.checked_all) {
            myHolder.cb_all.isChecked = true
        } else {
            myHolder.cb_all.isChecked = false
        }
        myHolder.cb.text = itemBean.name
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var line1: View = itemView.findViewById(R.id.line1)
        var line2: View = itemView.findViewById(R.id.line2)
        var tv_title: TextView = itemView.findViewById(R.id.tv_title)
        var cb_all: CheckBox = itemView.findViewById(R.id.cb_all)
        var cb: CheckBox = itemView.findViewById(R.id.cb)
    }
}
