/*
 * Shows one executor relation's tasks as four status tabs. The page is titled from the
 * executors_type extra that MissionManagerActivity sets.
 */
package com.fentebex.customermanagement.module.activity

import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.module.fragment.MissionListFragment3

class MissionVpActivity:PublicVpActivity(){
    override fun setFragAndTitle() {
        // Stays 0 when there is no intent or no extra; then no title is set and every tab is built
        // with executors_type 0.
        var executors_type=0
        if ((intent!=null)){
            executors_type = intent.getIntExtra("executors_type", 0)
            when (executors_type) {
                1 -> {
                    var mTvTittle=findViewById<TextView>(R.id.title_tv_title)
                    mTvTittle.text="我执行的"
                }
                2 -> {
                    var mTvTittle=findViewById<TextView>(R.id.title_tv_title)
                    mTvTittle.text="抄送我的"
                }
                3 -> {
                    var mTvTittle=findViewById<TextView>(R.id.title_tv_title)
                    mTvTittle.text="我创建的"
                }
                4 -> {
                    var mTvTittle=findViewById<TextView>(R.id.title_tv_title)
                    mTvTittle.text="我转交的"
                }
            }
        }
        // The status codes passed below run 0, 2, 3, 1 in title order, so a tab's status is not
        // its index; for example, the last, cancelled tab passes 1.
        mListTitle=arrayOf("进行中","已完成","已超时","已取消")
        mListfrag!!.add(MissionListFragment3.getInstance(0, executors_type))
        mListfrag!!.add(MissionListFragment3.getInstance(2, executors_type))
        mListfrag!!.add(MissionListFragment3.getInstance(3, executors_type))
        mListfrag!!.add(MissionListFragment3.getInstance(1, executors_type))
    }
}
