/*
 * Shows a list of menu tiles, each with a caption and an image loaded through Glide. A tap turns
 * the tile bean's id into a launch of a target activity. One Intent is created up front and reused
 * for every click: its extras are reset on each tap, and then one when branch sets its class and
 * extras. Most ids open OneStageNavigationActivity with a numeric "type" extra. Ids 12 to 20 share
 * type 248 and differ only in the "frag_type" string. Ids 10 and 11 show a toast and launch
 * nothing.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.StoreDepartTopBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.PayableVpActivity
import com.fentebex.customermanagement.module.activity.Reimburse2Activity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil

class StoreDepart2Adapter(activity: Activity, private var mList: List<StoreDepartTopBean>?) : RecyclerView.Adapter<StoreDepart2Adapter.MyHolder>() {
    /**
     * Kept from the constructor and used both as the Glide context and to start every launched
     * activity.
     */
    private var mActivity: Activity?
    private var mIntent: Intent?

    init {
        mActivity = activity
        mIntent = Intent()
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_depart2_top, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // With a null list the bean is null. The caption is then set to null, Glide gets a null
        // model, and the click listener's when matches no branch.
        val bean: StoreDepartTopBean? = mList?.get(position)
        holder.tv?.text = bean?.tv
        // Glide.with(Activity) ties the image request to the activity's lifecycle. The holder's
        // ImageView must exist, or the !! throws.
        GlideApp.with(mActivity!!).load(bean?.iv).into(holder.iv!!)
        holder.itemView.setOnClickListener {
            // Clears extras left by the previous click, so flags such as "isVp" from id 5 or
            // "hideHead" from id 9 don't carry into another tile's launch. The class set by
            // setClass is not reset. If an id matches no branch, the Intent keeps the class from
            // the previous click.
            mIntent?.replaceExtras(Bundle())
            when (bean?.id) {
                1 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type", 180)
                }
                2 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type", 155)
                }
                3 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type", 56)
                }
                4 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type", 178)
                }
                5 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type", 197)
                    // Only id 5 adds this boolean on top of its type.
                    mIntent?.putExtra("isVp", false)
                }
                6 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent!!.putExtra("type", 259)
                }
                7 -> {
                    // Id 7 sets only a different target activity and passes no extras.
                    mIntent?.setClass(mActivity, Reimburse2Activity::class.java)
                }
                8 -> {
                    mIntent?.setClass(mActivity, PayableVpActivity::class.java)
                    // This target reads its value under the key "mType", not "type".
                    mIntent?.putExtra("mType", 3)
                }
                9 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type", 174)
                    // Id 9 adds two boolean display flags alongside type 174.
                    mIntent?.putExtra("hideHead", true)
                    mIntent?.putExtra("showTitle", true)
                }
                10 -> {
                    ToastUtil.showToast("开发中...")
                    // Returning from the lambda skips startActivity, so for ids 10 and 11 the tap
                    // only shows the toast.
                    return@setOnClickListener
                }
                11 -> {
                    ToastUtil.showToast("开发中...")
                    return@setOnClickListener
                }
                12//报销
                -> {
                    // Ids 12 to 20 all open the same screen type 248. Each passes as "frag_type"
                    // the same Chinese label that appears in its branch comment.
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","报销")

                }
                13//市场费用
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","市场费用")
                }
                14//广告费用
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","广告费用")
                }
                15//工资
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","工资")
                }
                16//公积金
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","公积金")
                }
                17//社保
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","社保")
                }
                18//租金
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","租金")
                }
                19//物流
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","物流")
                }
                20//借支
                -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",248)
                    mIntent?.putExtra("frag_type","借支")
                }
                21 -> {
                    // Ids 21 and 22 pass only a type, each with its own value.
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",255)
                }
                22 -> {
                    mIntent?.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent?.putExtra("type",257)
                }
            }
            // Runs for every branch that doesn't return early, using whatever class and extras the
            // Intent holds at this point.
            mActivity?.startActivity(mIntent)
        }
    }

    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused when rows are recycled.
         */
        var tv: TextView? = itemView.findViewById(R.id.tv)
        var iv: ImageView? = itemView.findViewById(R.id.iv)

    }
}
