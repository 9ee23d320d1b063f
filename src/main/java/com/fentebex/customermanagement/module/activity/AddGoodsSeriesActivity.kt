/*
 * Creates a goods series for a brand, or edits an existing one when the launching intent carries a
 * nonzero series_id. In edit mode the title changes, the name is prefilled and series_id goes into
 * mMap so it is sent with the save. The brand comes from the intent or from
 * OneStageNavigationActivity under request code 155. A nonzero supplier_id locks the brand picker.
 * connectNet checks brand and name, adds them to mMap and posts it, and a response code of 0
 * returns result 308 and closes the screen.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class AddGoodsSeriesActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_goods_series
    }

    private var supplier_id = 0
    private var series_name = ""
    /**
     * In edit mode this already holds series_id from initView, and the same map later carries the
     * fields added in connectNet.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private var chooseSupplier = false

    override fun initView() {
        findViewById<TextView>(R.id.title_tv_title).text = "添加商品系列"
        findViewById<TextView>(R.id.tv_confirm).text = "保 存"
        mMap = HashMap()

        if (intent != null) {
            supplier_id = intent.getIntExtra("supplier_id", 0)

            if (supplier_id != 0) {
                chooseSupplier = true
            }

            // The label shows whatever brand name was passed, even when supplier_id is 0.
            findViewById<TextView>(R.id.tv_brand_AddGoodsSeries).text =
                intent.getStringExtra("supplier_name")
            // The id is used only here. Its presence in mMap is what sends it with the save
            // request.
            val series_id = intent.getIntExtra("series_id", 0)
            if (series_id != 0) {
                findViewById<TextView>(R.id.title_tv_title).text = "编辑商品系列"
                mMap.put("series_id", series_id)
                findViewById<EditText>(R.id.ev_series_AddGoodsSeries).setText(intent.getStringExtra("series_name"))
            }
        }

        findViewById<RelativeLayout>(R.id.rl_brand_name_AddGoodsSeries).setOnClickListener {
            if (chooseSupplier) {
                return@setOnClickListener
            }

            val intent = Intent(this, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 155)
            intent.putExtra("isShowBtn", true)
            startActivityForResult(intent, 155)
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            connectNet()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        // Only request 155 is handled. A missing id gives 0, which connectNet rejects.
        if (requestCode == 155) {
            supplier_id = data.getIntExtra("id",0)
            mMap.put("supplier_id", supplier_id)
            findViewById<TextView>(R.id.tv_brand_AddGoodsSeries).text = data.getStringExtra("name")
        }
    }

    /**
     * Brand is checked before the name, and either failure returns with a toast before mMap is
     * touched.
     */
    private fun connectNet() {
        if (supplier_id == 0) {
            ToastUtil.showToast("请先选择品牌名称")
            return
        }
        series_name = findViewById<EditText>(R.id.ev_series_AddGoodsSeries).text.toString()
        if (TextUtils.isEmpty(series_name)) {
            ToastUtil.showToast("请先填写商品系列")
            return
        }

        mMap.apply {
            put("supplier_id", supplier_id)
            put("series_name", series_name)
        }

        val networkApi = NetworkRequest.getNetworkApi()!!
        // The server message is shown for every reply. Only code 0 sets result 308 and closes,
        // while an error shows a generic failure toast and keeps the form open.
        disposable = networkApi
            .goodsSeriesAdd(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.showToast(it.msg)
                if (it.code == 0) {
                    setResult(308, Intent())
                    finish()
                }
            },{
                ToastUtil.showToast("操作失败")
            })


    }


}
