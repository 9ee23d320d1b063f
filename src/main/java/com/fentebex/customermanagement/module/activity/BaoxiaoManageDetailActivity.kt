/*
 * Shows one employee's reimbursement payment details for a month and lets the user select rows and
 * submit their payment ids. Parameters from the launching intent and from the month picker collect
 * in mMap, and every fetch through connectNet reuses that map. The master checkbox and the
 * adapter's per-row callbacks both update each row's select flag and the mCheckNum counter, which
 * keeps the master box in step with the rows. A successful submit closes the screen and posts an
 * EventBus message.
 */
package com.fentebex.customermanagement.module.activity

import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.addapp.pickers.picker.DatePicker
import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BaoxiaoManageDetailAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.BaoxiaoManageDetailBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible

import java.util.HashMap
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

class BaoxiaoManageDetailActivity : BaseFragmentActivity(), BaoxiaoManageDetailAdapter.CbListener {
    private lateinit var mPicker: DatePicker
    var mList = mutableListOf<BaoxiaoManageDetailBean.DataBean.ListBean>()
    /**
     * Read from the intent. When true, the submit bar is hidden, the adapter is built in that mode
     * and the request sends 1 instead of 0.
     */
    private var confirm_payment = false
    lateinit var mAdapter: BaoxiaoManageDetailAdapter
    /**
     * Number of selected rows, kept between 0 and mList.size and reset to 0 whenever a new list
     * arrives.
     */
    var mCheckNum = 0
    private var date = ""
    private var mHandler = Handler()
    /**
     * Query parameters for every fetch: create_id, confirm_payment and, once known, date.
     */
    private lateinit var mMap: MutableMap<String, Any>
    override fun getLayoutId() = R.layout.activity_baoxiao_manage_detial

    override fun initView() {
        marginTopBar(findViewById(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text = "应发报销明细"
        mMap = HashMap()
        val intent = getIntent()
        if (intent != null) {
            val create_id = intent.getIntExtra("create_id", 0)
            confirm_payment = intent.getBooleanExtra("confirm_payment", false)
            val date = intent.getStringExtra("date")
            if (confirm_payment) {
                val rlFafang = findViewById<RelativeLayout>(R.id.rl_fafang)
                gone(rlFafang)
            }
            mMap["create_id"] = create_id
            if (confirm_payment) {
                mMap["confirm_payment"] = 1
            } else {
                mMap["confirm_payment"] = 0
            }
            // A date is sent only if the intent carried a non-empty one; otherwise requests go
            // without it until the picker supplies one.
            if (!TextUtils.isEmpty(date)) {
                mMap["date"] = date
                findViewById<TextView>(R.id.tv_date_BaoxiaoManageDetail).text = date
            }
        }

        findViewById<RecyclerView>(R.id.rv_BaoxiaoManageDetail).setLinearVertical(this)
        mAdapter = BaoxiaoManageDetailAdapter(this, confirm_payment)
        mAdapter.setOnCbListener(this)
        findViewById<RecyclerView>(R.id.rv_BaoxiaoManageDetail).adapter = mAdapter

        mPicker = DatePicker(this, 1)
        // Picking a month overwrites date in mMap, shows it and refetches, so the list matches the
        // displayed month.
        TimeUtil().selectYearMonth(mPicker, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String) {
                mMap["date"] = time
                findViewById<TextView>(R.id.tv_date_BaoxiaoManageDetail).text = time
                connectNet()
            }

            override fun dismiss() {

            }
        })

        connectNet()
        // Sets every row's select flag to the master box's state and sets mCheckNum to all rows or
        // none. Does nothing on an empty list.
        findViewById<SmoothCheckBox>(R.id.cb_checkbox).setOnCheckedChangeListener { checkBox, isChecked ->
            if (mList.size > 0) {
                for (data in mList) {
                    data.select = isChecked
                }
                if (isChecked) {
                    mCheckNum = mList.size
                } else {
                    mCheckNum = 0
                }
                // The adapter refresh is posted to run 100 ms later rather than inside the
                // checkbox callback.
                mHandler.postDelayed(object : Runnable {
                    override fun run() {
                        mAdapter.notifyDataSetChanged()
                    }

                }, 100)
            }
        }

        // Collects the payment_id of each selected row in list order. With rows loaded but none
        // selected, an empty array is still submitted.
        findViewById<TextView>(R.id.tv_fafang_BaoxiaoManageDetail).setOnClickListener {
            if (mList.size > 0) {
                var paymentList = LinkedList<Int>()
                for (i in 0 until mList.size) {
                    if (mList[i].select) {
                        paymentList.add(mList[i].payment_id)
                    }
                }
                comfirmPayment(paymentList.toTypedArray<Any>())
            }
        }
        findViewById<RelativeLayout>(R.id.rl_select_BaoxiaoManageDetail).setOnClickListener {
            mPicker.show()
        }
    }

