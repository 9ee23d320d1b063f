/*
 * Shows the report menu screen. The base class takes the layout from getLayoutId and calls
 * initView, which adjusts the root view, sets the title and attaches a click listener to every
 * report entry. Entries that navigate start their report activity through one shared Intent whose
 * target class is replaced before each launch.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity

/**
 * 报表
 */
class ReportActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }
    /**
     * Built on first use and reused by every navigating listener. Each one calls setClass right
     * before startActivity, so the target left by an earlier click is overwritten and never
     * carries into the next launch. No extras are put on it here.
     */
    private val mIntent by lazy {
        Intent()
    }
    override fun initView() {
        marginTopBar(findViewById<LinearLayout>(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text="报表"
        // Listeners are attached after the title is set. Each entry is looked up by id, so every
        // id used below must exist in activity_report, or the lookup gives null and setting the
        // listener throws.
        viewClick()
    }

    private fun viewClick() {
        findViewById<TextView>(R.id.tv_sale_order_Report).setOnClickListener {
            //销售订单
        }
        findViewById<TextView>(R.id.tv_sale_out_Report).setOnClickListener {
            // 销售出库单
        }
        findViewById<TextView>(R.id.tv_custom_Report).setOnClickListener {
            // 客户
        }
        findViewById<TextView>(R.id.tv_project_Report).setOnClickListener {
            //项目
        }
        findViewById<TextView>(R.id.tv_follow_record_Report).setOnClickListener {
            //跟进记录
        }
        findViewById<TextView>(R.id.tv_performance_Report).setOnClickListener {
            //业绩
        }
        findViewById<TextView>(R.id.tv_caigou_order_Report).setOnClickListener {
            //采购订单
            mIntent.setClass(this, CaigouOrderReportActivity::class.java)
            startActivity(mIntent)
        }
        findViewById<TextView>(R.id.tv_caigou_in_Report).setOnClickListener {
            // 采购入库单
            mIntent.setClass(this, CaigouInOrderReportActivity::class.java)
            startActivity(mIntent)
        }
        findViewById<TextView>(R.id.tv_operation_Report).setOnClickListener {
            //  经营指标
            mIntent.setClass(this, OperateReportActivity::class.java)
            startActivity(mIntent)
        }
        findViewById<TextView>(R.id.tv_sale_profit_Report).setOnClickListener {
            //  销售利润
        }
        findViewById<TextView>(R.id.tv_overdue_pay_Report).setOnClickListener {
            //超期应付款
            mIntent.setClass(this, ExceedExpectedPayActivity::class.java)
            startActivity(mIntent)
        }
        findViewById<TextView>(R.id.tv_overdue_get_Report).setOnClickListener {
            // 超期应收款
        }
        findViewById<TextView>(R.id.tv_reimburse_pay_Report).setOnClickListener {
        }
        findViewById<TextView>(R.id.tv_repertory_search_Report).setOnClickListener {
            // 库存总量
        }
        findViewById<TextView>(R.id.tv_repertory_check_Report).setOnClickListener {
            // 库存盘点
        }
    }
}
