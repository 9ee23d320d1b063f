/*
 * Shows the comments on a feedback entry as a list, one row per comment passed to setList, each
 * with a round avatar, author name, time and message text. MyHolder looks up its views once, and
 * onBindViewHolder fills them for each position. Before setList is called, no rows appear.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.FeekbackDetailBean
import com.fentebex.customermanagement.utils.GlideApp

class FeedbackMessageAdapter(activity: Activity) : RecyclerView.Adapter<FeedbackMessageAdapter.MyHolder>() {

    private var mActivity: Activity? = activity
    private var mList: MutableList<FeekbackDetailBean.DataBean.CommentListBean>? = null

    /**
     * Swaps in the new list and redraws all rows at once.
     */
    fun setList(mList: MutableList<FeekbackDetailBean.DataBean.CommentListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    /**
     * A null list, meaning setList has not run yet, counts as zero rows.
     */
    override fun getItemCount(): Int {
        if (mList == null) {
            return 0
        }
        return mList!!.size
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_head: ImageView? = null
        var tv_name: TextView? = null
        var tv_time: TextView? = null
        var tv_message: TextView? = null

        init {
            iv_head = itemView?.findViewById(R.id.iv_head)
            tv_name = itemView?.findViewById(R.id.tv_name)
            tv_time = itemView?.findViewById(R.id.tv_time)
            tv_message = itemView?.findViewById(R.id.tv_message)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_feedback_message, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)

        // The avatar address is a fixed prefix plus head_img. Unlike FeedbackAdapter, no error
        // drawable is set.
        GlideApp.with(mActivity!!).load("https://www.demo-server.example/sale" + bean?.head_img)
                .circleCrop()
                .into(holder.iv_head!!)

        holder.tv_name?.text = bean?.employee_name
        holder.tv_time?.text = bean?.create_date
        holder.tv_message?.text = bean?.body

    }

}
