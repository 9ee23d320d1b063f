/*
 * Builds and submits an expense claim. The user picks an expense type from a popup, enters an
 * amount and an optional remark, adds pictures through the inherited picture grid, and picks
 * approvers and copy recipients in another activity. Approvers are held in a draggable grid
 * adapter backed by ImgTextEntityList, and listId mirrors their ids so duplicates can be rejected;
 * copy recipients are kept as comma-joined id and name strings and shown in a tag flow layout. On
 * commit, onClick checks the fields and fills mMap, then either runs uploadImg, which passes the
 * returned picture JSON on to toSaveData, or calls toSaveData directly. shenpi runs inside
 * onViewCreated and must finish before any click or activity result, because it sets the lateinit
 * views, the adapter and the shared picker Intent.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ImgItemTouchAdapter
import com.fentebex.customermanagement.adapter.base.OnStartDragListener
import com.fentebex.customermanagement.adapter.base.SimpleItemTouchHelperCallback
import com.fentebex.customermanagement.base.BaseTakePictureFragment
import com.fentebex.customermanagement.model.ImgTextEntity
import com.fentebex.customermanagement.module.activity.BaoxiaoListVPActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.CenterListPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The fragment is its own click handler, the drag starter for the approver grid, and the adapter's
 * delete callback.
 */
class AddBaoxiaoFragment : BaseTakePictureFragment(), View.OnClickListener, OnStartDragListener, ImgItemTouchAdapter.DeletePerson {
    private var expense_type: String = ""
    private var payment_money: String = ""
    /**
     * Request body for saveExpenses. It is reused across commit attempts, so a key put earlier
     * stays until it is overwritten or removed.
     */
    private var mMap: MutableMap<String, Any?> = HashMap()
    /**
     * Comma-joined approver ids and names, rebuilt from the adapter on each commit.
     */
    private var paraApproverId: String = ""
    private var paraApproverName: String = ""
    /**
     * Comma-joined copy-recipient ids and names exactly as the picker returns them; when the id
     * string is empty, no copy_ids or copy_names are sent.
     */
    private var paraCopysId: String = ""
    private var paraCopysName: String = ""
    private var mWindowType: CenterListPopupView? = null

    //审批人/抄送人
    private lateinit var adapterImgItemTouch: ImgItemTouchAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper
    /**
     * One picker Intent shared by the approver, copy and rule buttons. Extras are added on each
     * click and never cleared, so a "tag" set by the rule button is still present on later
     * approver or copy launches.
     */
    private lateinit var mIntent: Intent
    private lateinit var ImgTextEntityList: MutableList<ImgTextEntity>
    private lateinit var recyclerViewApproval: RecyclerView
    /**
     * Ids of approvers already in the grid; onActivityResult uses it to skip a picked id that is
     * already present.
     */
    private lateinit var listId: MutableList<Int>
    private lateinit var tvCopysCount: TextView
    internal lateinit var mFlowLayoutCopyFor: TagFlowLayout

    /**
     * Copy-recipient names shown as tags, replaced on every copy pick.
     */
    private lateinit var mValsCopyFor: MutableList<String>
    private lateinit var adapterCopyFor: TagAdapter<String>

    private lateinit var iv_add_approval: ImageView
    private lateinit var iv_add_copys: ImageView
    private lateinit var tv_choose_rule: TextView
    private lateinit var mTitle: TextView
    private lateinit var myUtils: MyUtils


    override fun getLayoutId(): Int = R.layout.fragment_add_baoxiao

    override fun initView(rootView: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title_tv_title).text = "新增报销"

        requireView().findViewById<TextView>(R.id.tv_save).setText("申请记录")
        requireView().findViewById<TextView>(R.id.tv_save).visibility = View.VISIBLE
        val tvSave = requireView().findViewById<TextView>(R.id.tv_save)
        tvSave.setOnClickListener(this)

