/*
 * Shows one contract's details on two tabs, "合同资料" (contract data) and "审批进度" (approval progress),
 * both drawn by a single RecyclerView whose adapter picks its layout and row count from the tab
 * field. callApi fetches the details by id and contract number, stores them in data, refreshes the
 * list and sets the bottom bar from the first contract's is_can code. The button handlers read
 * that same is_can code to open ContractApproveFragment or AddContractFragment, or to post an
 * action through callApi2, which then reloads. A ContractChangeEvent from the event bus also
 * triggers a reload. Attached files are kept in the app's external "contract" folder, opened from
 * there if present and downloaded first otherwise.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.databinding.ViewDataBinding
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemContractApprovalBinding
import com.fentebex.customermanagement.databinding.ItemContractDataBinding
import com.fentebex.customermanagement.databinding.ItemDetailsWarnBinding
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.model.contract.ContractDetailsNewBean
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.JacksonManager
import com.fentebex.customermanagement.utils.OpenFileUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.constants.WEnumConstants
import com.fentebex.customermanagement.wtools.log.WLog
import com.fentebex.customermanagement.wtools.manager.OkHttpDownloadManager
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewMultiTypeAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * contractId and contractNumber both go into the details request, and contractId also prefixes the
 * names of cached attachment files.
 */
@WContentLayoutId(R.layout.fragment_contract_details_new)
class ContractDetailsNewFragment(private val contractId: Int, private val contractNumber:String) : WBaseFragment() {
    /**
     * Selects the tab: 0 is contract data and 1 is approval records. The adapter's layout id, item
     * count and onBind all read it, so every change must be followed by notifyDataSetChanged.
     */
    private var tag = 0

    /**
     * Refetches the details so the screen reflects a change posted from another screen. It only
     * receives events because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun contractChangeEvent(contractChangeEvent: ContractChangeEvent) {
        callApi()
    }

    /**
     * Stays null until the first response with code 0, and the adapter counts zero rows while it
     * is null. The bottom buttons act on contract[0].
     */
    var data: ContractDetailsNewBean.DataBean? = null
    @SuppressLint("SetTextI18n")
    override fun onInitViews() {
        super.onInitViews()

        view!!.findViewById<TextView>(R.id.title).text = "合同详情"
        view!!.findViewById<TextView>(R.id.A).text = "合同资料"
        view!!.findViewById<TextView>(R.id.B).text = "审批进度"

        view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = GONE
        view!!.findViewById<ImageView>(R.id.editContract).visibility = GONE


        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = ContractDetailsNewAdapter()
        callApi()
    }


