package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.FeedbackCompanyFragment
import com.fentebex.customermanagement.module.fragment.FeedbackMineFragment

class FeedBackActivity : PublicVpActivity(), View.OnClickListener {

    private var iv_title_add: ImageView? = null

    override fun setFragAndTitle() {
        // findViewById may give null, so the button is used only through safe calls.
        iv_title_add = findViewById(R.id.iv_title_add) as ImageView?
        iv_title_add?.visibility = View.VISIBLE
        iv_title_add?.setOnClickListener(this)
        // Titles follow the fragment order: "mine" first, then "all".
        mListTitle = arrayOf("我的", "全部")
        mListfrag?.add(FeedbackMineFragment())
        mListfrag?.add(FeedbackCompanyFragment())
        mTvTitle?.text = "问题反馈"
    }

    /**
     * Only the title add button is handled. It opens OneStageNavigationActivity with a type extra
     * of 241.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_add -> {
                // 反馈
                val intent = Intent(this, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 241)
                startActivity(intent)
            }
        }
    }
}
