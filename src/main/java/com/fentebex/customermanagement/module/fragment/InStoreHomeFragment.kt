/*
 * A menu screen with four rows, each of which opens OneStageNavigationActivity with type 275. Each
 * row also sends instore_type, either "采购" or "销售退货", and a status, either 4 or 2. initView builds
 * a single Intent and registers this fragment as the click listener. onClick then sets both extras
 * on that shared Intent before starting it.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

class InStoreHomeFragment : BaseVfourFragment(),View.OnClickListener{

    private lateinit var mIntent: Intent

    override fun initView(rootView: View) {

        view!!.findViewById<TextView>(R.id.title_tv_title).text="入库管理"

        // The Intent is built once and reused. putExtra on an existing key replaces its value, so
        // each click overwrites instore_type and status and no value from the previous click
        // carries over.
        mIntent = Intent(activity,OneStageNavigationActivity::class.java)
        mIntent.putExtra("type",275)

        view!!.findViewById<RelativeLayout>(R.id.rl_caigou_waiting).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rl_caigou_in_store).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rl_sale_return_waiting).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rl_sale_return_in_store).setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        // Only the four rows registered above reach here, and any other id does nothing. For
        // example, tapping rl_sale_return_in_store sends instore_type "销售退货" with status 2.
        when(v!!.id){

            R.id.rl_caigou_waiting -> {

                mIntent.putExtra("instore_type","采购")
                mIntent.putExtra("status",4)
                startActivity(mIntent)
            }

            R.id.rl_caigou_in_store -> {

                mIntent.putExtra("instore_type","采购")
                mIntent.putExtra("status",2)
                startActivity(mIntent)
            }


            R.id.rl_sale_return_waiting -> {

                mIntent.putExtra("instore_type","销售退货")
                mIntent.putExtra("status",4)
                startActivity(mIntent)
            }


            R.id.rl_sale_return_in_store -> {

                mIntent.putExtra("instore_type","销售退货")
                mIntent.putExtra("status",2)
                startActivity(mIntent)
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_instore_home
    }

}