    @SuppressLint("SetTextI18n")
    override fun onInitListeners() {
        super.onInitListeners()
        // Tab A highlights itself in orange with an underline, greys out tab B and switches the
        // list to contract rows.
        view!!.findViewById<TextView>(R.id.A).setOnClickListener {
            tag = 0
            view!!.findViewById<TextView>(R.id.A).setTextColor(Color.parseColor("#FF8A3A"))
            view!!.findViewById<View>(R.id.ALine).visibility = VISIBLE
            view!!.findViewById<TextView>(R.id.B).setTextColor(Color.parseColor("#222222"))
            view!!.findViewById<View>(R.id.BLine).visibility = GONE

            // Without this refresh the rows already shown would keep the other tab's layout and
            // count.
            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        }
        view!!.findViewById<TextView>(R.id.B).setOnClickListener {
            tag = 1
            view!!.findViewById<TextView>(R.id.A).setTextColor(Color.parseColor("#222222"))
            view!!.findViewById<View>(R.id.ALine).visibility = GONE
            view!!.findViewById<TextView>(R.id.B).setTextColor(Color.parseColor("#FF8A3A"))
            view!!.findViewById<View>(R.id.BLine).visibility = VISIBLE

            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
        }

        // aBtn means release when is_can is 4 (callApi2 with type 2) and approve when it is 8. Any
        // other value, or no data yet, does nothing. These match the labels callApi gives aBtn.
        view!!.findViewById<TextView>(R.id.aBtn).setOnClickListener {
            val contract = data?.contract?.get(0)
            if (contract?.is_can == 4) {
                //解除合同
                callApi2(contract, 2)
            } else if(contract?.is_can == 8) {
                mBaseWToolsFragmentManager!!.showFragment(ContractApproveFragment(contract), WEnumConstants.AnimationType.SLIDE_SMALL)
            }

        }
        // Mapping for bBtn: 1 opens approval, 2 and 8 open the editor in mode 3, 4 opens it in
        // mode 4 for renewal, and 5 posts a sign-back through callApi2 with type 1. Other codes do
        // nothing.
        view!!.findViewById<TextView>(R.id.bBtn).setOnClickListener {
            val contract = data?.contract?.get(0)
            when (contract?.is_can) {
                1 -> {
                    mBaseWToolsFragmentManager!!.showFragment(ContractApproveFragment(contract), WEnumConstants.AnimationType.SLIDE_SMALL)
                }
                2, 8 -> {
                    mBaseWToolsFragmentManager!!.showFragment(AddContractFragment(contract, data?.checklist,3), WEnumConstants.AnimationType.SLIDE_SMALL)
                }
                4 -> {
                    // 续签合同
                    mBaseWToolsFragmentManager!!.showFragment(AddContractFragment(contract, data?.checklist,4), WEnumConstants.AnimationType.SLIDE_SMALL)
                }
                5 -> {
                   //签回
                    callApi2(contract, 1)
                }
            }
        }
        // callApi shows this icon only for is_can 4 and 5. It opens the same mode-3 editor as the
        // modify buttons.
        view!!.findViewById<ImageView>(R.id.editContract).setOnClickListener {
            val contract = data?.contract?.get(0)
            mBaseWToolsFragmentManager!!.showFragment(AddContractFragment(contract, data?.checklist,3), WEnumConstants.AnimationType.SLIDE_SMALL)
        }
    }

