/*
 * Shows the signed-in employee's target achievements and a short ranking of today's results.
 * initView fills two request maps from userInfo, connects each RecyclerView to its adapter and
 * then calls connectNet. connectNet sends two Rx requests on the io scheduler, and their results
 * update the header views and both adapters on the main thread. EventBus messages with two
 * specific codes run both requests again. The title's add icon opens a popup menu that starts
 * OneStageNavigationActivity with a type extra.
 */
package com.fentebex.customermanagement.module.ERP.achieve.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.AchieveRankAdapter
import com.fentebex.customermanagement.adapter.itemviewdelegate.AchieveGoalAdapter
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.config.Constants
import com.fentebex.customermanagement.model.AchievementRankListBean
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.module.ERP.achieve.activity.AchieveRankVpActivity
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.GlideApp
import com.fentebex.customermanagement.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 目标 fragment
 */
class AchieveGoalFragment : BaseVfourFragment() {

    private lateinit var mAdapterAchieve: AchieveGoalAdapter
    private lateinit var mAdapterRank: AchieveRankAdapter
    /**
     * Parameters for the achievement index request: team and employee ids from userInfo, set once
     * in initView and reused on every refresh.
     */
    private lateinit var mMap: MutableMap<String, Any>
    /**
     * Parameters for the rank request; start and end date are both today, so the ranking covers a
     * single day.
     */
    private lateinit var mMapRank: MutableMap<String, Any>
    private lateinit var mIntentRank: Intent

    /**
     * Holds at most five rank entries, and this same list instance is handed to mAdapterRank on
     * every refresh.
     */
    private var mList: MutableList<AchievementRankListBean.DataBean.ListBean>? = null


    override fun initView(rootView: View) {
        view!!.findViewById<TextView>(R.id.title_tv_title).text = "目标业绩"
        view!!.findViewById<ImageView>(R.id.iv_title_add).visibility = View.VISIBLE
        mMap = HashMap<String, Any>()
        mMapRank = HashMap<String, Any>()
        mMapRank["team_id"] = userInfo.team_id
        mMapRank["start_date"] = Constants.getToday()
        mMapRank["end_date"] = Constants.getToday()
        // Asks the server for up to 100 rank rows, although only the first five are kept.
        mMapRank["rows"] = 100
        mMap["team_id"] = userInfo.team_id
        mMap["employee_id"] = userInfo.employee_id
        mList = LinkedList()
        // Built once and reused each time the rank header is tapped.
        mIntentRank = Intent(requireActivity(), AchieveRankVpActivity::class.java)
        mAdapterAchieve = AchieveGoalAdapter(requireActivity(), userInfo)

        view!!.findViewById<RecyclerView>(R.id.rv_achieve_AchieveGoal).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_achieve_AchieveGoal).adapter = mAdapterAchieve

        mAdapterRank = AchieveRankAdapter(requireActivity())
        view!!.findViewById<RecyclerView>(R.id.rv_rank_AchieveGoal).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_rank_AchieveGoal).adapter = mAdapterRank

        // Runs after both adapters are assigned, because the success callbacks call setList on
        // them.
        connectNet()
        view!!.findViewById<RelativeLayout>(R.id.rl_rank).setOnClickListener {
            startActivity(mIntentRank)
        }


        onViewClick()

    }


    private fun connectNet() {
        disposable = NetworkRequest.getNetworkApi()!!
                .getTodayAchievementIndex(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A code of 0 means success; any other code shows the server's msg as a toast
                    // and leaves the views unchanged.
                    if (it.code == 0) {
                        val list = it.data.list
                        // The avatar URL is a fixed prefix joined to head_img, and the image is
                        // loaded with a circular crop.
                        GlideApp.with(this)
                                .load("https://app.example/sale" + it.data.head_img).circleCrop()
                                .into(view!!.findViewById<ImageView>(R.id.iv_head_AchieveGoal))
                        view!!.findViewById<TextView>(R.id.tv_name_AchieveGoal).text = it.data.employee_name
                        view!!.findViewById<TextView>(R.id.tv_position_AchieveGoal).text =
                            it.data.position
                        mAdapterAchieve.setList(list)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }

                }, {
                    // Reached on network or parsing errors, which only show a fixed toast.
                    ToastUtil.showToast("获取数据失败")
                })


        disposable = NetworkRequest.getNetworkApi()!!
                .getAchievementRankListBean(mMapRank)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == 0) {
                        //5个的筛选
                        val list = it.data.list
                        // Clearing first stops repeated refreshes from piling entries onto the
                        // shared list.
                        mList!!.clear()
                        // Takes the first min(size, 5) entries, so 8 results keep indices 0 to 4,
                        // 3 results keep all three, and an empty result leaves the adapter with an
                        // empty list.
                        for (i in 0 until (if(list.size > 5) 5 else list.size)) {
                            mList!!.add(list[i])
                        }
                        mAdapterRank.setList(mList!!)
                    } else {
                        ToastUtil.showToast(it.msg)
                    }
                }, {
                    ToastUtil.showToast("业绩排行获取失败")
                })

    }


    private fun onViewClick(){
        view!!.findViewById<ImageView>(R.id.iv_title_add).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {

                XPopup.Builder(context)
                    .atView(view!!.findViewById<ImageView>(R.id.iv_title_add))
                    .asAttachList(
                        arrayOf("新增业绩", "新增目标"), null,
                        object : OnSelectListener{
                            override fun onSelect(position: Int, text: String?) {

                                // The position follows the array order: 0 is the first label and 1
                                // the second, and the type extra is the only difference between
                                // the two launches.
                                if(position == 0){

                                    val intent = Intent(activity, OneStageNavigationActivity::class.java)
                                    intent.putExtra("type",39)
                                    startActivity(intent)
                                }else if(position == 1){

                                    val intent = Intent(activity, OneStageNavigationActivity::class.java)
                                    intent.putExtra("type",106)  //新增目标
                                    startActivity(intent)
                                }

                            }
                        }
                    )
                    .show()
            }

        })
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventBusMsg) {
        // Only these two event codes refresh both requests; every other EventBusMsg is ignored.
        if(msg.what == 10012 ||
            msg.what == 10029){
            connectNet()
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_achieve_goal
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering when the view is destroyed stops onEvent from calling connectNet, whose
        // callbacks read view!!, after the view is gone.
        EventBus.getDefault().unregister(this)
    }
}
