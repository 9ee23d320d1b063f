/*
 * Shows the details of one feedback problem and lets the user mark it cancelled or solved.
 * initView copies the id from the intent into two request maps, sets up the image grid and comment
 * list, and calls connectNet, which fills the views and picks the status label and button
 * visibility. A tap on cancel or solved writes a status into the update map and calls
 * changeStatus, which broadcasts a list refresh and reloads through connectNet. mIsLoading is set
 * by onClick and cleared by the outcome of either request, and returning from the reply screen
 * with result 242 also reloads.
 */
package com.fentebex.customermanagement.module.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.TextView

import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.FeedbackMessageAdapter
import com.fentebex.customermanagement.adapter.ImageAdapter
import com.fentebex.customermanagement.base.BaseFragmentActivity
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.FeekbackDetailBean
import com.fentebex.customermanagement.model.ImageBean
import com.fentebex.customermanagement.model.NoDataResult
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.RvItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_feedback_detail.*

import org.greenrobot.eventbus.EventBus

//反馈问题详情
class FeedbackDetailActivity : BaseFragmentActivity(), View.OnClickListener {

    /**
     * Stays 0 when the intent has no extra. It is copied into both maps only once in initView, so
     * changing it later does not change what either request sends.
     */
    private var problem_feekback_id: Int = 0

    /**
     * Holds the problem id, the solving employee id and a status key that each tap overwrites (1
     * cancel, 2 solved) before changeStatus sends it.
     */
    private var mMapUpdate: MutableMap<String, Any>? = null
    private var mListImag: MutableList<ImageBean>? = null //图片集合
    private var mTvTitle: TextView? = null
    /**
     * Holds only problem_feekback_id and is the query that connectNet sends.
     */
    private var mMap: MutableMap<String, Any>? = null
    private var mAdapterImg: ImageAdapter? = null //图片适配器
    private var mListComment: MutableList<FeekbackDetailBean.DataBean.CommentListBean>? = null    //评论集合
    private var mAdapterMessage: FeedbackMessageAdapter? = null //消息评论适配器
    private var mIsLoading: Boolean = false //控制按钮的点击的频率
    override fun getLayoutId(): Int {
        return R.layout.activity_feedback_detail
    }

    override fun initView() {
        marginTopBar(rootView)
        mTvTitle = findViewById(R.id.subhead_title)
        mTvTitle?.text = "问题详情"
        tv_solved.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        mListImag = ArrayList()
        mListComment = ArrayList()
        mMap = HashMap()
        mMapUpdate = HashMap()
        // Without an intent the id stays 0 and both maps are built with 0.
        if (null != intent) {
            problem_feekback_id = intent.getIntExtra("problem_feekback_id", 0)
        }
        mMap?.put("problem_feekback_id", problem_feekback_id)
        mMapUpdate?.put("problem_feekback_id", problem_feekback_id)
        mMapUpdate?.put("solve_employee_id", userInfo.employee_id)

        mAdapterImg = ImageAdapter(this@FeedbackDetailActivity, mListImag)
        // Four images per row, scrolling vertically.
        rv_img.layoutManager = GridLayoutManager(this@FeedbackDetailActivity, 4,
                GridLayoutManager.VERTICAL, false)
        rv_img.adapter = mAdapterImg
        rv_img.addItemDecoration(RvItemDecoration(0, 0, 10, 10))       //设置条目之间的间隔

        mAdapterMessage = FeedbackMessageAdapter(this@FeedbackDetailActivity)
        rv_feedback.layoutManager = LinearLayoutManager(this@FeedbackDetailActivity,
                LinearLayoutManager.VERTICAL, false)
        rv_feedback.adapter = mAdapterMessage

        // The reply screen is opened with request code 242 and type 242; onActivityResult reloads
        // only when the result code is also 242.
        tv_write.setOnClickListener(object : View.OnClickListener {//问题填写回复
            override fun onClick(v: View?) {
                var intent = Intent(this@FeedbackDetailActivity, OneStageNavigationActivity::class.java)
                intent.putExtra("type", 242)
                intent.putExtra("problem_feekback_id", problem_feekback_id)
                startActivityForResult(intent, 242)
            }
        })
        connectNet()

    }

