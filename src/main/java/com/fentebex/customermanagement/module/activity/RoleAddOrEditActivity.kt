/*
 * Creates a new role or edits an existing one. initView reads the role id from the launching
 * Intent: zero means add mode, and any other value stores the id in mMap and loads the role's
 * name, description and resource ids. The settings entry opens GetTeamRoleActivity for a result,
 * and onActivityResult replaces resId with the list it returns. Saving sends mMap together with
 * resId as an array. On code 0 it posts an EventBus message and closes.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * 新增或编辑角色
 */
class RoleAddOrEditActivity : BaseFragmentActivity() {
    /**
     * Role id from the "mId" extra, and 0 when that extra is absent, which selects add mode. It is
     * also passed to the picker as "roleId".
     */
    private var id = 0
    /**
     * Request fields for roleSave. The "id" key is only put in edit mode, so in add mode the map
     * holds just des, name and employeeId.
     */
    private lateinit var mMap: MutableMap<String, Any>
    /**
     * Selected resource ids, filled either by getData from the loaded role or by the picker's
     * result. saveData does nothing while this list is empty.
     */
    private var resId = arrayListOf<Int>()
    companion object {
        // Request code that onActivityResult matches to recognise the picker's reply.
        const val resIdResult = 1
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_role_add_or_edit
    }

    override fun initView() {
        marginTopBar(findViewById<RelativeLayout>(R.id.rootView))
        // Must be created before the id check, because edit mode writes "id" into it straight
        // away.
        mMap= HashMap()

        intent?.let{
            id = it.getIntExtra("mId",0)
        }
        if (id == 0)
            findViewById<TextView>(R.id.title_tv_title).text = "新增角色"

        else{
            mMap["id"] = id
            findViewById<TextView>(R.id.title_tv_title).text = "编辑角色"
            getData(id)
        }
        findViewById<TextView>(R.id.tv_confirm).text = "保 存"
        viewClick()
    }

    private fun viewClick() {
        findViewById<TextView>(R.id.tv_set_RoleAddOrEdit).setOnClickListener {
            startActivityForResult(Intent(this,GetTeamRoleActivity::class.java).apply {
                putExtra("roleId",id)
            },resIdResult)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            saveData()
        }
    }

    private fun getData(mId: Int) {
        disposable = NetworkRequest.getNetworkApi()
                .getRoleInfoById(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code==0){
                        it.data?.let {
                            findViewById<EditText>(R.id.et_name_RoleAddOrEdit).setText(it.name)
                            // Puts the cursor after the loaded name. For example, a four-character
                            // name gives a selection of 4.
                            findViewById<EditText>(R.id.et_name_RoleAddOrEdit).setSelection(it.name.length)
                            findViewById<EditText>(R.id.et_dec_RoleAddOrEdit).setText(it.des)


                            val res = it.res
                            // Cleared first so the loaded role's ids replace the list rather than
                            // being appended to it.
                            resId.clear()
                            for (bean in res) {
                                resId.add(bean.id)
                            }
                        }
                    }else
                        ToastUtil.showToast(it.msg)
                }, {
                    ToastUtil.showToast("获取数据失败")
                })
    }

    private fun saveData() {
        // Returns with no toast when no resources are selected, for example in add mode before the
        // picker has answered.
        if (resId.size==0)return
        // The second check catches names made only of whitespace, such as three spaces, which pass
        // the first check. The str sent below is taken without trimming.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_name_RoleAddOrEdit).text)
                        || TextUtils.isEmpty(findViewById<EditText>(R.id.et_name_RoleAddOrEdit).text.trim()))
            ToastUtil.showToast("请填写角色名称")
        else{
            val str = findViewById<EditText>(R.id.et_name_RoleAddOrEdit).text.toString()
            // Converts the ids to an Object array, which is sent next to the map.
            val array = resId.toArray()

            // The "des" key is only written when the description field is non-empty, and it is
            // trimmed first.
            if (!TextUtils.isEmpty(findViewById<EditText>(R.id.et_dec_RoleAddOrEdit).text)){
                mMap["des"] = findViewById<EditText>(R.id.et_dec_RoleAddOrEdit).text.toString().trim()
            }
            mMap["name"] = str
            mMap["employeeId"] = userInfo.employee_id

            disposable = NetworkRequest.getNetworkApi()
                    .roleSave(mMap, array)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        ToastUtil.showToast(it.msg)
                        // The server message is shown whatever the code. Only on 0 is the event
                        // posted and the screen finished.
                        if (it.code==0){
                            EventBus.getDefault().post(EventBusMsg(10029))
                            finish()
                        }
                    },{
                        ToastUtil.showToast("操作失败")
                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and a non-null data are checked. Any such reply replaces the whole
        // selection with the "resId" list.
        if (requestCode== resIdResult&& data!=null){
            val integer = data.getIntegerArrayListExtra("resId")
            resId.clear()
            resId.addAll(integer)
        }
    }
}
