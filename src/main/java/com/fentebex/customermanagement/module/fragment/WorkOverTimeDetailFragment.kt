/*
 * Shows one overtime request. It loads the request by employee id and request id, fills the
 * approver, copy and record lists, the status label and the text fields, and decides which action
 * buttons appear. Agree and refuse reuse an Intent to ShenpiActivity, which is built only by a
 * successful load where the user is an approver and revoke is false. Transmit picks a person
 * through OneStageNavigationActivity, checks the result against the approver list, asks for
 * confirmation and sends the transfer. A successful transfer posts 10032, which this fragment also
 * subscribes to, so the screen reloads itself. Revoke goes through DeleteRequestPresent, which
 * calls back into updaUi or UrlRequestFail.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.contract.BaseContract
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.PurchaseApproverBean
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.kaoqin.activity.ShenpiActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.present.DeleteRequestPresent
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 加班详情
 */
class WorkOverTimeDetailFragment : BaseVfourFragment(), View.OnClickListener, BaseContract.IView {

    /**
     * Starts from the argument and is replaced by each successful response. The request map keeps
     * the argument value, while revoke and transfer use the latest response value.
     */
    private var work_overtime_id: Int = 0
    private var peopleAdapter: ApprovalPeopleAdapter? = null
    private var mCopyAdapter: ApprovalPeopleAdapter? = null
    private var recordAdapter: ApprovalRecordAdapter? = null
    /**
     * Built once in initView, so every reload sends the same two keys.
     */
    private var mMap: MutableMap<String, Any>? = null
    private var mIntent: Intent? = null
    /**
     * The approvers from the last successful response. onActivityResult searches it to reject a
     * transfer to someone already in the queue.
     */
    private var mPersonList: MutableList<PurchaseApproverBean>? = null
    /**
     * Set from the picker result before comfirtWindow runs, which reads it when it builds the
     * transfer map.
     */
    private var check_employee_id: Int = 0
    /**
     * True shows the revoke button when the other conditions hold. True also keeps the approval
     * frame hidden.
     */
    private var revoke: Boolean = false

