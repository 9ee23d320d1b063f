/*
 * Shows a list of roles in one of two modes chosen at construction. In selection mode each row
 * shows a checkbox, and its state is written back into that row's is_check field. In browse mode
 * each row shows an arrow, and tapping the row opens the role add/edit screen with that role's id
 * and name. setList replaces the backing list and redraws every row. Click listeners are attached
 * once per holder in onCreateViewHolder, and onBindViewHolder stores the current bean in the row's
 * tag so the browse click can find it.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.RoleListBean
import com.fentebex.customermanagement.module.activity.RoleAddOrEditActivity
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible

class AuthorityManageListAdapter(activity: Activity, private var selectRole: Boolean) : RecyclerView.Adapter<AuthorityManageListAdapter.MyHolder>() {

    private var mList: List<RoleListBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = activity
    /**
     * One Intent serves every click, and putExtra overwrites the same two keys, so each launch
     * carries only the role that was just tapped.
     */
    private var mIntent: Intent = Intent(activity, RoleAddOrEditActivity::class.java)
    private var selectRoleListener: SelectRoleListener? = null

    interface SelectRoleListener{
        fun onSelectRoleListener()
    }

    fun setList(list: List<RoleListBean.DataBean.ListBean>?){
        mList = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_authority_manage_list, parent, false)
        val myHolder = MyHolder(view)

        // Visibility is set once per holder, because every holder from this adapter uses the same
        // mode.
        if (selectRole){
            myHolder.cb.visible()
            myHolder.iv_right.gone()
        } else{
            myHolder.cb.gone()
            myHolder.iv_right.visible()
        }

        //选择角色时
        if (selectRole){
            myHolder.cb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton, is_check: Boolean) {
                    // adapterPosition is NO_POSITION while a row is being removed or is not yet
                    // laid out, and this check keeps mList from being indexed with it.
                    if (myHolder.adapterPosition != RecyclerView.NO_POSITION){
                        mList!![myHolder.adapterPosition].is_check = is_check
                    }
                }
            })
        }

        myHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (selectRole){
                    // Toggling the box fires its change listener, so tapping anywhere on the row
                    // updates is_check the same way as tapping the box itself.
                    myHolder.cb.isChecked = !myHolder.cb.isChecked
                }else {
                    // Reads the bean that onBindViewHolder stored, not mList by position.
                    val listBean = myHolder.itemView.getTag(R.id.authority_manage_list_view_holder) as RoleListBean.DataBean.ListBean
                    mIntent.putExtra("mId", listBean.id)
                    mIntent.putExtra("authorityName", listBean.name)
                    mActivity?.startActivity(mIntent)
                }
            }

        })
        return myHolder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val listBean = mList?.get(position)
        // The tag is set before the null check, so a reused holder never keeps the previous row's
        // bean.
        holder.itemView.setTag(R.id.authority_manage_list_view_holder, listBean)
        if (listBean == null) return
        holder.tv_title?.text = listBean.name
        holder.tv_authority?.text = listBean.des
        // Holders are reused, so the box must be brought in line with this row's model. It is
        // changed only when it differs, and the listener it fires writes the same value back.
        if (listBean.is_check && !holder.cb.isChecked){
            holder.cb.isChecked = true
        } else if (!listBean.is_check && holder.cb.isChecked){
            holder.cb.isChecked = false
        }
    }

    class MyHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tv_title: TextView? = itemView.findViewById(R.id.tv_title)
        var tv_authority: TextView? = itemView.findViewById(R.id.tv_authority)
        var cb: CheckBox = itemView.findViewById(R.id.cb)
        var iv_right: ImageView = itemView.findViewById(R.id.iv_right)
    }

    fun setOnSelectRoleListener(listener: SelectRoleListener?){
        selectRoleListener = listener
    }

}
