/*
 * Builds and submits a sales order: the user picks a customer, a related project, a store, goods,
 * a payment method and a bill date, and the screen posts them together with approvers and copy
 * recipients. Each picker is a separate activity, and its result comes back through
 * onActivityResult, which fills the id and list fields. The goods adapter reports totals back
 * through countMoney. Payment methods come from a dictionary request made in initViews, which is
 * repeated when the popup is opened with an empty list. AddSale2e checks the collected fields in a
 * fixed order, builds mMap, and closes the screen only when the server replies with code 0.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import cn.addapp.pickers.picker.DatePicker

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AddPurchaseDictAdapter2
import com.fentebex.customermanagement.adapter.GoodEditListAdapter
import com.fentebex.customermanagement.base.BaseShenpiActivity
import com.fentebex.customermanagement.model.CommodityBean
import com.fentebex.customermanagement.model.DictBean
import com.fentebex.customermanagement.model.GoodsList2Bean
import com.fentebex.customermanagement.model.MyCustomListBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import kotlinx.android.synthetic.main.activity_add_sale2.*

class AddSaleActivity2 : BaseShenpiActivity(), GoodEditListAdapter.ClickItem {
    // One Intent is reused for every picker launch; setClass and putExtra replace only the keys
    // they set, so extras from earlier launches stay on it.
    private lateinit var mIntentView: Intent
    private lateinit var mTimeUtilStart: TimeUtil
    private lateinit var mAdapterGoods: GoodEditListAdapter
    private lateinit var mPickerStart: DatePicker
    private lateinit var mAdapterDict: AddPurchaseDictAdapter2
    // True while the "其他" payment entry is chosen; in that case method_remarks is read from the
    // free-text field at submit time instead of from the dictionary.
    private var other = false

    private var customer_id = 0 // 客户id
    private var project_id = 0 // 项目id
    private var store_id = 0 // int 必填 仓库id
    // Recomputed in countMoney from the adapter's select_num values, not kept up to date item by
    // item.
    private var sum_amount = 0 // 货物总数量
    private var sum_money: Double = 0.0 // 货物总价格
    private var bill_time: String = "" // 开单时间
    private var payment_method: String = "" // 支付方式
    private var method_remarks: String = ""

    // Payment dictionary entries; popup positions index straight into this list, so its order must
    // match the labels built from it.
    var mList: List<DictBean.DataBean> = ArrayList()
    private var mListGoods: MutableList<GoodsList2Bean.DataBean.ListBean> = ArrayList()
    // Request parameters kept across submits, so keys written by an earlier attempt stay in the
    // map.
    private var mMap: MutableMap<String, Any> = HashMap()
    // Commodity ids already in mListGoods. They are used to drop duplicates from picker results;
    // mListGoods itself is sent to the picker as "edIds".
    private val mListGoodsIds = ArrayList<Int>()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_sale2
    }

    override fun onClickView(type: Int) {
    }

    override fun initViews() {
        marginTopBar(rootView)

        title_tv_title.text = "添加销售单"
        tv_confirm.text = "提 交"

        mIntentView = Intent()
        mTimeUtilStart = TimeUtil()
        mPickerStart = DatePicker(this, 0)
        // The picked date is shown and stored in bill_time; a null time updates the label but
        // keeps the previous bill_time.
        mTimeUtilStart.selectYearMonthDay(mPickerStart, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                tv_date_AddSale2.text = time
                if (time != null) {
                    bill_time = time
                }
            }

            override fun dismiss() {
            }
        })


        mMap["enterprise_id"] = userInfo.enterprise_id

        initRv()

        onClickView()

        connectNet()
    }

    private fun initRv() {
        //支付方式
        mAdapterDict = AddPurchaseDictAdapter2(this)
        rv_pay_type_AddSale2.setLinearVertical(this)
        rv_pay_type_AddSale2.adapter = mAdapterDict

        //商品
        mAdapterGoods = GoodEditListAdapter(this, true)
        mAdapterGoods.setOnClickItemListener(this)
        rv_goods_list_AddSale2.setLinearVertical(this)
        rv_goods_list_AddSale2.adapter = mAdapterGoods
    }


    // Loads the "payment" dictionary into mList and the adapter; on failure nothing changes, so
    // mList stays empty and the payment popup calls this again.
    fun connectNet() {
        mNetModel.dict("payment", object : NetModel.IDict {
            override fun onSuccess(bean: DictBean) {
                mList = bean.data
                mAdapterDict.setList(mList)
            }

            override fun onFail(it: Throwable) {
            }
        })
    }

    // Checks run in order (customer, store, project, payment, money, date, goods, approver) and
    // the first failure shows a toast and returns, so nothing is sent until all pass.
    fun AddSale2e() {
        if (customer_id == 0) {
            ToastUtil.showToast("请先选择客户")
            return
        }

        if (store_id == 0) {
            ToastUtil.showToast("请先选择仓库")
            return
        }

        if (project_id == 0) {
            ToastUtil.showToast("请选择关联项目")
            return
        }

        if (other) {
            method_remarks = et_other_pay_AddSale2.text.toString()
        }

        // For ordinary entries method_remarks was already set to the entry's remark by the popup;
        // for "其他" it must have been typed, so an empty text box stops submission here.
        if (TextUtils.isEmpty(payment_method) || TextUtils.isEmpty(method_remarks)) {
            ToastUtil.showToast("请选择/填写付款方式")
            return
        }

        // sum_money is only set by countMoney, so it stays 0.0 until the goods adapter reports a
        // total.
        if (sum_money == 0.0) {
            ToastUtil.showToast("商品金额为 0 ，请检查")
            return
        }

        if (TextUtils.isEmpty(bill_time)) {
            ToastUtil.showToast("请选择预计出库日期")
            return
        }


        val listGoods = mAdapterGoods.list
        if (listGoods == null || listGoods.size == 0) {
            ToastUtil.showToast("请选择商品")
            return
        }


        val approveMap = getParaApproverIdAndName()
        val paraApproverId = approveMap["paraApproverId"]
        val paraApproverName = approveMap["paraApproverName"]
        if (TextUtils.isEmpty(paraApproverId)) {
            ToastUtil.showToast("请选择审批人")
            return
        }

        //备注
        val remark = et_remark_AddSale2.text.toString()

        mMap["enterprise_id "] = userInfo.enterprise_id
        mMap["customer_id"] = customer_id
        mMap["project_id"] = project_id
        mMap["store_id"] = store_id
        mMap["payment_method"] = payment_method
        mMap["method_remarks"] = method_remarks
        mMap["sum_money"] = sum_money
        mMap["bill_time"] = bill_time
        mMap["sum_amount"] = sum_amount
        if (remark != null) {
            mMap["remarks"] = remark
        }

        // The id is known to be non-empty from the check above.
        mMap["approver_ids"] = paraApproverId!!
        mMap["approver_names"] = paraApproverName!!

        if (!TextUtils.isEmpty(paraCopysId)) {
            mMap["copy_ids"] = paraCopysId
            mMap["copy_names"] = paraCopysName
        }

        mMap["create_id"] = userInfo.employee_id

        // Only lines with a nonzero select_num are sent; e.g. goods with select_num 0 and 2
        // produce a single CommodityBean with sum 2.
        val listSelectGoods = ArrayList<CommodityBean>()
        for (bean in listGoods) {
            if (bean.select_num == 0) {
                continue
            }

            val beanSelect = CommodityBean()
            beanSelect.commodity_id = bean.commodity_id
            beanSelect.commodity_spec = bean.commodity_spec
            beanSelect.price = bean.price
            beanSelect.sum = bean.select_num
            listSelectGoods.add(beanSelect)
        }
        // The goods go to the server as one JSON string under a single key, not as separate
        // fields.
        mMap["commodity_list"] = gson.toJson(listSelectGoods)

        mNetModel.saleAdd2(mMap, object : NetModel.INoDataResult {
            override fun onSuccess(bean: NoDataResult) {
                ToastUtil.showToast(bean.msg)
                // The server message is shown in every case; a non-zero code keeps the screen open
                // so the user can correct and resubmit.
                if (bean.code != 0) {
                    return
                }

                setResult(327)
                finish()
            }

            override fun onFail(it: Throwable) {
            }

        })
    }

    private fun onClickView() {
        //客户
        rl_custom_AddSale2.setOnClickListener {
            // Request codes 1, 184, 36 and 19 used by these launches select the matching branch in
            // onActivityResult.
            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 1)
            mIntentView.putExtra("chooseCustom", true)
            startActivityForResult(mIntentView, 1)
        }

        //仓库
        tv_store_AddSale2.setOnClickListener {
            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 56)
            mIntentView.putExtra("mEnterprise_id", userInfo.enterprise_id)
            mIntentView.putExtra("teamName", userInfo.enterprise_name)
            mIntentView.putExtra("isCheckStoreId", true)
            startActivityForResult(mIntentView, 184)
        }

        //开单时间
        rl_date_AddSale2.setOnClickListener {
            mPickerStart.show()
        }

        //选择商品
        tv_select_goods_AddSale2.setOnClickListener {
            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 180)
            mIntentView.putExtra("mEnterprise_id", userInfo.enterprise_id)
            mIntentView.putExtra("teamName", userInfo.enterprise_name)
            mIntentView.putExtra("isCheckGoodsId", true)
            val bundle = Bundle()
            // The goods already chosen are passed to the picker alongside the flag.
            bundle.putSerializable("edIds", mListGoods as java.io.Serializable)
            mIntentView.putExtras(bundle)
            startActivityForResult(mIntentView, 36)
        }

        //关联项目
        rl_project_AddSale2.setOnClickListener {
            // The project picker is filtered by customer_id, so a customer must be chosen first.
            if (customer_id == 0) {
                ToastUtil.showToast("请先选择客户")
                return@setOnClickListener
            }

            mIntentView.setClass(this, OneStageNavigationActivity::class.java)
            mIntentView.putExtra("type", 249)
            mIntentView.putExtra("choose_project", true)
            mIntentView.putExtra("customer_id", customer_id)
            startActivityForResult(mIntentView, 19)
        }

        tv_confirm.setOnClickListener {
            //防抖
            tv_confirm.isClickable = false
            Handler().postDelayed({ tv_confirm.isClickable = true }, 600)
            AddSale2e()
        }

        //支付方式选择popup
        rl_pay_way_AddSale2.setOnClickListener {
            // With no dictionary loaded, this tap only starts a new fetch; the popup appears on a
            // later tap once mList is filled.
            if (mList.size == 0) {
                connectNet()
                return@setOnClickListener
            }

            val size = mList.size
            // Labels are the entries' remarks in mList order, so the selected position maps
            // directly to mList[position].
            val strings = Array<String>(size) { "" }
            for (i in 0..mList.size - 1) {
                strings.set(i, mList[i].remark)
            }

            XPopup.Builder(this)
                .atView(iv_pay_way_AddSale2)
                .asAttachList(strings,
                    IntArray(0),
                    object : OnSelectListener {
                        override fun onSelect(position: Int, text: String?) {
                            tv_pay_way_AddSale2.setText(text)
                            payment_method = mList[position].value
                            // Picking "其他" reveals the text box and clears method_remarks; any
                            // other entry hides it and uses the entry's remark as method_remarks.
                            if ("其他".equals(mList[position].remark)){
                                et_other_pay_AddSale2.visible()
                                method_remarks = ""
                                other = true
                            }else{
                                et_other_pay_AddSale2.gone()
                                method_remarks = mList[position].remark
                                other = false
                            }
                        }

                    }).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A picker closed without returning data changes nothing.
        if (data == null) {
            return
        }

        when {
            requestCode == 1 -> {
                val customBean = data.getSerializableExtra("custom_info") as MyCustomListBean.DataBean.ListBean
                // Changing customer clears the chosen project, because projects belong to a
                // customer; e.g. switching from customer 5 to 7 resets project_id to 0 and empties
                // its label.
                if (customBean.customer_id != customer_id) {
                    project_id = 0
                    tv_project_AddSale2.setText("")
                }
                customer_id = customBean.customer_id
                tv_custom_AddSale2.setText(customBean.customer_name)
            }
            // the store result is recognised by its result code
            resultCode == 184 -> {
                store_id = data.getIntExtra("store_id", 0)
                val store_name = data.getStringExtra("store_name")
                tv_store_AddSale2.setText(store_name)
            }

            requestCode == 36 -> {
                // New picks are merged by commodity id; e.g. if ids 3 and 5 are held and the
                // picker returns 5 and 8, only 8 is appended, and the adapter gets the whole
                // merged list.
                val list = data.getSerializableExtra("list") as MutableList<GoodsList2Bean.DataBean.ListBean>
                for (bean in list) {
                    if (!mListGoodsIds.contains(bean.commodity_id)) {
                        mListGoodsIds.add(bean.commodity_id)
                        mListGoods.add(bean)
                    }
                }
                mAdapterGoods.setData(mListGoods)
            }

            requestCode == 19 -> {
                // If the extra is missing, project_id becomes -1.
                project_id = data.getIntExtra("projectId", -1)
                val projectName = data.getStringExtra("projectName")

                tv_project_AddSale2.setText(projectName)
            }
        }
    }

    // Called by the goods adapter through GoodEditListAdapter.ClickItem; the adapter supplies the
    // money total, while the quantity is re-summed here, e.g. select_num 2 and 3 give sum_amount
    // 5.
    override fun countMoney(money: Double) {
        sum_amount = 0
        sum_money = money
        tv_money_AddSale2.setText(MyUtils.getBigNum(money))

        for (bean in mAdapterGoods.list) {
            sum_amount += bean.select_num
        }
    }
}
