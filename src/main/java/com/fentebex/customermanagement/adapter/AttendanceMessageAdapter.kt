/*
 * Shows notification beans in a RecyclerView and picks one of two data-binding layouts from each
 * bean's type. Callers fill the list through addItems, which can clear it first.
 * getDataBindingLayoutId returns the message layout for type 1 and the attendance layout for type
 * 2. onBind stores the bean in the root view's tag before it fills the fields. The click listener,
 * attached once in onDataBindingInit, reads that tag back, so onBind must run before a row can be
 * clicked.
 */
package com.fentebex.customermanagement.adapter

import android.content.Context
import android.content.Intent
import android.databinding.ViewDataBinding
import android.view.View

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.databinding.ItemNotificationAttendance2Binding
import com.fentebex.customermanagement.databinding.ItemNotificationMessageBinding
import com.fentebex.customermanagement.model.NotificationAttendanceResult
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewMultiTypeAdapter

class AttendanceMessageAdapter(context: Context) : WToolsDataBindingRecyclerViewMultiTypeAdapter(context) {
    /**
     * The adapter owns this list, and every position the RecyclerView passes in indexes it, so it
     * should change only through addItems, which notifies afterwards.
     */
    private val data = ArrayList<NotificationAttendanceResult.ListBean>()

    /**
     * 给外部调用的增加数据的方法
     * @param logList 需要传进来的数据
     * @param isClear 传true,加数据之前先把数据清空,传false不会
     */
    fun addItems(logList: List<NotificationAttendanceResult.ListBean>?, isClear: Boolean) {
        if (isClear) {
            data.clear()
        }
        // A null logList still lets isClear empty the list; with isClear false the call only
        // refreshes.
        if (logList != null) {
            data.addAll(logList)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getDataBindingLayoutId(position: Int): Int {
        val bean = data[position]
        if (bean.type == 1) {
            return R.layout.item_notification_message
        } else if (bean.type == 2) {
            return R.layout.item_notification_attendance2
        }

        // Any other type, such as 3, gets the message layout, but onBind fills none of its fields
        // because its branches match only types 1 and 2.
        return R.layout.item_notification_message

    }

    /**
     * The listener is set when the binding is created, not for each position, so it takes the
     * current bean from the tag that onBind sets instead of keeping a position.
     */
    override fun onDataBindingInit(viewDataBinding: ViewDataBinding?) {
        viewDataBinding?.let {
            it.root?.let {
                it.setOnClickListener { view ->
                    val bean = view.tag as NotificationAttendanceResult.ListBean
                    // Only type 1 rows open OneStageNavigationActivity with type 302; clicks on
                    // other rows do nothing.
                    if (bean.type == 1) {
                        val intent = Intent(context, OneStageNavigationActivity::class.java)
                        intent.putExtra("type", 302)
                        context.startActivity(intent)
                    }else{

                    }

                }
            }
        }
    }

    override fun onBind(viewDataBinding: ViewDataBinding?, view: View?, dataBindingLayoutId: Int, position: Int) {
        val bean = data[position]
        viewDataBinding?.let {
            it.root?.let {
                it.tag = bean
            }
        }
        // Both the type and the binding class are checked, so a binding whose layout does not
        // match the type is left as it is.
        if (bean.type == 1 && viewDataBinding is ItemNotificationMessageBinding) {
            viewDataBinding.time.text = bean.create_date
            viewDataBinding.title.text = bean.title
            viewDataBinding.hint1.text = "上班打卡!"
            viewDataBinding.hint2.text = bean.body
        } else if (bean.type == 2 && viewDataBinding is ItemNotificationAttendance2Binding) {
            // When count is null the recycled card keeps the numbers it showed before, because
            // nothing resets them.
            if (bean.count != null) {
                viewDataBinding.tvChuqin.text = bean.count.chuqin.toString() + ""
                viewDataBinding.tvChidao.text = bean.count.chidao.toString() + ""
                viewDataBinding.tvZaotui.text = bean.count.zaotui.toString() + ""
                viewDataBinding.tvQingjia.text = bean.count.qingjia.toString() + ""
                viewDataBinding.tvQueka.text = bean.count.buka.toString() + ""
                viewDataBinding.tvKuanggong.text = bean.count.kuanggong.toString() + ""
                // The inside-work figure is derived: 20 chuqin minus 5 waiqin shows 15.
                viewDataBinding.tvNeiqin.text = (bean.count.chuqin - bean.count.waiqin).toString() + ""
                viewDataBinding.tvWaiqin.text = bean.count.waiqin.toString() + ""
                viewDataBinding.tvDate.text = bean.title
            }
        }


    }
}
