/*
 * Shows the user's contracts as a list, filtered by a horizontal strip of category tabs and an
 * optional search keyword. The tab tag and the search text are sent to the contract list API. The
 * flattened results are stored in `data`, and the list adapter reads them from there. `callApi` is
 * the single reload path, and four things trigger it: view setup, a tab change, a search action
 * from the keyboard, and a `ContractChangeEvent` from the event bus. Both adapters are inner
 * classes. They read the fragment's `tag`, `indicators` and `data` directly, so changing those
 * fields only shows up after the matching adapter is notified.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemContactorIndicatorBinding
import com.fentebex.customermanagement.databinding.ItemMyContractBinding
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.model.contract.ContractListNewBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_contract_list)
class ContractListFragment(var tag : Int = 1) : WBaseFragment() {

    inner class Indicator(var title : String, var tag : Int)
    /**
     * The array position and the request tag are separate values. The last two entries carry tags
     * 8 and 7, so code must use `indicator.tag`, not the position, when it sets the filter.
     */
    private val indicators = arrayOf(Indicator("全部文件",1), Indicator("待审批",2), Indicator("待签订",3), Indicator("待归档",4), Indicator("履行中",5), Indicator("解除",6), Indicator("变更",8), Indicator("到期",7))
    /**
     * This is null before the first successful load and after a response with a nonzero code. Null
     * makes the list adapter report zero rows.
     */
    var data : ArrayList<ContractListNewBean.ContractBean>? = null

    /**
     * This only fires because `isRegisterEventBus` returns true. It is delivered on the main
     * thread, which `callApi` needs because it touches views and shows loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun contractChangeEvent(contractChangeEvent: ContractChangeEvent) {
        //刷新列表
        callApi()
    }


    override fun onInitViews() {
        super.onInitViews()

        view!!.findViewById<TextView>(R.id.title).text = "我的合同"

        view!!.findViewById<RecyclerView>(R.id.topIndicator).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        view!!.findViewById<RecyclerView>(R.id.topIndicator).adapter = TopIndicatorAdapter()
        // The scroll position is `tag` minus 2; for example, a `tag` of 4 scrolls to position 2.
        view!!.findViewById<RecyclerView>(R.id.topIndicator).scrollToPosition(tag-2)

        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = ContractListAdapter()

        // This is the first load. Both adapters are attached first, so the `notifyDataSetChanged`
        // in the response has an adapter to refresh.
        callApi()
    }





    @DataBindingRecyclerViewItemId(R.layout.item_contactor_indicator)
    inner class TopIndicatorAdapter() : WToolsDataBindingRecyclerViewAdapter<ItemContactorIndicatorBinding>(context) {
        override fun getItemCount(): Int {
            return indicators.size
        }

        /**
         * The click listener is installed once per created row, so it cannot capture a position.
         * Instead it reads the position that `onBind` stores in the root view's tag.
         */
        override fun onDataBindingInit(dataBinding: ItemContactorIndicatorBinding?) {
            dataBinding?.root?.setOnClickListener {
                val indicator = indicators[it.tag as Int]
                // Tapping the already selected tab does nothing. This avoids a duplicate request.
                if(tag != indicator.tag) {
                    tag = indicator.tag
                    refreshUi()
                }
            }
        }

        /**
         * Each bind colours the row by comparing against the current `tag`. So after a tab change,
         * a full `notifyDataSetChanged` is enough to move the highlight.
         */
        override fun onBind(dataBinding: ItemContactorIndicatorBinding?, context: View?, position: Int) {
            val indicator = indicators[position]

            // The click handler casts this value back to `Int`, so it must be set for every bound
            // row.
            dataBinding?.root?.tag = position

            dataBinding?.title?.text = indicator.title
            if(tag == indicator.tag) {
                dataBinding?.title?.setTextColor(Color.parseColor("#FF8A3A"))
                dataBinding?.line?.setBackgroundColor(Color.parseColor("#FF8A3A"))
            } else {
                dataBinding?.title?.setTextColor(Color.parseColor("#222222"))
                dataBinding?.line?.setBackgroundColor(Color.TRANSPARENT)
            }

        }
    }


    /**
     * This reloads the list for the new `tag` and redraws every tab so that only the newly
     * selected one stays highlighted.
     */
    internal fun refreshUi() {
        callApi()
        view!!.findViewById<RecyclerView>(R.id.topIndicator).adapter?.notifyDataSetChanged()
    }


    @DataBindingRecyclerViewItemId(R.layout.item_my_contract)
    inner class ContractListAdapter() : WToolsDataBindingRecyclerViewAdapter<ItemMyContractBinding>(context) {
        override fun getItemCount(): Int {
            // A null `data` (not loaded yet, or the last response failed) shows an empty list
            // instead of throwing.
            return data?.size ?: 0
        }

        override fun onDataBindingInit(dataBinding: ItemMyContractBinding?) {
            dataBinding?.root?.setOnClickListener {
                // The root view's tag is the bean set in `onBind`. Its id and contract number are
                // passed to the details screen, which is pushed with a slide animation.
                val item = it.tag as ContractListNewBean.ContractBean
                mBaseWToolsFragmentManager.showFragment(ContractDetailsNewFragment(item.id, item.contract_number), WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }

        override fun onBind(dataBinding: ItemMyContractBinding?, context: View?, position: Int) {
            // The `data` list can be replaced by `callApi` at any time, but the adapter is
            // notified right after every replacement. So positions stay within the current list.
            val hotCustomerBean = data?.get(position)

            dataBinding?.root?.tag = hotCustomerBean

            dataBinding?.title?.text = hotCustomerBean?.company + " (" + (if(hotCustomerBean?.contract_type == 1) "购方" else "供方") + ")"

            dataBinding?.company?.text = "发起人: " + hotCustomerBean?.employee_name

            dataBinding?.time?.text = hotCustomerBean?.create_date
            dataBinding?.money?.text = hotCustomerBean?.money
            dataBinding?.term?.text = hotCustomerBean?.settlement_method
            dataBinding?.content?.text = if(TextUtils.isEmpty(hotCustomerBean?.contract_content)) "无" else hotCustomerBean?.contract_content

            // When `is_panduan` is 1 to 4, its label takes precedence and `status` is ignored.
            // Only otherwise is `status` 1 to 9 mapped to a label, a text colour and a background
            // drawable.
            val contractSig = hotCustomerBean?.is_panduan
            val contractStatus = hotCustomerBean?.status
            if(contractSig == 1) {
                dataBinding?.signState?.text = "回签"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractSig == 2) {
                dataBinding?.signState?.text = "解除"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractSig == 3) {
                dataBinding?.signState?.text = "修改"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractSig == 4) {
                dataBinding?.signState?.text = "续约"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractStatus==1){
                dataBinding?.signState?.text = "待审批"
                dataBinding?.signState?.setTextColor(Color.parseColor("#1890FF"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg0)
            } else if(contractStatus==2){
                dataBinding?.signState?.text = "待签订"
                dataBinding?.signState?.setTextColor(Color.parseColor("#1890FF"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg0)
            } else if(contractStatus==3){
                dataBinding?.signState?.text = "待归档"
                dataBinding?.signState?.setTextColor(Color.parseColor("#1890FF"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg0)
            } else if(contractStatus==4){
                dataBinding?.signState?.text = "履行中"
                dataBinding?.signState?.setTextColor(Color.parseColor("#23AD5A"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg1)
            } else if(contractStatus==5){
                dataBinding?.signState?.text = "解除"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractStatus==6){
                dataBinding?.signState?.text = "到期"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractStatus==7){
                dataBinding?.signState?.text = "待修改"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractStatus==8){
                dataBinding?.signState?.text = "待解除"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FC1D2C"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg2)
            } else if(contractStatus==9){
                dataBinding?.signState?.text = "变更"
                dataBinding?.signState?.setTextColor(Color.parseColor("#FF8A3A"))
                dataBinding?.signState?.setBackgroundResource(R.drawable.contract_list_bg3)
            } else {
                dataBinding?.signState?.text = ""
                dataBinding?.signState?.setBackgroundResource(0)
            }

        }
    }

    override fun onInitListeners() {
        super.onInitListeners()

        view!!.findViewById<EditText>(R.id.queryEdit).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                // Keyboards that only send Enter report `IME_ACTION_UNSPECIFIED`, so both actions
                // start a search. Returning true consumes the action so the default editor
                // handling does not also run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                    // The keyboard is hidden before the request so that the loading indicator and
                    // the refreshed list are not covered.
                    WToolsDeviceUtils.hideKeyboard(context, view!!.findViewById<EditText>(R.id.queryEdit))

                    callApi()

                    handled = true
                }
                return handled
            }
        })
    }

    /**************************************************** interface ****************************************************/




    private fun callApi() {
        // This is a plain map sent as the request body. The employee and enterprise ids come from
        // the stored user info and may be null if that info is missing.
        val jsonObject = HashMap<String, Any?>()
        jsonObject["employee_id"] = getUserInfo()?.employee_id
        jsonObject["enterprise_id"] = getUserInfo()?.enterprise_id
        jsonObject["type"] = tag
        // The keyword is only added when the search box has text. An empty box requests the whole
        // category for the current `tag`.
        if(!TextUtils.isEmpty(view!!.findViewById<EditText>(R.id.queryEdit).text.toString())) {
            jsonObject["keyword"] = view!!.findViewById<EditText>(R.id.queryEdit).text.toString()
        }

        showLoading()

        // The request runs on the IO scheduler and the result is delivered on the main thread. The
        // subscription is added to `disposables`, and each call adds a new one, so rapid tab
        // changes can leave several requests in flight. The last response to arrive wins.
        disposables.add(NetworkRequest.getNetworkApi()!!.getContractListNew(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    hintLoading()
                    if(it.code == 0) {
                        // The response holds groups, each with its own list. They are flattened
                        // into one fresh list in order. Groups with a null or empty list
                        // contribute nothing, so a successful response with no contracts gives an
                        // empty list rather than null.
                        data = ArrayList()
                        it.data?.forEach {
                            if(it?.list !=null && it.list.size > 0) {
                                it.list.forEach {
                                    data?.add(it)
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast(it.msg)
                        // On a nonzero code the server message is shown and the list is cleared,
                        // so results from a different filter are not left on screen.
                        data = null
                    }
                    view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter?.notifyDataSetChanged()
                }, Consumer {
                    hintLoading()
                    // A transport error only hides the loading indicator and shows a toast. The
                    // `data` field and the list are left as they were.
                    ToastUtil.showToast("访问失败!")
                }))
    }





    /**
     * Returning true opts this fragment into event bus registration. That registration is what
     * lets `contractChangeEvent` receive updates.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
