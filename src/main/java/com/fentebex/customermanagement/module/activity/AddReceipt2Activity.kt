/*
 * Collects a new receipt against a sale order and submits it through NetModel.addCollect. The sale
 * comes from one of two places: a ReceivableDetailBean list item passed in as the "bean" extra,
 * which also hides the rows for picking a sale, or the sale list opened with request code 330 and
 * read back in onActivityResult. Text watchers and the two status check boxes copy user input into
 * fields as it changes. The commit button validates those fields, copies them into mMap and sends
 * it. On code 0 the screen posts an EventBus message and closes.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.ReceivableDetailBean
import com.fentebex.customermanagement.model.SelectSaleListBean
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.widgets.ClearEditText

import kotlinx.android.synthetic.main.activity_add_receipt2.*

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

class AddReceipt2Activity : BaseFragmentActivity() {
    /**
     * Upper bound for the typed amount: sum_money minus earnest_money of the chosen sale. For
     * example, 1000 with 200 earnest gives 800.
     */
    private var mLimitMoney: Double = 0.0
    /**
     * Zero means no sale has been chosen yet, and the commit button refuses to send while it is
     * zero.
     */
    var detailed_id: Int = 0 // 单据id 由收款单详情传进来 或者 选择销售单列表传进来
    var money: Double = 0.0 // 收款金额
    var method_remarks: String = "" // 收款方式（收款方式备注）
    var remarks: String = "" // 备注
    var complex: String = "" // 状态（预收应收）
    /**
     * Request body reused on every commit tap. create_id and enterprise_id are filled once in
     * initView, and the other keys are written each time validation passes.
     */
    lateinit var mMap: MutableMap<String, Any>

    override fun getLayoutId(): Int {
        return R.layout.activity_add_receipt2
    }

    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "添加收款单"
        mMap = HashMap()
        mMap["create_id"] = userInfo.employee_id
        mMap["enterprise_id"] = userInfo.enterprise_id
        val intent: Intent? = intent
        if (intent != null) {
            // Callers must pass a ReceivableDetailBean.DataBean.ListBean under "bean", because any
            // other type makes the cast below throw.
            var serializableExtra: Any? = intent.getSerializableExtra("bean")
            if (serializableExtra != null) {
                serializableExtra =
                    serializableExtra as ReceivableDetailBean.DataBean.ListBean
                mLimitMoney = serializableExtra.sum_money - serializableExtra.earnest_money
                detailed_id = serializableExtra.sale_id
                // A nonzero sale_id means the caller fixed the sale, so the project row and the
                // sale picker row are hidden.
                if (detailed_id != 0) {
                    rl_project.visibility = View.GONE
                }
                // This is only a label; the submitted method_remarks comes from
                // et_payway_AddReceipt2.
                tv_shoukuan_way.text = serializableExtra.method_remarks
                if (detailed_id != 0) {
                    rl_choose_payment.gone()
                }
            }
        }
        tv_person_AddReceipt2.text = userInfo.employee_name
        // Keeps money in step with the amount field. Empty or unparsable text gives 0, which the
        // commit check rejects. An amount above mLimitMoney rewrites the field with the limit; for
        // example, typing 900 with a limit of 800 puts "800.0" in the field.
        et_money_AddReceipt2.setOnClearTextChangeLisener(object :
            ClearEditText.ClearTextChangeLisener {
            override fun onClearTextChangeLisener(s: String) {
                if (TextUtils.isEmpty(s))
                    money = 0.0
                else {
                    try {
                        money = s.toDouble()
                        if (mLimitMoney < money) {
                            et_money_AddReceipt2.setText(mLimitMoney.toString())
                        }
                    } catch (e: Exception) {
                        money = 0.0
                    }
                }
            }

        })
        et_payway_AddReceipt2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only the final text is needed, so the other two callbacks are left empty.
            override fun afterTextChanged(s: Editable?) {
                if (s == null)
                    method_remarks = ""
                else
                    method_remarks = s.toString()
            }

        })

        et_remark_AddReceipt2.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null)
                    remarks = ""
                else
                    remarks = s.toString()
            }

        })
        // Request code 330 is matched in onActivityResult, and the same number is passed as the
        // "type" extra.
        rl_choose_payment.setOnClickListener {
            //弹出选择销售单的列表
            var intent = Intent(this, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 330)
            startActivityForResult(intent, 330)
        }
        // Checks run in a fixed order: sale, amount above zero, method, then status. The first
        // failure shows a toast and ends the tap. Remarks are optional and are only added when not
        // empty.
        tv_commit_AddReceipt2.setOnClickListener {
            if (detailed_id == 0) {
                ToastUtil.showToast("请选择销售单")
                return@setOnClickListener
            }

            if (money <= 0) {
                ToastUtil.showToast("请输入收款金额")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(method_remarks)) {
                ToastUtil.showToast("请输入收款方式")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(complex)) {
                ToastUtil.showToast("请选择支付状态")
                return@setOnClickListener
            }

            if (!TextUtils.isEmpty(remarks))
                mMap["remarks"] = remarks

            mMap["detailed_id"] = detailed_id
            mMap["money"] = money
            mMap["method_remarks"] = method_remarks
            mMap["complex"] = complex

            mNetModel.addCollect(mMap, object : NetModel.INoDataResult {
                override fun onSuccess(bean: NoDataResult) {
                    // The server message is shown whatever the code, but only code 0 counts as
                    // success.
                    ToastUtil.showToast(bean.msg)
                    if (bean.code == 0) {
                        // Waits 300 ms, then posts EventBusMsg(1010) and closes the screen.
                        Handler().postDelayed(
                            {
                                EventBus.getDefault().post(EventBusMsg(1010))
                                finish()
                            }, 300
                        )
                    }
                }

                override fun onFail(it: Throwable) {
                    ToastUtil.showToast("操作失败")
                }

            })

        }
        checkStatus()
    }

    /**
     * Makes the two check boxes act as a pair: the tapped one is checked, the other is cleared,
     * and complex is set to the matching status string sent to the server. Until one is tapped,
     * complex stays empty and commit is refused.
     */
    private fun checkStatus() {
        cb_yingshou_AddReceipt2.setOnClickListener {
            cb_yingshou_AddReceipt2.setChecked(true, false)
            cb_yushou_AddReceipt2.setChecked(false, false)
            complex = "应收"
        }
        cb_yushou_AddReceipt2.setOnClickListener {
            cb_yushou_AddReceipt2.setChecked(true, false)
            cb_yingshou_AddReceipt2.setChecked(false, false)
            complex = "预收"
        }
    }

    /**
     * Handles the sale list opened with request code 330 and needs only a non-null data Intent. It
     * shows the sale number, project and method, and replaces detailed_id and mLimitMoney with the
     * chosen sale's values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 330 && data != null) {
            var serializable = data.getSerializableExtra("bean")
            serializable = serializable as SelectSaleListBean.DataBean.ListBean
            tv_pay_sale.text = serializable.sale_number
            detailed_id = serializable.sale_id
            mLimitMoney = serializable.sum_money - serializable.earnest_money
            tv_project.text = serializable.project_name
            tv_shoukuan_way.text = serializable.method_remarks
        }
    }
}
