/*
 * Shows approval menu entries, each with an icon, a title and a pending-count badge, and opens a
 * screen chosen by the entry's sub_id when tapped. The hosting activity builds the adapter with a
 * query type and calls setList when entries arrive. onBindViewHolder reads that list and attaches
 * each row's click handler. One shared Intent is retargeted with setClass on every click. The
 * query type from the constructor goes to every target screen, though the extra key it is sent
 * under differs by screen.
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
import com.fentebex.customermanagement.model.approverMenuTwo
import com.fentebex.customermanagement.module.activity.BaoxiaoListVPActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.WorkOverTimeVpActivity
import com.fentebex.customermanagement.module.kaoqin.activity.BukaVpActivity
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionVpActivity
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveVpActivity
import com.fentebex.customermanagement.module.kaoqin.activity.OutsideVpActivity
import com.fentebex.customermanagement.module.kaoqin.activity.PaymentVpActivity
import com.fentebex.customermanagement.module.kaoqin.activity.TiaoxiuVpActivity
import com.fentebex.customermanagement.utils.GlideApp

/**
 * description：审批
 */
class Shenpi2Adapter(activity: Activity,query_type:Int) : RecyclerView.Adapter<Shenpi2Adapter.MyHolder>() {
    /**
     * Null until setList is first called; getItemCount reports zero in that state, so no rows are
     * bound before data arrives.
     */
    private var mList: List<approverMenuTwo.DataBean>?= null
    private var mActivity=activity
    /**
     * Reused by every click; each branch sets its target class and extras just before
     * startActivity.
     */
    private var mIntent = Intent()
    /**
     * Fixed at construction and forwarded to every screen opened from this list.
     */
    private var mQuery_type=query_type
    /**
     * Keeps the caller's list reference as is and redraws all rows.
     */
    fun setList(mList: List<approverMenuTwo.DataBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
        return MyHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val dataBean=mList?.get(position)
        // The icon field is appended to a fixed base path to form the image address; if loading
        // fails, the bowei drawable is shown instead.
        GlideApp.with(mActivity).load("https://www.sales-portal.example/sale" + dataBean!!.icon).error(R.drawable.bowei).into(holder.iv_home!!)
        holder.tv_name!!.text=dataBean.subTitle
        var num= dataBean!!.number
        // The badge is shown for any non-zero count. For example, a number of 3 shows "3", while 0
        // sets GONE so the view takes no space in the row.
        if (num!=0){
            holder.tv_num!!.visibility=View.VISIBLE
            holder.tv_num!!.setText("" + num)
        }else{
            holder.tv_num!!.visibility=View.GONE
        }
        // The listener captures this row's dataBean, so a recycled holder gets a fresh listener on
        // each bind and a tap acts on the entry currently bound. A sub_id not listed below does
        // nothing.
        holder.itemView.setOnClickListener {
            when (dataBean.sub_id) {
                55 -> {//请假
                    mIntent.setClass(mActivity, LeaveVpActivity::class.java)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                56 -> {//出差
                    mIntent.setClass(mActivity, EvectionVpActivity::class.java)
                    // This screen receives the query type under the key type rather than
                    // query_type.
                    mIntent.putExtra("type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                57 -> {//外出
                    mIntent.setClass(mActivity, OutsideVpActivity::class.java)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                58 -> {//补卡
                    mIntent.setClass(mActivity, BukaVpActivity::class.java)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                59 -> {//加班
                    mIntent.setClass(mActivity, WorkOverTimeVpActivity::class.java)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                60 -> {//调休
                    mIntent.setClass(mActivity, TiaoxiuVpActivity::class.java)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                61 -> {
                    // Entries 61 and 63 open the same navigation screen with fixed type 158,
                    // differ only in mType and super_type, and pass the query type as selectIndex.
                    mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent.putExtra("type",158)
                    mIntent.putExtra("mType",4)
                    mIntent.putExtra("selectIndex", mQuery_type)
                    mIntent.putExtra("super_type", 2)
                    mActivity.startActivity(mIntent)
                }
                66 -> {//报销
                    mIntent.setClass(mActivity, BaoxiaoListVPActivity::class.java)
                    // Here the query type travels under the key mQuery_type.
                    mIntent.putExtra("mQuery_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                62 -> {
                    // Entries 62 and 64 share fixed type 222 and differ only in super_type.
                    mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent.putExtra("type",222)
                    mIntent.putExtra("super_type", 6)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
                65->{ mIntent.setClass(mActivity, PaymentVpActivity::class.java)//付款申请审批
                    mIntent.putExtra("query_type",mQuery_type)
                mActivity.startActivity(mIntent) }
                63 -> {
                    mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent.putExtra("type",158)
                    mIntent.putExtra("mType",5)
                    mIntent.putExtra("selectIndex", mQuery_type)
                    mIntent.putExtra("super_type", 3)
                    mActivity.startActivity(mIntent)
                }
                64 -> {
                    mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent.putExtra("type",222)
                    mIntent.putExtra("super_type", 7)
                    mIntent.putExtra("query_type", mQuery_type)
                    mActivity.startActivity(mIntent)
                }
            }

        }
    }

    /**
     * Caches the three views of item_home so binding skips repeated lookups; the fields are
     * nullable, and the bind code asserts them non-null with !!.
     */
    class MyHolder : RecyclerView.ViewHolder {
        var iv_home: ImageView?
        var tv_num: TextView?
        var tv_name: TextView?

        constructor(itemView: View) : super(itemView) {
            iv_home=itemView.findViewById(R.id.iv_home)
            tv_num=itemView.findViewById(R.id.tv_num)
            tv_name=itemView.findViewById(R.id.tv_name)
        }

    }

}
