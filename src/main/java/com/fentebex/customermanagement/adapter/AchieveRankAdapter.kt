/*
 * Shows a sales leaderboard in which a row's position in the list is its rank. setList swaps in
 * the list and redraws it. onBindViewHolder picks a medal image or a number for the rank, fills in
 * the name and achievement total, and loads a round head image with Glide. Each holder finds its
 * five views once and is then reused across positions.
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
import com.fentebex.customermanagement.model.AchievementRankListBean
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class AchieveRankAdapter(activity: Activity) : RecyclerView.Adapter<AchieveRankAdapter.MyHolder>() {
    private var mList: MutableList<AchievementRankListBean.DataBean.ListBean>? = null
    private var mActivity: Activity = activity

    fun setList(mList: MutableList<AchievementRankListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_ranking_list, parent, false)
        return MyHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        // The top three ranks show a medal image instead of the number
        when (position) {
            // Rank follows list order only and nothing here sorts, so the list must arrive already
            // in ranked order.
            0 -> {
                holder.iv_rank!!.visibility = View.VISIBLE
                GlideApp.with(mActivity).load(R.drawable.rank_first).into(holder.iv_rank!!)
                holder.tv_ranking!!.visibility = View.GONE
            }
            1 -> {
                holder.iv_rank!!.visibility = View.VISIBLE
                GlideApp.with(mActivity).load(R.drawable.rank_second).into(holder.iv_rank!!)
                holder.tv_ranking!!.visibility = View.GONE
            }
            2 -> {
                holder.iv_rank!!.visibility = View.VISIBLE
                GlideApp.with(mActivity).load(R.drawable.rank_third).into(holder.iv_rank!!)
                holder.tv_ranking!!.visibility = View.GONE
            }
            else -> {
                // Both visibilities are set in every branch because a holder that showed a medal
                // at position 0 may be reused for position 5. Without this it would keep the medal
                // image and the hidden number.
                holder.iv_rank!!.visibility = View.GONE
                holder.tv_ranking!!.visibility = View.VISIBLE
            }
        }
        // The one-based number is written for every row, even where it is hidden; position 3 shows
        // "4".
        holder.tv_ranking?.text = "" + (position + 1)
        holder.tv_name?.text = bean?.employee_name
        holder.tv_achieve?.text = MyUtils.getBigNum(bean?.sum_achievement!!)
        // The image path is appended to a fixed base. If loading fails, Glide shows the rentou
        // drawable instead, and circleCrop makes the picture round.
        GlideApp.with(mActivity).load("https://www.crm-server.example/sale" + bean?.head_img)
                .error(R.drawable.rentou).circleCrop().into(holder.iv_head!!)

    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_ranking: TextView? = null
        var tv_name: TextView? = null
        var tv_achieve: TextView? = null
        var iv_head: ImageView? = null
        var iv_rank: ImageView? = null

        init {
            tv_ranking = itemView.findViewById(R.id.tv_ranking)
            tv_name = itemView.findViewById(R.id.tv_name)
            tv_achieve = itemView.findViewById(R.id.tv_achieve)
            iv_head = itemView.findViewById(R.id.iv_head)
            iv_rank = itemView.findViewById(R.id.iv_rank)
            // The head image is made visible once here, because binding never changes its
            // visibility.
            iv_head?.visibility=View.VISIBLE
        }
    }
}
