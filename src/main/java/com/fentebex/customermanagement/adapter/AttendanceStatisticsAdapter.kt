/*
 * Lists application-management entries and opens a screen when one is tapped. setList replaces the
 * whole list, and until it is called getItemCount reports zero. Each row shows subTitle and an
 * icon that Glide loads from a fixed server prefix followed by the entry's icon path. A tap maps
 * sub_id 26 to 29 onto OneStageNavigationActivity with a type extra and sub_id 30 onto
 * AttenceGroupActivity. Any other sub_id does nothing.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AttendanceGroupNewList
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.kaoqin.activity.AttenceGroupActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils

class AttendanceStatisticsAdapter(private var mActivity: Activity, private var mUserInfo: UserInfo) : RecyclerView.Adapter<AttendanceStatisticsAdapter.MyHolder>() {
    private var mList: List<AttendanceGroupNewList.DataBean.ApplicationManagementListBean>? = null
    /**
     * Every click reuses this one Intent, so extras from an earlier click, such as enterprise_id
     * after sub_id 29, stay on it for later launches; only type is overwritten each time.
     */
    private var mIntent: Intent = Intent(mActivity, OneStageNavigationActivity::class.java)

    /**
     * Keeps the caller's list reference, so later changes to that list appear only after another
     * notify.
     */
    fun setList(mList: List<AttendanceGroupNewList.DataBean.ApplicationManagementListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (mList != null) {
            return mList!!.size
        } else {
            return 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
        return MyHolder(view)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // The !! depends on getItemCount returning 0 while mList is null, so binding happens only
        // after setList.
        var data = mList!![position]
        holder.tv_name!!.text = data.subTitle
        // The URL is the fixed prefix followed by data.icon exactly as stored, with request
        // options from MyUtils.options.
        GlideApp.with(mActivity).load("https://www.server.example/sale" + data.icon).apply(MyUtils.options).into(holder.iv_home!!)
        // The listener captures this row's data and is set again on every bind, so it always
        // matches the current position.
        holder.itemView.setOnClickListener {
            when(data.sub_id){
                26->{
                    mIntent.putExtra("type", 264)
                    mActivity.startActivity(mIntent)
                }
                27->{
                    mIntent.putExtra("type", 265)
                    mActivity.startActivity(mIntent)
                }
                28->{
                    mIntent.putExtra("type", 266)
                    mActivity.startActivity(mIntent)
                }
                29->{
                    mIntent.putExtra("type", 270)
                    // sub_id 29 also passes the enterprise and team fields of the UserInfo given
                    // at construction.
                    mIntent.putExtra("enterprise_id", mUserInfo.enterprise_id)
                    mIntent.putExtra("teamId", mUserInfo.team_id)
                    mIntent.putExtra("enterprise_name", mUserInfo.enterprise_name)
                    mActivity.startActivity(mIntent)
                }
                30->{
                    // This fresh Intent carries none of the shared Intent's extras.
                    val intent = Intent(mActivity, AttenceGroupActivity::class.java)
                    mActivity.startActivity(intent)
                }

            }
        }


    }
    /**
     * Looks up both child views once for each inflated item_home row; they are nullable yet used
     * with !! when bound.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv_home: ImageView? = itemView.findViewById(R.id.iv_home)
        var tv_name: TextView? = itemView.findViewById(R.id.tv_name)
    }
}