    override fun initView(rootView: View) {
        EventBus.getDefault().register(this)

        mView.findViewById<TextView>(R.id.title_tv_title).text = "加班详情"
        mView.findViewById<TextView>(R.id.tv_agree).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_refuse).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_transmit).setOnClickListener(this)
        mView.findViewById<TextView>(R.id.tv_revoke).setOnClickListener(this)
        // The arguments must be present, as getInstance sets them. A missing id key gives 0 and a
        // missing revoke key gives false.
        work_overtime_id = arguments!!.getInt("work_overtime_id", 0)
        revoke = arguments!!.getBoolean("revoke")

        mMap = HashMap()
        // Values are copied into the map here. Later changes to work_overtime_id do not reach it.
        mMap!!["employee_id"] = userInfo.employee_id
        mMap!!["work_overtime_id"] = work_overtime_id
        peopleAdapter = ApprovalPeopleAdapter(activity)
        mView.findViewById<RecyclerView>(R.id.rv_auditor_WorkOverTimeDetail)?.run {
            // Approvers are laid out two per row. The copy list below uses three per row.
            layoutManager = GridLayoutManager(this@WorkOverTimeDetailFragment.context, 2, LinearLayoutManager.VERTICAL, false)
            adapter = peopleAdapter
        }
        mCopyAdapter = ApprovalPeopleAdapter(activity, true)
        mView.findViewById<RecyclerView>(R.id.rv_copy_WorkOverTimeDetail)?.run {
            layoutManager = GridLayoutManager(this@WorkOverTimeDetailFragment.context, 3, LinearLayoutManager.VERTICAL, false)
            adapter = mCopyAdapter
        }
        recordAdapter = ApprovalRecordAdapter(activity)
        mView.findViewById<RecyclerView>(R.id.rv_record_WorkOverTimeDetail)?.run {
            layoutManager = LinearLayoutManager(this@WorkOverTimeDetailFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = recordAdapter
        }
        connctnet()
    }

    private fun connctnet() {
        // Each call replaces disposable with the newest request. Results arrive on the main
        // thread, so the views can be touched directly.
        disposable = NetworkRequest.getNetworkApi().WorkOverTimeDetail(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (it.code == 0) {
                        val checkBean = it.data
                        // From here on, revoke, transfer and the ShenpiActivity extras use the id
                        // the server returned.
                        work_overtime_id = checkBean.work_overtime_id
                        val recordList = checkBean.record_list

                        with(peopleAdapter!!) {
                            setData(checkBean.appList)
                            notifyDataSetChanged()
                        }
                        with(mCopyAdapter!!) {
                            setData(checkBean.ccpList)
                            notifyDataSetChanged()
                        }
                        with(recordAdapter!!) {
                            setData(recordList)
                            notifyDataSetChanged()
                        }
                        // This is the same list the approver adapter received, so the duplicate
                        // check matches what is shown.
                        mPersonList = checkBean.appList

                        //审核状态
                        val tvState = mView.findViewById<TextView>(R.id.tv_state_WorkOverTimeDetail)
                        // Any status other than 0, 1 or 2 leaves the label text and colour as they
                        // were.
                        when (checkBean.status) {
                            0 -> {
                                tvState.text = "审核中"
                                tvState.setTextColor(resources.getColor(R.color.colorPrimary))
                            }
                            1 -> {
                                tvState.text = "已拒绝"
                                tvState.setTextColor(resources.getColor(R.color.bgRed))
                            }
                            2 -> {
                                tvState.text = "已同意"
                                tvState.setTextColor(resources.getColor(R.color.green))
                            }
                        }

                        //撤销按钮显示
                        if (checkBean.status == 0 && userInfo.employee_id == checkBean.employee_id && revoke) {
                            // Example: for status 0, creator equal to the current user and revoke
                            // true, the button shows. Status 2 hides it even for the creator.
                            mView.findViewById<TextView>(R.id.tv_revoke).visibility = View.VISIBLE
                        } else {
                            mView.findViewById<TextView>(R.id.tv_revoke).visibility = View.GONE
                        }
                        // The server flag decides whether the current user may approve. A new
                        // Intent is built on each reload with shenpi_type and id, and the status
                        // extra is added later on click.
                        if (checkBean.approver_boolean && !revoke) {
                            mView.findViewById<FrameLayout>(R.id.fl_approval).visibility = View.VISIBLE
                            mIntent = Intent()
                            mIntent?.run {
                                setClass(activity, ShenpiActivity::class.java)
                                putExtra("shenpi_type", "work_over_time")
                                putExtra("id", checkBean.work_overtime_id)
                            }
                        } else {
                            mView.findViewById<FrameLayout>(R.id.fl_approval).visibility = View.GONE
                        }
                        //头部布局
                        if (recordList != null && recordList.size > 0) {
                            // Uses the head_img of the last record. Example: with 3 records, index
                            // 2. With no records, the image view keeps whatever it had.
                            GlideApp.with(this)
                                    .load("https://api.example/sale" + recordList[recordList.size - 1].head_img)
                                    .circleCrop()
                                    .into(mView.findViewById<ImageView>(R.id.iv_head_WorkOverTimeDetail))
                        }
                        mView.findViewById<TextView>(R.id.tv_name_WorkOverTimeDetail).text = checkBean.create_name + "的加班申请"
                        mView.findViewById<TextView>(R.id.tv_time_WorkOverTimeDetail).text = MyUtils.longFormatTime(checkBean.create_time)
                        mView.findViewById<TextView>(R.id.tv_start_time_WorkOverTimeDetail).text = "开始时间：" + checkBean.start_date
                        mView.findViewById<TextView>(R.id.tv_end_time_WorkOverTimeDetail).text = "结束时间：" + checkBean.end_date
                        mView.findViewById<TextView>(R.id.tv_reason_WorkOverTimeDetail).text = "加班事由：" + checkBean.body
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, Consumer {
                    // On error only a toast appears. Views keep the content of the previous load.
                    ToastUtil.showToast("获取数据失败")
                })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_refuse -> {
                // The reused Intent gets its status overwritten on each click: 1 for refuse, 2 for
                // agree.
                mIntent!!.putExtra("status", 1)
                startActivity(mIntent)
            }
            R.id.tv_agree -> {
                mIntent!!.putExtra("status", 2)
                startActivity(mIntent)
            }
            R.id.tv_transmit -> {
                // This local shadows the field, so the ShenpiActivity Intent stays unchanged.
                val mIntent = Intent(activity, OneStageNavigationActivity::class.java)
                mIntent.putExtra("type", 40)
                // The picker's answer is matched in onActivityResult by resultCode 18, not by this
                // request code.
                startActivityForResult(mIntent, 18)
            }
            R.id.tv_revoke -> {
                val hashMap = HashMap<String, Any>()
                hashMap.put("employee_id", userInfo.employee_id)
                hashMap.put("id", work_overtime_id)
                hashMap.put("type", "加班")
                // The presenter reports back through updaUi on success or UrlRequestFail on
                // failure.
                DeleteRequestPresent(hashMap, this).doUrlRequest()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode and data are checked. requestCode is not checked.
        if (resultCode == 18 && data != null) {
            // A missing id extra gives -1.
            check_employee_id = data.getIntExtra("id", -1)

            // Example: a user whose employee id is 5 picks 5. A toast appears and no dialog opens.
            if (check_employee_id == userInfo.employee_id) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择")
                return
            }
            //是否已在审批队列中
            val contain = mPersonList?.any { it.employee_id == check_employee_id } ?: false
            if (contain) {
                ToastUtil.showToast("选中者已在审批队列中")
            } else {
                comfirtWindow("转交", "确认转交给 " + data.getStringExtra("name") + " ?")
            }
        }
    }

    private fun comfirtWindow(title: String, constants: String) {
        // The map is filled when the dialog is built. The ids sent are the ones current at that
        // moment, not when the user confirms.
        val map = HashMap<String, Any>()
        map.put("employee_id", userInfo.employee_id)
        map.put("work_overtime_id", work_overtime_id)
        map.put("check_employee_id", check_employee_id)
        AlertDialog.Builder(context!!).run {
            setIcon(R.mipmap.ic_launcher_round)
            setTitle(title)
            setMessage(constants)
            setPositiveButton("确定") { dialog, which ->
                disposable = NetworkRequest.getNetworkApi().WorkOverTimeTo(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // Runs for any emitted response. It hides the approval frame and posts
                            // 10032, which onEvent here answers by reloading.
                            ToastUtil.showToast("操作成功")
                            mView.findViewById<FrameLayout>(R.id.fl_approval).visibility = View.GONE
                            EventBus.getDefault().post(EventBusMsg(10032, null))
                        }, Consumer {
                            ToastUtil.showToast("操作失败")
                        })
            }
            // Cancel only dismisses the dialog, and nothing is sent.
            setNegativeButton("取消", null)
            create().show()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Other what values are ignored.
        when (msg.what) {
            10032 -> {
                //刷新
                connctnet()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in initView. Registering again without this unregister makes
        // EventBus throw.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by DeleteRequestPresent after a successful revoke. The data is ignored and the host
     * activity closes.
     */
    override fun updaUi(data: Any?) {
        activity!!.finish()
    }

    /**
     * A failed revoke only shows a toast, and the screen stays open.
     */
    override fun UrlRequestFail() {
        ToastUtil.showToast("操作失败")
    }

    override fun getLayoutId(): Int = R.layout.fragment_work_over_time_detail

    companion object {
        /**
         * These keys must match the ones initView reads back.
         */
        fun getInstance(work_overtime_id: Int, revoke: Boolean): WorkOverTimeDetailFragment {
            val mFragment = WorkOverTimeDetailFragment()
            val mBundle = Bundle()
            mBundle.putInt("work_overtime_id", work_overtime_id)
            mBundle.putBoolean("revoke", revoke)
            mFragment.arguments = mBundle
            return mFragment
        }
    }
}
