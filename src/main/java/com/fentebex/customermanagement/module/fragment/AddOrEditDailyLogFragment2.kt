/*
 * Screen for writing and submitting a work log. The logType argument picks the kind: 1 to 4 are
 * daily, weekly, monthly or yearly reports, and 5 is a performance log with a list of sales
 * chances. initView chooses the layout and fixed request fields for the log type, restores draft
 * text and the last used recipients from shared preferences, and sets up the image grid and a
 * Monday-first month calendar for a daily report's date. Submitting runs limitJudge to copy form
 * values into mMap, uploads any picked images through uploadImg, then posts mMap in connetNet. On
 * success connetNet saves the recipients, clears the drafts and finishes the activity, while
 * onPause writes the three draft fields back whenever the screen is left.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.addapp.pickers.picker.DatePicker

import com.afollestad.materialdialogs.MaterialDialog
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.ChanceAdapter
import com.fentebex.customermanagement.adapter.GridImgAdapter
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.databinding.ItemDateBinding
import com.fentebex.customermanagement.model.ChanceBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.model.StringListDataResult
import com.fentebex.customermanagement.model.UserInfo
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.network.api.NetworkApi
import com.fentebex.customermanagement.utils.CustomHelper
import com.fentebex.customermanagement.utils.ExampleUtil
import com.fentebex.customermanagement.utils.MyUtils
import com.fentebex.customermanagement.utils.PreViewImgs
import com.fentebex.customermanagement.utils.SpUtils
import com.fentebex.customermanagement.utils.TimeUtil
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.utils.WToolsDeviceUtils
import com.fentebex.customermanagement.widgets.PopupDialog
import com.fentebex.customermanagement.wtools.annotation.DataBindingRecyclerViewItemId
import com.fentebex.customermanagement.wtools.app.application.WApplication
import com.fentebex.customermanagement.wtools.recycler.WToolsDataBindingRecyclerViewAdapter
import com.google.gson.Gson
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.devio.takephoto.app.TakePhotoFragment
import org.devio.takephoto.model.TResult
import org.greenrobot.eventbus.EventBus

/**
 * Implements the chance list callbacks for deleting an item and for money changes, and the image
 * grid's click callback; TakePhotoFragment supplies takePhoto and delivers picked images to
 * takeSuccess.
 */
