/*
 * Edits one expense entry (reason, category, amount, remark and pictures) and hands it back
 * through EventBus instead of saving it. initView builds the picture grid and category popup,
 * registers for events and wires the confirm button, and onDestroyView unregisters. A message with
 * what 1011 fills the form from an existing ExpenseBean. Confirm validates the fields, builds a
 * new ExpenseBean tagged with cost_id, posts it with what 334 and closes the activity.
 */
package com.fentebex.customermanagement.module.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.base.BaseTakePictureFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ExpenseBean
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.CenterListPopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddCostFragment : BaseTakePictureFragment() {
    companion object {
        /**
         * The id is read back in initView; without arguments cost_id stays 0.
         */
        fun getInstance(cost_id: Int): AddCostFragment {
            val fragment = AddCostFragment()
            val bundle = Bundle()
            bundle.putInt("cost_id", cost_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mWindowType: CenterListPopupView
    /**
     * Empty until a popup item is picked or an incoming bean supplies one, and confirm rejects the
     * empty value.
     */
    private var reimbursement_category: String = ""
    /**
     * Only assigned in onEvent, so reading it before a 1011 message arrives throws because it is
     * lateinit.
     */
    private lateinit var bean: ExpenseBean
    private var cost_id = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_add_cost
    }

    override fun initView(rootView: View?) {
        // requireView() throws when the fragment has no view yet, so initView must run after the
        // view is created.
        val title = requireView().findViewById<TextView>(R.id.title_tv_title)
        title.text = "添加费用"
        rootView!!.findViewById<ImageView>(R.id.title_iv_back)!!.setOnClickListener {
            (activity ?: throw NullPointerException()).finish()
        }
        // Paired with the unregister in onDestroyView, because the subscriber writes into this
        // fragment's views.
        EventBus.getDefault().register(this)

        arguments?.let {
            cost_id = it.getInt("cost_id")
        }
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_AddCost)
        rv.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_AddCost).adapter = gridImgAdapter


        mWindowType = XPopup.Builder(context).asCenterList(
            "报销类型", arrayOf(
                "交通费", "住宿费", "招待费", "办公费",
                "通讯费", "补贴", "差旅费", "车船飞机费",
                "市内交通费", "过桥停车费", "邮寄费", "餐饮费",
                "其他费用"
            )
        ) { position, text ->
            requireView().findViewById<TextView>(R.id.tv_leibie_AddCost).text = text
            // The chosen label is both shown in the row and kept as the category sent on confirm.
            reimbursement_category = text ?: throw NullPointerException()
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_type_AddCost).setOnClickListener {
            mWindowType.show()
        }

        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val reasons = requireView().findViewById<EditText>(R.id.et_type_AddCost).text.toString()
            if (TextUtils.isEmpty(reasons)) {
                ToastUtil.showToast("请输入报销事由")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(reimbursement_category)) {
                ToastUtil.showToast("请选择报销类型")
                return@setOnClickListener
            }
            val money = requireView().findViewById<EditText>(R.id.tv_money_AddCost).text.toString()
            // Text that does not parse, such as an empty field or "12a", leaves 0.0 and is
            // rejected below; "12.5" passes, while "0" and "-3" fail.
            var moneyD = 0.0
            try {
                moneyD = money.toDouble()
            } catch (e: Exception) {

            }
            if (moneyD <= 0.0) {
                ToastUtil.showToast("报销金额需大于 0")
                return@setOnClickListener
            }
            // onEvent appends an empty entry unless nine pictures are present, so a size of 1
            // means that entry alone and no picture.
            if (imgUrlList.size <= 1) {
                ToastUtil.showToast("请选择图片上传")
                return@setOnClickListener
            }
            // imgPart is copied into the bean only after this call returns.
            uploadImg()
            val expenseBean = ExpenseBean()
            expenseBean.id = cost_id
            expenseBean.img_temp = this.imgUrlList
            expenseBean.reimbursement_category = this.reimbursement_category
            expenseBean.reasons = reasons
            expenseBean.money = moneyD
            expenseBean.img_part = this.imgPart
            val remarks = requireView().findViewById<EditText>(R.id.et_remark_AddCost).text.toString()
            if (!TextUtils.isEmpty(remarks)) {
                expenseBean.remarks = remarks
            }
            // The bean is handed over by event, not saved here; subscribers to what 334 receive it
            // just before the activity closes.
            EventBus.getDefault().post(EventBusMsg(334, expenseBean))
            (activity ?: throw NullPointerException()).finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(msg: EventBusMsg) {
        if (msg.what == 1011) {
            this.bean = msg.obj as ExpenseBean
            // An id of -1 leaves the form untouched, though bean is still assigned.
            if (bean.id == -1) return
            imgUrlList.clear()
            // Blank entries are dropped and one empty entry is re-added unless exactly nine
            // remain; e.g. [a, "", b] becomes [a, b, ""], size 3.
            imgUrlList.addAll(this.bean.img_temp.filter { !TextUtils.isEmpty(it) })
            if (imgUrlList.size != 9) {
                imgUrlList.add("")
            }
            gridImgAdapter.notifyDataSetChanged()
            reimbursement_category = bean.reimbursement_category
            requireView().findViewById<TextView>(R.id.tv_leibie_AddCost).text = this.reimbursement_category
            requireView().findViewById<EditText>(R.id.et_type_AddCost).setText(bean.reasons)
            requireView().findViewById<EditText>(R.id.tv_money_AddCost).setText(MyUtils.getBigNum(bean.money))
            if (!TextUtils.isEmpty(bean.remarks)) {
                requireView().findViewById<EditText>(R.id.et_remark_AddCost).setText(bean.remarks)
            }
        }
    }
}
