/*
 * Shows two clickable rows. Both open OneStageNavigationActivity through one shared Intent with a
 * fixed "type" extra, and each row changes only the "status" extra before starting it.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import kotlinx.android.synthetic.main.fragment_payable_manager.*

class PayableManagerFragment : BaseVfourFragment(), View.OnClickListener {

    // Built once in initView, so clicks must come after it. Each click overwrites "status" on this
    // same Intent, so the earlier value never carries over.
    private lateinit var mIntent: Intent

    override fun initView(rootView: View) {
        title_tv_title.text = "付款单"
        rl_fukuan_waiting.setOnClickListener(this)
        rl_fukuan.setOnClickListener(this)
        mIntent = Intent(requireActivity(), OneStageNavigationActivity::class.java)
        mIntent.putExtra("type", 259)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payable_manager
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_fukuan_waiting->{
                mIntent.putExtra("status",  2)
                startActivity(mIntent)
            }
            R.id.rl_fukuan->{
                mIntent.putExtra("status",  4)
                startActivity(mIntent)
            }
            else -> {

            }
        }
    }

}
