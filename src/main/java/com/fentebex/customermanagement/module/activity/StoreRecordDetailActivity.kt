/*
 * Shows one stock-in record by asking a presenter for it and filling the labels and item list when
 * it answers. The record id comes from the launching intent. initView sends the request through
 * StoreInCaigouDetailPresent with type 1 and that id. The presenter then calls back updaUi on
 * success or UrlRequestFail on failure. The presenter is unsubscribed in onDestroy.
 */
package com.fentebex.customermanagement.module.activity

import android.annotation.SuppressLint
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StoreRecordDetailAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.StoreInBean
import com.fentebex.customermanagement.present.StoreInCaigouDetailPresent
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.setLinearVertical
import kotlinx.android.synthetic.main.activity_store_record.*

/**
 *入库记录详情
 * @package com.fentebex.customermanagement.module.activity
 */
class StoreRecordDetailActivity : BaseFragmentActivity(), BaseContract.IView {

    private lateinit var mPresnt: BaseContract.IPresent
    private lateinit var mAdapter: StoreRecordDetailAdapter

    override fun getLayoutId(): Int = R.layout.activity_store_record

    @SuppressLint("SetTextI18n")
    override fun initView() {
        marginTopBar(rootView)
        findViewById<TextView>(R.id.title_tv_title).text = "入库详情"
        // A missing extra or null intent falls back to 0, and that 0 is still sent as
        // store_record_id.
        val id = intent?.getIntExtra("id", 0) ?: 0
        val params = HashMap<String, Any>()
        params["type"] = 1
        params["store_record_id"] = id
        mPresnt = StoreInCaigouDetailPresent(params, this)
        // mAdapter is assigned only after the request starts. updaUi reads it, so the response
        // must arrive after initView finishes or the lateinit read fails.
        mPresnt.doUrlRequest()
        mAdapter = StoreRecordDetailAdapter(this)
        rv_StoreRecordDetail.setLinearVertical(this)
        rv_StoreRecordDetail.adapter = mAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun updaUi(d: Any?) {
        // The cast throws if the presenter delivers null or any type other than StoreInBean.
        val data = (d as StoreInBean).data
        // The generic order-number label is written first. For type 1 it is overwritten with the
        // purchase-order label. The type label is set only in that case, so other types keep
        // whatever the layout shows.
        tv_caigou_num_StoreRecordDetail.text = "单号：" + data.purchase_number
        if (data.type == 1) {//采购入库
            tv_type_StoreRecordDetail.text = "入库类型：采购入库"
            tv_caigou_num_StoreRecordDetail.text = "采购单号：" + data.purchase_number
        }
        tv_supplier_StoreRecordDetail.text = "供应商：" + data.supplier_name
        tv_store_StoreRecordDetail.text = "仓库：" + data.store_name
        tv_danhao_StoreRecordDetail.text = "入库单号：" + data.number
        tv_date_StoreRecordDetail.text = "入库时间：" + MyUtils.longFormatTime(data.create_time)
        tv_num_StoreRecordDetail.text = "入库数量：" + data.sum
        tv_employee_StoreRecordDetail.text = "操作员工：" + data.employee_name
        // The item rows are replaced with the record's list after the header fields are filled.
        mAdapter.setList(data.list)
    }

    // Failure only shows a toast; the labels keep their layout defaults and the list stays empty.
    override fun UrlRequestFail() {
        ToastUtil.showToast("获取数据失败")
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresnt.unsubscribe()
    }
}
