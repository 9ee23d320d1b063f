/*
 * Shows a list of contract messages and opens a contract's details when a row is tapped.
 * onInitViews attaches a vertical LinearLayoutManager and the adapter, then calls callApi. callApi
 * stores the response list in data and notifies the adapter. The inner adapter reads data for its
 * item count and for each row, and stores contract_id in the row's tag so the click handler can
 * pass it to ContractDetailsFragment.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemRecruitmentNewsBinding
import com.fentebex.customermanagement.model.contract.ContractNewsBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@WContentLayoutId(R.layout.fragment_contract_news)
class ContractNewsFragment : WBaseFragment() {
    /**
     * This field is shared with the inner adapter. It stays null until the first successful
     * response, and while it is null getItemCount returns 0 and the list is empty.
     */
    var data: List<ContractNewsBean.ListBean>? = null
    override fun onInitViews() {
        super.onInitViews()
        view!!.findViewById<TextView>(R.id.title).text = "合同信息"

        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerView)?.adapter = ContractNewsAdapter()
        callApi()
    }
    private fun callApi(){
        val map = HashMap<String, Any?>()
        map["employee_id"] = getUserInfo()?.employee_id
        // Only employee_id is sent. The response replaces data, and the adapter is refreshed
        // through view?, so the refresh is skipped when the fragment has no view at that point.
        NetworkRequest.getNetworkApi()!!.getContractNews(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            if(it.code == 0){
                data = it.data
                view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.notifyDataSetChanged()
            }else{
                ToastUtil.showToast(it.msg)
            }
        },{
            ToastUtil.showToast("访问失败!")
        })
    }

    @DataBindingRecyclerViewItemId(R.layout.item_recruitment_news)
    inner class ContractNewsAdapter : WToolsDataBindingRecyclerViewAdapter<ItemRecruitmentNewsBinding>(context){
        override fun getItemCount(): Int {
            return data?.size?:0
        }

        /**
         * The listener is attached once for each created binding. It reads the tag when the row is
         * tapped, so a recycled row opens the contract bound to it most recently rather than the
         * one it was created for.
         */
        override fun onDataBindingInit(dataBinding: ItemRecruitmentNewsBinding?) {
            dataBinding?.root?.setOnClickListener {
                val id = it.tag as Int
                mBaseWToolsFragmentManager.showFragment(ContractDetailsFragment(id), WEnumConstants.AnimationType.SLIDE_SMALL)
            }
        }

        override fun onBind(dataBinding: ItemRecruitmentNewsBinding?, view: View?, position: Int) {
            val bean = data?.get(position)
            // The tag set here is the value the click listener casts to Int and hands to
            // ContractDetailsFragment.
            dataBinding?.root?.tag = bean?.contract_id
            // Every row gets the same local drawable, cropped to a circle, whatever the bean
            // holds.
            GlideApp.with(context!!)
                .load(R.drawable.reny)
                .error(R.drawable.reny)
                .circleCrop()
                .into(dataBinding?.icon!!)
            dataBinding!!.time.text = bean?.create_time
            dataBinding.title.text = "合同签署"
            // hint1 shows bean.title after the label, and hint2 shows body. A null bean field is
            // rendered as the text "null" by the string template.
            dataBinding.hint1.text = "合同编号:${bean?.title}"
            dataBinding.hint2.text = "${bean?.body}"
        }
    }
}
