/*
 * Lists teams as a single-choice column of text cells. setList swaps the data and redraws. Each
 * bind colours the cell from the bean's isSelect flag. A tap clears every flag, selects the tapped
 * bean, redraws all rows and then passes the bean to the listener registered with
 * setOnclickLisener.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.CheckTeamBean

class LogSelectAdapter(activity: Activity) : RecyclerView.Adapter<LogSelectAdapter.MyViewHolder>() {

    private var mActivity: Activity? = activity

    private var mClickSelect: ClickSelect? = null

    private var mList: List<CheckTeamBean.DataBean>? = null

    fun setList(mList: List<CheckTeamBean.DataBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log_right_window, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        if (mList == null) {
            return 0
        }
        return mList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mList?.get(position)
        holder?.tv?.text = bean?.team_name

        // A bean must exist at this position. Selected cells use the primary colour with white
        // text; the others are gray with black text.
        if (bean?.isSelect!!) {
            holder?.tv?.setBackgroundColor(mActivity?.resources?.getColor(R.color.colorPrimary)!!)
            holder?.tv?.setTextColor(mActivity?.resources?.getColor(R.color.white)!!)
        } else {
            holder?.tv?.setBackgroundColor(mActivity?.resources?.getColor(R.color.bgGray)!!)
            holder?.tv?.setTextColor(mActivity?.resources?.getColor(R.color.black)!!)
        }

        holder?.tv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The loop variable hides the outer bean, which is the one marked selected after
                // the reset. Tapping the team that is already selected still fires the callback.
                for (bean in mList!!) {
                    bean.isSelect = false
                }
                bean.isSelect = true
                notifyDataSetChanged()
                if (mClickSelect != null) {
                    mClickSelect!!.onClickSelect(bean)
                }
            }

        })
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every row layout must contain a TextView with id tv.
         */
        var tv: TextView? = itemView?.findViewById(R.id.tv)
    }

    fun setOnclickLisener(clickSelect: ClickSelect) {
        this.mClickSelect = clickSelect
    }

    interface ClickSelect {
        fun onClickSelect(bean: CheckTeamBean.DataBean)
    }
}
