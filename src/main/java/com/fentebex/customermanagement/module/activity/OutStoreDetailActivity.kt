/*
 * Shows one outbound record. It reads the record id and type from the launching intent, requests
 * the detail through the inherited network model, and fills the header views and a vertical list
 * adapter. The same parameter map is reused for every request, so a refresh always asks for the
 * record the screen opened with. While the activity lives it is registered on the default
 * EventBus, and a matching message reloads the data.
 */
package com.fentebex.customermanagement.module.activity

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.OutStoreDetailAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.OutStoreDetailBean2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_out_store_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OutStoreDetailActivity : BaseFragmentActivity() {
    /**
     * Built once in initView; connectNet must not run before that, or the lateinit access throws.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mAdapter: OutStoreDetailAdapter
    private var sale_id = 0 //出库单id
    private var out_store_type = 0 //出库类型
    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "出库单详情"
        EventBus.getDefault().register(this)
        intent?.let {
            // Missing extras fall back to 0, which is then sent as is.
            sale_id = it.getIntExtra("sale_id", 0)
            out_store_type = it.getIntExtra("out_store_type", 0)
        }
        mMap = HashMap()
        mMap["sale_id"] = sale_id
        mMap["type"] = out_store_type
        mAdapter = OutStoreDetailAdapter(this)
        rv_OutStoreDetail.setLinearVertical(this)
        rv_OutStoreDetail.adapter = mAdapter
        connectNet()
    }

    private fun connectNet() {
        mNetModel.outStoreDetail2(mMap, object : NetModel.IOutStoreDetail2Scriber {
            override fun onSuccess(bean: OutStoreDetailBean2) {
                if (bean.code == 0) {
                    val data = bean.data
                    tv_employee_OutStoreDetail.text = data.employee_name
                    tv_position_OutStoreDetail.text = data.position
                    tv_num_OutStoreDetail.text = data.sale_number
                    val list = data.list

                    // Passes the sale_id from the response, not the one from the intent, along
                    // with the rows.
                    mAdapter.setList(list, data.sale_id)
                } else ToastUtil.showToast(bean.msg)
            }

            override fun onFail(throwable: Throwable) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_out_store_detail
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus stops delivering to this destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread; only what equal to 10034 triggers a reload, and other messages
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        if (msg.what == 10034) connectNet()
    }
}