        mMap = HashMap()
        requireView().findViewById<RelativeLayout>(R.id.rl_type_AddBaoxiao).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_commit_AddBaoxiao).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener(this)
        // Picture grid supplied by the base class, three columns wide.
        requireView().findViewById<RecyclerView>(R.id.rv_AddBaoxiao).adapter = gridImgAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_AddBaoxiao).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)

        // Must run before any click, since onClick and onActivityResult use the mIntent, approver
        // adapter and views it sets up.
        shenpi(view)

        // Built once and shown by the type row. Choosing an entry shows it and stores it in
        // expense_type, which commit requires to be non-empty.
        mWindowType = XPopup.Builder(context).asCenterList("报销类型", arrayOf("交通费", "住宿费", "招待费", "办公费", "通讯费", "补贴", "差旅费", "车船飞机费", "市内交通费", "过桥停车费", "邮寄费", "餐饮费", "其他费用"),
                OnSelectListener { position, text ->
                    requireView().findViewById<TextView>(R.id.tv_type_AddBaoxiaoFragment).setText(text)
                    expense_type = text!!
                })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> {
                requireActivity().finish()
            }
            R.id.rl_type_AddBaoxiao -> {
                mWindowType?.show()
            }
            R.id.tv_commit_AddBaoxiao -> {
                // Reset before rebuilding so that ids from an earlier commit are not appended a
                // second time.
                paraApproverId = ""
                paraApproverName = ""
                try {
                    // Each approver is joined with a trailing comma, then the last character is
                    // cut; ids 3 and 8 give "3,8," and then "3,8". With no approvers the substring
                    // end is -1, which throws; the catch leaves both strings empty, so the
                    // approver check below shows its toast.
                    if (adapterImgItemTouch.getmItems() != null) {
                        for (i in 0 until adapterImgItemTouch.getmItems().size) {
                            paraApproverId += adapterImgItemTouch.getmItems().get(i).id.toString() + ","
                            paraApproverName += adapterImgItemTouch.getmItems().get(i).name.toString() + ","
                        }
                        paraApproverId = paraApproverId.trim { it <= ' ' }.substring(0, paraApproverId.length - 1)
                        paraApproverName = paraApproverName.trim { it <= ' ' }.substring(0, paraApproverName.length - 1)
                    }
                } catch (e: Exception) {
                }
                // Checks run in the order type, amount, approver. Only the first missing field is
                // reported, and nothing is sent.
                if (TextUtils.isEmpty(expense_type)) {
                    ToastUtil.showToast("请选择报销类型")
                } else {
                    payment_money = requireView().findViewById<EditText>(R.id.et_money_AddBaoxiao).getText().toString()
                    if (TextUtils.isEmpty(payment_money)) {
                        ToastUtil.showToast("请输入报销金额")
                    } else {
                        if (TextUtils.isEmpty(paraApproverId)) {
                            ToastUtil.showToast("请选择审批人")
                        } else {
                            mMap.put("expense_type", expense_type)
                            mMap.put("payment_money", payment_money)
                            mMap.put("enterprise_id", userInfo.enterprise_id)
                            mMap.put("employee_id", userInfo.employee_id)

                            mMap.put("approver_ids", paraApproverId)
                            mMap.put("approver_names", paraApproverName)

                            // Remarks and copy recipients are optional and are put only when
                            // non-empty.
                            var content = requireView().findViewById<EditText>(R.id.et_remark_AddBaoxiao).text.toString()
                            if (!TextUtils.isEmpty(content)) {
                                mMap.put("remarks", content)
                            }

                            if (!TextUtils.isEmpty(paraCopysId)) {
                                mMap.put("copy_ids", paraCopysId)
                                mMap.put("copy_names", paraCopysName)
                            }

                            // With more than one entry in imgUrlList, the pictures are uploaded
                            // first and the save follows from uploadImg; otherwise the expense is
                            // saved with no pictures.
                            if (imgUrlList!!.size > 1) {
                                uploadImg()
                            } else {
                                toSaveData(null)
                            }
                        }
                    }
                }
            }
            R.id.tv_save -> {
                // Opens the record list with query_type 2.
                var mIntent = Intent(activity, BaoxiaoListVPActivity::class.java)
                mIntent.putExtra("query_type", 2)
                startActivity(mIntent)
            }


            /*审批人/抄送人*/
            R.id.iv_add_approval -> {
                // The request codes here are not what picks the branch: onActivityResult
                // dispatches on the resultCode the picker returns (5, 6 or 47).
                mIntent.putExtra("type", 15)
                startActivityForResult(mIntent, 5)
            }
            R.id.iv_add_copys -> {
                mIntent.putExtra("type", 17)
                startActivityForResult(mIntent, 6)
            }
            R.id.tv_choose_rule -> {
                mIntent.putExtra("type", 211)
                mIntent.putExtra("tag", 1)
                startActivityForResult(mIntent, 47)
            }
            else -> {
            }
        }

    }

    /**
     * Runs the inherited upload steps, then sends imgPart. On code 0 the returned data goes to
     * toSaveData as JSON, or as an empty string when data is null, which makes toSaveData drop the
     * imgs key. Any other code, or an error, stops here and closes the waiting dialog, so nothing
     * is saved.
     */
    override fun uploadImg() {
        super.uploadImg()
        var networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi.uploadApprovalMultiplePicture(imgPart).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.code == 0) {
                        toSaveData(if (it.data != null) gson.toJson(it.data) else "")
                    } else {
                        ToastUtil.showToast(it.msg)
                        if (watingDialog != null && watingDialog!!.isShowing) {
                            watingDialog!!.cancel()
                        }
                    }
                }, {
                    ToastUtil.showToast("图片上传失败")
                    if (watingDialog != null && watingDialog!!.isShowing) {
                        watingDialog!!.cancel()
                    }
                })
    }

    override fun toSaveData(imgsList: String?) {
        super.toSaveData(imgsList)

        // Putting or removing imgs on every save keeps a picture list from an earlier attempt out
        // of a save that has none.
        if (!TextUtils.isEmpty(imgsList)) {
            mMap.put("imgs", imgsList!!)
        } else {
            mMap.remove("imgs")
        }

        var networkApi = NetworkRequest.getNetworkApi()
        disposable = networkApi.saveExpenses(mMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The waiting dialog stays open from the upload through to this point and is
                    // closed on both success and error of the save.
                    if (watingDialog != null) {
                        if (watingDialog!!.isShowing) {
                            watingDialog!!.cancel()
                        }
                    }
                    if (it.code == 0) {
                        ToastUtil.showToast("操作成功")
                        var mIntent = Intent()
                        // Reports result code 274 to the calling activity before this screen
                        // closes.
                        requireActivity().setResult(274, mIntent)
                        requireActivity().finish()
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast("操作失败")
                    if (watingDialog != null) {
                        if (watingDialog!!.isShowing) {
                            watingDialog!!.cancel()
                        }
                    }
                })
    }


    private fun shenpi(rootView: View) {
        mIntent = Intent(activity, OneStageNavigationActivity::class.java)
        recyclerViewApproval = rootView.findViewById(R.id.recycler_view_approval) as RecyclerView
        tvCopysCount = rootView.findViewById(R.id.tv_copys_count) as TextView
        mFlowLayoutCopyFor = rootView.findViewById(R.id.flow_lay_approval)
        iv_add_approval = rootView.findViewById(R.id.iv_add_approval) as ImageView
        iv_add_copys = rootView.findViewById(R.id.iv_add_copys) as ImageView
        tv_choose_rule = rootView.findViewById(R.id.tv_choose_rule) as TextView
        mTitle = rootView.findViewById(R.id.tv_title_) as TextView
        iv_add_approval.setOnClickListener(this)
        iv_add_copys.setOnClickListener(this)
        tv_choose_rule.setOnClickListener(this)

        // ImgTextEntityList is the list given to the adapter and passed to it again through
        // setmItems; listId has to stay in step with it.
        ImgTextEntityList = ArrayList()
        listId = ArrayList()
        adapterImgItemTouch = ImgItemTouchAdapter(context, this, ImgTextEntityList)
        adapterImgItemTouch.setOnDeletePersonListener(this)
        recyclerViewApproval.setHasFixedSize(true)
        recyclerViewApproval.adapter = adapterImgItemTouch
        // Approvers are shown four per row, and the touch helper attached below handles drags
        // started through onStartDrag.
        val manager = GridLayoutManager(context, 4)
        manager.orientation = GridLayoutManager.VERTICAL
        recyclerViewApproval.layoutManager = manager
        val callback = SimpleItemTouchHelperCallback(adapterImgItemTouch)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(recyclerViewApproval)

        mValsCopyFor = ArrayList()
        myUtils = MyUtils()
    }

    // 开始拖拽
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Called by the adapter, which received this fragment as its drag listener; the view
        // holder must be non-null.
        mItemTouchHelper.startDrag(viewHolder!!)
    }

    override fun deletePersonListener(position: Int) {
        // The item is still in the adapter here, so its id is removed by value, and a later pick
        // of that person is no longer treated as a duplicate.
        listId.remove(adapterImgItemTouch.getmItems()[position].id)
    }

    /**
     * 接收选择审批人/抄送人传递过来的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        // A result with no data returns before super is called, so the base class does not see it
        // either.
        if (backIntent == null) {
            return
        }
        super.onActivityResult(requestCode, resultCode, backIntent)
        // Request 123 with result 5 is ignored; every other case is chosen by resultCode alone.
        if (requestCode == 123 && resultCode == 5) {
        } else {
            if (resultCode == 5) {
                // The id, name and image URL strings are comma-separated lists read by the same
                // index, so the name and URL lists need at least as many entries as the id list.
                var resultId: String = backIntent!!.getStringExtra("id")
                var resultName: String = backIntent!!.getStringExtra("name")
                var resultImgUrl: String = backIntent!!.getStringExtra("imgUrl")
                var tempId: Array<String> = resultId.split(",").toTypedArray()
                var tempName: Array<String> = resultName.split(",").toTypedArray()
                var tempImgUrl: Array<String> = resultImgUrl.split(",").toTypedArray()
                var length = tempId.size
                for (i in 0 until length) {
                    val entity = ImgTextEntity()
                    if (tempId[i] != null) {
                        // Blank ids become -1 and are never checked for duplicates. A numeric id
                        // already in listId is skipped, so ids "4, 7" with 7 already present add
                        // only 4. A non-numeric id throws from toInt.
                        if (tempId[i].trim { it <= ' ' } == "") {
                            entity.id = -1
                        } else {
                            if (listId.contains(tempId[i].trim { it <= ' ' }.toInt())) {
                                continue;
                            }
                            listId.add(tempId[i].trim { it <= ' ' }.toInt())
                            entity.id = tempId[i].trim { it <= ' ' }.toInt()
                        }
                    } else {
                        entity.id = -1
                    }
                    entity.name = tempName[i]
                    entity.imgUrl = tempImgUrl[i]
                    ImgTextEntityList.add(entity)
                }
                // New picks are appended to the approvers already chosen rather than replacing
                // them.
                adapterImgItemTouch.setmItems(ImgTextEntityList)
            } else if (resultCode == 47) {
                // A rule result replaces the whole approver list and rebuilds listId from it; each
                // entity must have a non-null id.
                var result = backIntent.getSerializableExtra("ApprovalList")
                var arr = result as ArrayList<ImgTextEntity>
                ImgTextEntityList.clear()
                listId.clear()

                ImgTextEntityList.addAll(arr)
                for (i in 0 until ImgTextEntityList.size) {
                    listId.add(ImgTextEntityList[i].id!!)
                }
                adapterImgItemTouch.setmItems(ImgTextEntityList)
            } else if (resultCode == 6) {
                // Copy recipients are replaced, not merged. An empty name string still splits into
                // one blank entry, so the count shows 1.
                paraCopysId = backIntent!!.getStringExtra("id")
                paraCopysName = backIntent!!.getStringExtra("name")

                var resule = backIntent!!.getStringExtra("name")
                val arr = resule.split(",").toTypedArray()
                mValsCopyFor.clear()
                for (i in arr.indices) {
                    mValsCopyFor.add(arr[i])
                }
                tvCopysCount.text = mValsCopyFor.size.toString() + " 人"
                val mInflater = LayoutInflater.from(context)
                // A new TagAdapter is set on each pick, inflating one gray tag view per name.
                adapterCopyFor = object : TagAdapter<String>(mValsCopyFor) {
                    override fun getView(parent: FlowLayout, position: Int, o: String): View {
                        val tv = mInflater.inflate(R.layout.item_flowlayout_deep_gray,
                                mFlowLayoutCopyFor as ViewGroup, false) as TextView
                        tv.text = o
                        return tv
                    }
                }
                mFlowLayoutCopyFor.adapter = adapterCopyFor
            }
        }
    }
}
