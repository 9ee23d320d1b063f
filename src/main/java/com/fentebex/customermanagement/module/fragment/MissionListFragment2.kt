/*
 * Shows a paged, filterable task list for the current employee, with counters for completed,
 * ongoing and cancelled tasks. initView fills the shared query map mMap with team, employee, page,
 * type, status and executors_type, then wires every control to edit that map and call connectNet.
 * The search box adds or removes "keyword", the two drop-downs set executors_type or status, and
 * refresh or load-more set page. connectNet sends the whole map, then either replaces or extends
 * mList depending on whether page is 1. An EventBus message whose what is 7 also restarts from
 * page 1.
 */
package com.fentebex.customermanagement.module.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.fentebex.customermanagement.R
import com.fentebex.customermanagement.adapter.MissionList2Adapter
import com.fentebex.customermanagement.base.BaseApplication
import com.fentebex.customermanagement.base.BaseVfourFragment
import com.fentebex.customermanagement.model.EventBusMsg
import com.fentebex.customermanagement.model.MissionListBean
import com.fentebex.customermanagement.module.activity.TwoStageNavigationActivity
import com.fentebex.customermanagement.network.NetworkRequest
import com.fentebex.customermanagement.utils.ToastUtil
import com.fentebex.customermanagement.widgets.MyPopupWindow
import com.lcodecore.tkrefreshlayout.IHeaderView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MissionListFragment2 : BaseVfourFragment(), View.OnClickListener {

    private var mAdapter: MissionList2Adapter?=null

    private var title_tv_title: TextView?=null
    private var iv_title_add: ImageView?=null

    /**
     * teamId and teamName are only passed on to the add-task screen; the query map takes its
     * team_id from the same condition separately.
     */
    private var teamId: Int =0
    private var teamName: String =""

    private var keyword: String = ""



    override fun getLayoutId(): Int {
        return R.layout.fragment_mission_list2
    }


    override fun initView(rootView: View?) {
        // A user with power_type 1 who has picked a team (choose_id not 0) works in that team;
        // everyone else falls back to their own team.
        if (userInfo.power_type==1&&BaseApplication.choose_id!=0){
            teamId= BaseApplication.choose_id
            teamName= BaseApplication.chooseName
        }else{
            teamId= userInfo.team_id
            teamName= userInfo.team_name
        }

        // Paired with the unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this)

        title_tv_title=rootView?.findViewById(R.id.title_tv_title)
        iv_title_add=rootView?.findViewById(R.id.iv_title_add)
        title_tv_title?.text="任务·"+userInfo.employee_name
        iv_title_add?.visibility=View.VISIBLE
        iv_title_add?.setOnClickListener(this)

        mAdapter= MissionList2Adapter(activity!!)
        // mList and mMap must be set before connectNet runs at the end of setup, since connectNet
        // sends mMap and appends to mList through ?. calls that skip the work on null.
        mList= LinkedList()
        mMap=HashMap()
        if (userInfo.power_type==1&&BaseApplication.choose_id!=0){
            mMap?.put("team_id", BaseApplication.choose_id)
        }else{
            mMap?.put("team_id",userInfo.team_id)
        }
        mMap?.put("employee_id",userInfo.employee_id)
        // Starting filters line up with the first entry of each drop-down: executors_type 1 is
        // index 0 plus 1, and status 0 is index 0.
        mMap?.put("page",mPage)
        mMap?.put("type",1)
        mMap?.put("status",0)
        mMap?.put("executors_type",1)

        // Order matters: showWindow maps a picked position i to executors_type i+1, so these four
        // labels stand for values 1 to 4.
        mListImplement.add("我执行的")
        mListImplement.add("抄送我的")
        mListImplement.add("我创建的")
        mListImplement.add("我转交的")

        // Status takes the index directly, so these three labels give 0, 1 and 2.
        mListState.add("进行中")
        mListState.add("已取消")
        mListState.add("已完成")

        view!!.findViewById<LinearLayout>(R.id.ll_implement).setOnClickListener(this)
        view!!.findViewById<LinearLayout>(R.id.ll_state).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)

        val header = ProgressLayout(context)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setHeaderView(header as IHeaderView)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setFloatRefresh(true)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).setOnRefreshListener(object :RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                super.onRefresh(refreshLayout)
                // A pull-down always restarts at page 1, which makes connectNet clear mList before
                // adding the reply.
                mPage=1

                mMap?.put("page",mPage)

                connectNet()
            }


            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                super.onLoadMore(refreshLayout)
                // Example: with TotalPage 3 and mPage 3, load-more only shows the toast and closes
                // the footer; with mPage 2 it asks for page 3 and appends the result.
                if (mPage>=mTotalPage){
                    ToastUtil.showToast("没有更多了")
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                }else{
                    mPage+=1
                    mMap?.put("page",mPage)

                    connectNet()
                }
            }
        })

        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        view!!.findViewById<RecyclerView>(R.id.rv).adapter=mAdapter

        // This first fetch runs before the search watcher is attached, so it never carries a
        // keyword.
        connectNet()

        view!!.findViewById<EditText>(R.id.et_search_tv).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Each keystroke resets to page 1 and fires a new request; an empty box removes
                // the keyword key instead of sending an empty string.
                keyword= s.toString()
                mPage=1
                mMap?.put("page",mPage)
                if(TextUtils.isEmpty(s)){
                    view!!.findViewById<ImageView>(R.id.iv_clear).visibility =View.GONE
                    mMap!!.remove("keyword")
                    connectNet()

                }else{
                    view!!.findViewById<ImageView>(R.id.iv_clear).visibility =View.VISIBLE
                    mMap!!.put("keyword",keyword)
                    connectNet()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }



    /**
     * mPage and mTotalPage both start at 1, so load-more does nothing until a reply reports a
     * larger TotalPage.
     */
    private var mPage: Int =1

    private var mTotalPage: Int=1



    private var mList: LinkedList<MissionListBean.DataBean.ListBean>?=null

    private var mListImplement: ArrayList<String> = ArrayList()

    private var mListState: ArrayList<String> = ArrayList()

    private var mMap: MutableMap<String, Any>?=null

    private var mWindowImplement: MyPopupWindow?=null

    private var mWindowState: MyPopupWindow?=null

    private fun connectNet(){
        // Each call overwrites disposable with the new subscription; both callbacks close the
        // refresh and load-more indicators first so neither stays shown.
        disposable=NetworkRequest.getNetworkApi()!!.getMissionList(mMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :Consumer<MissionListBean>{
                override fun accept(it: MissionListBean) {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                    // A nonzero code shows the message and leaves the list, the page count and the
                    // counters as they were.
                    if (it.code!=0){
                        ToastUtil.showToast(it.msg)
                        return
                    }
                    mTotalPage=it.data.TotalPage
                    val mMiddleList=it.data.list

                    // Page 1 replaces the list and later pages append, so the adapter always
                    // receives the full accumulated list.
                    if (mPage==1){
                        mList?.clear()
                    }
                    mList?.addAll(mMiddleList)
                    mAdapter?.setList(mList)

                    // The counters come from each reply's totals; tv_unfinish_num shows
                    // task_cancel.
                    view!!.findViewById<TextView>(R.id.tv_finish_num).text=""+it.data.task_complete
                    view!!.findViewById<TextView>(R.id.tv_ongoning_num).text=""+it.data.task_conduct
                    view!!.findViewById<TextView>(R.id.tv_unfinish_num).text=""+it.data.task_cancel
                }
            },object :Consumer<Throwable>{
                override fun accept(it: Throwable) {
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishLoadmore()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.rf).finishRefreshing()
                    ToastUtil.showToast("获取数据失败，请重新刷新")
                }

            })

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_title_add->{
                val intent=Intent(activity,TwoStageNavigationActivity::class.java)
                // Hands the add screen the team chosen in initView as tempTeamId and tempTeamName,
                // with request code 7.
                intent.putExtra("type",14)
                    intent.putExtra("tempTeamId",teamId)
                    intent.putExtra("tempTeamName",teamName)
                startActivityForResult(intent,7)
            }
            R.id.ll_implement->{
                showWindow(mWindowImplement,view!!.findViewById(R.id.view_2),mListImplement,1)
            }
            R.id.ll_state->{
                showWindow(mWindowState,view!!.findViewById(R.id.view_2),mListState,2)
            }
            R.id.iv_clear->{
                // Clearing the text fires afterTextChanged, which hides this button, removes the
                // keyword and reloads page 1.
                view!!.findViewById<EditText>(R.id.et_search_tv).setText("")
            }
        }
    }

    private fun showWindow(window: MyPopupWindow?, view: View, list: List<String>, flag: Int) {
        // A new MyPopupWindow is built whenever the passed window is null; its listener captures
        // flag and list, so picking item i writes the matching query key and label, then reloads
        // from page 1.
        val middleWindow = window ?: MyPopupWindow(context, view, list, object :
            MyPopupWindow.ChooseItemListener1 {
            override fun choosedItem(i: Int) {
                when(flag){
                    1-> {
                        mMap?.put("executors_type", i+1)
                        this@MissionListFragment2.view!!.findViewById<TextView>(R.id.tv_implement).text = list[i]
                    }
                    2-> {
                        mMap?.put("status", i)
                        this@MissionListFragment2.view!!.findViewById<TextView>(R.id.tv_state).text = list[i]
                    }
                }
                mPage=1
                mMap?.put("page", mPage)

                connectNet()
            }
        })
        middleWindow.showAsDropDown(view)
    }



    /*
    这个是界面被销毁的时候
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /*
    收到新增任务的消息后，从第一页重新刷新列表
     */
    @Subscribe
    public fun onEventMainThread(event: EventBusMsg) {
        // Only what 7 is handled and other messages are ignored; resetting page to 1 makes
        // connectNet rebuild the list from scratch.
        when(event.what){
            //刚增加任务返回的
            7->{
                mPage=1
                mMap?.put("page", 1)
                connectNet()
            }
        }
    }

}
