/*
 * Collects a new purchase order (supplier, warehouse, payment method, date, goods and approvers)
 * and submits it in one save request. Supplier, warehouse and goods come back from
 * OneStageNavigationActivity through onActivityResult. Payment options are loaded from the
 * "payment" dictionary into both an inline list and a popup, and GoodEditListAdapter reports the
 * running total through countMoney. The values stay in this activity's properties until
 * addPurchase checks them in a fixed order, copies them into mMap next to the enterprise id set at
 * start-up, and sends the chosen goods as JSON. A successful save posts an EventBus message with
 * code 10029 and closes the screen.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AddPurchaseDictAdapter2
import com.fentebex.customermanagement.adapter.GoodEditListAdapter
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.CommodityBean
import com.fentebex.customermanagement.model.DictBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.GoodsList2Bean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.DictSelectWindow
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_add_purchase2.*

import org.greenrobot.eventbus.EventBus

/**
 * Implements GoodEditListAdapter.ClickItem to receive the goods total and
 * DictSelectWindow.ClickDictLisener to receive the picked payment option.
 */
class AddPurchaseActivity2: BaseShenpiActivity(), GoodEditListAdapter.ClickItem, DictSelectWindow.ClickDictLisener {
    /**
     * Zero means no warehouse is chosen, and addPurchase refuses to submit while it stays 0.
     */
    private var store_id = 0
    /**
     * Total pushed by the goods adapter through countMoney; submission is blocked while it equals
     * exactly 0.0.
     */
    private var sum_money = 0.0
    /**
     * One Intent is reused for every navigation launch, so extras put by an earlier click remain
     * on it for later launches.
     */
    private lateinit var mIntentView: Intent
    /**
     * Zero means no supplier is chosen; a missing "id" extra in the result also leaves it at 0.
     */
    private var supplier_id = 0
    private var purchase_date = ""
    /**
     * Holds the dictionary value of the chosen option, while method_remarks holds its label or,
     * for "其他", the typed text.
     */
    private var payment_method = ""
    private var method_remarks = ""
    private lateinit var mAdapterDict:AddPurchaseDictAdapter2
    /**
     * Replaced as a whole when the dictionary loads; its size decides whether the payment row
     * opens the popup or fetches again.
     */
    private var mList:MutableList<DictBean.DataBean> = mutableListOf()
    /**
     * Built once on the first dictionary success and reused afterwards.
     */
    private var mBottomWindow: BasePopupView? = null
    private var other = false//判断支付方式是否为其他选项
    /**
     * Current goods selection, handed to the goods picker as "edIds" so it can show what is
     * already chosen.
     */
    private var mListGoods:MutableList<GoodsList2Bean.DataBean.ListBean> = mutableListOf()
    private lateinit var mAdapterGoods: GoodEditListAdapter
    /**
     * Request parameters: enterprise_id is put in initViews, the rest in addPurchase. The map is
     * never cleared, so a key put by an earlier attempt stays for later ones.
     */
    private val mMap = hashMapOf<String,Any>()
    private var mTimeUtilStart: TimeUtil? = null
    private lateinit var mPickerStart: DatePicker
    override fun getLayoutId(): Int = R.layout.activity_add_purchase2

    override fun onClickView(i: Int) {
    }

    override fun initViews() {
        marginTopBar(rootView)
        title_tv_title.text = "新增采购单"
        tv_confirm.text = "提 交"
        mIntentView = Intent()
        //开始时间
        mTimeUtilStart = TimeUtil()
        mPickerStart = DatePicker(this, 0)
        // Each picked date is shown on the label; a null time updates the label but leaves
        // purchase_date as it was.
        mTimeUtilStart!!.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime {
            //选择时间回调
            override fun getSelectTime(time: String?) {
                tv_date_AddPurchas.text = time
                if (time != null) {
                    purchase_date = time
                }
            }
            override fun dismiss() {
            }
        })

