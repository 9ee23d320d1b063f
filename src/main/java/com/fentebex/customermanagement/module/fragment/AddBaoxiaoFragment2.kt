/*
 * Builds and submits an expense reimbursement request from a fragment. Cost items are edited in
 * OneStageNavigationActivity and come back as EventBus messages handled by onEvent, which keeps
 * mListCost and the running total in payment_money. Approvers and copy recipients come back
 * through onActivityResult into ImgTextEntityList/listId and the comma-joined copy strings. On
 * submit or draft, getImg uploads each cost's image in turn, and only after the last upload does
 * commit fill mMap and toSaveData post it with baoxiaoAdd2. onViewCreated must run first, since it
 * creates the lateinit lists, the adapters and the shared mIntent.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.CostAdapter
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter
import com.fentebex.customermanagement.adapter.base.OnStartDragListener
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback
import com.fentebex.customermanagement.base.BaseTakePictureFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.ExpenseBean
import com.fentebex.customermanagement.model.ImgTextEntity
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetModel
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.setLinearVertical
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the click, drag, approver-delete and cost-item interfaces itself, so every adapter
 * and view built in onViewCreated and shenpi calls back into this one object.
 */
class AddBaoxiaoFragment2 : BaseTakePictureFragment(), View.OnClickListener,
    OnStartDragListener,
    ImgItemTouchAdapter.DeletePerson, CostAdapter.ICostItemListener {

    /**
     * Ids of the approvers currently shown, kept in step with ImgTextEntityList and used by
     * onActivityResult result 5 to skip approvers already added.
     */
    private var listId: MutableList<Int>?=null
    /**
     * Same list instance handed to ImgItemTouchAdapter and later to setmItems, so changes here are
     * what the approver grid shows.
     */
    private var ImgTextEntityList: MutableList<ImgTextEntity>? = null
    /**
     * Request parameters for baoxiaoAdd2; the map is reused, so keys put by an earlier submit or
     * draft attempt stay in it unless overwritten.
     */
    private lateinit var mMap: MutableMap<String, Any>
    private lateinit var mAdapterCost: CostAdapter
    private lateinit var mListCost: MutableList<ExpenseBean>
    /**
     * Set by clickCostItemListener and read by onEvent to replace the edited cost at the same
     * index.
     */
    private var mModifyPosition = 0//正在修改的费用位置
    private lateinit var mWindowLeibie: CenterListPopupView
    private lateinit var mIntent: Intent
    private var recyclerViewApproval: RecyclerView? = null
    private var iv_add_approval: ImageView? = null
    private var iv_add_copys: ImageView? = null
    private var adapterImgItemTouch: ImgItemTouchAdapter? = null
    private var mIsApproval = false
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var tvCopysCount: TextView? = null
    private var adapterCopyFor: TagAdapter<String>? = null
    private var mFlowLayoutCopyFor: TagFlowLayout? = null
    private var mValsCopyFor: MutableList<String>? = null
    private var myUtils: MyUtils? = null
    private var mTitle: TextView? = null
    private var tv_choose_rule: TextView? = null
    /**
     * 0 means no category chosen yet; the popup stores position + 1 (1 or 2), and commit sends it
     * only when non-zero.
     */
    private var reimbursement_type = 0
    /**
     * Counter bumped for each new cost so every launch of the cost editor gets its own cost_id.
     */
    private var mCostId = 0
    /**
     * Id of the cost being edited; onEvent replaces the item at mModifyPosition when an incoming
     * bean carries this id, otherwise it appends.
     */
    private var mCompareId: Int = -1
    /**
     * Comma-joined ids and names built on submit from the approver adapter's items, e.g. "3,7".
     */
    private var paraApproverId = ""
    private var paraApproverName = ""
    /**
     * Comma-joined copy recipient ids and names, set only from onActivityResult results 47 and 6.
     */
    private var paraCopysId = ""
    private var paraCopysName = ""
    private var reimbursement_category = ""
    /**
     * Total of all cost amounts as a string, e.g. "150.5"; stays empty until the first cost
     * arrives, which the submit check relies on.
     */
    private var payment_money = ""

    override fun initView(rootView: View?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so cost results posted by the editor reach
        // onEvent only while the view exists.
        EventBus.getDefault().register(this)
        requireView().findViewById<TextView>(R.id.title_tv_title).text = "新增报销"
        requireView().findViewById<TextView>(R.id.tv_save).text = "申请记录"
        requireView().findViewById<TextView>(R.id.tv_save).visibility=View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
        mMap = HashMap()
        mListCost = ArrayList()
        mAdapterCost = CostAdapter(activity!!)
        // The adapter reports taps and deletions through clickCostItemListener and
        // deleteCostItemListener below.
        mAdapterCost.setOnCostItemListener(this)

        requireView().findViewById<RecyclerView>(R.id.rv_feiyong_AddBaoxiao2)
            .setLinearVertical(context!!)
        requireView().findViewById<RecyclerView>(R.id.rv_feiyong_AddBaoxiao2)
            .adapter = mAdapterCost

        requireView().findViewById<RelativeLayout>(R.id.rl_leibie_AddBaoxiao2)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_commit_AddBaoxiao2)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_choose_copy_rule).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_draft_AddBaoxiao2).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_add_AddBaoxiao2).setOnClickListener(this)

        // Creates mIntent, which the approver and copy branches of onClick reuse, so it must run
        // before any of those clicks.
        shenpi(view)
        // Built once and reused on every tap of the category row; choosing the second entry gives
        // position 1, so reimbursement_type becomes 2.
        mWindowLeibie = XPopup.Builder(context)
            .asCenterList("报销类别", arrayOf("月度报销", "专项报销"), object : OnSelectListener {
                override fun onSelect(position: Int, text: String) {
                    requireView().findViewById<TextView>(R.id.tv_leibie_AddBaoxiao2).text = text
                    reimbursement_type=position+1
                }

            })

    }

    override fun getLayoutId(): Int = R.layout.fragment_add_baoxiao2

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_commit_AddBaoxiao2 -> {
                paraApproverId = ""
                paraApproverName = ""
                // 拼接审批人 id 和姓名，并去掉末尾的逗号
                try {
                    val mItems = adapterImgItemTouch!!.getmItems()
                    if (mItems != null) {
                        for (i in mItems.indices) {
                            paraApproverId += mItems[i].id.toString() + ","
                            paraApproverName += mItems[i].name + ","
                        }
                        // Drops the trailing comma, e.g. ids 3 and 7 give "3,7," and then "3,7".
                        // With no approvers substring(0, -1) throws, the catch leaves both strings
                        // empty, and the approver check below stops the submit.
                        paraApproverId = paraApproverId.trim().substring(0, paraApproverId.length - 1)
                        paraApproverName = paraApproverName.trim().substring(0, paraApproverName.length - 1)
                    }
                } catch (e: Exception) {
                }
                // Checks run in order (amount, approver, costs) and the first failure shows a
                // toast and returns before any upload starts.
                if (payment_money.isEmpty()) {
                    ToastUtil.showToast("请输入报销金额")
                    return
                }
                if (paraApproverId.isEmpty()) {
                    ToastUtil.showToast("请选择审批人")
                    return
                }
                if (mListCost.size == 0) {
                    ToastUtil.showToast("请添加费用")
                    return
                }
                // pay_status 0 marks a real submission; the draft branch sets 3 and skips these
                // checks entirely.
                mMap["pay_status"] = 0
                // Starts the upload chain at the first cost; commit runs only once every cost's
                // image has been uploaded.
                getImg(0)
            }
            R.id.tv_draft_AddBaoxiao2-> {//草稿
                mMap["pay_status"] = 3
                getImg(0)
            }
            R.id.tv_save-> {
                val i = Intent(activity, OneStageNavigationActivity::class.java)
                // The type extra selects which screen OneStageNavigationActivity opens; nothing is
                // awaited from it.
                i.putExtra("type",326)
                startActivity(i)
            }
            R.id.rl_leibie_AddBaoxiao2 -> {
                mWindowLeibie.show()
            }
            R.id.tv_choose_copy_rule->{
                mIsApproval = false
                // Both rule buttons use request 47; mIsApproval records which one was tapped so
                // the 47 result either replaces the approvers or sets the copy list.
                mIntent.putExtra("type", 211)
                mIntent.putExtra("tag", 1)
                startActivityForResult(mIntent, 47)
            }
            R.id.tv_choose_rule->{
                mIsApproval = true
                mIntent.putExtra("type", 211)
                mIntent.putExtra("tag", 1)
                startActivityForResult(mIntent, 47)
            }
            R.id.rl_add_AddBaoxiao2 -> {
                // Incremented before launching so the new cost's cost_id differs from every
                // earlier one in this fragment.
                mCostId++
                val i = Intent(activity, OneStageNavigationActivity::class.java)
                i.putExtra("type", 334)
                val expense = ExpenseBean()
                // A blank bean with id -1 is passed so the editor starts empty.
                expense.id = -1
                i.putExtra("bean", expense as Serializable)
                i.putExtra("cost_id", mCostId)
                startActivityForResult(i, 334)
            }
            R.id.iv_title_back -> {
                activity!!.finish()
            }
            R.id.iv_add_approval -> {
                // mIntent is shared, so extras put by earlier clicks, such as tag 1 from the rule
                // buttons, are still on it here.
                mIntent.putExtra("type", 15)
                startActivityForResult(mIntent, 5)
            }
            R.id.iv_add_copys -> {
                mIntent.putExtra("type", 17)
                startActivityForResult(mIntent, 6)
            }
        }
    }

    /**
     * Called only from getImg after the last upload; optional fields such as category, remarks and
     * copy lists go into the map only when set.
     */
    private fun commit() {
        if (reimbursement_type!=0){
            mMap["reimbursement_type"] = reimbursement_type
        }
        if (reimbursement_category.isNotEmpty()) {
            mMap["reimbursement_category"] = reimbursement_category
        }
        // Serialised after getImg has set each cost's uploaded URL. Copies without the local id
        // and image fields are sent, so the list stays as it is for an edit or another submit.
        mMap["expense_list"] = gson.toJson(mListCost.map {
            ExpenseBean().apply {
                reimbursement_category = it.reimbursement_category; remarks = it.remarks; money = it.money
                img_url = it.img_url; reasons = it.reasons; detailed_id = it.detailed_id
            }
        })
        // Sent as the string form of the summed Double, e.g. "150.5".
        mMap["money"]=payment_money
        mMap["enterprise_id"] = userInfo.enterprise_id
        mMap["create_id"] = userInfo.employee_id
        mMap["approver_ids"] = paraApproverId
        mMap["approver_names"] = paraApproverName
        var remark = requireView().findViewById<EditText>(R.id.et_remark_AddBaoxiao2).text.toString()

        if (remark.isNotEmpty()) {
            mMap["remarks"] = remark
        }
        if (paraCopysId.isNotEmpty()) {
            mMap["copy_ids"] = paraCopysId
            mMap["copy_names"] = paraCopysName
        }
        // Images are already carried per cost in expense_list, so no image string is passed.
        toSaveData("")
    }

    override fun uploadImg() {
        super.uploadImg()
    }

    /**
     * On code 0 posts EventBusMsg(1004) and closes the activity; any other code shows the server
     * message and leaves the form as it is, and a network failure shows a generic toast.
     */
    override fun toSaveData(imgsList: String?) {
        super.toSaveData(imgsList)
        mNetModel.baoxiaoAdd2(mMap, object : NetModel.INoDataResult {
            override fun onSuccess(bean: NoDataResult) {
                ToastUtil.showToast(bean.msg)
                if (bean.code == 0) {
                    EventBus.getDefault().post(EventBusMsg(1004))
                    activity!!.finish()
                }
            }

            override fun onFail(it: Throwable) {
                ToastUtil.showToast("操作失败")
            }

        })

    }


    /**
     * Uploads one cost's image and recurses on success: with two costs, getImg(0) uploads cost 0,
     * then getImg(1) uploads cost 1, then getImg(2) equals the size and calls commit. A failed
     * upload stops the chain with a toast and nothing is submitted; the next tap restarts from 0,
     * and URLs already set stay on earlier items until overwritten.
     */
    private fun getImg(index: Int) {
        if (index == mListCost.size) {
            commit()
            return
        }
        val bodyImg = mListCost[index].img_part
        mNetModel.uploadImg(bodyImg, object : NetModel.IPicSubScriber {
            override fun uploadSuccess(img: String) {
                mListCost[index].img_url = img
                getImg(index + 1)
            }

            override fun uploadFail() {
                ToastUtil.showToast("图片上传失败")
            }
        })
    }


    /**
     * Wires the approver grid (four columns, drag to reorder through ItemTouchHelper) and the
     * copy-recipient views, and creates mIntent for the selection screens.
     */
    private fun shenpi(rootView: View) {
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        recyclerViewApproval = rootView.findViewById(R.id.recycler_view_approval)
        tvCopysCount = rootView.findViewById(R.id.tv_copys_count)
        mFlowLayoutCopyFor = rootView.findViewById(R.id.flow_layout_copy_for)
        iv_add_approval = rootView.findViewById(R.id.iv_add_approval)
        iv_add_copys = rootView.findViewById(R.id.iv_add_copys)
        tv_choose_rule = rootView.findViewById(R.id.tv_choose_rule)
        mTitle = rootView.findViewById(R.id.title_tv_title)

        iv_add_approval!!.setOnClickListener(this)
        iv_add_copys!!.setOnClickListener(this)
        tv_choose_rule!!.setOnClickListener(this)

        ImgTextEntityList = ArrayList()
        listId= ArrayList()
        // The fragment is passed both as the drag listener and, on the next line, as the delete
        // listener.
        adapterImgItemTouch = ImgItemTouchAdapter(context, this, ImgTextEntityList)
        adapterImgItemTouch!!.setOnDeletePersonListener(this)
        recyclerViewApproval!!.setHasFixedSize(true)
        recyclerViewApproval!!.adapter = adapterImgItemTouch
        val layoutManager = GridLayoutManager(context, 4)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerViewApproval!!.layoutManager = layoutManager

        val callback = SimpleItemTouchHelperCallback(adapterImgItemTouch!!)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper!!.attachToRecyclerView(recyclerViewApproval)
        mValsCopyFor = ArrayList()
        myUtils = MyUtils()
    }

    /**
     * Called by the approver adapter to hand a touched row to ItemTouchHelper for dragging.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    override fun deletePersonListener(position: Int) {
        // The item is still in the adapter here, so its id is removed by value.
        listId!!.remove(adapterImgItemTouch!!.getmItems()[position].id)
    }

    /**
     * Returns before super is called when no data comes back. The branches below switch on
     * resultCode as set by the selection screen, not on the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        if (backIntent == null) {
            return
        }
        super.onActivityResult(requestCode, resultCode, backIntent)
        when (resultCode) {
            5 -> {
                var mIds = backIntent.getStringExtra("id")
                var mNames = backIntent.getStringExtra("name")
                var mImgUrls = backIntent.getStringExtra("imgUrl")

                // Ids, names and image URLs are matched by index, so the name and URL strings need
                // at least as many comma-separated parts as the id string.
                var mIdArr = mIds.split(",").toTypedArray()
                var mNamesArr = mNames.split(",").toTypedArray()
                var mImgUrlsArr = mImgUrls.split(",").toTypedArray()


                for (i in mIdArr.indices) {
                    val ImgTextE = ImgTextEntity()
                    if (mIdArr[i] != null) {
                        if (mIdArr[i].trim() != "") {
                            // Skips ids already shown, e.g. with 3 present a result "3,9" adds
                            // only 9. Blank ids get -1 and are not put in listId, so they are
                            // never treated as duplicates.
                            if (listId!!.contains(mIdArr[i].trim().toInt())) {
                                continue
                            }
                            listId!!.add(mIdArr[i].trim().toInt())
                            ImgTextE.id = mIdArr[i].trim().toInt()
                        } else {
                            ImgTextE.id = -1
                        }
                    } else {
                        ImgTextE.id = -1
                    }
                    ImgTextE.name = mNamesArr[i] +  "".trim()
                    ImgTextE.imgUrl = mImgUrlsArr[i] +  "".trim()
                    ImgTextEntityList!!.add(
                        ImgTextE
                    )
                }
                adapterImgItemTouch!!.setmItems(ImgTextEntityList)
            }
            47 -> {
                // When mIsApproval is set, the returned list replaces all approvers and listId is
                // rebuilt from it; otherwise it becomes the copy list.
                var ApprovalList =
                    backIntent.getSerializableExtra("ApprovalList") as ArrayList<ImgTextEntity>

                if (mIsApproval) {
                    ImgTextEntityList!!.clear()
                    listId!!.clear()
                    ImgTextEntityList!!.addAll(ApprovalList)
                    for (i in ImgTextEntityList!!.indices) {
                        listId!!.add(ImgTextEntityList!![i].id)
                    }
                    adapterImgItemTouch!!.setmItems(ImgTextEntityList)
                } else {
                    paraCopysId = ""
                    paraCopysName = ""
                    for (i in ApprovalList.indices) {
                        // Puts a comma only between entries, so ids 4 and 8 give "4,8".
                        if (i != ApprovalList.size - 1) {
                            paraCopysId += ApprovalList[i].id.toString() + ","
                            paraCopysName += ApprovalList[i].name + ","
                        } else {
                            paraCopysId += ApprovalList[i].id
                            paraCopysName += ApprovalList[i].name
                        }
                    }
                    splitCopyName(paraCopysName)
                }

            }
            6 -> {
                // This result already carries comma-joined ids and names, so they are stored as
                // they are.
                paraCopysId = backIntent.getStringExtra("id")
                paraCopysName = backIntent.getStringExtra("name")
                splitCopyName(paraCopysName)
            }
        }
    }


    /**
     * Rebuilds the copy-recipient tags from a comma-joined name string: refills mValsCopyFor,
     * shows its size as the count, and sets a new TagAdapter each time.
     */
    private fun splitCopyName(str: String) {
        val mValsCopysArr = str!!.split(",").toTypedArray()

        mValsCopyFor!!.clear()
        for (i in mValsCopysArr.indices) {
            mValsCopyFor!!.add(mValsCopysArr[i])
        }
        tvCopysCount!!.text = mValsCopyFor!!.size.toString() + " 人"
        val mInflaterTopicDetail = LayoutInflater.from(context)
        adapterCopyFor = object :
            TagAdapter<String>(mValsCopyFor) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val tv = mInflaterTopicDetail.inflate(
                    R.layout.item_flowlayout_deep_gray, mFlowLayoutCopyFor, false
                ) as TextView
                tv.text = t
                return tv
            }
        }
        mFlowLayoutCopyFor!!.adapter = adapterCopyFor
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles cost results posted as what 334 by the cost editor, adding or replacing a cost and
     * recomputing the total, e.g. costs of 100.0 and 50.5 give 150.5 and payment_money "150.5".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        if (msg.what == 334) {
            if (msg.obj != null) {
                val costBean = msg.obj as ExpenseBean
                // A bean with no id, or whose id differs from mCompareId, is appended; otherwise
                // it replaces the cost at mModifyPosition.
                if (costBean.id == null || costBean.id!!.toInt() != mCompareId) {//新增
                    mListCost.add(costBean)
                } else {//修改
                    mListCost.removeAt(mModifyPosition)
                    mListCost.add(mModifyPosition, costBean)
                }
                mAdapterCost.setList(mListCost)
                // 设置总金额
                var payment_money_total=0.00
                for (money in mListCost){
                    payment_money_total+=money.money
                }
             payment_money = payment_money_total.toString()
                requireView().findViewById<TextView>(R.id.money_AddBaoxiao2).text =
                    "￥" + MyUtils.getBigNum(payment_money_total)
            }
        } else if (msg.what == 1) {

        }
    }

    /**
     * Records which cost is being edited, then opens the editor. The bean is not put in the intent
     * but posted as event 1011 after 350 ms, so it reaches only subscribers registered by then.
     */
    override fun clickCostItemListener(bean: ExpenseBean,position:Int) {
        mModifyPosition = position
        // Local value that hides the mCostId field, so the counter for new costs is left
        // unchanged.
        var mCostId = bean.id!!.toInt()
        mCompareId=mCostId
        val i = Intent(activity, OneStageNavigationActivity::class.java)
        i.putExtra("type", 334)
        i.putExtra("cost_id", mCostId)
        mHandler.postDelayed({
            EventBus.getDefault().post(
                EventBusMsg(1011, bean)
            )
        }, 350)
        startActivityForResult(i, 334)
    }

    /**
     * Recomputes the total from mListCost as it stands when the adapter calls back and updates
     * both payment_money and the shown amount.
     */
    override fun deleteCostItemListener(position: Int) {
        // 设置删除后的总金额
        var payment_money_total=0.00
        for (money in mListCost){
            payment_money_total+=money.money
        }
        this.payment_money= payment_money_total.toString()
        requireView().findViewById<TextView>(R.id.money_AddBaoxiao2).text =
            "￥" + MyUtils.getBigNum(payment_money_total)
    }


}
