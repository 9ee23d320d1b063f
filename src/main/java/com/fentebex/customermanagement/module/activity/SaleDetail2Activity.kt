/*
 * Shows one sale order's details and lets the user approve, refuse, hand over or revoke it.
 * initView reads sale_id and the revoke flag from the intent, wires four lists (approvers, copy-to
 * people, approval record and goods) and calls getList. getList fills every view from saleDetail2
 * and decides which action buttons show. Approve and refuse open OneStageNavigationActivity for a
 * result with type 192; hand-over picks a person there with type 40 and, after a confirm dialog,
 * calls getSaleTransfer. Revoke calls saleRevoke directly, and a successful revoke or transfer
 * reloads the details and posts EventBusMsg 10021.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.graphics.Color
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.ExpenseAdapter
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ApprovalPeopleAdapter
import com.fentebex.customermanagement.adapter.ApprovalRecordAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.SaleDetailBean2
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.gone
import com.fentebex.customermanagement.utils.setLinearVertical
import com.fentebex.customermanagement.utils.visible

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_sale_detail2.*

import org.greenrobot.eventbus.EventBus

/**
 * 销售单详情（审批、转交、撤销）
 */
class SaleDetail2Activity : BaseFragmentActivity() {
    /**
     * This is 0 when the launching intent has no "sale_id" extra.
     */
    var sale_id = 0 //销售单id
    /**
     * True when opened from "my applications": the approve bar stays hidden.
     */
    private var revoke = false

    private var peopleAdapter: ApprovalPeopleAdapter? = null //审批人
    private var copyToAdapter: ApprovalPeopleAdapter? = null //抄送人
    private var recordAdapter: ApprovalRecordAdapter? = null //审批记录
    private lateinit var goodsAdapter: ExpenseAdapter //货品详情
    /**
     * Built once with sale_id. Each button puts its own type on this same intent just before
     * launching it, and approve and refuse also put their status.
     */
    private lateinit var mIntentApprove: Intent

    override fun getLayoutId(): Int {
        return R.layout.activity_sale_detail2
    }

    override fun initView() {
        marginTopBar(rootView)
        title_tv_title.text = "销售单详情"

        if (intent != null) {
            sale_id = intent.getIntExtra("sale_id", 0)
            revoke = intent.getBooleanExtra("revoke", false)
        }

        mIntentApprove = Intent(this, OneStageNavigationActivity::class.java)
        mIntentApprove.putExtra("sale_id", sale_id)

        peopleAdapter = ApprovalPeopleAdapter(this)
        // Approvers and copy-to people are each shown in a two-column grid.
        rv_order.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rv_order.adapter = peopleAdapter

        copyToAdapter = ApprovalPeopleAdapter(this, true)
        rv_copy_to.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        rv_copy_to.adapter = copyToAdapter

        recordAdapter = ApprovalRecordAdapter(this)
        rv_record.setLinearVertical(this)
        rv_record.adapter = recordAdapter

        goodsAdapter = ExpenseAdapter(this)
        rv_goods_list_SaleDetail2.setLinearVertical(this)
        rv_goods_list_SaleDetail2.adapter = goodsAdapter

        getList()
        onViewClick()
    }

    private fun onViewClick() {
        // 同意、拒绝：SaleApprovalActionFragment 成功后返回 186
        tv_agree.setOnClickListener {
            // Agree sends status 2 and refuse sends status 1, the same values getList shows as 已通过
            // and 已拒绝.
            mIntentApprove.putExtra("type", 192)
            mIntentApprove.putExtra("status", 2)
            // Request code 186 is not what triggers the refresh; onActivityResult reloads when the
            // returned result code is 186.
            startActivityForResult(mIntentApprove, 186)
        }
        tv_refuse.setOnClickListener {
            mIntentApprove.putExtra("type", 192)
            mIntentApprove.putExtra("status", 1)
            startActivityForResult(mIntentApprove, 186)
        }
        /* 转交 */
        tv_transmit.setOnClickListener {
            mIntentApprove.putExtra("type", 40)
            // Request code 18 is the one onActivityResult checks before reading the chosen person
            // and confirming the hand-over.
            startActivityForResult(mIntentApprove, 18)
        }
        /* 撤销 */
        tv_revoke.setOnClickListener {
            // Revoke goes straight to the server with the user's employee id and sale_id, with no
            // confirmation step.
            mNetModel.saleRevoke(userInfo.employee_id, sale_id, object : NetModel.INoDataResult {
                override fun onSuccess(bean: NoDataResult) {
                    // On success the details are reloaded, the revoke button is hidden at once,
                    // and a 10021 message is posted on the default EventBus, the same message
                    // transfer posts.
                    ToastUtil.showToast(bean.msg)
                    getList()
                    tv_revoke.gone()
                    //刷新列表
                    EventBus.getDefault().post(EventBusMsg(10021))
                }

                override fun onFail(it: Throwable) {
                    ToastUtil.showToast("操作失败")
                }
            })
        }
    }

