/*
 * Shows the detail of one stock document, either an inbound or an outbound one, lets the user set
 * per-commodity quantities and serial details, and submits them as a stock-in or stock-out.
 * `initView` reads the bundle from `getInstance`, picks one of four detail presenters by `flag`,
 * and starts the request. The presenter reports back through `updaUi`, which fills the header and
 * rebuilds the list. Row taps open a serial-number screen, whose result updates `mListBean` and
 * the row count. The confirm button merges row counts into `mListBean` and sends them through
 * `StoreInOrOutSavePresent`.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.StoreInDetail2Adapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.BaseStoreSaleBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.StoreInBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.present.StoreInCaigouDetailPresent
import com.fentebex.customermanagement.present.StoreInOrOutSavePresent
import com.fentebex.customermanagement.present.StoreInSaleReturnDetailPresent
import com.fentebex.customermanagement.present.StoreOutCaigouReturnDetaiPresent
import com.fentebex.customermanagement.present.StoreOutSaleDetailPresent
import com.fentebex.customermanagement.utils.ToastUtil

import kotlinx.android.synthetic.main.fragment_store_in_detail2.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StoreInOrOutDetail2Fragment:BaseVfourFragment(), BaseContract.IView, StoreInDetail2Adapter.ClickStoreIn {
    /**
     * Detail presenter chosen by flag in initView; it stays null if flag is not 1 to 4, so no
     * request is made then.
     */
    private var mPresnt: BaseContract.IPresent? = null
    /**
     * Selected commodities that are serialized as commodity_list on confirm; entries are matched
     * by commodity_id both in compareInfo and in onActivityResult.
     */
    private lateinit var mListBean: MutableList<BaseStoreSaleBean>
    private lateinit var mMap: MutableMap<String, Any>
    private var mFlag = 0
    private lateinit var mAdapter: StoreInDetail2Adapter
    /**
     * Row index saved when a row is tapped and read in onActivityResult to write the returned
     * count back to that row.
     */
    private var mClickPosition = 0
    /**
     * store_id and supplier_id stay 0 until a detail response arrives in updaUi, and are sent as
     * they are with the save request.
     */
    private var store_id = 0
    private var supplier_id = 0
    override fun initView(rootView: View) {
        EventBus.getDefault().register(this)
        mMap = HashMap()
        mListBean = ArrayList()
        // The `!!` on arguments requires the fragment to be created through getInstance or with an
        // equivalent bundle.
        mFlag = arguments!!.getInt("flag")
        val id = arguments!!.getInt("id")
        mMap["employee_id"] = userInfo.employee_id
        when (mFlag) {
            1 -> {
                this.title_tv_title.text = "采购入库详情"
                this.tv_comfirm_StoreInOrOutDetail2.text = "立即入库"
                val instore_type =arguments!!.getInt("instore_type")
                mMap["purchase_id"] = id
                mMap["type"] = instore_type
                mPresnt = StoreInCaigouDetailPresent(mMap, this)
            }
            2 -> {
                this.title_tv_title.text = "销售退货入库详情"
                mMap["sale_return_id"] = id
                mPresnt = StoreInSaleReturnDetailPresent(mMap, this)
            }
            3 -> {
                this.title_tv_title.text = "采购退货出库详情"
                mMap["purchase_return_id"] = id
                mPresnt = StoreOutCaigouReturnDetaiPresent(mMap, this)
            }
            4 -> {
                this.title_tv_title.text = "销售出库详情"
                mMap["sale_id"] = id
                mPresnt = StoreOutSaleDetailPresent(mMap, this)
            }
        }

        mAdapter = StoreInDetail2Adapter(mFlag, id, activity!!)
        mAdapter.setOnClickSoreInListener(this)
        rv_num_StoreInDetail2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_num_StoreInDetail2.adapter = mAdapter
        // The response comes back through updaUi on success or through UrlRequestFail.
        mPresnt?.doUrlRequest()
        tv_comfirm_StoreInOrOutDetail2.setOnClickListener {

            // compareInfo has to run before the size check, because counts typed into the adapter
            // reach mListBean only through this merge.
            compareInfo()
            if (mListBean.size == 0) {
                ToastUtil.showToast("还没有选择一个入库商品")
                return@setOnClickListener
            }
            val map = HashMap<String, Any>()
            map["purchase_id"] = id
            map["store_id"] = store_id
            map["enterprise_id"] = userInfo.enterprise_id
            map["supplier_id"] = supplier_id
            map["create_id"] = userInfo.employee_id
            // Every space is removed from the serialized list, including spaces inside string
            // values.
            var toJson = gson.toJson(mListBean)
            if (toJson.contains(" ")){
                toJson = toJson.replace(" ","")
            }
            map["commodity_list"] = toJson
            val present = StoreInOrOutSavePresent(this)
            // The flag goes to the save presenter together with the map, so one save call covers
            // all four document kinds.
            present.setArg(map, mFlag)
            present.doUrlRequest()
        }

    }

    /**
     * Merges the per-row counts from the adapter into mListBean. Rows with a zero count are
     * skipped, and any existing entry for them is removed. For a matching commodity only sum is
     * overwritten, so fields set by the serial-number screen are kept.
     */
    private fun compareInfo() {
        // For example, rows A=3 and B=0 against a selection of [B, C] give [C, A]: B is removed, C
        // is left alone and A is appended.
        val list: List<StoreInBean.DataBean.ListBean> = mAdapter.getList()
        val list1 = ArrayList<BaseStoreSaleBean>()
        for (listBean in list){
            if (listBean.sum_in_out == 0) mListBean.removeAll { it.commodity_id == listBean.commodity_id }
            if (listBean.sum_in_out != 0){
                if (mListBean.size == 0){
                    val bean = BaseStoreSaleBean()
                    bean.commodity_id = listBean.commodity_id
                    bean.sum = listBean.sum_in_out
                    list1.add(bean)
                }else{
                    var found = false
                    for (b in mListBean){
                        if (b.commodity_id == listBean.commodity_id){
                            b.sum = listBean.sum_in_out
                            found = true
                        }
                    }
                    // only add a new entry when no selected entry matches this commodity
                    if (!found){
                        val bean = BaseStoreSaleBean()
                        bean.commodity_id = listBean.commodity_id
                        bean.sum = listBean.sum_in_out
                        list1.add(bean)
                    }
                }
            }
        }
        mListBean.addAll(list1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_store_in_detail2
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so a view that is created again registers only
        // once.
        mPresnt?.unsubscribe()
        EventBus.getDefault().unregister(this)
    }

    override fun updaUi(d: Any?) {

        if (d is StoreInBean) {
            // A response with a nonzero code is ignored with no message, and the old list stays on
            // screen.
            if (d.code != 0) return
            val data = d.data
            when (mFlag) {
                1 -> {
                    tv_name_StoreInDetail2.text = data.supplier_name
                    tv_num_StoreInDetail2.text = data.purchase_number
                }
                2 -> {
                    tv_name_StoreInDetail2.text = data.customer_name
                    tv_num_StoreInDetail2.text = data.sale_return_number
                }
                3 -> {
                    tv_name_StoreInDetail2.text = data.supplier_name
                    tv_num_StoreInDetail2.text = data.purchase_return_number
                }
                4 -> {
                    tv_name_StoreInDetail2.text = data.customer_name
                    tv_num_StoreInDetail2.text = data.sale_number
                }
            }
            val list = data.list
            store_id = data.store_id
            supplier_id = data.supplier_id
            // A new adapter replaces mAdapter on each response, so compareInfo and
            // onActivityResult read the fresh rows, and counts held only by the old adapter are
            // lost; mListBean itself is kept.
            mAdapter = StoreInDetail2Adapter(mFlag, arguments!!.getInt("id"), activity!!)
            mAdapter.setOnClickSoreInListener(this)
            rv_num_StoreInDetail2.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            rv_num_StoreInDetail2.adapter = mAdapter
            mAdapter.setList(list)
            mAdapter.notifyDataSetChanged()
        } else {
            // Any result that is not a StoreInBean, null included, goes down this path: the
            // selection is cleared, the detail is requested again and 279 is broadcast.
            mListBean.clear()
            mPresnt?.doUrlRequest()
            EventBus.getDefault().post(EventBusMsg(279))
        }
    }

    override fun UrlRequestFail() {
            ToastUtil.showToast("获取数据失败")
    }



    @Subscribe
    fun onEventMainThread(event: EventBusMsg) {
        // Events with any other code are ignored here.
        if (event.what == 10034) {
            mPresnt?.doUrlRequest()
        }
    }

    override fun ClickStoreInListener(bean: StoreInBean.DataBean.ListBean, position: Int) {
        val intent = Intent(activity, OneStageNavigationActivity::class.java)
        intent.putExtra("type", 254)
        // Remaining quantity for the next screen, for example sum 10 and store_sum 4 give 6.
        intent.putExtra("wait_num",bean.sum - bean.store_sum)
        intent.putExtra("mFlag",mFlag)
        val commodity_id = bean.commodity_id
        intent.putExtra("commodity_id",commodity_id)
        // The existing selection for this commodity is passed when there is one, otherwise an
        // empty bean, so the next screen always receives a SerialNumberBean extra.
        val list = mListBean.filter {
            it.commodity_id == commodity_id
        }
        if (list.size != 0){
            intent.putExtra("SerialNumberBean",list[0])
        }else{
            intent.putExtra("SerialNumberBean",BaseStoreSaleBean())
        }
        mClickPosition = position
        // The request code 279 is the one that onActivityResult checks.
        startActivityForResult(intent, 279)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 279&&data != null){
            val serializableExtra = data.getSerializableExtra("SerialNumberBean")
            if (serializableExtra != null){
                    val bean = serializableExtra as BaseStoreSaleBean
                    var isError = false//这个商品是否有报错信息
                    // The old entry for the commodity is always removed below, and the returned
                    // bean is added back only when bar_code is not "-1", so such a result removes
                    // the commodity from the selection.
                    if ("-1" == bean.bar_code)isError=true
                    val iterator = mListBean.iterator()
                    while (iterator.hasNext()){
                        val next = iterator.next()
                        if (next.commodity_id == bean.commodity_id){
                            iterator.remove()
                        }
                    }
                    if (!isError)mListBean.add(bean)
            }
            // This runs even when SerialNumberBean is missing; bar_num defaults to 0, which then
            // makes compareInfo drop that commodity on confirm.
            val intExtra = data.getIntExtra("bar_num", 0)
            mAdapter.getList()[mClickPosition].sum_in_out = intExtra
            mAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * instore_type is read only when flag is 1, where it is sent as "type" with the detail
         * request.
         */
        fun getInstance(flag: Int, id: Int,instore_type: Int): StoreInOrOutDetail2Fragment {
            val storeInOrOutDetail2Fragment = StoreInOrOutDetail2Fragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putInt("flag", flag)
            bundle.putInt("instore_type", instore_type)
            storeInOrOutDetail2Fragment.arguments = bundle
            return storeInOrOutDetail2Fragment
        }
    }
}
