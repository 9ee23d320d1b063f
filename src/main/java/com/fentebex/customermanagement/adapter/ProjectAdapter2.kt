/*
 * Binds project rows for a RecyclerView and handles row taps in one of two modes fixed at
 * construction. In choose mode a tap hands the project back to the calling activity and finishes
 * it; otherwise the tap opens the project detail screen. setList swaps the backing list and
 * redraws everything. onBindViewHolder fills each row and shows an edit action only for projects
 * owned by the employee id given to the constructor.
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
import com.fentebex.customermanagement.model.ProjectListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

/**
 * choose_project selects the tap behaviour for every row, and employeeId is compared with each
 * row's employee_id to decide whether the edit action appears.
 */
class ProjectAdapter2(activity: Activity, employeeId: Int, choose_project: Boolean) : RecyclerView.Adapter<ProjectAdapter2.ViewHoder>() {

    /**
     * Stays null until setList is called, and getItemCount then reports zero rows; entries may
     * themselves be null.
     */
    private var mList: List<ProjectListBean.DataBean.DataPageBean.ListBean?>? = null
    private var mActivity: Activity? = activity
    private var employeeId = employeeId
    private var mChooseProject: Boolean? = choose_project

    /**
     * Stores the list by reference and redraws every row; later changes to the same list show only
     * after another notify call.
     */
    fun setList(list: List<ProjectListBean.DataBean.DataPageBean.ListBean?>?) {
        this.mList = list
        this.employeeId = employeeId
        notifyDataSetChanged()
    }

    class ViewHoder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_project_name: TextView = itemView.findViewById(R.id.tv_project_name)
        var tv_money: TextView = itemView.findViewById(R.id.tv_money)
        var tv_status: TextView = itemView.findViewById(R.id.tv_status)
        var tv_custom: TextView = itemView.findViewById(R.id.tv_custom)
        var tv_employee: TextView = itemView.findViewById(R.id.tv_employee)
        var tv_write: TextView = itemView.findViewById(R.id.tv_write)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHoder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_project, parent, false)
        return ViewHoder(view)
    }

    override fun getItemCount(): Int {

        if (mList == null) {
            return 0
        }
        return mList!!.size
    }

    override fun onBindViewHolder(holder: ViewHoder, position: Int) {

        // A null entry still binds: text fields read as null, and string concatenation turns them
        // into the word "null", e.g. "￥ null".
        var bean = if (mList != null) mList!![position] else null

        // project_stage is a numeric code sent as a string
        when (bean?.project_stage) {
            "0" -> holder.tv_status.text = "初步洽谈"
            "1" -> holder.tv_status.text = "流失商机"
            "2" -> holder.tv_status.text = "成交商机"
            "3" -> holder.tv_status.text = "需求确定"
            "4" -> holder.tv_status.text = "方案报价"
            "5" -> holder.tv_status.text = "合同谈判"
        }

        // Codes outside "0" to "5", or a null bean, match no branch of the when above, so
        // tv_status keeps whatever a recycled holder last displayed.
        holder.tv_money.text = "￥ " + bean?.project_money
        holder.tv_project_name.text = bean?.project_name
        holder.tv_custom.text = "关联客户：" + bean?.customer_name
        holder.tv_employee.text = "客户经理：" + bean?.employee_name
        // mChooseProject comes from a non-null constructor argument, so the elvis throw is not
        // reached; the block after the click listener sets the edit action's final visibility
        // anyway.
        if (mChooseProject ?: throw NullPointerException()) {
            holder.tv_write?.visibility = View.GONE
        } else {
            holder.tv_write?.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Choose mode returns result code 19 with projectId, projectName and customerName
                // extras to whoever started mActivity, then closes it.
                if (mChooseProject ?: throw NullPointerException()) {
                    var intent = Intent()
                    intent.putExtra("projectId", bean?.project_id)
                    intent.putExtra("projectName", bean?.project_name)
                    intent.putExtra("customerName", bean?.customer_name)
                    mActivity?.setResult(19, intent)
                    mActivity?.finish()
                } else {
                    // Browse mode opens OneStageNavigationActivity with type 109 and passes the
                    // whole bean under "ListBean", which putExtra accepts only because ListBean is
                    // Parcelable or Serializable.
                    var intent = Intent(mActivity, OneStageNavigationActivity::class.java)
                    intent.putExtra("type", 109)
                    intent.putExtra("title", bean?.project_name)
                    intent.putExtra("project_id", bean?.project_id)
                    intent.putExtra("ListBean", bean)
                    mActivity?.startActivity(intent)
                }

            }
        })
        holder.tv_write.visibility = View.GONE
        var numInt = employeeId

        // The edit action appears only when the row's employee_id equals the constructor's
        // employeeId, e.g. 7 and 7; a null bean or any other owner hides it and sets no listener.
        if (bean != null && numInt == bean.employee_id) {
            holder.tv_write?.visibility = View.VISIBLE
            // Opens the same navigation activity with type 111, passing only the project name and
            // id, unlike the row tap, which sends the whole bean.
            holder.tv_write.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    var intent = Intent(mActivity, OneStageNavigationActivity::class.java)
                    intent.putExtra("type", 111)
                    intent.putExtra("project_name", bean.project_name)
                    intent.putExtra("project_id", bean.project_id)
                    mActivity?.startActivity(intent)
                }

            })
        } else {
            holder.tv_write.visibility = View.GONE
        }
    }

}
