/*
 * Acts as a hub whose rows each react to a click. The payable row opens PayableChooseActivity. The
 * receivable row opens OneStageNavigationActivity with type 174, the enterprise id, the chosen
 * employee id and hideHead set to true. The third row only shows a toast.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_capital_manage.*

class CapitalManageActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int = R.layout.activity_capital_manage
    override fun initView() {
        marginTopBar(rootView)
        //应付记录
        ll_fukuan_CapitalManage.setOnClickListener {
            startActivity(Intent(this, PayableChooseActivity::class.java))
        }
        //应收记录
        ll_shoukuan_CapitalManage.setOnClickListener {
            // power_type 1 with a chosen employee views that employee, otherwise the current one
            val enId =
                    if (userInfo!!.power_type == 1 && BaseApplication.choose_id != 0) BaseApplication.choose_id else userInfo.employee_id

            // The enterprise id always comes from userInfo, while the employee id is the one
            // picked just above.
            startActivity(Intent(this, OneStageNavigationActivity::class.java).apply {
                putExtra("type", 174)
                putExtra("enterprise_id", userInfo.enterprise_id)
                putExtra("employee_id", enId)
                putExtra("hideHead", true)
            })
        }
        //票据记录
        ll_piaoju_CapitalManage.setOnClickListener {
            ToastUtil.showToast("开发中")
        }
    }
}
