/*
 * Collects a brand, a series and a classification name and posts them to create a goods
 * classification. Brand and series are picked in OneStageNavigationActivity under request codes
 * 155 and 308. onActivityResult copies each returned id and name into the fields and labels. A
 * nonzero supplier_id in the launching intent locks both pickers and shows the preset values.
 * connectNet checks the fields, fills mMap and sends it, finishing with result 309 when the
 * response code is 0.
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

class AddGoodsClassifyActivity : BaseFragmentActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_add_classify_series
    }

    /**
     * A picker that returns no Intent leaves the current brand and series unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == 155) {//选择品牌
            val newSupplierId = data.getIntExtra("id",0)
            // The series picker is given the current brand, so a new brand clears the old series.
            // For example, switching from brand 3 to brand 5 resets series_id to 0 and blanks its
            // label, and saving is refused until a series is picked again.
            if (newSupplierId != supplier_id) {
                series_id = 0
                findViewById<TextView>(R.id.tv_series_AddGoodsClassify).text = ""
            }
            supplier_id = newSupplierId
            supplier_name = data.getStringExtra("name") ?: ""
            findViewById<TextView>(R.id.tv_brand_AddGoodsClassify).text= supplier_name
        }else if(requestCode==308){//选择系列
            // A missing extra gives 0, which connectNet treats as no series chosen.
            series_id = data.getIntExtra("series_id",0)
            findViewById<TextView>(R.id.tv_series_AddGoodsClassify).text= data.getStringExtra("series_name")
        }
    }

    private var supplier_id = 0
    private var series_id = 0
    private var classify_name = ""
    /**
     * This is the request body, created in initView and filled in connectNet. Its keys are
     * overwritten on each save attempt.
     */
    private lateinit var mMap: MutableMap<String, Any>
    /**
     * It is true only when the caller passed a nonzero supplier_id. Both row listeners then return
     * early, so the preset brand and series cannot be changed.
     */
    private var chooseSupplier = false
    private var supplier_name = ""

    override fun initView() {
        findViewById<TextView>(R.id.tv_confirm).text = "保 存"
        mMap = HashMap()
        if (intent != null) {
            supplier_id = intent.getIntExtra("supplier_id", 0)
            series_id = intent.getIntExtra("series_id",0)
            // series_id is read from the intent either way, but the labels are filled only when a
            // preset brand is given.
            if (supplier_id != 0) {
                chooseSupplier = true
                supplier_name = intent.getStringExtra("supplier_name")
                findViewById<TextView>(R.id.tv_brand_AddGoodsClassify).text = supplier_name
                findViewById<TextView>(R.id.tv_series_AddGoodsClassify).text = intent.getStringExtra("series_name")
            }
        }

        findViewById<RelativeLayout>(R.id.rl_brand_name_AddGoodsClassify).setOnClickListener {
            if (chooseSupplier) {
                return@setOnClickListener
            }

            val intent = Intent(this, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 155)
            intent.putExtra("isShowBtn", true)
            startActivityForResult(intent, 155)
        }

        findViewById<RelativeLayout>(R.id.rl_series_AddGoodsClassify).setOnClickListener {
            if (chooseSupplier) {
                return@setOnClickListener
            }

            val intent = Intent(this, OneStageNavigationActivity::class.java)
            intent.putExtra("type", 308)
            intent.putExtra("isChoose",true)
            // If no brand is chosen yet, the brand id is 0 and the name is empty.
            intent.putExtra("supplier_id",supplier_id)
            intent.putExtra("supplier_name",supplier_name)
            startActivityForResult(intent,308)
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            connectNet()
        }
    }

    /**
     * Checks run in the order brand, series, then name. The first one that fails shows a toast and
     * returns before any request is built.
     */
    private fun connectNet() {
        if (supplier_id == 0) {
            ToastUtil.showToast("请先选择品牌名称")
            return
        }

        if(series_id==0){
            ToastUtil.showToast("请先选择品牌系列")
            return
        }

        classify_name = findViewById<EditText>(R.id.ev_classify_AddGoodsClassify).text.toString()
        if (TextUtils.isEmpty(classify_name)) {
            ToastUtil.showToast("请先填写商品系列")
            return
        }

        mMap.apply {
            put("supplier_id", supplier_id)
            put("classification_name", classify_name)
            put("series_id",series_id)
        }

        val networkApi = NetworkRequest.getNetworkApi()!!
        // The call runs on the IO scheduler and its result is handled on the main thread, where
        // toasts and finish run. The server message is shown for every reply, but only code 0
        // closes the screen. Other codes keep the form open, and a network error shows a generic
        // failure toast.
        disposable = networkApi
            .goodsclassifyAdd(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.showToast(it.msg)
                if (it.code == 0) {
                    setResult(309, Intent())
                    finish()
                }
            },{
                ToastUtil.showToast("操作失败")
            })
    }
}
