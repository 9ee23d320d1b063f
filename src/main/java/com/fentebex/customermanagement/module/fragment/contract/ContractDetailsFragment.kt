/*
 * Shows one contract, loaded by `contractId`, and lets the current employee sign, refuse, approve,
 * reject or transfer it. `callApi` fetches the details, fills the views and, from `is_sign` and
 * `is_approve`, picks the mode of the bottom buttons and records it in `isSignPage`. Each button
 * asks for confirmation in a popup and then calls `updateContractDetails`, which sends the result,
 * reloads through `callApi` and posts a `ContractChangeEvent`. Transfer opens a navigation
 * activity to pick staff; a `SelectPersonnelEvent` with exactly one name then leads to a transfer
 * update. The attached file is cached under the app's external "contract" folder and downloaded on
 * first open.
 */
package com.fentebex.customermanagement.module.fragment.contract

import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemApprovalRecord2Binding
import com.fentebex.customermanagement.databinding.ItemContractPersonnelBinding
import com.fentebex.customermanagement.event.SelectPersonnelEvent
import com.fentebex.customermanagement.event.contract.ContractChangeEvent
import com.fentebex.customermanagement.model.contract.ContractDetailsBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.fragment.base.WBaseFragment
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.OpenFileUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.annotation.WContentLayoutId
import com.fentebex.customermanagement.wtools.manager.OkHttpDownloadManager
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.lxj.xpopup.XPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WContentLayoutId(R.layout.fragment_contract_details)
class ContractDetailsFragment(private val contractId: Int) : WBaseFragment(){

    /**
     * Index of the selected tab: 0 is the contract body and 1 is signing information. It starts at
     * 0, so tapping the body tab first does nothing in `refreshState`.
     */
    private var state = 0

    /**
     * Set by `callApi`. It decides whether `updateContractDetails` sends `sign_result` or
     * `approve_result`.
     */
    private var isSignPage = false

    /**
     * Relative attachment path from the last successful load. It stays empty until then, so the
     * open button ignores taps.
     */
    var url = ""