    fun getList() {
        mNetModel.saleDetail2(userInfo.employee_id, sale_id, object : NetModel.ISaleDetail2Scriber {
            override fun onSuccess(bean: SaleDetailBean2) {
                // A non-zero code shows the message and leaves every view unchanged.
                if (bean.code != 0) {
                    ToastUtil.showToast(bean.msg)
                    return
                }
                val data = bean.data
                goodsAdapter.setList(data.expense_list)
                // record_list must be present; a null one throws at this point, after the goods
                // list has already been updated.
                recordAdapter!!.setData(data.record_list!!)
                recordAdapter!!.notifyDataSetChanged()
                peopleAdapter!!.setData(data.appList)
                peopleAdapter!!.notifyDataSetChanged()
                copyToAdapter!!.setData(data.ccpList)
                copyToAdapter!!.notifyDataSetChanged()
                tv_sale_num_SaleDetail2.text = data.sale_number
                tv_title_info.text = "创建人：" + data.employee_name
                tv_customer_SaleDetail2.text = data.customer_name
                tv_store_SaleDetail2.text = data.store_name
                // An empty project name leaves the project label with whatever text it already
                // had.
                if (!TextUtils.isEmpty(data.project_name)) {
                    tv_project_SaleDetail2.text = data.project_name
                }
                tv_money_SaleDetail2.text = MyUtils.getBigNum(data.sum_money)
                tv_remark_SaleDetail2.text = data.remarks
                tv_data.text = data.create_time
                GlideApp.with(this@SaleDetail2Activity)
                    .load("https://www.app.example/sale" + data.head_img)
                    .circleCrop()
                    .error(R.drawable.rentou)
                    .into(iv_head)
                // Status values 0 to 4 each set the label; any other value leaves it unchanged.
                // Statuses 3 and 4 keep the text colour from before.
                when (data.status) {
                    0 -> {
                        tv_state.text = "状态：审核中"
                        tv_state.setTextColor(Color.RED)
                    }
                    1 -> {
                        tv_state.text = "状态：已拒绝"
                        tv_state.setTextColor(Color.GRAY)
                    }
                    2 -> {
                        tv_state.text = "状态：已通过"
                        tv_state.setTextColor(resources.getColor(R.color.green))
                    }
                    3 -> {
                        tv_state.text = "状态：已撤销"
                    }
                    4 -> {
                        tv_state.text = "状态：已确认"
                    }
                }

                // Opened from "my applications", only revoke may show; the approve buttons stay
                // hidden.
                val approver = data.approver_boolean && !revoke
                // With revoke false and approver_boolean true, approver is true: data.revoke true
                // shows the bar with the revoke button added, and false shows the bar alone. When
                // approver is false, data.revoke true shows only the revoke button; otherwise the
                // whole bar is hidden.
                if (data.revoke && approver) {
                    ll_add.visible()
                    tv_revoke.visible()
                } else if (approver) {
                    ll_add.visible()
                } else if (data.revoke) {
                    ll_add.visible()
                    tv_revoke.visible()
                    tv_agree.gone()
                    tv_refuse.gone()
                    tv_transmit.gone()
                } else {
                    ll_add.visibility = View.GONE
                }
            }

            override fun onFail(it: Throwable) {
                ToastUtil.showToast("获取数据失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The refresh is keyed on the result code alone, so any screen returning 186 reloads the
        // details, whatever request started it.
        if (resultCode == 186) {
            getList()
        }
        //转交
        if (data == null) {
            // Without returned data there is no chosen person; any 186 refresh has already run
            // above.
            return
        }
        if (requestCode == 18) {
            // A missing id extra yields -1. Choosing oneself is refused before any dialog appears.
            val check_employee_id = data.getIntExtra("id", -1)
            if (check_employee_id == userInfo.employee_id) {
                ToastUtil.showToast("自己不能转交给自己，请重新选择")
                return
            }
            AlertDialog.Builder(this).run {
                setIcon(R.mipmap.ic_launcher_round)
                setTitle("转交")
                setMessage("确认转交给 " + data.getStringExtra("name") + " ?")
                // The hand-over request is sent only after the user confirms.
                setPositiveButton("确定") { _, _ -> transfer(check_employee_id) }
                setNegativeButton("取消", null)
                create().show()
            }
        }
    }

    private fun transfer(check_employee_id: Int) {
        // The server's message is shown whatever the code; only code 0 reloads the details and
        // posts the 10021 refresh message.
        disposable = NetworkRequest.getNetworkApi()!!.getSaleTransfer(userInfo.employee_id, sale_id, check_employee_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.showToast(it.msg)
                if (it.code == 0) {
                    getList()
                    EventBus.getDefault().post(EventBusMsg(10021))
                }
            }, {
                ToastUtil.showToast("转交失败")
            })
    }
}
