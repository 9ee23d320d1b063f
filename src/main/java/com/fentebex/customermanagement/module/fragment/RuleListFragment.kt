/*
 * Lists an enterprise's approval rules and lets the user add one, edit one or, when opened with
 * tag 1, pick one and return it to the calling activity. initView picks the enterprise id,
 * registers with EventBus, binds the views and the adapter, then loads the list, and an EventBus
 * message whose what is 10027 loads it again. The adapter reports taps through
 * ChangeApprovalListener: an edit opens OneStageNavigationActivity with the rule's fields, and an
 * item tap in tag 1 mode sets a result and finishes the activity. The EventBus registration made
 * in initView is undone in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.RuleListAdapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ImgTextEntity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description:规则列表
 *
 */
class RuleListFragment : BaseVfourFragment(), View.OnClickListener, RuleListAdapter.ChangeApprovalListener {
    private lateinit var ivAdd: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var mRv: RecyclerView
    private lateinit var mAdapter: RuleListAdapter
    /**
     * One Intent serves both edit and pick calls; putExtra only overwrites the keys it is given,
     * so extras from an earlier edit are still there when a later pick or edit sends it.
     */
    private lateinit var intent: Intent
    /**
     * A separate Intent for the add button, carrying only the type extra.
     */
    private lateinit var intetAdd: Intent
    /**
     * Read from the arguments in initView; only the value 1 lets an item tap return a result.
     */
    private var tag: Int = 0
    private var keyword: String? = null
    //企业id
    private var mEnterprise_id: Int = 0

    companion object {
        /**
         * Stores tag in the arguments Bundle, which Android restores when the fragment is
         * recreated; initView reads it with arguments!!, so the fragment has to be built through
         * this factory.
         */
        fun getInstance(tag: Int): RuleListFragment {
            val instance = RuleListFragment()
            val bundle = Bundle()
            bundle.putInt("tag", tag)
            instance.arguments = bundle
            return instance
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rule_list
    }

    override fun initView(rootView: View?) {
        // A user with power_type 1 who has a nonzero choose_id sees the chosen enterprise; for
        // example, power_type 1 with choose_id 0 falls back to the user's own enterprise_id.
        if (userInfo.power_type == 1 && BaseApplication.choose_id != 0) {
            mEnterprise_id = BaseApplication.choose_id
        } else {
            mEnterprise_id = userInfo.enterprise_id
        }
        intetAdd = Intent(activity, OneStageNavigationActivity::class.java)
        // Registered on every initView and unregistered in onDestroyView, so each view lifetime
        // holds exactly one registration.
        EventBus.getDefault().register(this)
        tag = arguments!!.getInt("tag")
        rootView?.apply {
            ivBack = findViewById(R.id.iv_title_back)
            ivAdd = findViewById(R.id.iv_title_add)
            tvTitle = findViewById(R.id.title_tv_title)
            mRv = findViewById(R.id.rv)

            ivBack.setOnClickListener(this@RuleListFragment)
            ivAdd.setOnClickListener(this@RuleListFragment)
            ivAdd.visibility = View.VISIBLE
            tvTitle.text = "规则列表"

            // Inside apply the receiver is a View, whose own tag property would hide the
            // fragment's, so the fragment's tag is named explicitly; the same goes for context on
            // the next line.
            mAdapter = RuleListAdapter(activity, this@RuleListFragment.tag)
            mRv.layoutManager = LinearLayoutManager(this@RuleListFragment.context, LinearLayoutManager.VERTICAL, false)
            mRv.adapter = mAdapter
            mAdapter.setOnClickChangeListener(this@RuleListFragment)

        }
        intent = Intent(activity, OneStageNavigationActivity::class.java)
        connetNet()
    }

    private fun connetNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getRuleList(mEnterprise_id, keyword, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only code 0 replaces the adapter's data; any other code leaves the current
                    // list showing and gives no message.
                    if (it.code == 0) {
                        val list = it.data.list
                        mAdapter.setData(list)
                    }
                }, {
                    ToastUtil.showToast("操作失败")
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_title_back -> activity?.finish()
            R.id.iv_title_add -> {
                intetAdd.putExtra("type", 212)
                startActivity(intetAdd)
            }
        }
    }

    /**
     * 跳转到修改页面
     */
    override fun onChangeApprovalListener(approval_rules_id: Int, rules_name: String?, rules_explain: String?, list: ArrayList<ImgTextEntity>) {
        // Uses the same type extra as the add button; the rule extras, including approval_rules_id
        // sent as a String, are what set an edit apart from an add.
        intent.putExtra("type", 212)
        intent.putExtra("ruleName", rules_name)
        intent.putExtra("rules_explain", rules_explain)
        intent.putExtra("approval_rules_id", approval_rules_id.toString())
        intent.putExtra("ImgTextEntityList", list)
        startActivity(intent)
    }

    /**
     * 选中规则后返回结果并关闭页面
     */
    override fun onClickItemListener(approval_rules_id: Int, rules_name: String?, rules_explain: String?, list: ArrayList<ImgTextEntity>) {
        // When tag is not 1, an item tap does nothing.
        if (tag == 1) {
            intent.putExtra("ApprovalList", list)
            // Returns the selected rule's list under ApprovalList with result code 47, then closes
            // the host activity.
            activity!!.setResult(47, intent)
            activity!!.finish()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Only messages whose what is 10027 reload the list; any other EventBusMsg is ignored.
        if (msg.what == 10027) {
            connetNet()
        }
    }
}
