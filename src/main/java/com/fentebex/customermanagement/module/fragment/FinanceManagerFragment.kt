/*
 * Opens OneStageNavigationActivity from five finance entries, each shown as an icon and a label
 * that share one click handler. initView wires all ten views to onClick. onClick picks the "type"
 * extra for the tapped pair and starts the activity with a single reused Intent.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

class FinanceManagerFragment : BaseVfourFragment(), View.OnClickListener {
    /**
     * One Intent serves every tap; setClass and putExtra overwrite the previous target and "type",
     * so no earlier value carries over.
     */
    private lateinit var mIntent: Intent

    override fun getLayoutId(): Int {
        return R.layout.fragment_finance_manager
    }

    override fun initView(rootView: View) {
        mIntent = Intent()
        view!!.findViewById<ImageView>(R.id.iv_should_pay).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_should_pay).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_pay).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_pay).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_should_get).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_should_get).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_get).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_get).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_baoxiao).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_baoxiao).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The icon and label of an entry share a branch, so tapping either one sends the same
        // "type" value.
        when (v!!.id) {
            R.id.iv_should_pay, R.id.tv_should_pay -> {
                mIntent.setClass(activity!!, OneStageNavigationActivity::class.java)
                // Only the "type" value differs between the branches; the target activity and the
                // launch call are the same in each.
                mIntent.putExtra("type", 255)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_pay, R.id.tv_pay -> {
                mIntent.setClass(activity!!, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 282)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_baoxiao, R.id.tv_baoxiao -> {
                mIntent.setClass(activity!!, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 70)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_should_get, R.id.tv_should_get -> {
                mIntent.setClass(activity!!, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 257)
                activity!!.startActivity(mIntent)
            }
            R.id.iv_get, R.id.tv_get -> {
                mIntent.setClass(activity!!, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 174)
                activity!!.startActivity(mIntent)
            }
        }
    }
}
