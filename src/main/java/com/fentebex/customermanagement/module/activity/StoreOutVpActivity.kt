/*
 * Shows outbound stock as two tabs backed by two StoreOutFragment pages. The title names an
 * enterprise, and which name is used depends on the user's power type and the application-wide
 * chosen id.
 */
package com.fentebex.customermanagement.module.activity

import android.support.v4.app.Fragment
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FragmentAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.module.fragment.supplier.StoreOutFragment
import kotlinx.android.synthetic.main.activity_store_out_vp.*

/**
 * @package com.fentebex.customermanagement.module.activity
 */
class StoreOutVpActivity : BaseFragmentActivity() {

    private var mTvTitle: TextView? = null
    private var mFinish: ImageView? = null

    override fun getLayoutId(): Int = R.layout.activity_store_out_vp

    override fun initView() {
        mTvTitle = findViewById(R.id.title_tv_title)
        mFinish = findViewById(R.id.title_iv_finish)
        // The chosen name is used only when power_type is 1 and BaseApplication.choose_id is
        // non-zero. In every other case the user's own enterprise_name is used, and a null
        // userInfo or null fields throw there.
        val enterpriseName = if (userInfo?.power_type == 1 && BaseApplication.choose_id != 0
        ) BaseApplication.chooseName
        else {
            // the enterprise id must be present as well
            userInfo?.enterprise_id!!
            userInfo?.enterprise_name!!
        }

        mTvTitle?.text = "$enterpriseName" + "出库管理"
        mFinish?.setOnClickListener { finish() }
        marginTopBar(rootView)
        val mListTitle = arrayOf("待出库", "已出库")
        val mList = ArrayList<Fragment>()
        // The two pages differ only in the first argument, 3 for the first tab and 4 for the
        // second, matching the title order above.
        mList.add(StoreOutFragment.getInstance(3, true))
        mList.add(StoreOutFragment.getInstance(4, true))

        val fragmentAdapter = FragmentAdapter(supportFragmentManager)
        fragmentAdapter.reset(mListTitle)
        fragmentAdapter.reset(mList)
        view_page.adapter = fragmentAdapter
        // The limit of 3 is higher than the two pages, so neither page is ever unloaded.
        view_page.offscreenPageLimit = 3
        tb.setupWithViewPager(view_page)//此方法就是让tablayout和ViewPager联动
    }
}
