/*
 * Shows a scrolling list of submitted applications, each row with an avatar, a title, a date, an
 * optional number and a colored status. onCreateViewHolder inflates the row and MyHolder finds its
 * views once. onBindViewHolder fills those views from the bean at that position and sets a click
 * listener. On a tap, toActivityDetail reads the bean's type string, which can be either a name or
 * a numeric code, and opens the matching detail screen with type_id under a key that screen
 * expects.
 */
package com.fentebex.customermanagement.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.model.AppliedListBean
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
import com.fentebex.customermanagement.utils.MyUtils

/**
 * A null list is treated as empty rather than as an error.
 */
class AppliedListAdapter(private val activity: Activity, private val mList: List<AppliedListBean.DataBean.ListBean>?) : RecyclerView.Adapter<AppliedListAdapter.MyHolder>() {

    /**
     * Only the leave, patch, goout, other and travel branches assign this field. The later
     * branches declare a local val named intent, which hides it.
     */
    private var intent: Intent = Intent()

    override fun getItemCount(): Int {
        // With a null list this returns 0, so onBindViewHolder is never reached.
        return mList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_applied_list, parent, false)
        return MyHolder(v)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = mList?.get(position)
        bean?.let {
            // The avatar URL is a fixed base followed by head_img. circleCrop makes the loaded
            // image round.
            val url = "https://www.app.example/sale" + it.head_img
            GlideApp.with(activity).load(url).circleCrop().into(holder.iv)
            // The title joins employee_name and approver_title with "的". For example, "X" and "Y"
            // give "X的Y".
            holder.tv_left_1.text = it.employee_name + "的" + it.approver_title
            //  时间戳 转 年月日
            holder.tv_right_1.text = MyUtils.longFormatTime(it.create_date)
            // A null or empty number hides the line. The else branch must set VISIBLE again,
            // because a recycled holder may still be GONE from an earlier row.
            if (TextUtils.isEmpty(it.number)) {
                holder.tv_left_2.visibility = View.GONE
            } else {
                holder.tv_left_2.text = it.number
                holder.tv_left_2.visibility = View.VISIBLE
            }
            // The status code selects a label and color: 0 pending (orange), 1 rejected (red), 2
            // approved (green), 3 revoked (gray from resources). Any other value leaves the text
            // and color the recycled holder had before.
            when (it.status) {
                0 -> {
                    holder.tv_left_3.text = "待审批"
                    holder.tv_left_3.setTextColor(Color.parseColor("#FF8A3A"))
                }
                1 -> {
                    holder.tv_left_3.text = "已驳回"
                    holder.tv_left_3.setTextColor(Color.parseColor("#DC2323"))
                }
                2 -> {
                    holder.tv_left_3.text = "已同意"
                    holder.tv_left_3.setTextColor(Color.parseColor("#2f893b"))
                }
                3 -> {
                    holder.tv_left_3.text = "已撤销"
                    holder.tv_left_3.setTextColor(activity.resources.getColor(R.color.textGray))
                }
            }
        }
        // The listener is reset on every bind so it always uses the bean for this position. type
        // may be null, but type_id needs a non-null bean.
        holder.itemView.setOnClickListener { toActivityDetail(bean?.type, bean!!.type_id, bean) }
    }

    /**
     * Matching is on exact strings. A type that matches no branch, including null, does nothing.
     * Most branches also send revoke=true; "other", "payment", "12" and "expenses" do not.
     */
    private fun toActivityDetail(type: String?, id: Int, bean: AppliedListBean.DataBean.ListBean) {
        when (type) {
            "leave", "4" -> {
                // Leave requests arrive either as "leave" or as code "4"; both open the same
                // screen with leave_id.
                intent = Intent(activity, LeaveDetailActivity::class.java)
                intent.putExtra("leave_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "patch", "7" -> {
                intent = Intent(activity, BukaDetailActivity::class.java)
                intent.putExtra("patch_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "goout", "5" -> {
                intent = Intent(activity, OutSideDetailActivity::class.java)
                intent.putExtra("goout_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "other" -> {
                // OneStageNavigationActivity decides what to show from the integer "type" extra.
                // This branch sends 167 and puts the id under payment_id.
                intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 167)
                intent.putExtra("payment_id", id)
                activity.startActivity(intent)

            }
            "travel", "6" -> {
                intent = Intent(activity, EvectionDetailActivity::class.java)
                intent.putExtra("travel_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "payment" -> {
                // Payment details receive only payment_id.
                var intent = Intent(activity, PaymentDeailActivity2::class.java)
                intent.putExtra("payment_id", id)
                activity.startActivity(intent)
            }
            "12" -> {//费用报销
                // Code "12" and the "expenses" branch below build the same intent:
                // BaoxiaoDetail2Activity with payment_id.
                var intent = Intent(activity, BaoxiaoDetail2Activity::class.java)
                intent.putExtra("payment_id", id)
                activity.startActivity(intent)
            }
            "cost" -> {
                // The cost branch uses the approval payment screen and, unlike "payment", adds the
                // revoke flag.
                var intent = Intent(activity, ApprovalPaymentDetailActivity::class.java)
                intent.putExtra("payment_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "purchase", "2" -> {
                // The purchase, sale and their return branches each use a distinct id key:
                // purchase_id, sale_id, purchase_return_id or sale_return_id.
                var intent = Intent(activity, PurchaseDetail2Activity::class.java)
                intent.putExtra("purchase_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "sale", "3" -> {//销售
                var intent = Intent(activity, SaleDetail2Activity::class.java)
                intent.putExtra("sale_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "purchase_return", "8" -> {//采购退货
                var intent = Intent(activity, PurchaseReturnDetaiActivity::class.java)
                intent.putExtra("purchase_return_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "sale_return", "9" -> {//销售退货
                var intent = Intent(activity, SaleReturnGoodsDetailActivity::class.java)
                intent.putExtra("sale_return_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "work_0ver_time", "10" -> {//加班
                // Overtime and adjust-rest share OneStageNavigationActivity. They differ only by
                // type (261 or 262) and by the key the id goes under.
                var intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 261)
                intent.putExtra("work_overtime_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "adjust_rest", "11" -> {//调休
                var intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 262)
                intent.putExtra("adjust_rest_id", id)
                intent.putExtra("revoke", true)
                activity.startActivity(intent)
            }
            "付款", "1" -> {//付款
                // "付款", "1" and "销售退货付款" send identical extras: type 260, payment_id and revoke.
                var intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("payment_id", id)
                intent.putExtra("revoke", true)
                intent.putExtra("type", 260)
                activity.startActivity(intent)
            }
            "expenses" -> {//费用报销
                var intent = Intent(activity, BaoxiaoDetail2Activity::class.java)
                intent.putExtra("payment_id", id)
                activity.startActivity(intent)
            }
            "销售退货付款" -> {//付款
                var intent = Intent(activity, OneStageNavigationActivity::class.java)
                intent.putExtra("payment_id", id)
                intent.putExtra("revoke", true)
                intent.putExtra("type", 260)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Views are looked up once when the holder is created, so binding only sets their values.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * No explicit type is given here, so iv takes ImageView from the generic argument of
         * findViewById.
         */
        var iv = itemView.findViewById<ImageView>(R.id.iv)
        var tv_left_1: TextView = itemView.findViewById(R.id.tv_left_1)
        var tv_left_2: TextView = itemView.findViewById(R.id.tv_left_2)
        var tv_left_3: TextView = itemView.findViewById(R.id.tv_left_3)
        var tv_center_1: TextView = itemView.findViewById(R.id.tv_center_1)
        var tv_right_1: TextView = itemView.findViewById(R.id.tv_right_1)
    }
}
