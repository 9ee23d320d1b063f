/*
 * Shows one row per employee summarizing their reimbursement claims: avatar, name, team and
 * position, claim count, total amount and a status. setList stores the list together with a date
 * string that applies to every row. onBindViewHolder tags each row with its whole bean. The click
 * listener, set up once per holder, reads that tag to open the detail screen with the employee's
 * create_id, the confirm_payment flag and the shared date.
 */
package com.fentebex.customermanagement.adapter

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.BaoxiaoManageBean
import com.fentebex.customermanagement.module.activity.BaoxiaoManageDetailActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class BaoxiaoManageListAdapter(activity: BaseVfourFragment) : RecyclerView.Adapter<BaoxiaoManageListAdapter.MyHolder>() {
    private var mList: List<BaoxiaoManageBean.DataBean.ListBean>? = null
    private var mActivity: BaseVfourFragment = activity
    /**
     * Built once from the fragment's host activity and reused, and every click overwrites its
     * three extras.
     */
    private var mIntent: Intent = Intent(mActivity.activity, BaoxiaoManageDetailActivity::class.java)
    /**
     * Stays empty until setList is called, and is passed unchanged as the date extra for every
     * row.
     */
    private var mDate: String = ""

    fun setList(list: List<BaoxiaoManageBean.DataBean.ListBean>?,date: String) {
        this.mList = list
        mDate = date
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        mList?.let {
            return it.size
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_baoxiao_manage_list, parent, false)
        val holder = MyHolder(view)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The tag holds the bean bound in onBindViewHolder, so the click follows whichever
                // entry the recycled holder currently shows.
                val data: BaoxiaoManageBean.DataBean.ListBean = holder.itemView.getTag(R.id.baoxiao_manage_list_view_holder) as BaoxiaoManageBean.DataBean.ListBean
                mIntent.putExtra("create_id",data.create_id)
                mIntent.putExtra("confirm_payment",data.confirm_payment)
                mIntent.putExtra("date",mDate)
                mActivity.startActivity(mIntent)
            }

        })
        return holder
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val data: BaoxiaoManageBean.DataBean.ListBean = mList?.get(position) ?: return
        holder.itemView.setTag(R.id.baoxiao_manage_list_view_holder, data)
        // The avatar path from the bean is appended to a fixed server prefix, and Glide crops the
        // image to a circle and shows the rentou drawable if loading fails. With an empty path no
        // request is made.
        if (!TextUtils.isEmpty(data.head_img)) {
            GlideApp.with(mActivity)
                .load("https://www.customer-app.example/sale" + data.head_img)
                .circleCrop()
                .error(R.drawable.rentou)
                .into(holder.iv_head!!)
        }
        holder.tv_name!!.text = data.employee_name
        // Team and position are joined with a slash, so team Sales and position Manager give
        // Sales/Manager.
        holder.tv_position!!.text = "部门职位：${data.team_name + "/" + data.position}"
        holder.tv_desc!!.text = "报销单数：${data.count}张报销单"
        holder.tv_money!!.text = "报销金额：${MyUtils.getBigNum(data.money)}"
        // confirm_payment picks both the status label and its color: green when true, textBlue
        // otherwise.
        if (data.confirm_payment){
            holder.tv_status.text = "已发放"
            holder.tv_status.setTextColor(mActivity.resources.getColor(R.color.green))
        }else{
            holder.tv_status.text = "待发放"
            holder.tv_status.setTextColor(mActivity.resources.getColor(R.color.textBlue))
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = itemView.findViewById(R.id.iv_head)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
        var tv_position: TextView? = itemView.findViewById(R.id.tv_position)
        var tv_money: TextView? = itemView.findViewById(R.id.tv_money)
        var tv_desc: TextView? = itemView.findViewById(R.id.tv_desc)
        var tv_status: TextView = itemView.findViewById(R.id.tv_status)
    }
}
