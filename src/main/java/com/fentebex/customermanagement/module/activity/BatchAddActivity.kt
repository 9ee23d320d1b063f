/*
 * Lets the user enter a batch of codes, splits them into a list and returns it to the caller. The
 * input is rejected when it holds more entries than the caller allows.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.utils.ToastUtil

class BatchAddActivity : BaseFragmentActivity() {

    /**
     * The caller passes this upper limit on how many entries may be returned.
     */
    private var wait_num: Int = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_batch_add
    }

    override fun initView() {
        marginTopBar(findViewById(R.id.rootView))
        findViewById<TextView>(R.id.title_tv_title).text = "批量添加"
        val intent = intent
        if (intent != null) {
            // With the default 0 every submit that contains at least one code is rejected.
            wait_num = intent.getIntExtra("wait_num", 0)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val editText = findViewById<EditText>(R.id.et_BatchAdd)
                val string = editText.text.toString()
                if (string != null) {
                    // Repeated separators leave empty entries; these are dropped before the limit check.
                    val list = string.split(" ", ",", "，", "\n", " ", ";", "；").filter { it.isNotBlank() }
                    // For example, with wait_num 2 the text "A,B;;C" gives [A, B, C], which has
                    // size 3 and is rejected.
                    if (list.size > wait_num) {
                        ToastUtil.showToast("超出数量，请检查")
                        return
                    }
                    val intent = Intent()
                    // The list goes back under the key bar_list, wrapped in EventBusMsg with 0 as
                    // its first argument, and result code 254 identifies it to the caller.
                    intent.putExtra("bar_list", EventBusMsg(0, list))
                    setResult(254, intent)
                    finish()
                }
            }
        })
    }
}
