/*
 * Lets the user tick permissions for one employee and hands the chosen ids back to the caller.
 * initView reads employeeId and installs AuthoritySettingAdapter. connectNet then fetches that
 * employee's authority list into the adapter. The commit button gathers the ids of rows whose
 * selected is 1 and finishes with result code 52 and the "mListId" extra.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AuthoritySettingAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.setLinearVertical
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_authority_setting.*

/**
 * * @函数功能:权限设置
 */
class AuthoritySettingActivity : BaseFragmentActivity() {

    // Stays 0 when the intent has no employeeId, and that 0 is then sent in the request.
    private var employeeId = 0
    private lateinit var mAdapte: AuthoritySettingAdapter
    // Filled only by the commit click, which finishes the activity right after.
    private var mListId = ArrayList<Int>()
    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "权限管理"
        val intent = this.intent
        if (intent != null) {
            employeeId = intent.getIntExtra("employeeId", 0)
        }
        mAdapte = AuthoritySettingAdapter(this)
        rv_authority.setLinearVertical(this)
        rv_authority.adapter = mAdapte
        // Runs after the adapter is assigned because its success callback calls mAdapte.setList.
        connectNet()
        tv_commit.setOnClickListener {
            // If the adapter has no list yet, for example because the request failed, the click
            // does nothing and the screen stays open.
            val list = mAdapte.getList() ?: return@setOnClickListener
            for (bean in list)
                if (bean.selected == 1) {
                    mListId.add(bean.id)
                }
            val intent1 = Intent()
            intent1.putIntegerArrayListExtra("mListId", mListId)
            setResult(52, intent1)
            finish()
        }
    }

    private fun connectNet() {
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // the adapter and toasts are touched. Code 0 fills the list, any other code toasts the
        // server msg, and errors toast a fixed message.
        disposable = NetworkRequest.getNetworkApi().employeeAuthority(employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        val data = it.data
                        mAdapte.setList(data)
                    } else ToastUtil.showToast(it.msg)
                }, { ToastUtil.showToast("获取数据失败") })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_authority_setting
    }
}
