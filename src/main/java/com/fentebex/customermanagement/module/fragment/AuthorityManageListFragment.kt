/*
 * Shows a paged list of roles from the network, with an optional selection mode in which roles
 * passed in by id start out checked and a confirm button hands the checked roles back to the
 * hosting activity. getInstance stores the mode flag and the preselected ids in the arguments.
 * initData reads them, builds the adapter and wires the clicks. Each successful connectNet
 * response either replaces or extends mList, which the confirm handler later scans for checked
 * entries. An event bus message resets paging to page 1 and reloads.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AuthorityManageListAdapter
import com.fentebex.customermanagement.base.BaseListFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.RoleListBean
import com.fentebex.customermanagement.module.activity.RoleAddOrEditActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.visible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedList

/**
 * 权限管理
 */
class AuthorityManageListFragment : BaseListFragment() {

    companion object {
        const val roleId_key = 1
        /**
         * Builds the fragment with its arguments; roleList is read back only when selectRole is
         * true.
         */
        fun getInstance(selectRole: Boolean, roleList: ArrayList<Int>): AuthorityManageListFragment {
            val fragment = AuthorityManageListFragment()
            val bundle = Bundle()
            bundle.putBoolean("selectRole", selectRole)
            bundle.putIntegerArrayList("roleList", roleList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mAdapter: AuthorityManageListAdapter
    /**
     * Holds every page loaded so far; the confirm handler reads is_check from these entries.
     */
    private lateinit var mList: MutableList<RoleListBean.DataBean.ListBean>
    private lateinit var roleId: ArrayList<Int>
    /**
     * Ids to pre-check; it stays empty when the fragment is not in selection mode.
     */
    private lateinit var roleList: MutableList<Int>

    override fun connectNet() {
        disposable = NetworkRequest.getNetworkApi().getRoleListBean(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                    if (it.code == 0) {
                        // Stored for the paging logic in BaseListFragment.
                        mTotalPage = it.data.totalPage
                        var list = it.data.list
                        // A true mIsClear drops earlier pages first. It is set back to true after
                        // each success, so the next response replaces the list unless mIsClear is
                        // cleared before it arrives.
                        if (mIsClear) {
                            mList.clear()
                        }
                        mIsClear = true
                        mList.addAll(list)

                        // Marks each loaded entry whose id is in roleList; for example, roleList
                        // [3, 5] with loaded ids 1 to 4 checks only entry 3. No flag is ever reset
                        // here, so entries that are already checked stay checked.
                        for (i in roleList) {
                            mList.forEach {
                                if (i == it.id) {
                                    it.is_check = true
                                }
                            }
                        }
                        mAdapter.setList(mList)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    // Stops both loading indicators on failure too, so neither one keeps spinning.
                    ToastUtil.showToast("获取数据失败")
                    mRf.finishLoadmore()
                    mRf.finishRefreshing()
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_authority_manage
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initData(rootView: View?) {
        var title = view!!.findViewById<TextView>(R.id.title_tv_title)
        title.text = "设置角色"
        mMap["page"] = mPage
        mList = LinkedList()
        roleId = arrayListOf()
        roleList = arrayListOf()
        view!!.findViewById<ImageView>(R.id.iv_title_add).visible()

        // Stays false when there are no arguments, so both the confirm button and the adapter's
        // selection mode stay off.
        var selectRole = false
        arguments?.getBoolean("selectRole")
        arguments?.let {
            selectRole = it.getBoolean("selectRole")
            if (selectRole) {
                roleList = it.getIntegerArrayList("roleList")
            }
        }
        if (selectRole) {
            view!!.findViewById<View>(R.id.confirm).visible()
        }
        mAdapter = AuthorityManageListAdapter(activity!!, selectRole)
        mRv.adapter = mAdapter
        viewClick()
    }

    private fun viewClick() {
        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
            val intent = Intent(context, RoleAddOrEditActivity::class.java)
            startActivity(intent)
        }

        view!!.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val sb = StringBuilder()
            for (bean in mList) {
                if (bean.is_check) {
                    roleId.add(bean.id)
                    sb.append(bean.name).append(",")
                }

            }
            val intent = Intent()
            intent.putExtra("roleList", roleId)
            // With nothing checked, only the id list is sent and roleListStr is left out.
            if (!TextUtils.isEmpty(sb)) {
                intent.putExtra("roleListStr", sb.toString().subSequence(0, sb.length - 1))
            }

            // The caller receives result code 1 and the intent.
            activity!!.setResult(1, intent)
            activity!!.finish()
        }
    }

    override fun receiveEvent(event: EventBusMsg?) {
        // Events with what 10029 reload from page 1; if mIsClear is true, the response replaces
        // the list.
        if (10029 == event!!.what) {
            mPage = 1
            mMap["page"] = 1
            connectNet()
        }
    }

}
