/*
 * Lists reimbursement entries with date, amount, employee name, a type label and a colored status
 * label, and opens BaoxiaoDetail2Activity for the tapped entry. Each holder gets its click
 * listener once in onCreateViewHolder. onBindViewHolder stores the current entry's payment_id as a
 * view tag, and the listener reads it back at tap time. One Intent is shared across rows, and
 * nothing is shown until setList supplies a list.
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
import com.fentebex.customermanagement.model.BaoxiaoList2bean
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity
import com.fentebex.customermanagement.utils.MyUtils

class BaoxiaoList2Adapter(activity: Activity) : RecyclerView.Adapter<BaoxiaoList2Adapter.MyHolder>() {

    private var mList: List<BaoxiaoList2bean.DataBean.ListBean>? = null
    private var mActivity: Activity
    /**
     * Built once in init; each tap overwrites its "payment_id" extra before starting the activity.
     */
    private var mIntent: Intent

    fun setList(mList: List<BaoxiaoList2bean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) {
            0
        } else mList!!.size
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_date = itemView.findViewById(R.id.tv_date) as TextView?
        var tv_type = itemView.findViewById(R.id.tv_type) as TextView?
        var tv_status = itemView.findViewById(R.id.tv_status) as TextView?
        var tv_money = itemView.findViewById(R.id.tv_money) as TextView?
        var tv_name = itemView.findViewById(R.id.tv_name) as TextView?
    }

    init {
        mActivity = activity
        mIntent = Intent(activity, BaoxiaoDetail2Activity::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_list2, parent, false)
        val myHolder = MyHolder(view)

        // Attached once per holder rather than per bind; reading the tag at click time means a
        // recycled holder opens the entry it now displays. This relies on onBindViewHolder having
        // set the tag first.
        myHolder.itemView.setOnClickListener {
            val payment_id = myHolder.itemView.getTag(R.id.baoxiao_list_view_holder) as Int
            mIntent.putExtra("payment_id", payment_id)
            mActivity.startActivity(mIntent)
        }

        return myHolder
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Returns without binding when the list is null, leaving the holder's earlier contents in
        // place.
        val bean = mList?.get(position) ?: return

        // Stored under the same resource-id key that the click listener in onCreateViewHolder
        // reads.
        holder.itemView.setTag(R.id.baoxiao_list_view_holder, bean.payment_id)

        // update_time is converted to Long and formatted by MyUtils.longFormatTime.
        // MyUtils.getBigNum formats the money value.
        holder.tv_date!!.text = MyUtils.longFormatTime(bean.update_time.toLong())
        holder.tv_money!!.text = MyUtils.getBigNum(bean.money)
        holder.tv_name!!.text = bean.employee_name
        // Only types 1 and 2 set a label; any other value leaves tv_type as it was.
        if (bean.reimbursement_type == 1) {
            holder.tv_type!!.text = "月度报销"
        } else if (bean.reimbursement_type == 2) {
            holder.tv_type!!.text = "专项报销"
        }
        // Each listed pay_status code sets both the label text and its color; codes not listed,
        // such as 4, change neither.
        when (bean.pay_status) {
            0 -> {
                holder.tv_status!!.text = "审核中"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.bgRed))
            }
            1 -> {
                holder.tv_status!!.text = "已驳回"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.textGray))
            }
            2 -> {
                holder.tv_status!!.text = "已同意"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimary))
            }
            3 -> {
                holder.tv_status!!.text = "已撤销"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.textGray))
            }
            5 -> {
                holder.tv_status!!.text = "稍后填写"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimary))
            }
            6 -> {
                holder.tv_status!!.text = "已提交"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimary))
            }
            // Status 7 chooses between two labels from confirm_payment, always drawn in black.
            7 -> {
                if(bean.confirm_payment){
                    holder.tv_status!!.text = "已发放"
                }else{
                    holder.tv_status!!.text = "未发放"
                }
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.black))
            }
            // Status 8 shows the same label text as status 1, but in black instead of gray.
            8 -> {
                holder.tv_status!!.text = "已驳回"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.black))
            }
        }
    }
}
