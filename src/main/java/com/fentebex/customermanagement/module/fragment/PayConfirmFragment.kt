/*
 * Shows a payable's number, supplier name and amount, lets the user pick a payment date and attach
 * pictures, and submits a payment confirmation. Tapping the confirm button fills mMap with
 * employee, payment id and date. It then either calls uploadImg, whose success result is passed on
 * to toSaveData, or calls toSaveData directly. On success the fragment posts EventBus messages
 * 1010 and 1004, then closes its activity after 300 ms.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseTakePictureFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_pay_confirm.*

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

class PayConfirmFragment : BaseTakePictureFragment() {

    /**
     * Created in initView and opened by tapping rl_pay_date; the chosen date reaches tv_date
     * through the TimeUtil callback below.
     */
    private var mPickerStart: DatePicker? = null
    private var mTimeUtilStart: TimeUtil? = null
    /**
     * Request body for confirmPayment, assigned in initView before any click listener can run; the
     * confirm click fills it and toSaveData adds "imgs".
     */
    private lateinit var mMap:MutableMap<String, Any>
    override fun getLayoutId(): Int {
        return R.layout.fragment_pay_confirm
    }

    override fun initView(rootView: View?) {

        // Defaults to today, so payment_date is today's date unless the picker changes it before
        // confirming.
        tv_date.text = Constants.getToday()
        title_tv_title.text = "付款确认"

        mTimeUtilStart = TimeUtil()
        // These reads use !! because getInstance always sets arguments; a missing payment_id key
        // reads as 0.
        val pay_num = arguments!!.getString("pay_num")
        val supplierCustomerName = arguments?.getString("supplierCustomerName")
        val money = arguments!!.getString("money")
        val payment_id = arguments!!.getInt("payment_id")
        tv_num.text = pay_num

        // A null supplier name leaves tv_custom with its layout text.
        if (supplierCustomerName != null) {
            tv_custom.text = supplierCustomerName

        }
        tv_money.text = money

        iv_title_back.setOnClickListener {
            activity!!.finish()
        }
        mMap = HashMap()
        mPickerStart = DatePicker(activity, 0)

        rv_PayConfirm.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
        rv_PayConfirm.adapter = gridImgAdapter

        tv_confirm_pay.setOnClickListener {
            // The date is read from the label at click time, so the last picked date is what gets
            // sent.
            val time = tv_date.text.toString()
            mMap["employee_id"] = userInfo.employee_id
            mMap["payment_id"] = payment_id
            mMap["payment_date"] = time

            // With more than one entry in imgUrlList the pictures are uploaded first and uploadImg
            // then calls toSaveData; otherwise the request goes out without an "imgs" entry.
            if (imgUrlList.size > 1) {
                uploadImg()
            } else {
                toSaveData(null)
            }
        }

        rl_pay_date.setOnClickListener {
            if (mPickerStart != null) {
                mPickerStart!!.show()
            }
        }
        mTimeUtilStart!!.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime {
            override fun dismiss() {
            }

            override fun getSelectTime(time: String?) {
                tv_date.text = time
            }

        })
    }

    /**
     * Sends mMap to confirmPayment on the io scheduler and handles the reply on the main thread.
     */
    override fun toSaveData(imgsList: String?) {
        super.toSaveData(imgsList)
        if (imgsList != null) {
            mMap["imgs"] = imgsList
        }
        disposable = NetworkRequest.getNetworkApi()!!.confirmPayment(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code) {
                        0 -> {
                            ToastUtil.showToast("操作成功")
                            // After 300 ms, 1010 makes PayableHuokuanFragment reload its first
                            // page and 1004 is also broadcast; only then is the activity finished.
                            Handler().postDelayed(Runnable {
                                EventBus.getDefault().post(EventBusMsg(1010,null))

                                EventBus.getDefault().post(EventBusMsg(1004,null))

                                activity?.finish()
                            }, 300)

                        }
                        else -> {
                            // A non-zero code only shows the server message, so the screen stays
                            // open and the user can confirm again.
                            ToastUtil.showToast(it.msg)

                        }
                    }
                }, {
                    ToastUtil.showToast("操作失败")

                })
    }

    override fun uploadImg() {
        super.uploadImg()
        // imgPart comes from the base class and holds the pictures chosen in the grid.
        disposable = NetworkRequest.getNetworkApi()!!.uploadApprovalMultiplePicture(imgPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code) {
                        0 -> {
                            // The returned data is re-serialized as a JSON string; null data gives
                            // an empty string, which is non-null and so is still stored under
                            // "imgs".
                            val strJson = if (it.data != null) gson.toJson(it.data) else ""
                            toSaveData(strJson)
                        }
                        else -> {
                            ToastUtil.showToast(it.msg)
                        }
                    }
                }, {
                    ToastUtil.showToast("上传图片失败")
                })
    }

    companion object {
        /**
         * Builds the fragment with the argument bundle that initView reads back by the same keys.
         */
        fun getInstance(    pay_num: String?,
                            supplierCustomerName: String?,
                            money: String?,
                            payment_id: Int):PayConfirmFragment{
            val payConfirmFragment = PayConfirmFragment()
            var bundle = Bundle()
            bundle.putString("pay_num",pay_num)
            bundle.putString("supplierCustomerName",supplierCustomerName)
            bundle.putString("money",money)
            bundle.putInt("payment_id",payment_id)
            payConfirmFragment.arguments=bundle
            return payConfirmFragment
        }
    }
}
