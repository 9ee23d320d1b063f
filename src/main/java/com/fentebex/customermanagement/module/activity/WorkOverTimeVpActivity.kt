/*
 * Builds a tabbed overtime list screen by choosing a title, tab titles and a matching list of
 * WorkOverTimeListFragment pages from the query_type extra. Each branch adds fragments in the same
 * order as its tab titles, so position n of mListTitle labels position n of mListfrag. A title-bar
 * add icon leads to WorkOverTimeAddActivity.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.WorkOverTimeListFragment

class WorkOverTimeVpActivity: PublicVpActivity() {
    override fun setFragAndTitle() {
        mTvTitle!!.text = "加班"
        mListTitle = arrayOf("全部", "待审批", "已审批")

        // A missing extra defaults to 2; values other than 1, 2 or 3 add no fragments and keep the
        // title and tabs set just above.
        val query_type = intent!!.getIntExtra("query_type", 2)
        when (query_type) {
            1 -> {
                mTvTitle!!.text = "由我审批·加班"
                mListTitle = arrayOf("待审批", "已审批")

                // The second argument pairs with the tab at the same position, e.g. for query_type
                // 2: 全部 -1, 待审批 0, 已同意 2, 已拒绝 1.
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 0, false))
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 5, false))
            }
            2 -> {
                mTvTitle!!.text = "我申请的·加班"
                mListTitle =
                    arrayOf("全部", "待审批", "已同意", "已拒绝")
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, -1, false))
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 0, false))
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 2, false))
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 1, false))
            }
            3 -> {
                mTvTitle!!.text = "抄送我的·加班"
                mListTitle =
                    arrayOf("全部", "已同意", "已拒绝")

                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, -1, false))
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 2, false))
                mListfrag!!.add(WorkOverTimeListFragment.getInstance(query_type, 1, false))
            }
        }

        // Requests the page at index 2, which is 已同意 for query_type 2 and 已拒绝 for query_type 3.
        findViewById<ViewPager>(R.id.view_page).currentItem = 2
        findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
        // The add icon opens the application form, whose record button comes back to this screen
        // with query_type 2.
        findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent1 = Intent(this@WorkOverTimeVpActivity, WorkOverTimeAddActivity::class.java)
                startActivity(intent1)
            }
        })
    }
}
