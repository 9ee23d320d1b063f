/*
 * Turns PublicVpActivity into the time-off-in-lieu list by overriding setFragAndTitle. The
 * override writes into the inherited mTvTitle, mListTitle and mListfrag. The query_type extra
 * decides which TiaoxiuListFragment tabs and labels are added. The title-bar add button opens
 * TiaoxiuAddActivity.
 */
package com.fentebex.customermanagement.module.kaoqin.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.activity.PublicVpActivity
import com.fentebex.customermanagement.module.activity.TiaoxiuAddActivity
import com.fentebex.customermanagement.module.fragment.TiaoxiuListFragment

//调休列表
class TiaoxiuVpActivity : PublicVpActivity() {


    override fun setFragAndTitle() {
        mTvTitle!!.text = "调休"
        // These defaults stay in place only when query_type is not 1, 2 or 3; each matched branch
        // replaces both the title and the labels.
        mListTitle = arrayOf("全部", "待审批", "已审批")

        //query_type =1 由我审批 2我申请的  3抄送我的
        val intent = intent
        // The default here is 1, the approver view, while the other list screens default to 2.
        val query_type = intent.getIntExtra("query_type", 1)
        if (query_type == 1) {
            mTvTitle!!.text = "审批·调休"
            mListTitle = arrayOf("待审批", "已审批")
            // Fragments are appended in the same order as mListTitle so that labels and pages line
            // up. mListfrag must already be non-null.
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 0))// 0待审批
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 5))
        } else if (query_type == 2) {
            mTvTitle!!.text = "我申请的·调休"
            mListTitle = arrayOf("全部", "待审批", "已同意", "已拒绝")
            // Filters follow the labels: 全部 gets -1, 待审批 gets 0, 已同意 gets 2 and 已拒绝 gets 1.
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, -1))
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 0))// 0待审批
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 2))
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 1))

        } else if (query_type == 3) {
            mTvTitle!!.text = "抄送我的·调休"
            mListTitle = arrayOf("全部", "已同意", "已拒绝")
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, -1))
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 2))
            mListfrag!!.add(TiaoxiuListFragment.getInstance(query_type, 1))

        }

        // The add button is shown for every query type.
        val iv_add = findViewById<View>(R.id.iv_title_add) as ImageView
        iv_add.visibility = View.VISIBLE
        findViewById<View>(R.id.iv_title_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                val mIntent = Intent(this@TiaoxiuVpActivity, TiaoxiuAddActivity::class.java)
                startActivity(mIntent)
            }

        })


    }

}
