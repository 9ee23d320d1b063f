/*
 * Builds the form for creating or editing a contract. When a contract bean is passed in,
 * onInitViews copies its fields into the ContractS holders, the product list and the views;
 * otherwise the form starts empty. Click listeners and the file-selection event change the shared
 * state (type, the four ContractS holders, productList, filePath), and refreshUi writes that state
 * back into the text views and the product list. On submit, callApi2 checks the text views,
 * compares the two dates, builds a HashMap from the state and sends it through saveContract; on
 * success it posts ContractChangeEvent and goes back. The two inner adapters render contractSData
 * and productList and tag each item view with its bean.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemAddContractSBinding
import com.fentebex.customermanagement.databinding.ItemContractProductBinding
import com.fentebex.customermanagement.event.SelectFileEvent
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.StringListDataResult
import com.fentebex.customermanagement.model.contract.ContractDetailsNewBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.JacksonManager
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.fentebex.customermanagement.wtools.utils.WToolsDateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.DecimalFormat

import kotlinx.android.synthetic.main.fragment_contract_add.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A non-null bean and checkBeanList put the form in edit mode; state is only sent (as is_panduan)
 * in edit mode and defaults to -1.
 */
@WContentLayoutId(R.layout.fragment_contract_add)
class AddContractFragment(private val bean: ContractDetailsNewBean.Contract? = null, private val checkBeanList: List<ContractDetailsNewBean.CheckBean>? = null, private val state: Int = -1) : WBaseFragment()
{
    var timeUtil: TimeUtil? = null
    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.0 prints "3", 12.50 prints "12.5"
     * and 1.256 prints "1.26"; used for both displayed and submitted prices.
     */
    val format: DecimalFormat = DecimalFormat("0.##")
    // 1: the customer is party A, 2: the customer is party B
    var type = 1
    /**
     * These four holders are vals, so they are cleared with reset() rather than replaced;
     * refreshUi and callApi2 read them directly.
     */
    val settlementMethodBean = ContractS()
    val contractTemplateBean = ContractS()
    val customerBean = ContractS()
    val relationBean = ContractS()
    /**
     * Backs ProductAdapter by position, and callApi2 turns each entry into one map of the
     * submitted "list".
     */
    val productList = mutableListOf<ProductBean>()
    /**
     * Backs ContractSAdapter by position; nothing in this class adds to it.
     */
    val contractSData = mutableListOf<ContractS>()
    private var filePath: String? = null
    // set once a new attachment has been picked
    private var isChangeFile = false

    /**
     * Returning true has the base fragment register this fragment, which is what lets
     * selectFileEvent receive events.
     */
    override fun isRegisterEventBus(): Boolean
    {
        return true
    }

