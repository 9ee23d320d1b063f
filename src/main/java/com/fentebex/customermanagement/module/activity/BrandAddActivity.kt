/*
 * A form that saves a brand name through the brandSave request and closes with result code 333
 * once the server accepts it. initView fills mMap with the enterprise and creator ids, plus any
 * brand id and name passed in. The confirm button adds the typed name and calls brandAdd. The same
 * mMap is reused across taps, so a retry after a rejection sends every field again.
 */
package com.fentebex.customermanagement.module.activity

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BrandAddActivity : BaseFragmentActivity() {
    private lateinit var mMap: MutableMap<String, Any?>
    private var brand_id = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_brand_add
    }

    override fun initView() {
        marginTopBar(findViewById(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text = "添加品牌"
        mMap = mutableMapOf()
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["create_id"] = userInfo.employee_id

        val intent = intent
        if (intent != null) {
            brand_id = intent.getIntExtra("brand_id", 0)
            val brandName = intent.getStringExtra("brand_name")
            // brand_id is sent only when the caller passed a nonzero id, and the default 0 leaves
            // the key out of the request.
            if (brand_id != 0) {
                mMap["brand_id"] = brand_id
            }
            if (brandName != null) {
                val etSeriesBrandAdd = findViewById<EditText>(R.id.ev_series_BrandAdd)
                etSeriesBrandAdd.setText(brandName)
            }
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val etSeriesBrandAdd = findViewById<EditText>(R.id.ev_series_BrandAdd)
                val brandName = etSeriesBrandAdd.text.toString()
                // An empty name is stopped here, before any request is made, but text made only of
                // spaces passes.
                if (TextUtils.isEmpty(brandName)) {
                    ToastUtil.showToast("请填写品牌名称")
                    return
                }
                mMap["brand_name"] = brandName
                brandAdd()
            }
        })
    }

    private fun brandAdd() {
        disposable = NetworkRequest.getNetworkApi().brandSave(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<NoDataResult> {
                    // A nonzero code means the server rejected the save, so its msg is shown and
                    // the screen stays open.
                    if (it.code != 0) {
                        ToastUtil.showToast(it.msg)
                        return@Consumer
                    }
                    // Setting the result and finishing wait 300 ms on the main thread.
                    Handler().postDelayed({
                        setResult(333)
                        finish()
                    }, 300)
                }, Consumer<Throwable> {
                    ToastUtil.showToast("操作失败")
                })
    }
}
