/*
 * Shows one person's work logs of a single type as a paged list with pull-to-refresh and
 * load-more. initView reads the arguments, sets up the list and refresh layout in
 * setupRecyclerView, then calls getData. getData requests page `page` of 20 rows and passes the
 * reply to refreshCard, which replaces the list and toggles the empty view for the first page, or
 * to loadMoreCard, which appends for later pages. Pull-to-refresh, EventBus messages and a result
 * code 17 from a child screen each reset the shared page counter, and some also reset firstTime or
 * log_type, before calling getData again. The view fields are filled in by
 * DailyLogDetailListFragment_ViewBinding.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DailyLogAdapter1;
import com.fentebex.customermanagement.adapter.StringListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DailyLogResult;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailyLogDetailListFragment extends BaseVfourFragment {
    private DailyLogAdapter1 adapter;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerview;

    TextView mTvTitle;
    RelativeLayout mEmpty;
    /**
     * Page size, sent as the rows argument of every getDailyLog request.
     */
    private static final int rows = 20;//分页数量
    /**
     * Next page to request, starting at 1; getData advances it only after a successful, non-empty
     * reply, so after pages 1 and 2 have loaded it holds 3.
     */
    private int page = 1;
    private String mData;
    /**
     * type comes from the arguments; log_type starts equal to it and is the value getData sends,
     * and a 10008 message can change log_type without touching type.
     */
    private int type = 1;
    private int log_type = 1;
    /**
     * Set back to true after every successful reply.
     */
    private boolean isOver=true;//滚动底部是否过载

    /**
     * Employee id sent to the server; it stays 0 unless the team overload was used with isFromTeam
     * true.
     */
    private int employee_id;

    /**
     *
     * @param type 保存是日报周报月报哪一种
     */
    public static DailyLogDetailListFragment newInstance(int type) {
        // Only the type is stored, so initView skips the team branch and employee_id stays 0.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        DailyLogDetailListFragment fragment = new DailyLogDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     *
     * @param type 保存是日报周报月报哪一种
     * @param employee_id 保存要查询的下属id
     * @param name  保存要查询的下属名字
     * @param isFromTeam  保存是否是从我的团队点击进来的
     * @param start_time    保存当前查的开始时间
     */
    public static DailyLogDetailListFragment newInstance(int type, int employee_id, String name, boolean isFromTeam,String start_time) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("id", employee_id);
        bundle.putString("name", name);
        // Stored under start_date, the key initView reads back into mStartTime; none of these
        // extras are read unless isFromTeam is true.
        bundle.putString("start_date", start_time);
        bundle.putBoolean("isFromTeam", isFromTeam);
        DailyLogDetailListFragment fragment = new DailyLogDetailListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<String> typeList;
    private StringListAdapter typeListAdapter;
    private BottomSheetDialog setTypeDialog = null;
    private int mWeek;
    private int mDay;
    private int mMonth;
    private boolean firstTime = true;
    /**
     * Date range sent with every request; both default to empty, only mStartTime is ever filled
     * (from the team arguments), and mEndTime goes out as an empty string.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private int mYear;
    private int mMonthDay;


    @Override
    public void initView(View view) {
        // Must be registered before a message is posted in order to receive it; onDestroyView
        // unregisters, so the two stay paired for each view.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing type falls back to 1, the daily log.
            type = bundle.getInt("type", 1);
            log_type = type;
            if (bundle.getBoolean("isFromTeam")) {//如果是从点击我的团队下级进来的 则查询下级的 在标题写上下级名字
                String name = bundle.getString("name");
                mStartTime = bundle.getString("start_date", "");
                mTvTitle.setText(name);
                employee_id = bundle.getInt("id");
                mTvTitle.setText(name+"的工作日志");
            }
        }

        // The adapter has to exist before getData, whose callback hands results to it through
        // refreshCard or loadMoreCard.
        setupRecyclerView();
        getData();
    }

    private void setupRecyclerView() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new DailyLogAdapter1(getActivity(), this);
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);//RecyclerView添加删除item时间
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        // The header floats over the list while refreshing; it rests at a height of 140 and can be
        // pulled to at most 240.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);// 							//最大长度
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout1) {
                // A pull restarts from page 1 and clears the adapter first, so the reply replaces
                // the list instead of adding to it. firstTime is left as is, so the header spinner
                // shows progress, not the waiting dialog.
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout1) {
                // Load-more reuses the current page value, which already points one past the last
                // page loaded.
                getData();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_log_detail_list;
    }

    /**
     * 刷新页面 第一页
     */
    void refreshCard(List<DailyLogResult.DailyLog> list) {
        Log.i("哈哈哈临时", list.size()+"哈");
        // Callers must pass a non-null list; getData only calls this with a non-empty one. An
        // empty list swaps the refresh layout out for the mEmpty placeholder, and any other size
        // shows the list again.
        adapter.setDataList(list);
        if (list.size()==0){
            mEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            mEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载更多
     */
    void loadMoreCard(List<DailyLogResult.DailyLog> list) {
        // Appends to the items the adapter already holds and leaves the empty view alone.
        adapter.addItems(list);
    }
    //刷新数据
    @Subscribe
    public void onEventMainThread(EventBusMsg message) {
        // Message 1 reloads from page 1 with the waiting dialog. Message 10008 does the same after
        // switching log_type to the value in obj, which DailyLogListFragment.setLogType posts as
        // 1, 2 or 3. The adapter is not cleared here; the page-1 reply goes through refreshCard,
        // which replaces the list.
        if (message.what == 1) {
            page = 1;
            firstTime=true;
            getData();
        }else if (message.what==10008){
            // The cast unboxes obj, so a 10008 message whose obj is null or not an Integer throws
            // here.
            log_type= (int) message.obj;
            page=1;
            firstTime=true;
            getData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the base class's unsubscribe, then drops the EventBus registration made in
        // initView.
        unsubscribe();
        EventBus.getDefault().unregister(this);
    }
    //返回
    void finishPage() {
        getActivity().finish();
    }
    //读接口
    private void getData() {
        // No request is made while userInfo is null.
        if (null != userInfo) {
            // The blocking waiting dialog is shown only while firstTime is true; it is created
            // once from build and after that reshown only if it is hidden.
            if (firstTime){
                if (null==watingDialog){
                    watingDialog = build.show();
                }else{
                    if (!watingDialog.isShowing()){
                        watingDialog.show();
                    }
                }
            }
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // where the callbacks can touch views; the returned Disposable replaces any earlier
            // one in disposable.
            disposable = NetworkRequest.getNetworkApi().getDailyLog(employee_id, mStartTime, mEndTime, log_type, page, rows,-1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DailyLogResult>() {
                        @Override
                        public void accept(DailyLogResult result) throws Exception {
                            // firstTime becomes false only when a dialog was actually showing and
                            // is closed here.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime=false;
                            }
                            // Both indicators are stopped whatever started the request, because
                            // the callback cannot tell a pull from a load-more.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(result));
                            if (result.code == 0) {
                                // An empty list changes nothing: page is not advanced, and neither
                                // the adapter nor the empty view is updated. Example: page 1
                                // returns 20 items, so refreshCard runs and page becomes 2; a
                                // load-more then returns 5, so loadMoreCard runs and page becomes
                                // 3.
                                if (result.data.getList().size() > 0) {
                                    if (page <= 1) {
                                        refreshCard(result.data.getList());
                                    } else {
                                        loadMoreCard(result.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                // A non-zero code shows the server's msg and leaves page
                                // unchanged.
                                Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                            }
                            isOver=true;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime=false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Connection errors are shown only for first-page loads; a failed
                            // load-more just stops its indicator and keeps page, so the next
                            // attempt asks for the same page.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only resultCode 17 with a non-null Intent triggers a reload, and requestCode is
            // ignored; the adapter is cleared before page 1 is fetched.
            if (resultCode == 17) {//是否是详情返回了 是的话需要刷新页面
                page = 1;
                if (adapter != null) {
                    adapter.setDataList(null);
                }
                getData();
            }
        }
    }
}