    /**
     * Handles the transfer picker's selection. The transfer only goes ahead when exactly one
     * person is chosen; any other count just shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectPersonnelEvent(event: SelectPersonnelEvent){
        if (event.names!!.size == 1) {
            // Passing the event sends the request down `updateContractDetails`' transfer branch,
            // so the `false` flag has no effect there.
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asConfirm("确定转交给" + event.nameStr + "吗？", ""
                ) { updateContractDetails(false, event) }
                .show()
        } else {
            ToastUtil.showToast("只能选择一个转交人!")
        }
    }

    /**
     * Layout managers are set before `callApi`, so the adapters attached in its response have one.
     * Name lists scroll horizontally and approval records scroll vertically.
     */
    override fun onInitViews() {
        super.onInitViews()
        requireView().findViewById<TextView>(R.id.title).text = "我的合同"
        requireView().findViewById<RecyclerView>(R.id.signatoryRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.ccRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.approvalRecordRecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        callApi()
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<TextView>(R.id.contractProper).setOnClickListener { refreshState(0) }
        requireView().findViewById<TextView>(R.id.signingInformation).setOnClickListener { refreshState(1) }
        // Left button: its label is set by `callApi` to refuse in sign mode or reject in approve
        // mode. The confirm text quotes that label, and `isSign=false` sends result 1.
        requireView().findViewById<TextView>(R.id.interviewSettingBtn).setOnClickListener {
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asConfirm("确定要" + requireView().findViewById<TextView>(R.id.interviewSettingBtn).text + "吗？", ""
                ) { updateContractDetails(false) }
                .show()
        }
        // Right button (sign or approve). The default `isSign=true` sends result 2.
        requireView().findViewById<TextView>(R.id.resultSettingBtn).setOnClickListener {
            XPopup.Builder(context).dismissOnTouchOutside(false)
                .asConfirm("确定要" + requireView().findViewById<TextView>(R.id.resultSettingBtn).text + "吗？", ""
                ) { updateContractDetails() }
                .show()
        }
        // Opens the attachment, downloading it first if it is not cached yet.
        requireView().findViewById<ImageView>(R.id.open).setOnClickListener {
            if (TextUtils.isEmpty(url)){
                return@setOnClickListener
            }
            val rootPath = context?.getExternalFilesDir("contract")
            // The cache name is the contract id plus the last path segment of `url`. For example,
            // id 12 with `url` "/files/doc.pdf" gives "12_doc.pdf", so files with the same name
            // from different contracts don't collide.
            val fileName = contractId.toString() + "_" + url.substring(url.lastIndexOf("/") + 1, url.length)
            val file = File(rootPath, fileName)
            // A file left by an earlier download is opened directly, without any network call.
            if (file.exists()){
                OpenFileUtil.openFile(file, context)
            } else {
                ToastUtil.showToast("文件开始下载!")
                // Downloads into the same folder under the same name, so the next tap finds it in
                // the cache.
                OkHttpDownloadManager.newInstance()
                    .download(
                        activity,
                        "https://www.contract-host.example/sale$url",
                        rootPath?.absolutePath,
                        fileName,
                        object : OkHttpDownloadManager.OnDownloadListener{
                            override fun onDownloadSuccess(path: String?) {
                                OpenFileUtil.openFile(File(path!!), context)
                            }

                            override fun onDownloading(progress: Int) {

                            }

                            // Deleting the file makes `file.exists()` false on the next tap, so
                            // the download is tried again instead of opening a broken file.
                            override fun onDownloadFailed() {
                                file.delete()
                            }

                        }
                    )
            }
        }
        // Starts the staff picker with extra type 17 and request code 6. The selection this
        // fragment acts on arrives as a `SelectPersonnelEvent`.
        requireView().findViewById<ImageView>(R.id.transfer).setOnClickListener {
            startActivityForResult(Intent(activity, OneStageNavigationActivity::class.java).apply {
                putExtra("type", 17)
            }, 6)
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    private fun callApi(){
        // The action bar is hidden before each load, so stale buttons are not shown. It stays
        // hidden if the request fails or returns a non-zero code.
        requireView().findViewById<ConstraintLayout>(R.id.bottomContent).visibility = View.GONE
        val maps = HashMap<String, Any?>()
        maps["employee_id"] = getUserInfo()?.employee_id
        maps["id"] = contractId
        NetworkRequest.getNetworkApi().contractDetails(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Code 0 means success; any other code shows the server's message and leaves the
                // views unchanged.
                if (it.code == 0){
                    url = it.data.contract.url
                    requireView().findViewById<TextView>(R.id.contractNo).text = it.data.contract.contract_number
                    requireView().findViewById<TextView>(R.id.nameA).text = it.data.contract.party_a
                    requireView().findViewById<TextView>(R.id.nameB).text = it.data.contract.party_b
                    // Party C is optional; a null value is shown as "---".
                    requireView().findViewById<TextView>(R.id.nameC).text = it.data.contract.party_c ?: "---"
                    requireView().findViewById<TextView>(R.id.startDate).text = it.data.contract.start_date
                    requireView().findViewById<TextView>(R.id.endDate).text = it.data.contract.end_date
                    requireView().findViewById<TextView>(R.id.money).text = it.data.contract.amount
                    // Shows only the text after the last "/". For example, "/files/a.pdf" has its
                    // last slash at index 6, so `substring(7)` gives "a.pdf". A null `url` leaves
                    // the view empty.
                    requireView().findViewById<TextView>(R.id.enclosureFileName).text = it.data.contract.url?.substring(it.data.contract.url?.lastIndexOf("/")?.plus(1) ?: 0, it.data.contract.url?.length ?: 0)
                    // Signatories and cc names come as comma-separated strings. "A,B" gives two
                    // entries, while an empty string gives one blank entry.
                    requireView().findViewById<RecyclerView>(R.id.signatoryRecyclerView).adapter = PersonnelAdapter(it.data.contract.approve_name.split(",".toRegex()))
                    requireView().findViewById<RecyclerView>(R.id.ccRecyclerView).adapter = PersonnelAdapter(it.data.contract.copy_name.split(",".toRegex()))
                    requireView().findViewById<RecyclerView>(R.id.approvalRecordRecyclerView).adapter = ProcessAdapter(it.data.approval_record)
                    // `is_sign` is checked before `is_approve`. Sign mode hides the transfer
                    // button, because transfer is offered only while approving.
                    if (it.data.contract.is_sign == 1){
                        isSignPage = true
                        requireView().findViewById<ConstraintLayout>(R.id.bottomContent).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.transfer).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.interviewSettingBtn).text = "拒签"
                        requireView().findViewById<TextView>(R.id.resultSettingBtn).text = "签署"
                    } else if (it.data.contract.is_approve == 1){
                        isSignPage = false
                        requireView().findViewById<ConstraintLayout>(R.id.bottomContent).visibility = View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.transfer).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.interviewSettingBtn).text = "驳回"
                        requireView().findViewById<TextView>(R.id.resultSettingBtn).text = "同意"
                    } else{
                        requireView().findViewById<ConstraintLayout>(R.id.bottomContent).visibility = View.GONE
                    }
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                ToastUtil.showToast("访问失败!")
            })
    }

    // Result codes: 2 = sign/approve, 1 = refuse/reject, 3 = transfer to the selected employee
    private fun updateContractDetails(isSign: Boolean = true, event: SelectPersonnelEvent? = null){
        // Every request carries the employee and contract ids. With no event, the mode picks the
        // field: for example, sign mode with the right button sends `sign_result`=2, and approve
        // mode with the left button sends `approve_result`=1. With an event, `approve_result`=3
        // and `check_employee_id` are sent whatever `isSign` is.
        val maps = HashMap<String, Any?>()
        maps["employee_id"] = getUserInfo()?.employee_id
        maps["id"] = contractId
        if (event == null){
            if (isSignPage){
                maps["sign_result"] = if (isSign) 2 else 1
            } else{
                maps["approve_result"] = if (isSign) 2 else 1
            }
        } else{
            maps["check_employee_id"] = event.idStr
            maps["approve_result"] = 3
        }
        NetworkRequest.getNetworkApi().updateContractDetails(maps)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == 0){
                    ToastUtil.showToast(it.msg)
                    // Reloading refreshes the record list and the buttons for the contract's new
                    // status. The event lets other screens refresh their contract data.
                    callApi()
                    EventBus.getDefault().post(ContractChangeEvent())
                } else {
                    ToastUtil.showToast(it.msg)
                }
            }, {
                ToastUtil.showToast("访问失败!")
            })
    }

    /**
     * Switching tabs first restores the old tab's default colour and hides its underline, then
     * highlights the new tab. Tab 1 shows the signing-information scroll view and tab 0 hides it.
     * Tapping the current tab does nothing.
     */
    private fun refreshState(i: Int){
        if (state != i){
            when(state){
                0 ->{
                    requireView().findViewById<TextView>(R.id.contractProper).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.contractProperLine).visibility = View.GONE
                }
                1 ->{
                    requireView().findViewById<TextView>(R.id.signingInformation).setTextColor(Color.parseColor("#222222"))
                    requireView().findViewById<View>(R.id.signingInformationLine).visibility = View.GONE
                }
            }
            when(i){
                0 -> {
                    requireView().findViewById<TextView>(R.id.contractProper).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.contractProperLine).visibility = View.VISIBLE
                    requireView().findViewById<ScrollView>(R.id.signingInformationContent).visibility = View.GONE
                }
                1 -> {
                    requireView().findViewById<TextView>(R.id.signingInformation).setTextColor(Color.parseColor("#FF8A3A"))
                    requireView().findViewById<View>(R.id.signingInformationLine).visibility = View.VISIBLE
                    requireView().findViewById<ScrollView>(R.id.signingInformationContent).visibility = View.VISIBLE
                }
            }
            // `state` is updated last, so the first `when` still sees the previous tab.
            state = i
        }
    }

    /**
     * Read-only list of names, one item each. The item's add control is hidden because this screen
     * only displays people.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_contract_personnel)
    inner class PersonnelAdapter(private val names: List<String>)  : WToolsDataBindingRecyclerViewAdapter<ItemContractPersonnelBinding>(context) {

        override fun onBind(binding: ItemContractPersonnelBinding?, view: View, position: Int) {
            binding?.name?.visibility = View.VISIBLE
            binding?.add?.visibility = View.GONE
            binding?.name?.text = names[position]
        }

        override fun getItemCount(): Int {
            return names.size
        }
    }

    /**
     * One row per approval record, showing the employee's name, the time and the record's body
     * text.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_approval_record2)
    inner class ProcessAdapter(private val approvalRecords: List<ContractDetailsBean.ApprovalRecord>)  : WToolsDataBindingRecyclerViewAdapter<ItemApprovalRecord2Binding>(context) {

        override fun onBind(binding: ItemApprovalRecord2Binding?, view: View, position: Int) {
            val record = approvalRecords[position]
            binding?.title?.text = record.employee_name
            binding?.time?.text = record.create_time
            binding?.hint?.text = record.body
        }

        override fun getItemCount(): Int {
            return approvalRecords.size
        }
    }

}