    /**
     * code 0 with data fills the header and the list. code 0 without data clears the list and
     * hides the header. Any other code shows the server message.
     */
    private fun connectNet() {
        mNetModel.baoxiaoManageDetail(mMap, object : NetModel.IBaoxiaoManageDetailScriber {
            override fun onSuccess(baoxiaoManageDetailBean: BaoxiaoManageDetailBean) {
                val code = baoxiaoManageDetailBean.code
                if (code == 0) {
                    val data = baoxiaoManageDetailBean.data
                    if (data != null) {
                        visible(findViewById<FrameLayout>(R.id.employee_info))
                        // The image load is skipped once the activity is destroyed, because Glide
                        // rejects requests for a destroyed activity.
                        if (!TextUtils.isEmpty(data.head_img) && !this@BaoxiaoManageDetailActivity.isDestroyed) {
                            GlideApp.with(this@BaoxiaoManageDetailActivity)
                                    .load("https://www.app-server.example/sale" + data.head_img)
                                    .circleCrop()
                                    .error(R.drawable.rentou)
                                    .into(findViewById<ImageView>(R.id.iv_head))
                        }
                        findViewById<TextView>(R.id.tv_name).text = data.employee_name
                        findViewById<TextView>(R.id.tv_position).text = "${data.team_name}/${data.position}"
                        findViewById<TextView>(R.id.tv_desc).text = "${data.count}张报销单"
                        findViewById<TextView>(R.id.tv_money).text = MyUtils.getBigNum(data.money)
                        // A new list makes earlier selections void, so the counter and the master
                        // box are reset before the adapter receives it.
                        mList = data.list
                        mCheckNum = 0
                        findViewById<SmoothCheckBox>(R.id.cb_checkbox).setChecked(false, false)
                        mAdapter.setList(mList)
                    } else {
                        mAdapter.setList(null)
                        ToastUtil.showToast("没有报销需要发放")
                        gone(findViewById<FrameLayout>(R.id.employee_info))
                    }
                } else {
                    ToastUtil.showToast(baoxiaoManageDetailBean.msg)
                }

            }

            override fun onFail(errInfo: Throwable) {
                ToastUtil.showToast("获取数据失败")
            }

        })
    }

    /**
     * On code 0 the screen finishes and EventBusMsg(10029) is posted to the default bus; any other
     * code shows the server message.
     */
    private fun comfirmPayment(paymentList: Array<Any>) {
        mNetModel.comfirmPayment(paymentList, object : NetModel.INoDataResult {
            override fun onFail(errInfo: Throwable) {
            }

            override fun onSuccess(t: NoDataResult) {

                if (t.code == 0) {
                    finish()
                    EventBus.getDefault().post(EventBusMsg(10029))
                } else {
                    ToastUtil.showToast(t.msg)
                }

            }

        })
    }

    /**
     * Called by the adapter when one row is toggled. Example with 3 rows: two checked gives
     * mCheckNum 2, and checking the third makes it 3, equal to mList.size, so the master box is
     * checked. Unchecking a row lowers the count and unchecks the master box if it was on. The
     * guards keep the count between 0 and the list size.
     */
    override fun onCbListener(isChecked: Boolean) {
        if (isChecked) {
            if (mCheckNum != mList.size) {
                mCheckNum++
            }
            if (mCheckNum == mList.size) {
                findViewById<SmoothCheckBox>(R.id.cb_checkbox).setChecked(true, false)
            }
        } else {
            if (mCheckNum != 0) {
                mCheckNum--
            }
            if (findViewById<SmoothCheckBox>(R.id.cb_checkbox).isChecked) {
                findViewById<SmoothCheckBox>(R.id.cb_checkbox).setChecked(false, false)
            }
        }

    }
}