    /**
     * Handles only tv_cancel and tv_solved; tv_write has its own listener above.
     */
    override fun onClick(v: View?) {
        // Ignores taps while a request is in flight. The flag is cleared when connectNet finishes
        // or a request fails.
        if (mIsLoading) {
            return
        }
        when (v?.id) {
            R.id.tv_cancel -> {//取消反馈
                // The flag and the loading view are set before the request starts, so a second tap
                // returns early until a response clears the flag.
                mIsLoading = true
                loading_view.visibility = View.VISIBLE
                // Status 1 matches the 已取消 branch that connectNet shows after the reload.
                mMapUpdate?.put("status", 1)
                changeStatus()
            }
            R.id.tv_solved -> {//问题已解决
                mIsLoading = true
                loading_view.visibility = View.VISIBLE
                mMapUpdate?.put("status", 2)
                changeStatus()
            }
        }

    }

    /**
     * 请求网络数据获取反馈详情
     */
    private fun connectNet() {
        var networkApi = NetworkRequest.getNetworkApi()
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can update views. The !! throws if getNetworkApi returns null.
        networkApi!!.getFeekbackDetailBean(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FeekbackDetailBean> {
                    if (it.code == 0) {
                        var data = it.data
                        tv_name.text = data.employee_name
                        tv_depart.text = data.position
                        tv_time.text = data.create_date
                        tv_phone_model.text = "手机型号：" + data.phone_type
                        tv_problem_moduel.text = "关联模块：" + data.problem_module
                        tv_problem_feedback.text = "帮助反馈：" + data.problem_feekback
                        mAdapterImg?.setData(data.images_list)
                        mAdapterMessage?.setList(data.comment_list)
                        // On success the flag is cleared only after the text and both adapters are
                        // filled.
                        loading_view.visibility = View.GONE
                        mIsLoading = false

                        // A status other than 0, 1 or 2 leaves tv_status text unchanged, and the
                        // check below hides the buttons.
                        when (data.status) {
                            0 -> {//待解决
                                tv_status.text = "待解决"
                                tv_status?.setTextColor(resources?.getColor(R.color.bgRed)!!)
                                // Only a user whose position equals this string sees the buttons;
                                // for other users this code leaves ll_state's visibility as it
                                // was.
                                if ("测试工程师" == userInfo.position) {//如果是测试人员页面显示按钮
                                    ll_state.visibility = View.VISIBLE
                                }
                            }
                            1 -> {//已取消
                                tv_status.text = "已取消"
                                tv_status?.setTextColor(resources?.getColor(R.color.textGray)!!)
                            }
                            2 -> {//已解决
                                tv_status.text = "已解决"
                                tv_status?.setTextColor(resources?.getColor(R.color.green)!!)
                            }
                        }
                        // Covers cancelled, solved and any unknown status. For example, status 2
                        // hides the buttons even for the test engineer.
                        if (data.status != 0) {//不是待解决时隐藏操作按钮
                            ll_state.visibility = View.GONE
                        }
                    } else {
                        loading_view.visibility = View.GONE
                        mIsLoading = false
                        ToastUtil.showToast(it.msg)
                    }
                }, Consumer<Throwable> {
                    loading_view.visibility = View.GONE
                    mIsLoading = false
                    ToastUtil.showToast("加载数据失败")
                })
    }

    /**
     * 请求网络更改状态
     */
    private fun changeStatus() {
        var networkApi = NetworkRequest.getNetworkApi()
        networkApi!!.feedBackUpdate(mMapUpdate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<NoDataResult> {
                    // Both a success code and an error code broadcast and reload, so the screen
                    // and the list show the server's current state. The loading view stays visible
                    // until connectNet finishes.
                    if (it.code == 0) {
                        ToastUtil.showToast("操作成功")
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                    EventBus.getDefault().post(EventBusMsg(10029, null))    //刷新列表
                    connectNet()
                }, Consumer<Throwable> {
                    // On a network error nothing is reloaded, and the status just written stays in
                    // mMapUpdate until the next tap replaces it.
                    loading_view.visibility = View.GONE
                    mIsLoading = false
                    ToastUtil.showToast("操作失败")
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 242. Other results, such as a cancelled reply, leave the screen as it
        // is.
        if (requestCode == 242 && resultCode == 242) {
            connectNet()
        }
    }

    /**
     * 设置选中的状态按钮
     */
    private fun setSelectBtn(view: TextView?) {
        tv_solved.isSelected = false
        tv_cancel.isSelected = false
        tv_solved.isClickable = false
        tv_cancel.isClickable = false
        view?.isSelected = true
        view?.isClickable = true
    }
}
