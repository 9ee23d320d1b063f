/*
 * Sales management menu whose three entries, each an icon plus its label sharing one click
 * handler, open OneStageNavigationActivity with different extras. A single Intent is created in
 * initView and reused for every click, with setClass applied each time before the extras are
 * added.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity

/**
 * 销售管理
 */
class SaleManagerFragment : BaseVfourFragment(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_sale_manager

    /**
     * lateinit and created in initView, so onClick relies on initView having run first.
     */
    private lateinit var mIntent: Intent

    override fun initView(rootView: View) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "销售管理"
        mIntent = Intent()
        view!!.findViewById<ImageView>(R.id.iv_sale).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_sale).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_sale_return).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_sale_return).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_should_get).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_should_get).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v is assumed non-null; the icon and text ids in each branch open the same screen.
        when (v!!.id) {
            R.id.iv_sale, R.id.tv_sale   //销售单列表
            -> {

                // Sales list entry: besides type 158 and the enterprise id it adds selectIndex 2,
                // mType 5 and super_type 3.
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 158)
                mIntent.putExtra("mEnterprise_id", userInfo.enterprise_id)
                mIntent.putExtra("selectIndex", 2)
                mIntent.putExtra("mType", 5)
                mIntent.putExtra("super_type", 3)
                activity!!.startActivity(mIntent)

            }

            R.id.iv_sale_return, R.id.tv_sale_return   //销售退货
            -> {
                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                // Sales return entry adds type 216 and the enterprise id.
                mIntent.putExtra("type", 216)
                mIntent.putExtra("mEnterprise_id", userInfo.enterprise_id)
                activity!!.startActivity(mIntent)
            }

            R.id.iv_should_get, R.id.tv_should_get  //应收款
            -> {

                mIntent.setClass(activity, OneStageNavigationActivity::class.java)
                // Receivables entry adds type 257 and no enterprise id.
                mIntent.putExtra("type", 257)
                activity!!.startActivity(mIntent)
            }
        }
    }


}