        mMap["enterprise_id"] = userInfo.enterprise_id
        // initRv must run before connectNet, because the dictionary callback uses the lateinit
        // mAdapterDict.
        initRv()
        onClickView()
        connectNet()

    }

    private fun initRv() {
        mAdapterDict = AddPurchaseDictAdapter2(this)
        rv_pay_type_AddPurchas.setLinearVertical(this)
        rv_pay_type_AddPurchas.adapter = mAdapterDict


        mAdapterGoods = GoodEditListAdapter(this,true)
        mAdapterGoods.setOnClickItemListener(this)
        rv_goods_list_AddPurchas.setLinearVertical(this)
        rv_goods_list_AddPurchas.adapter = mAdapterGoods

        val intent = intent
        if (intent != null) {
            // The optional "goods_list" extra preloads both mListGoods and the goods adapter.
            if (intent.getSerializableExtra("goods_list") != null){
                val list = intent.getSerializableExtra("goods_list") as GoodsList2Bean
                val list1 = list.data.list
                mListGoods.addAll(list1)
                mAdapterGoods.setData(list1)
            }
        }
    }

    private fun connectNet() {
        mNetModel.dict("payment", object : NetModel.IDict {
            override fun onSuccess(bean: DictBean) {
                mList = bean.data
                mAdapterDict.setList(mList)
                // The popup is created only on the first success, so later reloads reuse the
                // existing window.
                if (mBottomWindow == null){
                    val dictWindow = DictSelectWindow(this@AddPurchaseActivity2,mList)
                    dictWindow.setOnclickDictLisener(this@AddPurchaseActivity2)
                    mBottomWindow = XPopup.Builder(this@AddPurchaseActivity2).asCustom(dictWindow)
                }
            }
            override fun onFail(it: Throwable) {

            }

        })
    }

    //提交
    private fun addPurchase() {
        // Checks run in this order and stop at the first failure with a toast: supplier,
        // warehouse, payment, total, date, goods, approver.
        if (supplier_id == 0){
            ToastUtil.showToast("请先选择供应商")
            return
        }

        if (store_id == 0){
            ToastUtil.showToast("请先选择仓库")
            return
        }

        // For the "其他" option the typed text becomes method_remarks, so an empty box fails the
        // next check.
        if (other){
            method_remarks = et_other_pay_AddPurchas.text.toString()
        }

        if (TextUtils.isEmpty(payment_method) || TextUtils.isEmpty(method_remarks)){
            ToastUtil.showToast("请选择/填写付款方式")
            return
        }

        if (sum_money == 0.0){
            ToastUtil.showToast("商品金额为 0 ，请检查")
            return
        }

        if (TextUtils.isEmpty(purchase_date)){
            ToastUtil.showToast("请选择采购日期")
            return
        }

        val customerName = et_custom_name_AddPurchas.text.toString()

        // Reads the list back from the adapter so quantity and price edits made in the list are
        // what gets sent.
        val mListGoods = mAdapterGoods.getList()
        if (mListGoods == null || mListGoods.size == 0){
            ToastUtil.showToast("请选择商品")
            return
        }

        // Approver ids and names come from the base class; an approver is required, while copy
        // recipients are only added when paraCopysId is non-empty.
        val map1 = getParaApproverIdAndName()
        val paraApproverId = map1["paraApproverId"]
        val paraApproverName = map1["paraApproverName"]

        if (TextUtils.isEmpty(paraApproverId)){
            ToastUtil.showToast("请选择审批人")
            return
        }
        val remark = et_remark_AddPurchas.text.toString()

        mMap["supplier_id"] = supplier_id
        mMap["store_id"] = store_id
        mMap["payment_method"] = payment_method
        mMap["method_remarks"] = method_remarks
        if (!TextUtils.isEmpty(customerName)){
            mMap["customer_name"] = customerName
        }
        mMap["sum_money"] = sum_money
        mMap["purchase_date"] = purchase_date
        if (remark != null){
            mMap["remarks"] = remark
        }
        mMap["approver_ids"] = paraApproverId!!
        mMap["approver_names"] = paraApproverName!!
        if (!TextUtils.isEmpty(paraCopysId)){
            mMap["copy_ids"] = paraCopysId
            mMap["copy_names"] = paraCopysName
        }
        mMap["create_id"] = userInfo.employee_id

        val listRequest = mutableListOf<CommodityBean>()
        mListGoods.forEach {
            // Only rows with a nonzero quantity and a price above zero are sent. For example,
            // select_num 3 with price 12.5 becomes sum 3, price 12.5, while the same row with
            // price 0 is dropped.
            if (it.select_num != 0 && it.price.toDouble() > 0.0){
                val commodityBean = CommodityBean()
                commodityBean.commodity_id = it.commodity_id
                commodityBean.commodity_spec = it.commodity_spec
                commodityBean.price = it.price.toDouble()
                commodityBean.sum = it.select_num
                listRequest.add(commodityBean)
            }
        }
        // The goods go as one JSON string under commodity_list, not as separate parameters.
        mMap["commodity_list"] = gson.toJson(listRequest)
        // The button stays disabled and the progress bar shows while the request is pending; both
        // callbacks make the button clickable again.
        tv_confirm.isClickable = false
        pb_AddPurchas.visible()
        mNetModel.purchaseSave2(mMap,object :NetModel.IPurchaseSave2{
            override fun onSuccess(bean: NoDataResult) {
                tv_confirm.isClickable = true
                // Notifies listeners with code 10029 and no payload before closing.
                EventBus.getDefault().post(EventBusMsg(10029, null))
                finish()
            }

            // On failure the progress bar is hidden and the screen stays open with its entries
            // kept.
            override fun onFail(it: Throwable) {
                tv_confirm.isClickable = true
                pb_AddPurchas.gone()
            }

        })

    }

    private fun onClickView() {
        //供应商
        rl_supplier_AddPurchas2.setOnClickListener{
            // Supplier picker: type 155, answered under request code 155.
            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 155)
            mIntentView.putExtra("isShowBtn", true)
            startActivityForResult(mIntentView, 155)
        }

        //仓库
        tv_store_AddPurchas.setOnClickListener {
            // Warehouse picker: type 56, launched with request code 184.
            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 56)
            mIntentView.putExtra("mEnterprise_id", userInfo.enterprise_id)
            mIntentView.putExtra("teamName", userInfo.enterprise_name)
            mIntentView.putExtra("isCheckStoreId", true)
            startActivityForResult(mIntentView, 184)
        }

        //采购日期
        rl_date_AddPurchas2.setOnClickListener { mPickerStart.show() }

        //添加商品
        tv_select_goods_AddPurchas.setOnClickListener {
            // Goods picker: type 180, request code 36, carrying the current selection.
            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 180)
            mIntentView.putExtra("mEnterprise_id", userInfo.enterprise_id)
            mIntentView.putExtra("teamName", userInfo.enterprise_name)
            mIntentView.putExtra("isCheckGoodsId", true)
            val bundle = Bundle()
            bundle.putSerializable("edIds",mListGoods as Serializable)
            mIntentView.putExtras(bundle)
            startActivityForResult(mIntentView,36)
        }

        tv_confirm.setOnClickListener {
            addPurchase()
        }

        //付款方式
        rl_pay_way_AddPurchas2.setOnClickListener {
            // With options loaded, the popup is refreshed and shown; otherwise the list is fetched
            // again and the user must tap once more.
            if (mList.size != 0){
                (mBottomWindow as DictSelectWindow).refreshWindow()
                mBottomWindow?.show()
            }else{
                connectNet()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is ignored, and in the when block the first matching branch wins; the
        // warehouse branch is taken when resultCode is 184.
        if (data != null){
            when{
                requestCode == 155 ->{
                    //供应商
                    supplier_id = data.getIntExtra("id", 0)
                    tv_supplier_AddPurchas.text = data.getStringExtra("name")
                }
                resultCode == 184 ->{
                    //仓库
                    store_id= data.getIntExtra("store_id",0)
                    tv_store_AddPurchas.text = data.getStringExtra("store_name")
                }
                requestCode == 36 ->{
                    //添加或编辑的商品列表
                     val mListGoods = data.getSerializableExtra("list") as MutableList<GoodsList2Bean.DataBean.ListBean>
                    goodsList(mListGoods)
                }
            }
        }
    }

    private fun goodsList(mListGoods: MutableList<GoodsList2Bean.DataBean.ListBean>?){
        // A null or empty returned list is ignored, which keeps the previous goods.
        if (mListGoods == null || mListGoods.size == 0) return
        // The list is refilled in place, so the same object is passed as "edIds" the next time the
        // picker opens.
        this.mListGoods.clear()
        this.mListGoods.addAll(mListGoods)
        mAdapterGoods.setData(this.mListGoods)
    }

    override fun countMoney(money: Double) {
        sum_money = money
        // The total is displayed through MyUtils.getBigNum.
        tv_money_AddPurchas.text = MyUtils.getBigNum(money)
    }

    /**
     * The position indexes mList, the list the popup was built with.
     */
    override fun onclickDictLisener(position: Int) {
        tv_pay_way_AddPurchas.text = mList[position].remark
        payment_method = mList[position].value
        // Choosing "其他" shows the text box and clears method_remarks so the typed text is read at
        // submit; any other option uses its label as the remark.
        if ("其他" == mList[position].remark){
            et_other_pay_AddPurchas.visible()
            method_remarks = ""
            other = true
        }else{
            et_other_pay_AddPurchas.gone()
            method_remarks = mList[position].remark
            other = false
        }
    }
}
