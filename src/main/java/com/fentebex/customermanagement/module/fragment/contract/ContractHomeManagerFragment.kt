/*
 * Builds a contract dashboard: it shows a count for each contract status and six signed amounts,
 * fetched together by one getContract request, and turns each tile into a link to another contract
 * screen. onInitViews sets the title, hides the warning block and calls callApi. The
 * ContractChangeEvent handler calls callApi again, so the figures reload whenever that event
 * arrives. callApi writes the server result into the count labels, the amount labels and the
 * warning block. onInitListeners only wires navigation through mBaseWToolsFragmentManager and
 * shares no state with the request path.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.extend.addClickScale
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.utils.WToolsDateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_contract_home)
class ContractHomeManagerFragment : WBaseFragment() {
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    override fun onInitViews() {
        super.onInitViews()
        view!!.findViewById<TextView>(R.id.title).text = "合同管理"
        // The warning block starts hidden and is shown only after a successful response that
        // carries a non-empty warn value.
        view!!.findViewById<ConstraintLayout>(R.id.content2).visibility = View.GONE
        callApi()
    }
    /**
     * MAIN thread mode lets callApi call showLoading and touch views on the UI thread, whichever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun contractChangeEvent(contractChangeEvent: ContractChangeEvent){
        callApi()
    }
    override fun onInitListeners() {
        super.onInitListeners()

        // addClickScale is applied first, and the click listener is then set on the same
        // ImageView.
        view!!.findViewById<ImageView>(R.id.addContractImg).addClickScale()
        view!!.findViewById<ImageView>(R.id.addContractImg).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                AddContractFragment(),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<TextView>(R.id.myContractBtn).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        // Each status tile opens ContractListFragment with a fixed int argument: a→2, b→3, c→4,
        // e→5, f→6, h→7 and g→8, while dContent and myContractBtn use the no-argument constructor.
        view!!.findViewById<ConstraintLayout>(R.id.aContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(2),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.bContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(3),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.cContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(4),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.dContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.eContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(5),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.fContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(6),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.gContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(8),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.hContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                ContractListFragment(7),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<TextView>(R.id.warning).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                RiskContractFragment(),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
        view!!.findViewById<ConstraintLayout>(R.id.statisticsContent).setOnClickListener {
            mBaseWToolsFragmentManager.showFragment(
                PaymentContractFragment(),
                WEnumConstants.AnimationType.SLIDE_SMALL
            )
        }
    }
    /**
     * Sends the user's ids and a date window to getContract and fills the dashboard from the
     * response; both the initial load and every ContractChangeEvent go through here.
     */
    private fun callApi() {
        val map = HashMap<String, Any?>()
        map["employee_id"] = getUserInfo()?.employee_id
        map["enterprise_id"] = getUserInfo()?.enterprise_id
        // 1000*60*60*24*6 is 518,400,000 ms, which still fits in an Int. With today at 2000-01-10,
        // start_time is 2000-01-04 and end_time is 2000-01-10, which spans seven calendar dates.
        map["start_time"] = WToolsDateUtils.initDate(System.currentTimeMillis() - 1000*60*60*24*6, "yyyy-MM-dd")
        map["end_time"] = WToolsDateUtils.initDate(System.currentTimeMillis(), "yyyy-MM-dd")
        // Both the success callback and the error callback call hintLoading, so the indicator
        // shown here is cleared however the request ends.
        showLoading()
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // Disposable goes into disposables together with the fragment's other subscriptions.
        disposables.add(NetworkRequest.getNetworkApi()!!.getContract(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                hintLoading()
                // A code of 0 means success. Any other code shows the server's msg and leaves the
                // previous figures on screen.
                if (it.code == 0){
                    // Each status count goes into the label with the matching letter: daishenpi→a,
                    // daiqianding→b, daiguidang→c, yiguidang→d, lvxingzhong→e, jiechu→f,
                    // biangeng→g, daoqi→h.
                    view!!.findViewById<TextView>(R.id.aNum).text = it.data.contract.daishenpi.toString()
                    view!!.findViewById<TextView>(R.id.bNum).text = it.data.contract.daiqianding.toString()
                    view!!.findViewById<TextView>(R.id.cNum).text = it.data.contract.daiguidang.toString()
                    view!!.findViewById<TextView>(R.id.dNum).text = it.data.contract.yiguidang.toString()
                    view!!.findViewById<TextView>(R.id.eNum).text = it.data.contract.lvxingzhong.toString()
                    view!!.findViewById<TextView>(R.id.fNum).text = it.data.contract.jiechu.toString()
                    view!!.findViewById<TextView>(R.id.gNum).text = it.data.contract.biangeng.toString()
                    view!!.findViewById<TextView>(R.id.hNum).text = it.data.contract.daoqi.toString()
                    WLog.debug("Wei============", it.data.sum.shou_sum)

                    // The three shou_ values get a "+" prefix and the three fu_ values get a "-"
                    // prefix, each divided by 10000. For example, 250000 shows as +25 for an
                    // integer field or +25.0 for a floating field.
                    view!!.findViewById<TextView>(R.id.aAmount).text = "+${it.data.sum.shou_sum/10000}"
                    view!!.findViewById<TextView>(R.id.bAmount).text = "+${it.data.sum.shou_invoicing/10000}"
                    view!!.findViewById<TextView>(R.id.cAmount).text = "+${it.data.sum.shou_not_invoicing/10000}"
                    view!!.findViewById<TextView>(R.id.dAmount).text = "-${it.data.sum.fu_sum/10000}"
                    view!!.findViewById<TextView>(R.id.eAmount).text = "-${it.data.sum.fu_invoicing/10000}"
                    view!!.findViewById<TextView>(R.id.fAmount).text = "-${it.data.sum.fu_not_invoicing/10000}"

                    // The block is shown only when warn is neither null nor empty, and the message
                    // names warn.company. Otherwise the block is hidden again, so an earlier
                    // warning does not stay on screen after a refresh.
                    if (!it.data?.warn?.warn.isNullOrEmpty()) {
                        view!!.findViewById<ConstraintLayout>(R.id.content2).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.warning).text = "预警：" + it.data?.warn?.company + "出现异常风险"
                    } else {
                        view!!.findViewById<ConstraintLayout>(R.id.content2).visibility = View.GONE
                    }
                }else{
                    ToastUtil.showToast(it.msg)
                }
            },{
                hintLoading()
                ToastUtil.showToast("访问失败!")
            }))
    }
}
