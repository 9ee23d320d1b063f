/*
 * Shows one customer's contacts in a list loaded from the network by customer id, and lets the
 * user delete a contact or, when opened with a title bar, pick a contact or open a screen to add
 * one. getInstance packs the id and a showTitle flag into the arguments. initView reads them to
 * register on EventBus, wire the adapter and run the first getCustomInfo load. Each load refills
 * the adapter and posts the customer name as an event whose what is 1002. A successful delete,
 * confirmed in a dialog, reloads the list, and so does an incoming event whose what is 247.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.BasicInfoContactAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomContractFragment : BaseVfourFragment(),
    BasicInfoContactAdapter.ClickItem,
    BasicInfoContactAdapter.DeleteContract {
    private var mAdapter: BasicInfoContactAdapter? = null
    /**
     * Customer id read from the arguments and reused by every reload path (add button, successful
     * delete, event); it stays 0 if the fragment has no arguments.
     */
    var mId : Int = 0
    /**
     * Created on the first delete request and reused afterwards; each request replaces its
     * positive-button action with one bound to the new contact id.
     */
    private var builder: android.app.AlertDialog.Builder? = null

    companion object {
        /**
         * The bundle keys must match the ones initView reads back; arguments are kept when the
         * system recreates the fragment.
         */
        fun getInstance(customer_id: Int, showTitle: Boolean): CustomContractFragment {
            val fragment = CustomContractFragment()
            val bundle = Bundle()
            bundle.putInt("customer_id", customer_id)
            bundle.putBoolean("showTitle", showTitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_custom_contract
    override fun initView(rootView: View) {
        // The check keeps a repeated initView from registering the same subscriber twice, which
        // EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        mAdapter = BasicInfoContactAdapter(activity)
        // The delete listener is wired in both modes, but the item-click listener is wired only
        // when showTitle is true.
        mAdapter!!.setOnDeleteContractListener(this)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
        val arguments = arguments
        if (arguments != null) {
            mId = arguments.getInt("customer_id")
            getCustomInfo(arguments.getInt("customer_id"))
            // With showTitle, the toolbar, title and add button are shown and tapping a contact
            // selects it; without it, the list only gets a 60 dp bottom margin.
            if (arguments.getBoolean("showTitle")) {
                requireView().findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.title_tv_title).text="联系人"
                mAdapter!!.setOnclickItemListener(this)
                requireView().findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_title_add).setOnClickListener {
                    val mIntent = Intent(activity,OneStageNavigationActivity::class.java)
                    mIntent.putExtra("type", 247)
                    mIntent.putExtra("customer_id", mId)
                    startActivity(mIntent)
                }
            }else{
                // The cast assumes the RecyclerView's parent is a LinearLayout, otherwise it
                // throws ClassCastException.
                val layoutParams = requireView().findViewById<RecyclerView>(R.id.rv).layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0,0,0,ScreenUtil.dip2px(context, 60f))
            }
        }
    }

    fun getCustomInfo(customer_id: Int) {
        // Each call replaces the subscription held in the base-class disposable field.
        disposable = NetworkRequest.getNetworkApi()
            .getCustomInfo(customer_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A code of 0 means success; on any other code the server message is toasted only
                // when it is non-null.
                if (it.code == 0) {
                    val infoBean = it.data
                    val contacts = it.data.contacts
                    mAdapter?.setData(contacts)
                    mAdapter?.notifyDataSetChanged()
                    // Other subscribers get the customer name under the value 1002.
                    EventBus.getDefault().post(EventBusMsg(1002,
                        infoBean.customer_name))

                } else {
                    it.msg?.let { it1 ->
                        Toast.makeText(BaseApplication.getApplication(), it1, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }, {
                // Network or parse errors are shown as the throwable's string form.
                Toast.makeText(BaseApplication.getApplication(), "" + it, Toast.LENGTH_SHORT).show()
            })
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the chosen contact's id and name to the calling activity with result code 253, then
     * closes the host activity.
     */
    override fun onClickItemListener(contacts_id: Int, contacts_name: String) {
        val intent = Intent()
        intent.putExtra("contacts_id", contacts_id)
        intent.putExtra("contacts_name", contacts_name)
        requireActivity().setResult(253, intent)
        requireActivity().finish()
    }

    override fun onDeleteContractListener(contacts_id: Int) {
        if(builder==null){
            builder = android.app.AlertDialog.Builder(activity)
            builder!!.setTitle("确定删除该联系人？").setNegativeButton("取消", null)
        }
        // Rebinding on every request makes the button capture the current contacts_id; this delete
        // subscription is not stored in disposable.
        builder!!.setPositiveButton("确定") { dialog, which ->
            NetworkRequest.getNetworkApi()
                .deleteContacts(contacts_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.code==0){
                        ToastUtil.showToast("操作成功")
                        // Refetches with mId so the deleted contact disappears from the list.
                        getCustomInfo(mId)
                    }else{
                        ToastUtil.showToast(it.msg)
                    }
                },{
                    ToastUtil.showToast("操作失败")
                })
        }
        builder!!.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Only the value 247 triggers a reload; every other message is ignored here.
        when (msg.what) {
            247 -> {
               getCustomInfo(mId)
            }
        }
    }
}