    /**
     * Empty paths are ignored. Otherwise the add button is swapped for the icon, name and delete
     * views, and the name is the text after the last slash: "/sdcard/docs/a.pdf" shows "a.pdf",
     * and a path with no slash shows whole because lastIndexOf returns -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectFileEvent(selectFileEvent: SelectFileEvent)
    {
        if (!TextUtils.isEmpty(selectFileEvent.filePath))
        {
            isChangeFile = true
            filePath = selectFileEvent.filePath
            addEnclosure.visibility = View.GONE
            enclosureIcon.visibility = View.VISIBLE
            enclosureFileName.visibility = View.VISIBLE
            deleteEnclosure.visibility = View.VISIBLE
            enclosureFileName.text = filePath?.substring(filePath!!.lastIndexOf("/") + 1, filePath!!.length)
        }
    }

    override fun onInitViews()
    {
        super.onInitViews()
        // Edit mode fills the form from the existing contract before the adapters and refreshUi
        // run, so refreshUi then shows these values.
        if (bean != null)
        {
            title.text = "修改合同"
            contractTemplateBean.name = bean.contract_name
            contractTemplateBean.url = bean.url
            // contract_type 1 means the customer is party A, so its name comes from company_a;
            // callApi2 applies the same rule in reverse when building the request.
            customerBean.name = if (bean.contract_type == 1) bean.company_a else bean.company_b
            relationBean.name = bean.project
            try
            {
                settlementMethodBean.id = bean.settlement_method
                settlementMethodBean.name = bean.settlement_name
            }
            catch (e: Exception)
            {
            }
            // Each CheckBean becomes an editable ProductBean, keeping its id and converting
            // unit_price to Double.
            checkBeanList?.forEach {
                productList.add(ProductBean(it.product_name, it.id, it.specification_description, it.amount, it.unit_price.toDouble()))
            }
            // Only a non-1 type switches to party B; type stays at its default of 1 otherwise, so
            // the flag, the selected image and the hint text agree.
            if (bean.contract_type != 1)
            {
                type = 2
                typeAImg.setImageResource(R.mipmap.xuanzhong)
                typeBImg.setImageResource(R.mipmap.xuanzhong2)
                nameHint.text = "乙方公司"
            }
            settlementMethod.text = bean.settlement_name
            startDate.text = bean.start_time
            endDate.text = bean.end_time
            contentEdt.setText(bean.contract_content)
            // The existing attachment is shown as if picked, but isChangeFile stays false until a
            // new file arrives through selectFileEvent.
            addEnclosure.visibility = View.GONE
            enclosureIcon.visibility = View.VISIBLE
            enclosureFileName.visibility = View.VISIBLE
            deleteEnclosure.visibility = View.VISIBLE
            enclosureFileName.text = bean.url?.substring(bean.url.lastIndexOf("/") + 1, bean.url.length)
            submitBtn.text = "确定修改"
        }
        else
        {
            title.text = "新增合同"
        }
        // choice ContractS
        choiceRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        choiceRecyclerView?.adapter = ContractSAdapter()
        // hide initial
        choiceContent.visibility = View.GONE
        productRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        productRecyclerView?.adapter = ProductAdapter()
        // Runs after both adapters are attached so notifyDataSetChanged reaches the product list.
        refreshUi()
    }

    override fun onInitListeners()
    {
        super.onInitListeners()
        // The image and text of each party act the same way; they only act on a real switch, so
        // the template is cleared only when the party changes, and refreshUi then empties the
        // template text.
        typeAImg.setOnClickListener {
            if (type != 1)
            {
                type = 1
                typeAImg.setImageResource(R.mipmap.xuanzhong2)
                typeBImg.setImageResource(R.mipmap.xuanzhong)
                nameHint.text = "甲方公司"
                // clear the chosen contract template.
                contractTemplateBean.reset()
                refreshUi()
            }
        }
        typeATxt.setOnClickListener {
            if (type != 1)
            {
                type = 1
                typeAImg.setImageResource(R.mipmap.xuanzhong2)
                typeBImg.setImageResource(R.mipmap.xuanzhong)
                nameHint.text = "甲方公司"
                // clear the chosen contract template.
                contractTemplateBean.reset()
                refreshUi()
            }
        }
        typeBImg.setOnClickListener {
            if (type != 2)
            {
                type = 2
                typeAImg.setImageResource(R.mipmap.xuanzhong)
                typeBImg.setImageResource(R.mipmap.xuanzhong2)
                nameHint.text = "乙方公司"
                // clear the chosen contract template.
                contractTemplateBean.reset()
                refreshUi()
            }
        }
        typeBTxt.setOnClickListener {
            if (type != 2)
            {
                type = 2
                typeAImg.setImageResource(R.mipmap.xuanzhong)
                typeBImg.setImageResource(R.mipmap.xuanzhong2)
                nameHint.text = "乙方公司"
                // clear the chosen contract template.
                contractTemplateBean.reset()
                refreshUi()
            }
        }
        // contract_template
        contractTemplate.setOnClickListener(ContractTemplateClickListener(this))
        // name
        name.setOnClickListener(CompanyClickListener(this))
        // add_product
        addProduct.setOnClickListener(ProductClickListener(this))
        settlementMethod.setOnClickListener(SettlementClickListener(this))
        // start time
        startDate.setOnClickListener(DateClickListener(this))
        // end time.
        this.endDate.setOnClickListener(DateSelectClickListener(this))
        // add enclosure.
        addEnclosure.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                // Opens a system picker for any openable file type under request code 20.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(intent, 20);
            }
        })
        this.deleteEnclosure.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                // Removing the attachment clears filePath and restores the add button;
                // isChangeFile is left as it was.
                filePath = null
                addEnclosure.visibility = View.VISIBLE
                enclosureIcon.visibility = View.GONE
                enclosureFileName.visibility = View.GONE
                deleteEnclosure.visibility = View.GONE
            }
        })
        choiceContent.setOnClickListener(HideOnClickListener)
        relation.setOnClickListener(ContractProjectClickListener(this))
        // submit contract.
        submitBtn.setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                // Submitting runs callApi2's checks and save.
                callApi2()
            }
        })
    }

    /**
     * Copies the holders into the text views, so a null name shows as empty text, and redraws the
     * product rows after productList changes.
     */
    fun refreshUi()
    {
        contractTemplate.text = contractTemplateBean.name
        this.settlementMethod.text = settlementMethodBean.name
        this.relation.text = relationBean.name
        this.name.text = this.customerBean.name
        productRecyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Checks run in order and the first failure shows a toast and returns. An attachment is
     * required when creating or after a new file was picked; editing without a new file goes
     * straight to callApi2, otherwise the file is uploaded first and callApi2 runs only when the
     * upload returns code 0.
     */
    private fun callApi()
    {
        if (TextUtils.isEmpty(name.text))
        {
            ToastUtil.showToast("请填写公司!")
            return
        }
        if (TextUtils.isEmpty(startDate.text))
        {
            ToastUtil.showToast("请选择开始日期!")
            return
        }
        if (TextUtils.isEmpty(endDate.text))
        {
            ToastUtil.showToast("请选择结束日期!")
            return
        }
        if (TextUtils.isEmpty(settlementMethod.text))
        {
            ToastUtil.showToast("请选择结算方式!")
            return
        }
        if (productList.isNotEmpty())
        {
            // forEach is inline, so this return leaves callApi itself, not just the lambda; one
            // incomplete product (missing name or description, or a price or amount of zero or
            // below) stops the whole submission.
            productList.forEach {
                if (TextUtils.isEmpty(it.product_name) || TextUtils.isEmpty(it.specification_description) || it.unit_price <= 0 || it.amount <= 0)
                {
                    ToastUtil.showToast("请填写商品信息!")
                    return
                }
            }
        }
        else
        {
            ToastUtil.showToast("请选择产品!")
            return
        }
        if (bean == null || isChangeFile)
        {
            if (TextUtils.isEmpty(filePath))
            {
                ToastUtil.showToast("请选择附件!")
                return
            }
        }
        if (bean != null && !isChangeFile)
        {
            callApi2()
        }
        else
        {
            // Only one path is ever added, so a single part named "imgfile0" is built.
            val uris = mutableListOf<String>()
            uris.add(filePath!!)
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            uris.forEachIndexed { index, uri ->
                val file = File(uri)
                val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                builder.addFormDataPart("imgfile" + index, file.name, requestBody)
            }
            val requestBody = builder.build()
            // The upload gets the part count and the parts; the returned string list is not read,
            // and callApi2 sends contractTemplateBean.url as "url".
            NetworkRequest.getNetworkApi()!!.uploadMultiplePicture(uris.size, requestBody.parts())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<StringListDataResult> {
                        if (it.code == 0)
                        {
                            callApi2()
                        }
                        else
                        {
                            ToastUtil.showToast(it.msg)
                        }
                    }, UploadErrorConsumer)
        }
    }