class AddOrEditDailyLogFragment2 : TakePhotoFragment(), View.OnClickListener,
    ChanceAdapter.OperateChanceItemListener, GridImgAdapter.OnItemClickListener {
    private var rootView: View? = null
    private var mPickerMonth: DatePicker? = null//日期选择器
    private var mTimeMonth: TimeUtil? = null
    private var mListChance: LinkedList<ChanceBean>? = null
    private var mAdapter: ChanceAdapter? = null
    /**
     * Request parameters for the add-log call, created in initView and filled by initView,
     * limitJudge and connetNet. The same map is reused on every submit attempt, so a key set by an
     * earlier attempt stays unless a later one overwrites it.
     */
    private var mMap: MutableMap<String, Any>? = null
    /**
     * Day of month selected in the calendar; refreshMonthUi keeps it equal to the last two
     * characters of mCheckWorkData.
     */
    var selectDate = 0 //默认今天
    private var gson: Gson? = null
    /**
     * 1 to 4 set the daily, weekly, monthly or yearly labels, and 5 switches to the performance
     * log layout.
     */
    private var mLogType = 0
    /**
     * Recipient ids and names come from the person picker; names are a comma-separated list that
     * handleSend and handleCopy split into tags.
     */
    private var paraCopysId = ""
    private var paraCopysName = ""
    private var paraSendId = ""
    private var paraSendName = ""
    private var mValsSendFor: MutableList<String> = ArrayList()
    private var adapterSendFor: TagAdapter<String>? = null
    private var dateStr = ""
    private var mValsCopyFor: MutableList<String> = ArrayList()
    private var adapterCopyFor: TagAdapter<String>? = null
    /**
     * True when the pending picker result belongs to the send list, false for the copy list;
     * onActivityResult reads it.
     */
    private var isSend = false
    private var takePhotoDialog: PopupDialog? = null
    private var customHelper: CustomHelper? = null
    private var gridImgAdapter: GridImgAdapter? = null
    /**
     * Picked image paths followed by one empty entry that the grid shows as its add cell;
     * takeSuccess drops that entry once nine images are held.
     */
    private var imgUrlList: MutableList<String>? = null
    /**
     * Created on first use from build and reused by later uploads and submits.
     */
    private var watingDialog: MaterialDialog? = null
    private var build: MaterialDialog.Builder? = null

    /**
     * Month shown by the calendar as year-month text; refreshMonthUi takes the year from the first
     * four characters and the month from the last two.
     */
    var todayMonth = ""
    /**
     * Selected date as year-month-day text, sent as date for daily reports only.
     */
    var mCheckWorkData = ""
    /**
     * Calendar.DAY_OF_WEEK of the shown month's first day (1 is Sunday). It and daysCountOfMonth
     * are set by refreshMonthUi and read by getComplementNum and DateAdapter.
     */
    private var dayOfWeek = 0
    private var daysCountOfMonth = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_add_or_edit_daily_log2, container, false)
        gson = Gson()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun initView(rootView: View) {
        // Back first closes the date panel if it is open, and only otherwise leaves the screen.
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            val dateContentViewVisibility =
                requireView().findViewById<ConstraintLayout>(R.id.dateContentView);
            if(dateContentViewVisibility.visibility == View.VISIBLE) {
                requireView().findViewById<ConstraintLayout>(R.id.dateContentView).visibility = View.GONE
            }
            else {
                activity!!.finish()
            }
        }
        mMap = HashMap()
        // The arguments must hold logType, as getInstance sets it; the !! throws otherwise.
        mLogType = arguments!!.getInt("logType")
        if (mLogType == 5) {
            requireView().findViewById<LinearLayout>(R.id.ll_chance).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_common_log).visibility = View.GONE
            // Performance logs go out as type 2 with log_type 1; all other logs go out as type 1
            // with their own log type.
            mMap!!["type"] = 2
            mMap!!["log_type"] = 1
            requireView().findViewById<TextView>(R.id.title_tv_title).text = "添加业绩日志"
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_chance).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_common_log).visibility = View.VISIBLE
            mMap!!["type"] = 1
            mMap!!["log_type"] = mLogType
            when (mLogType) {
                1 -> {
                    // Only daily reports show the date row instead of the title row; limitJudge
                    // fills their title.
                    requireView().findViewById<ConstraintLayout>(R.id.dateContent).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.titleContent).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.title_tv_title).text = "添加日报"
                    requireView().findViewById<TextView>(R.id.completeHint).text = "今日完成工作"
                    requireView().findViewById<TextView>(R.id.nextCompleteHint).text = "明日工作计划"
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.title_tv_title).text = "添加周报"
                    requireView().findViewById<TextView>(R.id.completeHint).text = "本周完成工作"
                    requireView().findViewById<TextView>(R.id.nextCompleteHint).text = "下周工作计划"
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.title_tv_title).text = "添加月报"
                    requireView().findViewById<TextView>(R.id.completeHint).text = "本月完成工作"
                    requireView().findViewById<TextView>(R.id.nextCompleteHint).text = "下月工作计划"
                }
                4 -> {
                    requireView().findViewById<TextView>(R.id.title_tv_title).text = "添加年报"
                    requireView().findViewById<TextView>(R.id.completeHint).text = "本年完成工作"
                    requireView().findViewById<TextView>(R.id.nextCompleteHint).text = "下年工作计划"
                }
            }
        }
        // employee_id is added only when stored user JSON exists; nothing else checks for it
        // before submit.
        val loginUserInfo = SpUtils.getString(context, "user_data_sp", "")
        if (!ExampleUtil.isEmpty(loginUserInfo)) {
            val userInfo = gson!!.fromJson(loginUserInfo, UserInfo::class.java)
            mMap!!["employee_id"] = userInfo.employee_id
        }
        mListChance = LinkedList()
        mAdapter = ChanceAdapter(activity!!)
        mAdapter!!.setOnDeleteChanceItemListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_add_send).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_add_chance).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_add_copys).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_commit_OutsideActivity).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.dateContent).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.confirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.weekChoice).setOnClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.rl_chance).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rl_chance).adapter = mAdapter
        val layoutManager = GridLayoutManager(activity, 3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recycle_view_imgs).layoutManager = layoutManager
        imgUrlList = ArrayList<String>()
        // The list starts with only the add cell, so a size of 1 means no images.
        imgUrlList!!.add("")
        gridImgAdapter = GridImgAdapter(activity, imgUrlList)
        requireView().findViewById<RecyclerView>(R.id.recycle_view_imgs).adapter = gridImgAdapter
        gridImgAdapter!!.setOnItemClickListener(this)
        // Non-cancelable indeterminate progress dialog, shown by uploadImg and connetNet while a
        // request runs.
        build = MaterialDialog.Builder(
            (activity ?: throw NullPointerException())
        ).content("请稍后...")
            .widgetColor(resources.getColor(R.color.statusBar))
            .progress(true, 0)
            .cancelable(false)
            .progressIndeterminateStyle(false)
        // Seven columns, one per weekday. The adapter must be set before refreshMonthUi runs,
        // because refreshMonthUi resizes this view and notifies its adapter.
        requireView().findViewById<RecyclerView>(R.id.dateRecyclerView).layoutManager = GridLayoutManager(context, 7)
        requireView().findViewById<RecyclerView>(R.id.dateRecyclerView).adapter = DateAdapter()
        val month = Constants.getMonth()
        todayMonth = month
        // Both strings must be in the positional formats that refreshMonthUi slices.
        mCheckWorkData = Constants.getToday()
        refreshMonthUi()
        mPickerMonth = DatePicker(activity, 1)
        mTimeMonth = TimeUtil()
        // A picked month keeps the current day number, and refreshMonthUi then clamps it. For
        // example, day 31 carried into a 30-day month becomes 30.
        mTimeMonth!!.selectYearMonth(mPickerMonth, object : TimeUtil.SelectTime {
            override fun getSelectTime(time: String?) {
                if(!TextUtils.isEmpty(time)) {
                    todayMonth = time!!
                    mCheckWorkData = if(selectDate<10){
                        "$todayMonth-0$selectDate"
                    }else{
                        "$todayMonth-$selectDate"
                    }
                    refreshMonthUi()
                    requireView().findViewById<RecyclerView>(R.id.dateRecyclerView)?.adapter?.notifyDataSetChanged()
                }
            }

            override fun dismiss() {

            }
        })
        // Recipients saved after the last successful submit are preselected; handleSend and
        // handleCopy turn the names into tags.
        paraSendId = WApplication.getDefaultSharedPreferences().getString("paraSendId", "")
        paraSendName = WApplication.getDefaultSharedPreferences().getString("paraSendName", "")
        paraCopysId = WApplication.getDefaultSharedPreferences().getString("paraCopysId", "")
        paraCopysName = WApplication.getDefaultSharedPreferences().getString("paraCopysName", "")
        handleSend()
        handleCopy()
        // Restores the drafts that onPause wrote, which are empty after a successful submit.
        requireView().findViewById<EditText>(R.id.et_finish)
            .setText(WApplication.getDefaultSharedPreferences().getString("et_finish",""))
        requireView().findViewById<EditText>(R.id.et_unfinish)
            .setText(WApplication.getDefaultSharedPreferences().getString("et_unfinish",""))
        requireView().findViewById<EditText>(R.id.et_need_to_coordinate)
            .setText(WApplication.getDefaultSharedPreferences().getString("et_need_to_coordinate",""))
    }

    /**
     * Copies form values into mMap. It returns false, after a toast, only when a log that is not
     * daily has no title. Performance logs send the chance count and total from their text views,
     * plus the chance list as JSON when it is non-empty. The common log's three body fields are
     * set only when they have text.
     */
    private fun limitJudge(): Boolean {
        var phone_number = 0
        var customer_number = 0
        if (mLogType == 5) {
            if (mListChance != null && mListChance!!.size != 0) {
                val chancesJson = gson!!.toJson(mListChance)
                mMap!!["chances"] = chancesJson
            }
            val chance_number = requireView().findViewById<TextView>(R.id.tv_chance).text.toString()
            mMap!!["chance_number"] = chance_number
            val sum_money = requireView().findViewById<TextView>(R.id.tv_sum_money).text.toString()
            mMap!!["sum_money"] = sum_money
            val phoneStr = requireView().findViewById<EditText>(R.id.et_phone_num).text.toString()
            // An empty field sends the number 0; otherwise the typed text is sent as a string.
            if (TextUtils.isEmpty(phoneStr)) {
                mMap!!["phone_number"] = phone_number
            } else {
                mMap!!["phone_number"] = phoneStr
            }
            val customStr = requireView().findViewById<EditText>(R.id.et_custom_num).text.toString()
            if (TextUtils.isEmpty(customStr)) {
                mMap!!["customer_number"] = customer_number
            } else {
                mMap!!["customer_number"] = customStr
            }
            if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_summary).text.toString())) {
                mMap!!["body"] = requireView().findViewById<EditText>(R.id.et_summary).text.toString()
            }
        } else {
            if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_finish).text.toString())) {
                mMap!!["body"] = requireView().findViewById<EditText>(R.id.et_finish).text.toString()
            }
            if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_unfinish).text.toString())) {
                mMap!!["unfinished_body"] = requireView().findViewById<EditText>(R.id.et_unfinish).text.toString()
            }
            if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_need_to_coordinate).text.toString())) {
                mMap!!["coordinate_body"] =requireView().findViewById<EditText>(R.id.et_need_to_coordinate).text.toString()
            }
        }
        if (mLogType != 1) {
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.et_title).text.toString())) {
                ToastUtil.showToast("请填写日志标题")
                return false
            }
        }
        // Daily reports get a fixed title written into the hidden title field, so the read just
        // below picks it up.
        if (mLogType == 1) {
            requireView().findViewById<EditText>(R.id.et_title).setText("日报")
        }
        mMap!!["title"] = requireView().findViewById<EditText>(R.id.et_title).text.toString()
        mMap!!["copy_ids"] = paraCopysId
        mMap!!["copy_names"] = paraCopysName
        mMap!!["send_ids"] = paraSendId
        mMap!!["send_names"] = paraSendName
        // Only daily reports carry the calendar date.
        if (mLogType == 1) {
            mMap!!["date"] = mCheckWorkData
        }
        return true
    }

    /**
     * Runs limitJudge again, adds the uploaded images' JSON (or an empty string), and posts mMap
     * on an IO thread, with the result handled on the main thread.
     */
    private fun connetNet(imgs: String) {
        if (!limitJudge()) return
        mMap!!["imgs"] = imgs
        // Shows the shared progress dialog, building it from build on first use.
        if (watingDialog == null) {
            watingDialog = build!!.show()
        } else if (!watingDialog!!.isShowing) {
            watingDialog!!.show()
        }
        val networkApi: NetworkApi = NetworkRequest.getNetworkApi()
        networkApi.getAddDailyLog(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: NoDataResult ->
                if (watingDialog != null && watingDialog!!.isShowing) {
                    watingDialog!!.cancel()
                }
                // A nonzero code shows the server message and leaves the form and stored state as
                // they are.
                if (result.code != 0) {
                    ToastUtil.showToast(result.msg)
                    return@subscribe
                }
                    ToastUtil.showToast(result.msg)
                    // Event 1009 carries the log type to EventBus subscribers.
                    EventBus.getDefault().post(EventBusMsg(1009, mLogType))
                    // Recipients are remembered only after success; initView preselects these next
                    // time.
                    WApplication.getDefaultEditor().putString("paraSendId", paraSendId).apply()
                    WApplication.getDefaultEditor().putString("paraSendName", paraSendName).apply()
                    WApplication.getDefaultEditor().putString("paraCopysId", paraCopysId).apply()
                    WApplication.getDefaultEditor().putString("paraCopysName", paraCopysName).apply()
                    // The fields are cleared before finish because onPause still runs afterwards
                    // and would otherwise save the submitted text as a new draft.
                    requireView().findViewById<EditText>(R.id.et_finish).setText("")
                    requireView().findViewById<EditText>(R.id.et_unfinish).setText("")
                    requireView().findViewById<EditText>(R.id.et_need_to_coordinate).setText("")
                //同时清除该项所存储的数值
                WApplication.getDefaultEditor().putString("et_finish","").apply()
                WApplication.getDefaultEditor().putString("et_unfinish","").apply()
                WApplication.getDefaultEditor().putString("et_need_to_coordinate","").apply()
                activity!!.finish()
            }
        ) { throwable: Throwable? ->
            if (watingDialog != null && watingDialog!!.isShowing) {
                watingDialog!!.cancel()
            }
            // Network errors only close the dialog and show a toast; the form is kept for another
            // try.
            ToastUtil.showToast("提交失败")
        }
    }

    /**
     * 图片的 recycleView item点击事件
     *
     * @param itemView
     * @param position
     */
    override fun setOnClickListener(itemView: View, position: Int) {
        // While the grid is not full, the last cell is the add cell and opens the picker. Other
        // cells preview a copy of the list without that trailing entry, so positions match. Once
        // full there is no add cell, and the whole list is previewed.
        if (!gridImgAdapter!!.full) {
            if (position == imgUrlList!!.size - 1) {
                popTakePhotoDialog()
            } else {
                val mList: MutableList<String> = ArrayList()
                if (imgUrlList != null) {
                    for (i in 0 until imgUrlList!!.size - 1) {
                        mList.add(imgUrlList!![i])
                    }
                }
                PreViewImgs.getInstance(mList, position, activity).preImgs()
            }
        } else {
            PreViewImgs.getInstance(imgUrlList, position, activity).preImgs()
        }
    }

    private fun popTakePhotoDialog() {
        if (imgUrlList!!.size > 10) {
            Toast.makeText(activity, "最多9张", Toast.LENGTH_SHORT).show()
        } else {
            // limit is how many more images may be picked. With 3 images plus the add cell, size
            // is 4 and limit is 6, for nine in total.
            val limit = 10 - imgUrlList!!.size
            customHelper = CustomHelper.of(rootView, limit, false, activity)
            takePhotoDialog = PopupDialog(activity,
                object : PopupDialog.TakePhotoListener {
                    override fun chooseOperation(itemId: View) {
                        customHelper!!.onClick(itemId, takePhoto)
                    }
                })
            takePhotoDialog!!.show()
        }
    }

    /**
     * Each compressed path is inserted just before the last entry, which keeps the add cell at the
     * end. When size passes 9, the last entry is removed and the adapter is marked full. For
     * example, with 8 images one more gives size 10, the add cell goes and nine images remain.
     */
    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        if (result.images != null && result.images.size > 0) {
            val count = result.images.size
            for (i in 0 until count) {
                val path = result.images[i].compressPath // 使用压缩
                imgUrlList!!.add(imgUrlList!!.size - 1, path)
                if (imgUrlList!!.size > 9) {
                    imgUrlList!!.removeAt(imgUrlList!!.size - 1)
                    gridImgAdapter!!.full = true
                } else {
                    gridImgAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 上传图片服务器
     */
    private fun uploadImg() {
        // limitJudge runs first so that a missing title stops the submit before any upload;
        // connetNet runs it again afterwards.
        if (!limitJudge()) {
            return
        }
        // A size of 1 means only the add cell, so there is nothing to upload.
        if (imgUrlList!!.size <= 1) {
            return
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // The add cell entry is removed so only real files are sent, as parts imgfile0, imgfile1
        // and so on. Three images give 3 parts, and the count 3 is passed below.
        imgUrlList?.let {
            if(it.contains("")){
                it.remove("")
            }
            it.forEachIndexed { index, s ->
                val file = File(s)
                val imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                builder.addFormDataPart("imgfile$index", file.getName(), imgBody)
            }
        }
        val requestBodies = builder.build().parts()
        if (watingDialog == null) {
            watingDialog = build!!.show()
        } else if (!watingDialog!!.isShowing) {
            watingDialog!!.show()
        }
        val networkApi: NetworkApi = NetworkRequest.getNetworkApi()
        networkApi.uploadMultiplePicture(imgUrlList!!.size,requestBodies)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: StringListDataResult ->
                if (watingDialog != null && watingDialog!!.isShowing) {
                    watingDialog!!.cancel()
                }
                if (result.code == 0) {
                    // The returned list is passed on as JSON for the imgs field; a null list sends
                    // an empty string.
                    val imgsStr = if (result.data != null) gson!!.toJson(result.data) else ""
                    connetNet(imgsStr)
                } else {
                    // The add cell entry is appended again so the grid can take more images after
                    // a failed upload.
                    imgUrlList!!.add("")
                    ToastUtil.showToast("提交失败")
                }
            }
        ) { throwable: Throwable? ->
            if (watingDialog != null && watingDialog!!.isShowing) {
                watingDialog!!.cancel()
            }
            imgUrlList!!.add("")
            Toast.makeText(activity, "" + throwable, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.confirm -> requireView().findViewById<ConstraintLayout>(R.id.dateContentView).visibility = View.GONE
            R.id.dateContent -> requireView().findViewById<ConstraintLayout>(R.id.dateContentView).visibility = View.VISIBLE
            R.id.weekChoice -> //选择时间
            {
                if (mPickerMonth != null) {
                    mPickerMonth!!.show()
                }
            }
            // A size above 1 means real images are present, so they are uploaded first; otherwise
            // the log is submitted directly without images.
            R.id.tv_commit_OutsideActivity -> {
                if (imgUrlList!!.size > 1) {
                    uploadImg()
                } else {
                    connetNet("")
                }
            }
            R.id.tv_add_chance -> {
                // New chances start empty. The count text set here is what limitJudge sends as
                // chance_number.
                mListChance!!.add(ChanceBean())
                mAdapter!!.setList(mListChance!!)
                requireView().findViewById<TextView>(R.id.tv_chance).text = "" + mListChance!!.size
            }
            R.id.ll_add_copys -> {
                isSend = false
                // Opens the person picker (type 17) with request code 6. onActivityResult checks
                // for result code 6, not the request code.
                startActivityForResult(
                    Intent(activity, OneStageNavigationActivity::class.java).putExtra("type", 17),
                    6
                )
                // The old copy selection is cleared and shown empty at once; if the picker returns
                // no result, it stays empty.
                paraCopysId = ""
                paraCopysName = ""
                handleCopy()
            }
            R.id.ll_add_send -> {
                isSend = true
                startActivityForResult(
                    Intent(activity, OneStageNavigationActivity::class.java).putExtra("type", 17),
                    6
                )
                // Same as for copies: the send selection stays empty unless the picker returns
                // one.
                paraSendId = ""
                paraSendName = ""
                handleSend()
            }
            else -> {
            }
        }
    }

    /**
     * Removes the chance, then recomputes the sum of chance_money over the remaining items,
     * formatted by MyUtils.getBigNum, along with the count; limitJudge sends both texts.
     */
    override fun onDeleteChanceItemListener(position: Int) {
        mListChance!!.removeAt(position)
        mAdapter!!.notifyDataSetChanged()
        var money = 0.0
        for (bean in mListChance!!) {
            money += bean.chance_money
        }
        requireView().findViewById<TextView>(R.id.tv_sum_money).text = MyUtils.getBigNum(money)
        requireView().findViewById<TextView>(R.id.tv_chance).text = "" + mListChance!!.size
    }

    /**
     * Recomputes the total after an item's money changes; the count does not change.
     */
    override fun onMoneyChangeListener() {
        var money = 0.0
        for (bean in mListChance!!) {
            money += bean.chance_money
        }
        requireView().findViewById<TextView>(R.id.tv_sum_money).text = MyUtils.getBigNum(money)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, backIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, backIntent)
        // Only a result with code 6 and data is used; isSend, set when the picker was opened,
        // decides which list it fills.
        if (backIntent != null && resultCode == 6) {
            if (isSend) {
                paraSendId = backIntent.getStringExtra("id")
                paraSendName = backIntent.getStringExtra("name")
                handleSend()
            } else {
                paraCopysId = backIntent.getStringExtra("id")
                paraCopysName = backIntent.getStringExtra("name")
                handleCopy()
            }
        }
    }

    /**
     * Rebuilds the send tags from paraSendName. "A,B," gives two tags, and an empty name string
     * gives no tags and a count of 0, because trailing empty pieces are dropped.
     */
    private fun handleSend() {
        mValsSendFor.clear()
        for ( val1 in paraSendName.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() ) {
            mValsSendFor.add(val1)
        }
        requireView().findViewById<TextView>(R.id.tv_send_count).text = "" + mValsSendFor.size.toString() + " 人"
        val inflate = LayoutInflater.from(activity)
        adapterSendFor = object : TagAdapter<String>(mValsSendFor) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = inflate.inflate(R.layout.item_flowlayout_deep_gray, requireView().findViewById<TagFlowLayout>(R.id.flowlayout_send_for), false) as TextView
                tv.text = s
                return tv
            }
        }
        requireView().findViewById<TagFlowLayout>(R.id.flowlayout_send_for).adapter = adapterSendFor
    }

    /**
     * Works like handleSend, but for the copy names and their own flow layout.
     */
    private fun handleCopy() {
        mValsCopyFor.clear()
        for ( val1 in paraCopysName.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() ) {
            mValsCopyFor.add(val1)
        }
        requireView().findViewById<TextView>(R.id.tv_copys_count).text = mValsCopyFor.size.toString() + " 人"
        val inflate = LayoutInflater.from(activity)
        adapterCopyFor = object : TagAdapter<String>(mValsCopyFor) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                val tv = inflate.inflate(R.layout.item_flowlayout_deep_gray, requireView().findViewById<TagFlowLayout>(R.id.flowlayout_copy_for), false) as TextView
                tv.text = s
                return tv
            }
        }
        requireView().findViewById<TagFlowLayout>(R.id.flowlayout_copy_for).adapter = adapterCopyFor
    }

    /**
     * Derives the selected day, the weekday of the month's first day and the month's length from
     * todayMonth and mCheckWorkData. It then clamps the day into the month, updates the header and
     * date labels, and sizes the grid to whole weeks.
     */
    fun refreshMonthUi() {
        val checkMonth = todayMonth.substring(todayMonth.length - 2).toInt()
        selectDate = mCheckWorkData.substring(mCheckWorkData.length-2).toInt()
        val c: Calendar = Calendar.getInstance()
        c.set(Calendar.YEAR, todayMonth.substring(0, 4).toInt()) //设置时间
        c.set(Calendar.MONTH, checkMonth - 1) //设置时间
        c.set(Calendar.DATE, 1) //设置时间
        dayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        daysCountOfMonth = getDayOfMonth(todayMonth.substring(0, 4).toInt(), checkMonth)
        // A day past the month's end is moved to the last day, and the date string is rebuilt to
        // match.
        if (selectDate > daysCountOfMonth) {
            selectDate = daysCountOfMonth
            mCheckWorkData = if (daysCountOfMonth < 10) {
                "$todayMonth-0$selectDate"
            } else {
                "$todayMonth-$selectDate"
            }
        }
        // The header shows the year and month from the selected date, with the dash replaced by
        // the year character.
        requireView().findViewById<TextView>(R.id.weekChoice).text = "< " + mCheckWorkData.substring(0, 7).replace("-", "年") + "月 >"
        requireView().findViewById<TextView>(R.id.date).text = mCheckWorkData
        val layoutParams = requireView().findViewById<RecyclerView>(R.id.dateRecyclerView)?.layoutParams
        // Cells are the leading blanks plus the days, rounded up to rows of 7, at 40dp per row. A
        // 31-day month starting on a Wednesday has 2 blanks, 33 cells, 5 rows and a height of
        // 200dp.
        val lineHeight = daysCountOfMonth + getComplementNum()
        val ceil: Int =
            lineHeight / 7 + if (lineHeight % 7 > 0) 1 else 0
        layoutParams!!.height = WToolsDeviceUtils.dipToPx(context, ceil * 40)
        requireView().findViewById<RecyclerView>(R.id.dateRecyclerView)?.layoutParams = layoutParams
        requireView().findViewById<RecyclerView>(R.id.dateRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    /**
     * month is 1-based here. Calendar reads it as the next 0-based month, and day 0 rolls back to
     * the last day of the month asked for; for example, month 2 gives 28 or 29.
     */
    private fun getDayOfMonth(year: Int, month: Int): Int {
        val cal = Calendar.getInstance()
        cal[year, month] = 0
        return cal[Calendar.DAY_OF_MONTH]
    }

    /**
     * Number of blank cells before day 1 in a Monday-first grid: Sunday (1) needs 6, and any other
     * day needs DAY_OF_WEEK minus 2, so Monday gives 0 and Saturday 5.
     */
    private fun getComplementNum(): Int {
        var complementNum = dayOfWeek
        when (dayOfWeek) {
            1 -> complementNum = 6
            else -> complementNum -= 2
        }
        return complementNum
    }
    companion object {
        /**
         * Builds the fragment with the logType argument that initView reads.
         */
        fun getInstance(logType: Int): AddOrEditDailyLogFragment2 {
            val fragment =
                AddOrEditDailyLogFragment2()
            val bundle = Bundle()
            bundle.putInt("logType", logType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Saves the three common log fields as drafts on every pause. All log types share the same
     * keys, and initView restores them.
     */
    override fun onPause() {
        super.onPause()
        val s_1 = requireView().findViewById<EditText>(R.id.et_finish).text
        if(s_1!=null) {
            WApplication.getDefaultEditor().putString("et_finish",s_1.toString()).apply()
        }
        val s_2 = requireView().findViewById<EditText>(R.id.et_unfinish).text
        if(s_2!=null) {
            WApplication.getDefaultEditor().putString("et_unfinish",s_2.toString()).apply()
        }
        val s_3 = requireView().findViewById<EditText>(R.id.et_need_to_coordinate).text
        if(s_3!=null) {
            WApplication.getDefaultEditor().putString("et_need_to_coordinate",s_3.toString()).apply()
        }
    }

    /**
     * Month grid: getComplementNum blank cells followed by one cell per day, each tagged with its
     * day number.
     */
    @DataBindingRecyclerViewItemId(R.layout.item_date)
       inner class DateAdapter : WToolsDataBindingRecyclerViewAdapter<ItemDateBinding>(context) {
        override fun getItemCount(): Int {
            return daysCountOfMonth + getComplementNum()
        }

        override fun onDataBindingInit(dataBinding: ItemDateBinding?) {
            dataBinding?.selectBg?.setCorner(WToolsDeviceUtils.dipToPx(context, 20).toFloat())
            dataBinding?.date?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Blank cells have a null tag, so taps on them are ignored.
                    selectDate = v?.tag as? Int ?: return
                    mCheckWorkData = if(selectDate<10){
                        "$todayMonth-0$selectDate"
                    }else{
                        "$todayMonth-$selectDate"
                    }
                    refreshMonthUi()
                    notifyDataSetChanged()
                }

            })
        }

        override fun onBind(dataBinding: ItemDateBinding?, itemView: View?, position: Int) {
            if (position < getComplementNum()) {
                dataBinding?.date?.text = ""
                dataBinding?.selectBg?.setBackgroundColor(Color.TRANSPARENT)
                dataBinding?.date?.tag = null
            } else {
                // Positions after the blanks map to days; with 2 blanks, position 2 is day 1.
                val date = position + 1 - getComplementNum()
                dataBinding?.date?.text = date.toString()
                dataBinding?.date?.tag = date
                // Only the selected day gets the highlighted background and white text; every
                // other day is reset, because cells are reused.
                if (selectDate== date) {
                    dataBinding?.selectBg?.setBackgroundColor(Color.parseColor("#1890FF"))
                    dataBinding?.date?.setTextColor(resources.getColor(R.color.white))
                } else {
                    dataBinding?.selectBg?.setBackgroundColor(resources.getColor(R.color.white))
                    dataBinding?.date?.setTextColor(Color.parseColor("#222222"))
                }
            }
        }

    }
}
