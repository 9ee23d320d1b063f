/*
 * Shows the approvers, copied people and approval records for one business document inside a
 * detail screen. getInstance puts a payment id and the host screen's type into the arguments.
 * onViewCreated reads them back, connects three lists to their adapters and picks one network
 * request from the type. Each request runs on an io thread and returns to the main thread; a
 * nonzero code or an error ends it with a toast. On success, the purchase, purchase-return, sale
 * and sale-return requests pass the three lists to fillData, which refreshes all three adapters.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.model.RecordBean
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_approval_record.*

class ApprovalRecordFragmet : BaseVfourFragment() {

    // Name of the screen that hosts this fragment. It stays empty when no arguments were given,
    // and then no when branch matches, so no request is made.
    private var view_type: String = ""

    // Not assigned anywhere in this file; fillData gets its lists straight from the responses
    // instead.
    var appList:List<PurchaseApproverBean>? = null
    var ccpList:List<PurchaseApproverBean>? = null
    var record_list:List<RecordBean>? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    // Id of the document whose approval data is fetched; it is 0 when the argument is missing.
    private var payment_id: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The keys must match the ones getInstance writes. The defaults mean a missing key
            // gives 0 or an empty string instead of null.
            payment_id = arguments?.getInt("payment_id", 0)!!
            view_type = arguments?.getString("view_type", "")!!
        }
        peopleAdapter = ApprovalPeopleAdapter(activity)
        // Approvers are shown two per row; copied people below use three per row, and records use
        // a single vertical list.
        rv_approval_person.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        rv_approval_person?.adapter = peopleAdapter

        mCopyAdapter = ApprovalPeopleAdapter(activity, true)
        rv_copy_person?.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        rv_copy_person?.adapter = mCopyAdapter

        recordAdapter = ApprovalRecordAdapter(activity)
        rv_record?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_record?.adapter = recordAdapter
        // The goods and reimbursement screens share one request. Any other type makes no request,
        // so the lists keep whatever their adapters start with.
        when(view_type){
            "ApprovalGoodsDetailActivity" -> zijinguanliNet()   //商品
            "PurchaseDetailActivity" -> purchaseActivityNet()   //采购
            "PurchaseReturnDetaiActivity" -> purchaseReturn()   //采购退货
            "ApprovalBaoXiaoDetailActivity" -> zijinguanliNet() //报销
            "SaleDetailActivity" -> sale()  //销售
            "SaleReturnGoodsDetailActivity" -> {    //销售退货
                saleReturn()
            }

        }

    }

    // Replaces each adapter's data and calls notifyDataSetChanged so the whole list is redrawn.
    // All three lists are refreshed together on every call.
    private fun fillData(appList:List<PurchaseApproverBean>,ccpList:List<PurchaseApproverBean>,record_list:List<RecordBean>){
        this.peopleAdapter?.setData(appList)
        this.peopleAdapter?.notifyDataSetChanged()
        this.mCopyAdapter?.setData(ccpList)
        this.mCopyAdapter?.notifyDataSetChanged()
        this.recordAdapter?.setData(record_list)
        this.recordAdapter?.notifyDataSetChanged()
    }

    /**
     * 资金管理 - 详情页的审批和记录
     */
    private fun zijinguanliNet(){
        val networkApi = NetworkRequest.getNetworkApi()
        // Every request method reassigns the inherited disposable, so it holds only the latest
        // subscription.
        disposable = networkApi!!.getApprovalDetailBean(userInfo.employee_id, payment_id)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({
                // A nonzero code marks an error response, and the handler returns before the data
                // is read.
                if (it.code != 0) {
                    it.data?.run {
                        ToastUtil.showToast(it.msg)
                    }
                    return@subscribe
                }
                val data = it.data
            }, {
                ToastUtil.showToast("获取数据失败")
            })
    }

    /**
     * 采购 - 详情页的审批和记录
     */
    private fun purchaseActivityNet(){
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getPurchaseDetail(userInfo.employee_id, payment_id)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({
                if (it.code != 0) {
                    it.data?.run {
                        ToastUtil.showToast(it.msg)
                    }
                    return@subscribe
                }
                val data = it.data
                // Inside run, these names resolve against the response data first. The lists
                // passed on therefore come from the server, not from this fragment's fields with
                // the same names.
                data.run {
                    fillData(appList,ccpList,record_list)
                }
            }, {
                ToastUtil.showToast("获取数据失败")
            })
    }

    /**
     * 采购退货 - 详情页的审批和记录
     */
    private fun purchaseReturn(){
        val networkApi = NetworkRequest.getNetworkApi()
        // Unlike the purchase and sale requests, the return requests pass payment_id before
        // employee_id.
        disposable = networkApi!!.getPurchaseReturnGoodsDetaiBean(payment_id, userInfo.employee_id)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({
                if (it.code != 0) {
                    it.data?.run {
                        ToastUtil.showToast(it.msg)
                    }
                    return@subscribe
                }
                val data = it.data
                data.run {
                    fillData(appList,ccpList,record_list)
                }
            }, {
                ToastUtil.showToast("获取数据失败")
            })
    }

    /**
     * 销售退货 - 详情页的审批和记录
     */
    private fun saleReturn(){
        val networkApi = NetworkRequest.getNetworkApi()
        // Same argument order as purchaseReturn: payment_id first, then employee_id.
        disposable = networkApi!!.getSaleReturnGoodsDetaiBean(payment_id, userInfo.employee_id)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({
                if (it.code != 0) {
                    it.data?.run {
                        ToastUtil.showToast(it.msg)
                    }
                    return@subscribe
                }
                val data = it.data
                data.run {
                    fillData(appList,ccpList,record_list)
                }
            }, {
                ToastUtil.showToast("获取数据失败")
            })
    }

    /**
     * 销售 - 详情页的审批和记录
     */
    private fun sale(){
        val networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi!!.getSaleDetail(userInfo.employee_id, payment_id)
            .subscribeOn( Schedulers.io() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe({
                if (it.code != 0) {
                    it.data?.run {
                        ToastUtil.showToast(it.msg)
                    }
                    return@subscribe
                }
                val data = it.data
                data.run {
                    fillData(appList,ccpList,record_list)
                }
            }, {
                ToastUtil.showToast("获取数据失败")
            })
    }


    // This layout supplies rv_approval_person, rv_copy_person and rv_record, which onViewCreated
    // accesses through the synthetic import.
    override fun getLayoutId(): Int = R.layout.fragment_approval_record

    // Left empty; all view setup happens in onViewCreated instead.
    override fun initView(root: View) {
    }

    companion object {
        /**
         * Builds the fragment with the two arguments that onViewCreated reads. For example,
         * getInstance(12, "SaleDetailActivity") leads to the sale request for id 12, while a type
         * that matches no branch leads to no request at all.
         */
        fun getInstance(payment_id: Int, type: String): ApprovalRecordFragmet {
            val fragmet = ApprovalRecordFragmet()
            val bundle = Bundle()
            bundle.putInt("payment_id", payment_id)
            bundle.putString("view_type", type)
            fragmet.arguments = bundle
            return fragmet
        }
    }
}
