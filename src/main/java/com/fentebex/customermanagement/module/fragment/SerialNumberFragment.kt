/*
 * Collects serial-number strings for one commodity and hands them back to the host activity as a
 * save bean. getInstance packs the bean, wait_num, commodity_id and mFlag into arguments, and
 * initView reads them, seeding mList from the bean's comma-joined bar_code. Codes come in three
 * ways: typed in, added in a batch from BatchAddActivity, or, for flags 3 and 4, typed in and
 * checked on the server before being added. Confirm joins mList into the flag-specific bean, sets
 * result 279 and finishes the activity.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ScanCodeAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.BaseStoreSaleBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.InStoreSaleReturnSaveBean
import com.fentebex.customermanagement.model.InStoreSaveBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.OutSotreSaleSaveBean
import com.fentebex.customermanagement.model.OutStoreCaigouReturnSaveBean
import com.fentebex.customermanagement.module.activity.BatchAddActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.ToastUtil

import kotlinx.android.synthetic.main.fragment_serial_number.*

import org.greenrobot.eventbus.EventBus

class SerialNumberFragment : BaseVfourFragment(), View.OnClickListener, BaseContract.IView {
    private lateinit var mList: MutableList<String>
    private lateinit var mAdapter: ScanCodeAdapter
    /**
     * Cap on how many codes tv_add accepts. It is read from arguments, so it defaults to 0, and at
     * 0 every manual add is refused.
     */
    private var wait_num = 0
    private var mBean: BaseStoreSaleBean? = null
    /**
     * Selects both the validation path in onClick and the bean subclass in getWarehousList. Values
     * 1 to 4 are handled, and any other value selects no bean type.
     */
    private var mFlag = 0
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mClearDialog: AlertDialog
    private var itemList: List<InStoreSaveBean>? = null
    private var commodity_id = 0


    override fun initView(rootView: View?) {
        title_tv_title.text = "添加序列号"
        tv_save.text = "清空"
        tv_save.visible()
        mList = arrayListOf()

        mAdapter = ScanCodeAdapter(activity)
        mAdapter.setOnDeleteItemListener(object : ScanCodeAdapter.DeleteItemListener {
            override fun setOnDeleteItemListener() {
                setClearTextColor()
                tv_select_SerialNumber.text = "" + mList.size
            }
        })
        rv_serial.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_serial.adapter = mAdapter
        // Bundle.getInt returns 0 for a missing key, so absent arguments leave the counters at 0.
        arguments?.let {
            wait_num = it.getInt("wait_num")
            mFlag = it.getInt("mFlag")
            commodity_id = it.getInt("commodity_id")
            it.getSerializable("SerialNumberBean")?.apply {
                this as BaseStoreSaleBean
                mBean = this
                // Example: bar_code "A1,B2" splits into ["A1","B2"], and the count shows 2. Split
                // pieces are not trimmed.
                if (!TextUtils.isEmpty(mBean!!.bar_code)) {
                    val strings: List<String> = mBean!!.bar_code.split(",")
                    mList.addAll(strings)
                    mAdapter.setData(mList)
                    mAdapter.notifyDataSetChanged()
                    tv_select_SerialNumber.text = "" + mList.size
                    setClearTextColor()
                }
            }
        }
        mMap = hashMapOf()
        itemList = arrayListOf()
        mMap.put("create_id", BaseVfourFragment.userInfo.employee_id)
        mMap.put("enterprise_id", userInfo.enterprise_id)
        // Flags 3 and 4 hide the batch button, so batch entry is offered only on the other flags.
        if (mFlag == 1 || mFlag == 2)   //1.采购入库  2.销退入库
        {
        } else if (mFlag == 3)          //3.采购退货出库
        {

            tv_piliang.gone()
        } else if (mFlag == 4) {
            tv_piliang.gone()
        }
        tv_save.setOnClickListener(this)
        tv_add.setOnClickListener(this)
        tv_scan.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        tv_piliang.setOnClickListener(this)

        // The dialog is built once here with context!!, so this must run while the fragment is
        // attached.
        initClearWindow()
    }

    companion object {
        /**
         * Values passed through arguments rather than fields are restored by the framework when
         * the fragment is recreated.
         */
        fun getInstance(
            bean: BaseStoreSaleBean,
            wait_num: Int,
            commodity_id: Int,
            mFlag: Int
        ): SerialNumberFragment {
            val serialNumberFragment = SerialNumberFragment()
            val bundle = Bundle()
            bundle.putInt("wait_num", wait_num)
            bundle.putInt("commodity_id", commodity_id)
            bundle.putInt("mFlag", mFlag)
            bundle.putSerializable("SerialNumberBean", bean)
            serialNumberFragment.arguments = bundle
            return serialNumberFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_serial_number
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_add -> {
                // The cap is checked before the input is read. Duplicates are not rejected, so the
                // same code can be added twice.
                if (mList.size >= wait_num) {
                    ToastUtil.showToast("已等于待入库数量")
                    return
                }
                var bar_code = et_serial_num.text.toString()
                if (!TextUtils.isEmpty(bar_code.trim())) {
                    // Outbound flags add the code only in checkBarCode's success callback, so the
                    // list changes asynchronously.
                    if (mFlag == 3 || mFlag == 4)   //出库时先校验序列号
                    {
                        bar_code = et_serial_num.text.toString()
                        checkBarCode(bar_code.trim())
                    } else {
                        mList.add(et_serial_num.text.toString().trim())
                        mAdapter.setData(mList)
                        et_serial_num.setText("")
                        tv_select_SerialNumber.text = "" + mList.size
                        setClearTextColor()
                    }
                }
            }
            R.id.tv_confirm -> {
                getWarehousList()
            }
            R.id.tv_scan -> {

            }
            // tv_save was relabelled as the clear action in initView. With an empty list the
            // confirm dialog is skipped.
            R.id.tv_save -> {
                if (mList.size == 0)
                    return
                mClearDialog.show()
            }
            // Request code 254 is what onActivityResult matches to read the batch list back.
            R.id.tv_piliang -> {
                var intent = Intent(activity, BatchAddActivity::class.java)
                intent.putExtra("wait_num", wait_num)
                startActivityForResult(intent, 254)
            }
        }
    }

    /**
     * Black means there is nothing to clear, and the primary colour means clearing is possible.
     * Call this after any change to mList so the colour stays in step.
     */
    private fun setClearTextColor() {
        if (mList.size == 0) {
            tv_save.setTextColor(resources.getColor(R.color.black))
        } else {
            tv_save.setTextColor(resources.getColor(R.color.colorPrimary))
        }
    }

    private fun initClearWindow() {
        var builder = AlertDialog.Builder(context!!)
        builder.setTitle("您确定要清空全部序列号吗？")
        // Clearing empties mList in place and then only notifies the adapter, so the count resets
        // to 0.
        builder.setPositiveButton("确定") { dialog, which ->
            mList.clear()

            tv_save.setTextColor(resources.getColor(R.color.black))
            mAdapter.notifyDataSetChanged()
            tv_select_SerialNumber.text = "" + mList.size
        }
        builder.setNegativeButton("取消", null)
        mClearDialog = builder.create()
    }

    fun getWarehousList() {
        var bean: BaseStoreSaleBean? = null
        if (mFlag == 1) {
            bean = InStoreSaveBean()
        } else if (mFlag == 2) {
            bean = InStoreSaleReturnSaveBean()
        } else if (mFlag == 3) {
            bean = OutStoreCaigouReturnSaveBean()
        } else if (mFlag == 4) {
            bean = OutSotreSaleSaveBean()
        }
        bean!!.commodity_id = commodity_id

        if (mList.size != 0) {
            // Example: ["A1","B2"].toString() is "[A1, B2]", and stripping the first and last
            // characters gives "A1, B2". The separator is therefore a comma followed by a space.
            val toString = mList.toString()
            val trim = toString.trim()   //去除空格
            bean.sum = mList.size
            val bar_code = trim.substring(1, trim.length - 1)
            bean.bar_code = bar_code
        } else {
            // "-1" stands for an empty selection, and sum is left unset in this branch.
            bean.bar_code = "-1"
        }
        var intent = Intent()
        intent.putExtra("SerialNumberBean", bean)
        intent.putExtra("bar_num", mList.size)
        // The host gets result code 279 with the bean under "SerialNumberBean" and the count under
        // "bar_num".
        activity?.setResult(279, intent)
        activity?.finish()
    }

    /**
     * On code 0 the activity finishes at once. EventBusMsg 10034 is posted 500 ms later from a
     * Handler runnable, which still runs after the finish because nothing removes it.
     */
    override fun updaUi(data: Any?) {
        var noDataResult = data as NoDataResult
        if (noDataResult.code == 0) {
            ToastUtil.showToast("操作成功")
            Handler().postDelayed(Runnable {
                EventBus.getDefault().post(
                    EventBusMsg(
                        10034,
                        null
                    )
                )
            }, 500)
            activity!!.finish()
        } else {
            ToastUtil.showToast(noDataResult.msg)
        }

    }

    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")

    }

    /**
     * The progress overlay is shown before the request and hidden in both onSuccess and onFail, so
     * it cannot stay up after a reply.
     */
    private fun checkBarCode(barCode: String) {
        fl_pb_SerialNumber.visible()
        mNetModel.checkOutStoreCode(commodity_id, barCode, object : NetModel.INoDataResult {
            override fun onSuccess(bean: NoDataResult) {
                fl_pb_SerialNumber.gone()
                if (bean.code == 0) {
                    // The code is read from the text field at reply time, not from the barCode
                    // parameter. Text edited during the request is what gets added.
                    mList.add(et_serial_num.text.toString().trim())
                    mAdapter.setData(mList)
                    et_serial_num.setText("")
                    tv_select_SerialNumber.text = "" + mList.size
                    setClearTextColor()
                } else {
                    ToastUtil.showToast(bean.msg)
                }
            }

            override fun onFail(it: Throwable) {
                fl_pb_SerialNumber.gone()
                ToastUtil.showToast("校验失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode and non-null data are checked; resultCode is ignored.
        if (requestCode == 254 && data != null) {
            var msg: EventBusMsg = data.getSerializableExtra("bar_list") as EventBusMsg
            if (msg.obj != null) {
                // The batch list is appended without checking wait_num. List.remove("") drops only
                // the first empty string, and the clear button colour is not refreshed here.
                mList.addAll(msg.obj as List<String>)
                if (mList.contains(""))
                    mList.remove("")
                mAdapter.setData(mList)
                tv_select_SerialNumber.text = "" + mList.size
            }
        }
    }


}
