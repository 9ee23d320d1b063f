/*
 * Lists one customer's receivable items, lets the user select one and opens AddReceipt2Activity
 * with it. getInstance stores the customer id and status type, and initView turns them into the
 * request map, sets up the list, refresh layout, select-all checkbox and commit button, then calls
 * connectNet. connectNet replaces mList with the server's list and hands it to the adapter
 * together with the customer name. Pull-to-refresh and an EventBus message with what 1010 both
 * call connectNet again. The fragment registers with EventBus in initView and unregisters in
 * onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.refactor.library.SmoothCheckBox

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CollectionDetilAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ReceivableDetailBean
import com.fentebex.customermanagement.module.activity.AddReceipt2Activity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ScreenUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 应收账款明细
 */
class CollectionDetailFragment : BaseVfourFragment(), View.OnClickListener {
    /**
     * Sent as "type" in the request and passed to the adapter. A value of 1 hides the commit
     * button and labels the total as settled.
     */
    private var mType: Int = 0
    private var mAdapter: CollectionDetilAdapter? = null
    /**
     * Built once in initView and reused unchanged by every connectNet call.
     */
    private var hashMap: HashMap<String, Any>? = null
    /**
     * Starts empty and is replaced on each successful load. Select-all and commit both act on this
     * list, so adapter positions index into it.
     */
    private var mList: MutableList<ReceivableDetailBean.DataBean.ListBean>? = null
    private var mId: Int = 0
    private var mName: String = ""
    /**
     * Created once. Each commit overwrites its "bean" extra before launching.
     */
    private lateinit var mIntent: Intent

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_detail2
    }

    override fun initView(rootView: View) {
        val titleTvTitle = requireView().findViewById<TextView>(R.id.title_tv_title)
        titleTvTitle.text = "应收账款明细"
        // Paired with the unregister in onDestroyView, so a reload on message 1010 can only reach
        // this fragment while its view exists.
        EventBus.getDefault().register(this)
        mIntent = Intent(activity, AddReceipt2Activity::class.java)
        // Bundle.getInt returns 0 for a missing key, so absent values become customer 0 and type
        // 0.
        mId = arguments!!.getInt("id")
        mType = arguments!!.getInt("status_type")
        // With type 1 the commit button is hidden, so no item can be sent on from this screen.
        if (mType == 1){
            val tvCommitCollectionDetailFragment =
                requireView().findViewById<TextView>(R.id.tv_commit_CollectionDetailFragment)
            tvCommitCollectionDetailFragment.gone()
        }
        hashMap = HashMap()
        hashMap!!["customer_id"] = mId
        hashMap!!["type"] = mType
        mList = mutableListOf()
        mAdapter = CollectionDetilAdapter(requireActivity(), mType)
        MyUtils.setRV(
            requireView().findViewById(R.id.rv), requireView().findViewById(R.id.rf), mAdapter,
            activity
        )
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            RvItemDecoration(
                0, 0, ScreenUtil.dip2px(context, 10f), 0
            )
        )
        // Load-more is off because one request returns the whole list. Refresh is the only way to
        // reload.
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
            .setEnableLoadmore(false)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
            .setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(tkRefreshLayout: TwinklingRefreshLayout) {
                    super.onRefresh(tkRefreshLayout)
                    connectNet()
                }
            })

        requireView().findViewById<LinearLayout>(R.id.ll_cb_PaymentDetailFragment2)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_commit_CollectionDetailFragment)
            .setOnClickListener(this)

        requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentDetailFragment2)
            .setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkBox: SmoothCheckBox, isChecked: Boolean) {
                    // Every item gets the header checkbox's state. For example, checking it with
                    // three items sets all three is_check to true, and then the adapter redraws.
                    for (bean in mList!!.listIterator()) {
                        bean.is_check =
                            requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentDetailFragment2).isChecked

                    }
                    mAdapter!!.notifyDataSetChanged()
                }
            })

        connectNet()
    }

    private fun connectNet() {
        val networkApi = NetworkRequest.getNetworkApi()
        // The request runs on the io scheduler, and its result is delivered on the main thread so
        // views can be changed. The subscription is kept in the inherited disposable field.
        disposable = networkApi!!.getReceivableDetailBean(hashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<ReceivableDetailBean> {
                    override fun accept(it: ReceivableDetailBean) {
                        // Both indicators are stopped before the code is checked, so they finish
                        // whether the server accepts or refuses.
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
                            .finishLoadmore()
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
                            .finishRefreshing()

                        if (it.code != 0) {
                            ToastUtil.showToast(it.msg)
                        } else {
                            val data = it.data
                            val tvMoney = requireView().findViewById<TextView>(R.id.tv_money)
                            tvMoney.text = MyUtils.getBigNum(data.sale.money)

                            // Type 1 labels the total as settled accounts, and any other type
                            // labels it as receivable.
                            if (mType == 1) {
                                val tvName = requireView().findViewById<TextView>(R.id.tv_pay_laybel)
                                tvName.text = "已结账款"

                            } else {
                                val tvName = requireView().findViewById<TextView>(R.id.tv_pay_laybel)
                                tvName.text = "应收账款"
                            }


                            val tvName = requireView().findViewById<TextView>(R.id.tv_name)
                            tvName.text = data.sale.customer_name
                            mName = data.sale.customer_name
                            // The server's list becomes mList and is then given to the adapter, so
                            // positions reported by the adapter match mList.
                            mList = data.list
                            mAdapter!!.setName(mName)
                            mAdapter!!.setList(mList!!)
                        }
                    }
                },
                object : Consumer<Throwable> {
                    // On error, the indicators stop and a generic toast appears, while the
                    // previous list stays in place.
                    override fun accept(it: Throwable) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
                            .finishLoadmore()
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.rf)
                            .finishRefreshing()
                        ToastUtil.showToast("获取数据失败")
                    }
                })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_cb_PaymentDetailFragment2 -> {
                // Tapping the row flips the checkbox with animation. That fires onCheckedChanged,
                // which applies the new state to every item.
                requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentDetailFragment2)
                    .setChecked(
                        !requireView().findViewById<SmoothCheckBox>(R.id.cb_checkbox_PaymentDetailFragment2).isChecked, true
                    )
            }
            R.id.tv_commit_CollectionDetailFragment -> {

                // -1 means no item is selected. Any other value is used as an index into mList.
                val positionChoose = mAdapter!!.getPositionChoose()
                if (positionChoose == -1) {
                    ToastUtil.showToast("请选择一个应收款单")
                    return
                }
                if (mList == null) return
                val listBean = mList!!.get(positionChoose)
                // The item is put into the extra as a Serializable for AddReceipt2Activity.
                mIntent.putExtra("bean", listBean as Serializable)
                startActivity(mIntent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    public fun onEventMainThread(event: EventBusMsg) {
        when (event.what) {
            // Only what 1010 triggers a reload, and every other message is ignored.
            1010 -> {
                connectNet()
            }
        }
    }

    companion object {
        /**
         * Builds the fragment with the customer id under "id" and the type under "status_type",
         * the keys initView reads.
         */
        fun getInstance(id: Int, status_type: Int): CollectionDetailFragment {
            val fragment = CollectionDetailFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("status_type", status_type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
