/*
 * Shows a four-row outbound-stock menu in which every row opens OneStageNavigationActivity.
 * initView creates a single Intent with type 275 that all rows share. onClick sets that Intent's
 * instore_type and status extras for the tapped row and then starts the activity. The two rows
 * with the same instore_type differ only in status, 4 or 2.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

class OutStoreHomeFragment : BaseVfourFragment(), View.OnClickListener {

    private lateinit var mIntent: Intent

    override fun initView(rootView: View?) {
        requireView().findViewById<TextView>(R.id.title_tv_title).text = "出库管理"
        requireView().findViewById<TextView>(R.id.tv_1).text = "采购退货待出库"
        requireView().findViewById<TextView>(R.id.tv_1_2).text = "采购退货已出库"
        requireView().findViewById<TextView>(R.id.tv_1_3).text = "销售待出库"
        requireView().findViewById<TextView>(R.id.tv_1_4).text = "销售已出库"

        // The Intent is built once here, so onClick needs initView to have run first. Each click
        // overwrites both extras, so a tap never carries the previous row's values.
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 275)

        requireView().findViewById<RelativeLayout>(R.id.rl_caigou_waiting)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_caigou_in_store)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_sale_return_waiting)
            .setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_sale_return_in_store)
            .setOnClickListener(this)
    }

    /**
     * An id not listed here matches no branch and starts nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_caigou_waiting -> {
                mIntent.putExtra("instore_type", "采购退货")
                mIntent.putExtra("status", 4)
                startActivity(mIntent)
            }
            R.id.rl_caigou_in_store -> {
                mIntent.putExtra("instore_type", "采购退货")
                mIntent.putExtra("status", 2)
                startActivity(mIntent)
            }
            R.id.rl_sale_return_waiting -> {
                mIntent.putExtra("instore_type", "销售")
                mIntent.putExtra("status", 4)
                startActivity(mIntent)
            }
            R.id.rl_sale_return_in_store -> {
                mIntent.putExtra("instore_type", "销售")
                mIntent.putExtra("status", 2)
                startActivity(mIntent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_instore_home
    }

}
