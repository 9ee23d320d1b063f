/*
 * Shows a form for adding a contact to the customer whose id arrives in the fragment arguments,
 * and submits it over the network. getInstance packs the id into a Bundle, and onViewCreated reads
 * it back and wires the commit button to connetNet. connetNet stops at the first missing required
 * field with a toast, otherwise sends all fields as one map and handles the reply on the main
 * thread. On success it posts an EventBusMsg with what 247 and closes the host activity.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class AddContactsFragment : BaseVfourFragment() {

    /**
     * Set in onViewCreated from the arguments and stays 0 until then.
     */
    private var customer_id = 0

    companion object {
        /**
         * Use this instead of the bare constructor, because onViewCreated throws when the
         * arguments Bundle is missing.
         */
        fun getInstance(customer_id: Int): AddContactsFragment{
            val fragment = AddContactsFragment()
            val bundle = Bundle()
            bundle.putInt("customer_id", customer_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_contacts
    }

    override fun initView(rootView: View?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when the key is absent, so only a missing Bundle triggers the exception.
        customer_id = arguments?.getInt("customer_id") ?: throw NullPointerException()
        mTvBaseTitle?.text = "添加联系人"
        requireView().findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            connetNet()
        }
    }

    private fun connetNet() {
        // Fax is the only field read without a check, so it may be sent empty.
        val fax = requireView().findViewById<EditText>(R.id.et_fax).text.toString()
        val contactName = requireView().findViewById<EditText>(R.id.et_contact_name).text.toString()
        // Fields are checked in form order and the first empty one picks the toast; e.g. with the
        // name filled but the mobile number empty, the mobile prompt shows and nothing is sent.
        if (TextUtils.isEmpty(contactName)) {
            ToastUtil.showToast("请填写联系人名称")
            return
        }
        val contactPhone = requireView().findViewById<EditText>(R.id.et_contact_phone).text.toString()
        if (TextUtils.isEmpty(contactPhone)) {
            ToastUtil.showToast("请填写联系人手机号码")
            return
        }
        val contactDianhua = requireView().findViewById<EditText>(R.id.et_contact_dianhua).text.toString()
        if (TextUtils.isEmpty(contactDianhua)) {
            ToastUtil.showToast("请填写联系人电话号码")
            return
        }
        val qq = requireView().findViewById<EditText>(R.id.et_qq).text.toString()
        if (TextUtils.isEmpty(qq)) {
            ToastUtil.showToast("请填写联系人QQ / 微信")
            return
        }
        val email = requireView().findViewById<EditText>(R.id.et_email).text.toString()
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast("请填写联系人邮箱")
            return
        }
        val contactPosition = requireView().findViewById<EditText>(R.id.et_contact_position).text.toString()
        if (TextUtils.isEmpty(contactPosition)) {
            ToastUtil.showToast("请填写联系人职位")
            return
        }

        val map = HashMap<String, Any>()
        map["customer_id"] = customer_id
        map["contacts_name"] = contactName
        map["contacts_phone"] = contactPhone
        map["contacts_position"] = contactPosition
        map["telephone"] = contactDianhua
        map["fax"] = fax
        map["qq_wechat"] = qq
        map["email"] = email

        // The request runs on an IO thread, while the reply is handled on the main thread because
        // the success path shows toasts and finishes the activity.
        disposable = NetworkRequest.getNetworkApi()!!.updateCustomer(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only code 0 counts as success; any other code and any stream error both show the
                // same failure toast and leave the form open.
                if (it.code == 0) {
                    ToastUtil.showToast("添加成功")
                    EventBus.getDefault().post(EventBusMsg(247, null))
                    activity?.finish()
                }else {
                    ToastUtil.showToast("添加失败")
                }
            },{
                ToastUtil.showToast("添加失败")
            })
    }

}