    private fun callApi2()
    {
        // Every check reads what the text views show, so values set by refreshUi or the date
        // listeners are what count.
        if (TextUtils.isEmpty(contractTemplate?.text))
        {
            ToastUtil.showToast("请选择合同模板!")
            return
        }
        if (TextUtils.isEmpty(this.name?.text))
        {
            ToastUtil.showToast("请选择公司!")
            return
        }
        if (TextUtils.isEmpty(relation?.text))
        {
            ToastUtil.showToast("请选择关联项目!")
            return
        }
        if (TextUtils.isEmpty(startDate?.text))
        {
            ToastUtil.showToast("请选择合同开始时间!")
            return
        }
        if (TextUtils.isEmpty(endDate?.text))
        {
            ToastUtil.showToast("请选择合同结束时间!")
            return
        }
        // Both dates are parsed as yyyy-MM-dd, and the start must be strictly earlier; equal days
        // fall through to the error toast in the else branch.
        if (WToolsDateUtils.stringToLong(this.startDate?.text?.toString(), "yyyy-MM-dd") < WToolsDateUtils.stringToLong(this.endDate?.text?.toString(), "yyyy-MM-dd"))
        {
            val map: HashMap<String, Any?> = hashMapOf()
            map["employee_id"] = getUserInfo()?.employee_id
            map["employee_name"] = getUserInfo()?.employee_name
            map["enterprise_id"] = getUserInfo()?.enterprise_id
            map["enterprise_name"] = getUserInfo()?.enterprise_name
            // The TextView's CharSequence is stored as it is, not converted to a String.
            map["start_time"] = startDate?.text
            map["end_time"] = endDate?.text
            map["url"] = contractTemplateBean.url
            map["contract_type"] = type
            map["settlement_method"] = settlementMethodBean.id
            // contract_content is only sent when non-empty, so an empty box leaves the key out
            // instead of sending an empty value.
            if (!TextUtils.isEmpty(contentEdt.text.toString()))
            {
                map["contract_content"] = contentEdt?.text.toString()
            }
            // type 1 puts the customer as company_a and the user's enterprise as company_b; type 2
            // swaps them.
            if (type == 1)
            {
                map["company_a"] = customerBean.name
                map["company_b"] = getUserInfo()?.enterprise_name
            }
            else
            {
                map["company_a"] = getUserInfo()?.enterprise_name
                map["company_b"] = customerBean.name
            }
            // The edit fields identify the existing contract, so the same saveContract call
            // updates instead of creating.
            if (bean != null)
            {
                map["id"] = bean.id
                map["is_panduan"] = state
                map["contract_number"] = bean.contract_number
            }
            val list: MutableList<HashMap<String, Any?>> = mutableListOf()
            // Each product adds its PB map, so the list keeps productList order.
            for (product in productList)
            {
                list.add(product.PB)
            }
            map["list"] = list
            map["project"] = relationBean.name
            // Logs the whole request as JSON before sending.
            WLog.debug("Tom=========", JacksonManager.objectToJsonString(map))
            NetworkRequest.getNetworkApi()!!.saveContract(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<NoDataResult>
            {
                override fun accept(t: NoDataResult)
                {
                    // Only code 0 counts as success; the event lets other screens reload contracts
                    // before this fragment is popped.
                    if (t.code == 0)
                    {
                        ToastUtil.showToast("创建成功!")
                        EventBus.getDefault().post(ContractChangeEvent())
                        mBaseWToolsFragmentManager.backFragment()
                    }
                    else
                    {
                        ToastUtil.showToast(t.msg)
                    }
                }

            }, object : Consumer<Throwable>
            {
                override fun accept(t: Throwable?)
                {
                    // RxJava always passes a non-null throwable here, so the !! holds before
                    // handing it to the shared consumer.
                    FillInErrorConsumer.accept(t!!)
                }

            })
        }
        else
        {
            ToastUtil.showToast("合同结束时间必须大于和开始时间!")
        }
    }

