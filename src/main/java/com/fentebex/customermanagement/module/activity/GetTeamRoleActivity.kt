/*
 * Loads a role list from the network and shows it as a two-level checklist, then returns the ids
 * the user checked. A `roleId` extra of 0 sends a request with no id. On success a worker thread
 * runs `getList`, which fills `mListRole` with the parents and `mListRole2` with a flat list of
 * their children. It then sends message 1 to `mHandler`, which passes `mListRole2` to the adapter
 * on the main thread. Saving collects the checked children's ids into `resId` and finishes with
 * result code 1.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Handler
import android.os.Message

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.GetTeamRole1Adapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.AppRoleBean
import com.fentebex.customermanagement.model.AppRolePro2Bean
import com.fentebex.customermanagement.model.AppRoleProBean
import com.fentebex.customermanagement.model.Role
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.setLinearVertical

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_get_team_role.*

class GetTeamRoleActivity : BaseFragmentActivity() {
    private lateinit var mHandler: Handler
    private lateinit var mListRole: MutableList<AppRoleProBean>
    private lateinit var mListRole2: MutableList<AppRolePro2Bean>
    private lateinit var mAdapter: GetTeamRole1Adapter
    lateinit var mThread: Thread
    private var roleId = 0
    private var resId = arrayListOf<Int>()//回传的资源的id
    override fun getLayoutId(): Int {
        return R.layout.activity_get_team_role
    }

    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "角色管理"
        mListRole = mutableListOf()
        mListRole2 = mutableListOf()
        tv_confirm.text = "保 存"
        mAdapter = GetTeamRole1Adapter(this)
        rv_GetTeamRole.setLinearVertical(this)
        rv_GetTeamRole.adapter = mAdapter

        // Created inside `initView` on the main thread, so `handleMessage` runs there; message 1
        // comes only from the end of `getList`.
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1)
                    mAdapter.setList(mListRole2)

            }
        }

        intent?.let {
            roleId = intent.getIntExtra("roleId", 0)
        }
        // Gives the lateinit thread a value even when the request fails or returns no items.
        mThread = Thread()
        // 0 is the default when the extra is missing, so it becomes a null argument.
        if (roleId == 0) getData(null) else getData(roleId)
        viewClick()

    }

    private fun getData(roleId: Int?) {
        disposable = NetworkRequest.getNetworkApi().appRole(roleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ appRoleBean: AppRoleBean ->
                    if (appRoleBean.code != 0) {
                        ToastUtil.showToast(appRoleBean.msg)
                    } else {
                        val list = appRoleBean.data
                        if (list != null && list.size != 0) {
                            // build the role tree off the main thread
                            mThread = Thread {
                                // The first item's id is taken as the root, so only its direct
                                // children become parents.
                                getList(list[0].id, list as MutableList<Role>)
                            }
                            mThread.start()

                        }
                    }
                }, Consumer { ToastUtil.showToast("获取数据失败") })


    }

    internal fun getList(pid: Int, listRole: MutableList<Role>) {
        var iterator = listRole.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.pId == pid) {

                mListRole.add(AppRoleProBean().apply {
                    checked = next.checked
                    id = next.id
                    pId = next.pId
                    open = next.open
                    name = next.name
                })

                // Removing matched items shortens later scans and keeps an item from being
                // attached twice.
                iterator.remove()
            }
        }
        var size = 0
        // Uses an index loop over the parents; `listRole` shrinks as children are taken.
        while (size < mListRole.size) {
            val next = mListRole[size]
            next.data2 = ArrayList()
            iterator = listRole.iterator()
            while (iterator.hasNext()) {
                val next1 = iterator.next()
                if (next1.pId == next.id) {
                    mListRole2.add(AppRolePro2Bean().apply {
                        // `data2` is reset above and grows by one for each child, so only the
                        // first child of each parent gets `head_name`. For example, with root 1,
                        // parents B (id 2) and C (id 3), and children D and E under B, D gets B's
                        // name and E does not.
                        if (next.data2.size == 0) head_name = next.name
                        checked = next1.checked
                        id = next1.id
                        pId = next1.pId
                        open = next1.open
                        name = next1.name
                    })
                    // The added element is only used as a count of children.
                    next.data2.add(AppRoleProBean.DataBean2())
                    iterator.remove()
                }
            }
            size++
        }
        mHandler.sendEmptyMessage(1)

    }


    private fun viewClick() {
        tv_confirm.setOnClickListener {
            // Only second-level items are in this list, so only they can be returned.
            mListRole2.forEach {
                if (it.checked) {
                    resId.add(it.id)
                }
            }
            if (resId.size == 0) {
                ToastUtil.showToast("请勾选至少一个")
                return@setOnClickListener
            } else {
                val intent = Intent()
                intent.putExtra("resId", resId)
                // The caller receives the ids as an Int ArrayList under "resId", with result code
                // 1.
                setResult(1, intent)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending message 1, so the adapter is not updated after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }
}