    /**
     * Sends employee_id, id and contract_number. The request runs on the io scheduler and the
     * result is handled on the main thread, so the callback can touch views directly.
     */
    private fun callApi() {
        val map = HashMap<String, Any?>()
        map["employee_id"] = getUserInfo()?.employee_id
        map["id"] = contractId
        map["contract_number"] = contractNumber

        WLog.debug("Wei==========", JacksonManager.objectToJsonString(map))
        NetworkRequest
                .getNetworkApi()!!
                .contractDetailsNew(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ContractDetailsNewBean> {
                    // Code 0 is success. Any other code only shows the server's msg as a toast and
                    // leaves the previous data in place. A transport error is only printed.
                    when (it.code) {
                        0 -> {
                            data = it.data
                            view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()

                            // The bottom bar follows is_can. 1 shows only bBtn "立即审批" (approve). 2
                            // shows only bBtn "立即修改" (modify). 4 shows aBtn "解除合同" (release), bBtn
                            // "续约合同" (renew) and the edit icon. 5 shows bBtn "立即回签" (sign back)
                            // and the edit icon. 8 shows aBtn "立即审批" (approve) and bBtn "修改合同"
                            // (modify).
                            when (data?.contract?.get(0)?.is_can) {
                                1 -> {
                                    view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = VISIBLE
                                    view!!.findViewById<ImageView>(R.id.editContract).visibility = GONE
                                    view!!.findViewById<TextView>(R.id.aBtn).visibility = GONE
                                    view!!.findViewById<TextView>(R.id.bBtn).text = "立即审批"
                                }
                                2 -> {
                                    view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = VISIBLE
                                    view!!.findViewById<ImageView>(R.id.editContract).visibility = GONE
                                    view!!.findViewById<TextView>(R.id.aBtn).visibility = GONE
                                    view!!.findViewById<TextView>(R.id.bBtn).text = "立即修改"
                                }
                                4 -> {
                                    view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = VISIBLE
                                    view!!.findViewById<ImageView>(R.id.editContract).visibility = VISIBLE
                                    view!!.findViewById<TextView>(R.id.aBtn).visibility = VISIBLE
                                    view!!.findViewById<TextView>(R.id.aBtn).text = "解除合同"
                                    view!!.findViewById<TextView>(R.id.bBtn).text = "续约合同"
                                }
                                5 -> {
                                    view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = VISIBLE
                                    view!!.findViewById<ImageView>(R.id.editContract).visibility = VISIBLE
                                    view!!.findViewById<TextView>(R.id.aBtn).visibility = GONE
                                    view!!.findViewById<TextView>(R.id.bBtn).text = "立即回签"
                                }
                                8 -> {
                                    view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = VISIBLE
                                    view!!.findViewById<ImageView>(R.id.editContract).visibility = GONE
                                    view!!.findViewById<TextView>(R.id.aBtn).visibility = VISIBLE
                                    view!!.findViewById<TextView>(R.id.aBtn).text = "立即审批"
                                    view!!.findViewById<TextView>(R.id.bBtn).text = "修改合同"
                                }
                                else -> {
                                    // Any other code, or no contract at all, hides the whole bar
                                    // and the edit icon.
                                    view!!.findViewById<ConstraintLayout>(R.id.bottomContent).visibility = GONE
                                    view!!.findViewById<ImageView>(R.id.editContract).visibility = GONE
                                }
                            }

                        }
                        else -> {
                            ToastUtil.showToast(it.msg)
                        }
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
    }


    /**
     * is_panduan carries the action. The aBtn path sends 2 for release (is_can 4) and the bBtn
     * path sends 1 for sign-back (is_can 5). Any response shows its message and reloads the
     * details, and a network failure shows a toast.
     */
    private fun callApi2(bean: ContractDetailsNewBean.Contract, type: Int) {
        val map = HashMap<String, Any?>()
        map["employee_id"] = getUserInfo()?.employee_id
        map["employee_name"] = getUserInfo()?.employee_name
        // The current user's employee and enterprise fields are sent alongside the contract id
        // with every action.
        map["enterprise_id"] = getUserInfo()?.enterprise_id
        map["enterprise_name"] = getUserInfo()?.enterprise_name
        map["id"] = bean.id
        map["is_panduan"] = type
        NetworkRequest.getNetworkApi()!!.changeContract(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ ToastUtil.showToast(it.msg); callApi() }, { it.printStackTrace(); ToastUtil.showToast("操作失败") })
    }

    /**
     * Turns on event-bus registration for the base fragment, which is what lets
     * contractChangeEvent fire.
     */
    override fun isRegisterEventBus() = true


    /**
     * Being an inner class, the adapter reads the fragment's tag and data directly rather than
     * keeping its own copy of the list.
     */
    inner class ContractDetailsNewAdapter() : WToolsDataBindingRecyclerViewMultiTypeAdapter(context) {
        /**
         * The 0 fallback is never reached from within this class, because the tab click handlers
         * only set tag to 0 or 1.
         */
        override fun getDataBindingLayoutId(position: Int) = when (tag) {
            0 -> R.layout.item_contract_data
            1 -> R.layout.item_contract_approval
            else -> 0
        }

        /**
         * Tab 0 has one row per contract entry and tab 1 has one row per approval record. A null
         * list gives 0 rows.
         */
        override fun getItemCount() = when (tag) {
            0 -> data?.contract?.size ?: 0
            1 -> data?.record?.size ?: 0
            else -> 0
        }


        /**
         * Click listeners are attached once per created binding. Each listener reads its item from
         * fileContent.tag, which onBind updates, so a recycled row opens the file of the item
         * currently bound to it.
         */
        override fun onDataBindingInit(binding: ViewDataBinding?) {

            when (binding) {
                is ItemContractDataBinding -> {
                    binding.fileContent.setOnClickListener {
                        val contract = binding.fileContent.tag as ContractDetailsNewBean.Contract
                        if (!TextUtils.isEmpty(contract.url)){
                            downloadFile(contract.url)
                        }
                    }
                }
                is ItemContractApprovalBinding -> {
                    binding.fileContent.setOnClickListener {
                        // Here reason holds a file path. onBind shows fileContent only when
                        // is_contract is 1 and reason is non-empty, so only those rows can reach
                        // this listener.
                        val record = binding.fileContent.tag as ContractDetailsNewBean.Record
                        if (!TextUtils.isEmpty(record.reason)){
                            downloadFile(record.reason)
                        }

                    }
                }
            }
        }



        @SuppressLint("SetTextI18n")
        override fun onBind(binding: ViewDataBinding?, view: View?, dataBindingLayoutId: Int, position: Int) {
            when (tag) {
                0 -> {
                    when (binding) {
                        is ItemContractDataBinding -> {
                            val contract = data?.contract?.get(position)
                            // The status title and name views belong to the shared item layout and
                            // are not used on this tab.
                            binding.stateTitle.visibility = GONE
                            binding.name.visibility = GONE
                            // contract_type 1 is labelled "供方合同" (supplier contract). Every other
                            // value, including null, is labelled "采购合同" (purchase contract).
                            when {
                                contract?.contract_type == 1 -> binding.aInfo.text = "供方合同"
                                else -> binding.aInfo.text = "采购合同"
                            }
                            binding.cInfo.text = contract?.company_a
                            binding.dInfo.text = contract?.company_b
                            binding.bInfo.text = contract?.contract_number
                            binding.eInfo.text =contract?.settlement_name
                            binding.fInfo.text = contract?.money
                            binding.gInfo.text = contract?.start_time
                            binding.hInfo.text = contract?.end_time
                            binding.iInfo.text = contract?.employee_name
                            // Status codes 1 to 9 map to workflow labels such as "待审批" (awaiting
                            // approval) and "履行中" (in force). An unknown or null status shows an
                            // empty string.
                            binding.jInfo.text = when (contract?.status) {
                                1 -> "待审批"
                                2 -> "待签订"
                                3 -> "待归档"
                                4 -> "履行中"
                                5 -> "解除"
                                6 -> "到期"
                                7 -> "待修改"
                                8 -> "待解除"
                                9 -> "变更"
                                else -> ""
                            }
                            binding.context.text = contract?.contract_content
                            // The shown file name is whatever follows the last slash. For example,
                            // "/files/a/b.pdf" has its last slash at index 8, so the name is
                            // "b.pdf".
                            binding.fileName.text = contract?.url?.substring(contract.url?.lastIndexOf("/")!! + 1,
                                    contract.url?.length!!)

                            // Stored here for the click listener set up in onDataBindingInit.
                            binding.fileContent.tag = contract
                            // A non-empty warn list gets a fresh layout manager and WarnAdapter on
                            // each bind. An empty or null list hides the section.
                            if (contract?.warn?.isNotEmpty() == true) {
                                binding.warnContent.visibility = VISIBLE
                                binding.warnRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                binding.warnRecyclerView.adapter = WarnAdapter(contract.warn)
                            } else {
                                binding.warnContent.visibility = GONE
                            }
                        }
                    }
                }
                1 -> {
                    when (binding) {
                        is ItemContractApprovalBinding -> {
                            val record = data?.record?.get(position)
                            binding.fileContent.tag = record
                            // These form timeline connectors. With 3 records, row 0 hides its top
                            // line and row 2 hides its bottom line, since 2 + 1 equals itemCount.
                            binding.lineTop.visibility = if (position == 0) GONE else VISIBLE
                            binding.lineBottom.visibility = if (position + 1 == itemCount) GONE else VISIBLE

                            binding.name.text = record?.employee_name
                            binding.info.text = "(${record?.position})"
                            binding.time.text = record?.create_time
                            // result codes: 0 created, 1 approved, 2 modify, 3 signed back, 4
                            // released, 5 modified. Any other value shows nothing.
                            binding.state.text = when (record?.result) {
                                0 -> "创建"
                                1 -> "通过"
                                2 -> "修改"
                                3 -> "回签"
                                4 -> "解除"
                                5 -> "已修改"
                                else -> ""
                            }
                            // When is_contract is 1, reason is an attachment path shown as a file
                            // row and the text line stays hidden. Otherwise reason is plain text
                            // and the file row stays hidden.
                            if (record?.is_contract == 1) {
                                binding.content.visibility = GONE
                                if (TextUtils.isEmpty(record.reason)) {
                                    binding.fileContent.visibility = GONE
                                } else {
                                    binding.fileContent.visibility = VISIBLE
                                    binding.fileName.text = record.reason?.substring(record.reason?.lastIndexOf("/")!! + 1,
                                            record.reason.length)
                                }

                            } else {
                                binding.fileContent.visibility = GONE
                                if (TextUtils.isEmpty(record?.reason)) {
                                    binding.content.visibility = GONE
                                } else {
                                    binding.content.visibility = VISIBLE
                                    binding.content.text = record?.reason
                                }
                            }

                            // The avatar URL is a fixed base plus head_img, cropped to a circle.
                            // R.drawable.rentou is shown if loading fails.
                            GlideApp.with(context)
                                    .load("https://server.example/sale" + record?.head_img)
                                    .circleCrop()
                                    .error(resources.getDrawable(R.drawable.rentou))
                                    .into(binding.icon)

                        }
                    }
                }
            }
        }
    }

    /**
     * Each file is cached in the app's external "contract" folder, so a second tap opens it
     * without downloading again. A download uses the crm.web.url system property as the base,
     * falling back to the built-in address, and it writes into the same folder under the same name
     * that the exists() check looks for.
     */
    fun downloadFile(url: String?) {
        if (!TextUtils.isEmpty(url)) { // 已下载则直接打开，否则先下载
            val folder = context?.getExternalFilesDir("contract")
            // The contract id prefix keeps files separate when different contracts have
            // attachments with the same name. For example, contract 12 with "/files/a/b.pdf" is
            // stored as "12_b.pdf".
            val name = "${contractId}_${url?.substring(url.lastIndexOf("/") + 1, url.length)}"
            val saveFile = File(folder, name)

            if (saveFile.exists()) {
                OpenFileUtil.openFile(saveFile, context)
            } else {
                ToastUtil.showToast("文件开始下载!")
                OkHttpDownloadManager
                        .newInstance()
                        .download(activity, System.getProperty("crm.web.url", "https://server.example/sale") + url, folder?.absolutePath, name, object : OkHttpDownloadManager.OnDownloadListener {
                            // Progress is ignored, and the start toast is the only feedback before
                            // the file opens.
                            override fun onDownloading(progress: Int) {

                            }

                            override fun onDownloadSuccess(path: String?) {
                                OpenFileUtil.openFile(File(path!!), context)
                            }

                            // Deleting the file on failure means the next tap's exists() check
                            // does not find a leftover file and open it instead of downloading
                            // again.
                            override fun onDownloadFailed() {
                                saveFile.delete()
                            }
                        })
            }
        }
    }

    /**
     * The row layout comes from the annotation. There is one row per warning, and each row shows
     * that entry's warn text as its title.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_details_warn)
    inner class WarnAdapter(var warn: List<ContractDetailsNewBean.Warn>) : WToolsDataBindingRecyclerViewAdapter<ItemDetailsWarnBinding>(context) {
        override fun getItemCount() = warn.size

        override fun onBind(binding: ItemDetailsWarnBinding?, view: View?, position: Int) {
            binding?.title?.text = warn[position]?.warn
        }
    }
}