    /**
     * Mutable name/id/url holder for a chosen item; reset puts back the no-argument defaults
     * (null, 0, null). It is inner, so each instance is tied to this fragment.
     */
    inner class ContractS
    {
        var name: String? = null
        var id = 0
        var url: String? = null

        constructor()

        constructor(name: String?, id: Int)
        {
            this.name = name
            this.id = id
        }

        constructor(name: String?, id: Int, url: String?)
        {
            this.name = name
            this.id = id
            this.url = url
        }

        fun reset()
        {
            name = null
            id = 0
            url = null
        }

        override fun toString(): String
        {
            return "ContractS(name=$name, id=$id, url=$url)"
        }

    }

    /**
     * Editable product row. id is -1 unless a constructor sets it, and the ContractS constructor
     * throws on null input because of the !!.
     */
    inner class ProductBean
    {
        var product_name: String? = null
        var id: Int = -1
        var specification_description: String? = null
        var amount: Int = 0
        var unit_price: Double = 0.00

        constructor(contractS: ContractS?)
        {
            product_name = contractS?.name
            id = contractS!!.id

        }

        constructor(product_name: String?)
        {
            this.product_name = product_name
        }

        constructor(product_name: String?, id: Int, specification_description: String?, amount: Int, unit_price: Double)
        {
            this.product_name = product_name
            this.id = id
            this.specification_description = specification_description
            this.amount = amount
            this.unit_price = unit_price
        }

        // Built fresh on each read. Prices are sent as formatted strings, and total_price is
        // amount times unit_price, so amount 3 at 2.5 gives "7.5".
        val PB: HashMap<String, Any?>
            get()
            {
                val map: HashMap<String, Any?> = hashMapOf()
                map["product_name"] = product_name
                map["id"] = id
                map["specification_description"] = specification_description
                map["amount"] = amount
                map["unit_price"] = format.format(unit_price)
                map["total_price"] = format.format(amount * unit_price)
                return map
            }

        override fun toString(): String
        {
            return "ProductBean(product_name=$product_name, id=$id, specification_description=$specification_description, amount=$amount, unit_price=$unit_price)"
        }
    }

