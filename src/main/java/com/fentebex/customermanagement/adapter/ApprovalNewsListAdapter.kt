/*
 * Binds a list of entries to rows of the item_approval_news layout. Each row shows the entry's
 * body and creation date, a colored status label taken from status, and a label and circle-cropped
 * icon taken from new_payment_type. Tapping a row opens a detail activity chosen by super_type,
 * and by payment_type when super_type is 1, and passes the entry's id under a key that belongs to
 * that screen. No rows exist until setList is called, and every click reuses the single Intent
 * held by the adapter.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.ApprovalNewsListBean
import com.fentebex.customermanagement.module.activity.ApprovalPaymentDetailActivity
import com.fentebex.customermanagement.module.activity.BaoxiaoDetail2Activity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.module.activity.PaymentDeailActivity2
import com.fentebex.customermanagement.module.activity.PurchaseDetail2Activity
import com.fentebex.customermanagement.module.activity.PurchaseReturnDetaiActivity
import com.fentebex.customermanagement.module.activity.SaleDetail2Activity
import com.fentebex.customermanagement.module.activity.SaleReturnGoodsDetailActivity
import com.fentebex.customermanagement.module.kaoqin.activity.BukaDetailActivity
import com.fentebex.customermanagement.module.kaoqin.activity.EvectionDetailActivity
import com.fentebex.customermanagement.module.kaoqin.activity.LeaveDetailActivity
import com.fentebex.customermanagement.module.kaoqin.activity.OutSideDetailActivity
import com.fentebex.customermanagement.utils.GlideApp

class ApprovalNewsListAdapter(activity: Activity) : RecyclerView.Adapter<ApprovalNewsListAdapter.MyHolder>() {

    /**
     * Used for colors, for Glide loading and as the context that starts the detail activities.
     */
    private var mActivity: Activity = activity
    /**
     * Stays null until setList runs, and getItemCount treats null as an empty list.
     */
    private var mList: List<ApprovalNewsListBean.DataBean.ListBean>? = null
    /**
     * The same Intent is used for every click. setClass replaces its target each time and putExtra
     * writes the keys for the chosen screen.
     */
    private var mIntent: Intent = Intent()

    /**
     * Stores the given list reference and redraws all rows. There is no per-item diffing, so any
     * change, even to one entry, rebinds everything.
     */
    fun setList(mList: List<ApprovalNewsListBean.DataBean.ListBean>) {
        this.mList = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns 0 before setList, so onBindViewHolder is never called while mList is null.
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_approval_news, parent, false)
        return MyHolder(inflate)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val listBean = mList?.get(position)
        holder.tv_body?.text = listBean?.body
        holder.tv_time?.text = listBean?.create_date

        // 0 shows pending in the primary color, 1 rejected in red and 2 completed in green. Any
        // other value, or a null entry, empties the label.
        when (listBean?.status) {
            0 -> {
                holder.tv_status!!.text = "待审批"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.colorPrimary))
            }
            1 -> {
                holder.tv_status!!.text = "已驳回"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.bgRed))
            }
            2 -> {
                holder.tv_status!!.text = "已完成"
                holder.tv_status!!.setTextColor(mActivity.resources.getColor(R.color.green))
            }
            else -> {
                holder.tv_status!!.text = ""
            }
        }

        // Only values 1 and 2 set the type label and icon. Any other value leaves both untouched.
        if (listBean?.new_payment_type == 1) {
            holder.tv_type?.text = "审批"
            GlideApp.with(mActivity).load(R.drawable.shenpi).circleCrop().into(holder.iv!!)
        } else if (listBean?.new_payment_type == 2) {
            holder.tv_type?.text = "抄送"
            GlideApp.with(mActivity).load(R.drawable.chaosong).circleCrop().into(holder.iv!!)
        }

        // The lambda captures the listBean from this bind, so a click opens the entry that was
        // bound at that time.
        holder.itemView.setOnClickListener {
            when (listBean?.super_type) {
                1 -> {//付款单表单详情
                    // Only used when super_type is 1. Example: payment_type 4 with id 7 opens
                    // OneStageNavigationActivity with type 260 and payment_id 7. Unknown payment
                    // types fall back to the same screen as payment_type 1.
                    when (listBean.payment_type) {
                        1 -> {//付款详情跳转
                            mIntent.setClass(mActivity, PaymentDeailActivity2::class.java)
                            mIntent.putExtra("payment_id", listBean.id)
                        }
                        2 -> {//审批付款详情跳转
                            mIntent.setClass(mActivity, ApprovalPaymentDetailActivity::class.java)
                            mIntent.putExtra("payment_id", listBean.id)
                        }
                        // Types 3 and 4 go to the same activity and differ only in the integer
                        // passed under type.
                        3 -> {
                            mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                            mIntent.putExtra("type", 167)
                            mIntent.putExtra("payment_id", listBean.id)
                        }
                        4 -> {
                            mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                            mIntent.putExtra("type", 260)
                            mIntent.putExtra("payment_id", listBean.id)
                        }
                        else -> {
                            mIntent.setClass(mActivity, PaymentDeailActivity2::class.java)
                            mIntent.putExtra("payment_id", listBean.id)
                        }
                    }
                }
                2 -> {//采购表单详情
                    mIntent.setClass(mActivity, PurchaseDetail2Activity::class.java)
                    mIntent.putExtra("purchase_id", listBean.id)
                }
                3 -> {//销售表单
                    mIntent.setClass(mActivity, SaleDetail2Activity::class.java)
                    mIntent.putExtra("sale_id", listBean.id)
                }
                4 -> {//请假
                    mIntent.setClass(mActivity, LeaveDetailActivity::class.java)
                    mIntent.putExtra("leave_id", listBean.id)
                }
                5 -> {//外出
                    mIntent.setClass(mActivity, OutSideDetailActivity::class.java)
                    mIntent.putExtra("goout_id", listBean.id)
                }
                6 -> {//出差
                    mIntent.setClass(mActivity, EvectionDetailActivity::class.java)
                    mIntent.putExtra("travel_id", listBean.id)
                }
                7 -> {//补卡申请
                    mIntent.setClass(mActivity, BukaDetailActivity::class.java)
                    mIntent.putExtra("patch_id", listBean.id)
                }
                8 -> {//退货申请
                    mIntent.setClass(mActivity, PurchaseReturnDetaiActivity::class.java)
                    mIntent.putExtra("purchase_return_id", listBean.id)
                }
                9 -> {//销售退货
                    mIntent.setClass(mActivity, SaleReturnGoodsDetailActivity::class.java)
                    mIntent.putExtra("sale_return_id", listBean.id)
                }
                // Overtime and adjusted rest also use OneStageNavigationActivity, with type 261
                // and 262 and their own id keys instead of payment_id.
                10 -> {//加班详情
                    mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent.putExtra("work_overtime_id", listBean.id)
                    mIntent.putExtra("type", 261)
                }
                11 -> {//调休详情
                    mIntent.setClass(mActivity, OneStageNavigationActivity::class.java)
                    mIntent.putExtra("adjust_rest_id", listBean.id)
                    mIntent.putExtra("type", 262)
                }
                // Reimbursement uses the payment_id key, the same key as the payment branches, but
                // opens a different activity.
                12 -> {//报销详情
                    mIntent.setClass(mActivity, BaoxiaoDetail2Activity::class.java)
                    mIntent.putExtra("payment_id", listBean.id)
                }
                else -> return@setOnClickListener
            }

            // Reached only when some branch above matched. An unknown or null super_type returns
            // from the listener without starting anything.
            mActivity.startActivity(mIntent)
        }
    }

    /**
     * Finds the five child views once, when the holder is created, so binding does no lookups. The
     * fields are nullable, so onBindViewHolder uses ?. or !! on each of them.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_status: TextView? = null
        var tv_type: TextView? = null
        var tv_body: TextView? = null
        var iv: ImageView? = null
        var tv_time: TextView? = null

        init {
            tv_status = itemView.findViewById(R.id.tv_status)
            tv_type = itemView.findViewById(R.id.tv_type)
            tv_body = itemView.findViewById(R.id.tv_body)
            iv = itemView.findViewById(R.id.iv)
            tv_time = itemView.findViewById(R.id.tv_time)
        }

    }
}
