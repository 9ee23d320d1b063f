/*
 * Shows a scrolling list of problem-feedback entries, one card per entry passed to setList, and
 * opens a detail screen when a card is tapped. MyHolder looks up each card's views once.
 * onBindViewHolder then fills them from the entry at that position, including a colored status
 * label and a nested four-column grid of the entry's images. Until setList is called, no rows are
 * shown.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AppproblemfeekbackBean
import com.fentebex.customermanagement.module.activity.FeedbackDetailActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.widgets.RvItemDecoration

class FeedbackAdapter(activity: Activity, flag: Int) : RecyclerView.Adapter<FeedbackAdapter.MyHolder>() {

    private var mActivity: Activity? = activity
    private var mFlag: Int = flag
    /**
     * Held by reference. It stays null until setList runs, and getItemCount treats null as an
     * empty list.
     */
    private var mList: MutableList<AppproblemfeekbackBean.DataBean.ListBean>? = null

    /**
     * Replaces the whole list and redraws every row, because no per-item change notification is
     * sent.
     */
    fun setList(mList: MutableList<AppproblemfeekbackBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        if (mList == null) {
            return 0
        }
        return mList!!.size
    }


    class MyHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rl_head: RelativeLayout? = null
        var iv_head: ImageView? = null
        var tv_name: TextView? = null
        var tv_depart: TextView? = null
        var tv_time: TextView? = null
        var tv_phone_model: TextView? = null
        var tv_problem_moduel: TextView? = null
        var tv_problem_feedback: TextView? = null
        var rv: RecyclerView? = null
        var tv_status: TextView? = null

        init {
            rl_head = itemView?.findViewById(R.id.rl_head)
            iv_head = itemView?.findViewById(R.id.iv_head)
            tv_name = itemView?.findViewById(R.id.tv_name)
            tv_depart = itemView?.findViewById(R.id.tv_depart)
            tv_time = itemView?.findViewById(R.id.tv_time)
            tv_phone_model = itemView?.findViewById(R.id.tv_phone_model)
            tv_problem_moduel = itemView?.findViewById(R.id.tv_problem_moduel)
            tv_problem_feedback = itemView?.findViewById(R.id.tv_problem_feedback)
            rv = itemView?.findViewById(R.id.rv)
            // Added here rather than in onBindViewHolder, so the decoration is attached once per
            // holder and does not pile up each time the card is rebound.
            rv?.addItemDecoration(RvItemDecoration(0, 0, 10, 10))
            tv_status = itemView?.findViewById(R.id.tv_status)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_feedback, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val bean = mList?.get(position)

        // The avatar address is a fixed prefix joined with head_img. If the load fails, the
        // default drawable is shown, and circleCrop makes the picture round.
        GlideApp.with(mActivity!!).load("https://www.demo-server.example/sale" + bean?.head_img)
                .error(R.drawable.rentou)
                .circleCrop()
                .into(holder.iv_head!!)
        holder.tv_name?.text = bean?.employee_name
        holder.tv_depart?.text = "${bean?.team_name}/${bean?.position}"
        holder.tv_time?.text = bean?.create_date
        holder.tv_phone_model ?.text = "手机型号:${bean?.phone_type}"
        holder.tv_problem_moduel?.text = "问题模块:${bean?.problem_module}"
        holder.tv_problem_feedback?.text = "问题反馈:${bean?.problem_feekback}"
        // Status 0, 1 and 2 each set their own text and color. Any other value, or a null entry,
        // leaves the label as this recycled card last showed it.
        when {
            bean?.status == 0 -> {
                holder.tv_status?.text = "待解决"
                holder.tv_status?.setTextColor(mActivity!!.resources.getColor(R.color.bgRed))
            }
            bean?.status == 1 -> {
                holder.tv_status?.text = "已取消"
                holder.tv_status?.setTextColor(mActivity!!.resources.getColor(R.color.textGray))
            }
            bean?.status == 2 -> {
                holder.tv_status?.text = "已解决"
                holder.tv_status?.setTextColor(mActivity!!.resources.getColor(R.color.green))
            }
        }

        // A new ImageAdapter and grid are built on every bind, so a recycled card does not keep
        // the previous entry's images. With 4 columns, 6 images fill two rows.
        val adapter = ImageAdapter(mActivity, bean?.images_list)
        holder.rv?.layoutManager = GridLayoutManager(mActivity!!, 4, GridLayoutManager.VERTICAL, false)
        holder.rv?.adapter = adapter
        adapter.notifyDataSetChanged()

        // The listener captures this position's entry and is replaced on each rebind, so a tap
        // sends the shown entry's id under problem_feekback_id.
        holder.itemView.setOnClickListener {
            val intent = Intent(mActivity!!, FeedbackDetailActivity::class.java)
            intent.putExtra("problem_feekback_id", bean?.problem_feekback_id)
            mActivity?.startActivity(intent)
        }


    }


}