    /**
     * Each row's root view carries its ContractS as a tag, and one click listener per binding
     * reads it back, so recycled rows always report the item they currently show.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_add_contract_s)
    inner class ContractSAdapter : WToolsDataBindingRecyclerViewAdapter<ItemAddContractSBinding>(context)
    {
        /**
         * Not read anywhere in this class.
         */
        var cacheItem: ContractS? = null
        val fragment = this@AddContractFragment

        override fun getItemCount(): Int
        {
            return contractSData.size
        }

        override fun onDataBindingInit(dataBinding: ItemAddContractSBinding?)
        {
            dataBinding?.root?.setOnClickListener(ContractSItemClickListener(this))
        }

        override fun onBind(dataBinding: ItemAddContractSBinding?, viewHolder: View, position: Int)
        {
            val contractS = contractSData[position]
            dataBinding?.root?.tag = contractS
            dataBinding?.title?.text = contractS.name
        }
    }

    /**
     * Listeners are attached once per binding in onDataBindingInit, and onBind re-tags every
     * clickable view with the current ProductBean, so recycled rows act on the right product.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_contract_product)
    inner class ProductAdapter : WToolsDataBindingRecyclerViewAdapter<ItemContractProductBinding>(context)
    {
        val fragment = this@AddContractFragment
        override fun getItemCount(): Int
        {
            return productList.size
        }

        override fun onDataBindingInit(dataBinding: ItemContractProductBinding?)
        {
            dataBinding?.deleteP?.setOnClickListener(ProductDeleteClickListener(this))
            dataBinding?.describe?.setOnClickListener(ProductSpecClickListener(this))
            dataBinding?.sum?.setOnClickListener(ProductAmountClickListener(this))
            dataBinding?.productPrice?.setOnClickListener(ProductPriceClickListener(this))
        }

        override fun onBind(dataBinding: ItemContractProductBinding?, viewHolder: View, position: Int)
        {
            val productBean = productList[position]
            dataBinding?.deleteP?.tag = productBean
            dataBinding?.describe?.tag = productBean
            dataBinding?.sum?.tag = productBean
            dataBinding?.productPrice?.tag = productBean
            dataBinding?.productTotal?.tag = productBean
            // Row titles count from 1, so position 0 shows "产品1".
            dataBinding?.title?.text = "产品${position + 1}"
            dataBinding?.nameValue?.text = productBean.product_name
            dataBinding?.describeValue?.text = productBean.specification_description
            dataBinding?.sumValue?.text = productBean.amount.toString()
            dataBinding?.productPriceValue?.text = format.format(productBean.unit_price)
            // The total is worked out the same way as total_price in PB, so the screen matches
            // what is submitted.
            dataBinding?.productTotalValue?.text = format.format(productBean.amount * productBean.unit_price)
        }

    }

}
