/*
 * Shows the same kind of entries as BaoxiaoListAdapter, in rows from item_baoxiao_choose, and adds
 * a SmoothCheckBox whose state is kept in each entry's isCheck field. Because the flag lives on
 * the entry rather than on the row, a selection survives row recycling. Callers can read the
 * selection back from the list they passed to setList. Tapping the ll_check area toggles the box,
 * and tapping elsewhere on the row opens BaoxiaoDetail2Activity with the entry's payment_id.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.BaoxiaoBaseListAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.BaoxiaoListBean
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity

class BaoxiaoListChooseAdapter(activity: Activity, private var employee_id: Int) : BaoxiaoBaseListAdapter() {
    private var mList: MutableList<BaoxiaoListBean.DataBean.ListBean>? = null
    private var mActivity: Activity? = activity

    override fun setList(mList: MutableList<BaoxiaoListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) {
            0
        } else {
            mList!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_choose, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If no list has been set yet, this returns without binding.
        val bean = mList?.get(position)?:return
        val myHolder = holder as MyHolder
        myHolder.tv_money!!.text = "￥  "+bean.payment_money+"元"
        myHolder.tv_name!!.text = bean!!.employee_name
        // Unlike the plain list adapter, status 3 has a label here, and there are no cases for 4
        // or 5.
        when (bean!!.pay_status) {
            0 -> myHolder.tv_state!!.text = "审核中"
            1 -> myHolder.tv_state!!.text = "被驳回"
            2 -> myHolder.tv_state!!.text = "待报销"
            3 -> myHolder.tv_state!!.text = "已报销"
        }
        // Flips the box through setChecked, passing false as the second argument, the same as the
        // restore below.
        myHolder.ll_check!!.setOnClickListener {
            myHolder.cb_checkbox!!.setChecked(!myHolder.cb_checkbox!!.isChecked,false)
        }
        // Detaches the previous listener first. It still holds the entry this row showed before,
        // so restoring the box from bean.isCheck would otherwise overwrite that entry's flag.
        myHolder.cb_checkbox!!.setOnCheckedChangeListener(null)
        if (bean.isCheck){
            myHolder.cb_checkbox!!.setChecked(true,false)
        }else{
            myHolder.cb_checkbox!!.setChecked(false,false)
        }
        // From here on, every change to the box, from the ll_check tap or a direct touch, is
        // written back to this entry.
        myHolder.cb_checkbox!!.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                bean.isCheck = isChecked
            }
        })
        myHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(mActivity, BaoxiaoDetail2Activity::class.java)
                intent.putExtra("payment_id", bean!!.payment_id)
                mActivity!!.startActivity(intent)
            }
        })
    }

    /**
     * As in the other adapter, each view is looked up once per holder and reused across binds.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_name = itemView.findViewById<TextView>(R.id.tv_name)
        var tv_state = itemView.findViewById<TextView>(R.id.tv_state)
        var ll_check = itemView.findViewById<LinearLayout>(R.id.ll_check)
        var cb_checkbox = itemView.findViewById<SmoothCheckBox>(R.id.cb_checkbox)
        var tv_money = itemView.findViewById<TextView>(R.id.tv_money)
    }
}
