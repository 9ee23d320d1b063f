/*
 * Sets up a two-tab pager screen with a visible add icon in the title bar. The list fragments are
 * added in the same order as the tab labels. The add icon opens a navigation screen with a type
 * extra.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.BaoxiaoListFragment2
import com.fentebex.customermanagement.utils.visible

class BaoxiaoListVpActivity2 :PublicVpActivity() {

    override fun setFragAndTitle() {
        val ivTitleAdd = findViewById<ImageView>(R.id.iv_title_add)
        visible(ivTitleAdd)
        mTvTitle!!.text = "报销单"
        val array = arrayOf("已发起","草稿箱")
        mListTitle = array
        // Tab position follows insertion order, so the true instance sits under the first label
        // and the false instance under the second.
        mListfrag!!.add(BaoxiaoListFragment2.getInstance(true))
        mListfrag!!.add(BaoxiaoListFragment2.getInstance(false))
        //添加按钮
        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            var intent = Intent(this,OneStageNavigationActivity::class.java)
            intent.putExtra("type",325)
            startActivity(intent)
        }
    }
}
