/*
 * Shows the paged members of one authority, whose id and name come from the arguments set by
 * getInstance. initData puts the authority id, the team id from the user info and the page into
 * mMap, which connectNet sends to authorityMemberList. connectNet then replaces or extends mList
 * depending on mIsClear. The add icon opens a picker activity with request code 18. When the
 * picker returns result code 18 with data, the chosen employee id is stored and a confirmation
 * dialog built in initData is shown. That dialog's positive button calls addMember.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AuthorityMemberListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.AuthorityMemberListBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.LinkedList

/**
 * 权限成员列表
 */
class AuthorityMemberListFragment : BaseListFragment() {
    companion object {
        fun getInstance(id: Int, authorityName: String): AuthorityMemberListFragment {
            var fragment = AuthorityMemberListFragment()
            var bundle = Bundle()
            bundle.putInt("mId", id)
            bundle.putString("authorityName", authorityName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mId: Int = 0
    private var mAuthorityName: String = ""
    private lateinit var mAdapter: AuthorityMemberListAdapter
    /**
     * Holds all loaded pages of members; it is passed to the adapter after every successful
     * response.
     */
    private lateinit var mList: MutableList<AuthorityMemberListBean.DataBean.ListBean>

    override fun connectNet() {
        disposable = NetworkRequest.getNetworkApi().authorityMemberList(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                    // A true mIsClear makes this response replace earlier pages. mIsClear is then
                    // set back to true, so later responses append only if it is cleared
                    // beforehand.
                    if (it.code == 0) {
                        var list = it.data.list
                        if (mIsClear) {
                            mList.clear()
                        }
                        mIsClear = true
                        mList.addAll(list)
                        mAdapter.setList(mList)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    // Both loading indicators are stopped on failure as well as on success.
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                    ToastUtil.showToast("获取数据失败")
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_authority_member
    }

    /**
     * Holds the id picked in onActivityResult, or -1 when the result carries no id extra.
     */
    private var employee_id: Int = 0

    override fun initData(rootView: View?) {
        arguments?.let {
            mId = it.getInt("mId")
            mAuthorityName = it.getString("authorityName")
            // The title is set only when arguments exist; otherwise mId stays 0 and the title
            // stays as it is.
            view!!.findViewById<TextView>(R.id.title_tv_title).text = mAuthorityName
        }
        mList = LinkedList()
        mAdapter = AuthorityMemberListAdapter(activity!!)
        mRv.adapter = mAdapter
        // These entries are the request parameters sent by connectNet; page starts at the value
        // mPage holds at this point.
        mMap["id"] = mId
        mMap["teamId"] = BaseVfourFragment.userInfo.enterprise_id
        mMap["page"] = mPage
        // Built once here; onActivityResult replaces only its message before each show, so the
        // title and buttons are reused.
        mDialogBuilder = AlertDialog.Builder(context!!)
        mDialogBuilder.setTitle("角色管理")
        mDialogBuilder.setPositiveButton("确定") { p1, p2 -> addMember() }
        mDialogBuilder.setNegativeButton("取消", null)

        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            val intent = Intent(activity, OneStageNavigationActivity::class.java)
            // The picker is opened with type 40, and its result is matched by code 18 in
            // onActivityResult.
            intent.putExtra("type", 40)
            startActivityForResult(intent, 18)
        }
    }

    private lateinit var mDialogBuilder: AlertDialog.Builder
    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // Only result code 18 is checked here, not requestCode, and a null intent is ignored.
        if (resultCode == 18 && null != backIntent) {
            employee_id = backIntent.getIntExtra("id", -1)
            var name: String = backIntent.getStringExtra("name")
            // The message names the picked employee, for example "确定添加Li ?".
            mDialogBuilder.setMessage("确定添加$name ?")
            mDialogBuilder.create().show()
        }
    }

    /**
     * Runs when the dialog's positive button is pressed, after onActivityResult has set
     * employee_id.
     */
    private fun addMember() {
    }
}
