/*
 * Lists the permissions of a role, with one switch per row, and stores each switch's state in the
 * bean's selected field (1 for on, 0 for off). Callers load beans with setList, the user flips
 * switches, and getList returns the same list carrying the edited values. Changes are read from
 * the beans, not from the views. The switch listener is attached once per holder and finds its
 * bean through a tag that onBindViewHolder sets on the switch.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.RoleListDataBean
import com.suke.widget.SwitchButton

class AuthoritySettingAdapter(activity: Activity) : RecyclerView.Adapter<AuthoritySettingAdapter.MyHolder>() {

    private var mList: List<RoleListDataBean.DataBean>? = null
    private var mActivity: Activity = activity

    fun setList(list: List<RoleListDataBean.DataBean>){
        mList = list
        notifyDataSetChanged()
    }

    /**
     * Returns the same list instance passed to setList, including any selected values changed by
     * the switches.
     */
    fun getList(): List<RoleListDataBean.DataBean>?{
        return mList
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_authority_edit_member, parent, false)
        val myHolder = MyHolder(view)
        myHolder.switch_authority?.apply {
            setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener{
                override fun onCheckedChanged(button: SwitchButton, isChecked: Boolean) {
                    // onBindViewHolder rewrites this tag on every bind, so a flip always updates
                    // the bean that the row currently shows.
                    val dataBean = getTag(R.id.authority_setting_switch_view_holder) as RoleListDataBean.DataBean
                    if (dataBean != null){
                        if (isChecked){
                            dataBean.selected = 1
                        }else{
                            dataBean.selected = 0
                        }
                    }
                }
            })
        }
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val dataBean = mList?.get(position)
        if (dataBean == null) return
        holder.tv_des?.text = dataBean.des
        holder.tv_authority?.text = dataBean.name
        val switch_authority = holder.switch_authority
        if (switch_authority != null){
            switch_authority!!.setTag(R.id.authority_setting_switch_view_holder, dataBean)
            // The switch is changed only when it differs from the bean, and the listener it fires
            // writes the same value back. A selected value other than 0 or 1 leaves the switch as
            // it was.
            if (dataBean.selected==1 && !switch_authority.isChecked){
                switch_authority.isChecked = true
            } else if (dataBean.selected==0 && switch_authority.isChecked){
                switch_authority.isChecked = false
            }
        }

    }

    class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_des: TextView? = itemView.findViewById<TextView>(R.id.tv_des)
        var tv_authority: TextView? = itemView.findViewById<TextView>(R.id.tv_authority)
        var switch_authority: SwitchButton? = itemView.findViewById<SwitchButton>(R.id.switch_authority)
    }

}
