/*
 * Shows work logs in a data-binding RecyclerView, picking a plain log layout or a comment layout
 * for each row. refreshData swaps the list and redraws all rows. onBind fills the binding chosen
 * by getDataBindingLayoutId and stores the row's bean in the root view's tag. The click listener
 * reads that tag to open the log's detail screen.
 */
package com.fentebex.customermanagement.adapter

import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemLogTypeABinding
import com.fentebex.customermanagement.databinding.ItemLogTypeBBinding
import com.fentebex.customermanagement.databinding.ItemLogTypeCBinding
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.LogBean
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewMultiTypeAdapter

import org.greenrobot.eventbus.EventBus

class LogListAdapter(context: Context) : WToolsDataBindingRecyclerViewMultiTypeAdapter(context) {

    private var data: List<LogBean.DataBean.ListBean>? = null

    fun refreshData(data: List<LogBean.DataBean.ListBean>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun onDataBindingInit(dataBinding: ViewDataBinding?) {
        dataBinding?.root?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The listener is attached once per binding, so the bean comes from the tag set in
                // onBind rather than from a captured position; a recycled row therefore opens the
                // log it currently shows.
                val bean = v.tag as LogBean.DataBean.ListBean
                // Unread logs (see_status 0) post an event with code 10004 and open the detail
                // screen with an unread flag; the event is posted before the activity starts.
                if (bean.see_status == 0)
                    EventBus.getDefault().post(EventBusMsg(10004, null))
                val intent = Intent(context, TwoStageNavigationActivity::class.java)
                intent.putExtra("type", 37)
                intent.putExtra("log_id", bean.log_id)
                if (bean.see_status == 0)
                    intent.putExtra("unread", true)
                context.startActivity(intent)
            }
        })
    }

    override fun onBind(dataBinding: ViewDataBinding?, v: View, layoutId: Int, position: Int) {
        val bean = data?.get(position)
        dataBinding?.root?.tag = bean
        when (dataBinding) {
            is ItemLogTypeABinding -> {
                // create_time must be at least 16 characters long: characters 11 to 15 become the
                // time text and characters 0 to 9 become the date text.
                dataBinding.time.text = bean?.create_time?.substring(11, 16)
                dataBinding.date.text = bean?.create_time?.substring(0, 10)
                // A non-empty head_img is a path appended to a fixed base address and shown
                // circle-cropped; an empty one shows a local drawable instead.
                if (!TextUtils.isEmpty(bean?.head_img)) {
                    GlideApp.with(dataBinding.root).load("https://www.shop.example/sale" + bean?.head_img).circleCrop().into(dataBinding.icon)
                } else {
                    GlideApp.with(dataBinding.root).load(R.drawable.log_remind).into(dataBinding.icon)
                }
                dataBinding.name.text = bean?.employee_name
                dataBinding.content.text = "完成工作:${bean?.body}"
                dataBinding.plan.text = "工作计划:${bean?.unfinished_body}"
            }
            is ItemLogTypeBBinding -> {
                dataBinding.time.text = bean?.create_time?.substring(11, 16)
                dataBinding.date.text = bean?.create_time?.substring(0, 10)
                // Only rows with a non-empty list get this layout, so taking the last element
                // never meets an empty list here.
                val lastBean = if (bean != null && bean.list != null) bean?.list!![bean?.list!!.size - 1] else null
                // The newest comment decides the title. With no reply target, it says that
                // commenter commented on the author's report; otherwise it says the commenter
                // replied to the named employee's comment.
                if (TextUtils.isEmpty(lastBean?.replye_mployee_name)) {
                    dataBinding.title.text = "${lastBean?.employee_name} 评论了 ${bean?.employee_name} 的报告"
                } else {
                    dataBinding.title.text = "${lastBean?.employee_name} 回复了 ${lastBean?.replye_mployee_name} 的评论"
                }
                dataBinding.content.text = bean?.body
                dataBinding.hint.text = "完成工作:${bean?.body}"
            }
            is ItemLogTypeCBinding -> {
                dataBinding.time.text = bean?.create_time?.substring(11, 16)
            }
        }

    }

    // Logs that already have comments use the comment layout
    override fun getDataBindingLayoutId(position: Int): Int {
        val bean = data?.get(position)
        // A null or empty list falls back to the plain log layout.
        if (bean?.list != null && bean.list.size > 0)
            return R.layout.item_log_type_b
        return R.layout.item_log_type_a
    }

    override fun getItemCount(): Int {
        return if (data != null) data!!.size else 0
    }
}
