/*
 * Acts as the purchasing menu. Each icon or label opens OneStageNavigationActivity, with an
 * integer "type" extra that picks the screen and, for some entries, extra starting values.
 * initView registers this fragment as the click listener, and onClick chooses the launch from the
 * view id.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

class CaigouManagerFragment : BaseVfourFragment(), View.OnClickListener {

    /**
     * Built once in initView and reused by every click. setClass and putExtra overwrite the target
     * and any extras with the same names before each launch.
     */
    private lateinit var mIntent: Intent

    override fun initView(rootView: View) {
        mIntent = Intent()
        view!!.findViewById<ImageView>(R.id.iv_supplier).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_supplier).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_goods).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_goods).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_caigou).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_caigou).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_caigou_return).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_caigou_return).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_should_pay).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_should_pay).setOnClickListener(this)

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_caigou_manager
    }

    override fun onClick(v: View?) {
        // v must be non-null. An id that no branch matches does nothing.
        when (v!!.id) {
            R.id.iv_supplier, R.id.tv_supplier -> {
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 155)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_goods, R.id.tv_goods -> {
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 180)
                // Passes enterprise id 0 here, while the return entry below passes the user's own
                // enterprise id.
                mIntent.putExtra("mEnterprise_id", 0)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_caigou, R.id.tv_caigou -> {
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 184)
                // Starts the screen with status -1 and empty start and end dates.
                mIntent.putExtra("status", -1)
                mIntent.putExtra("start_date", "")
                mIntent.putExtra("end_date", "")
                activity!!.startActivity(mIntent)
            }
            R.id.iv_should_pay -> {
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 255)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_caigou_return->{
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 213)
                mIntent.putExtra("mEnterprise_id", userInfo.enterprise_id)
                activity!!.startActivity(mIntent)
            }
        }
    }
}
