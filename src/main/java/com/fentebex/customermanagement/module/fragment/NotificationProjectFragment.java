/*
 * Shows a paged list of project notifications for the logged-in employee in a pull-to-refresh
 * RecyclerView. initView registers with EventBus, builds the list and refresh header, then calls
 * initData. initData fetches one page on an IO thread and, back on the main thread, replaces the
 * adapter data for page 1 or appends it for later pages, then advances page. Swipe-down resets
 * page to 1, while load-more reuses the current counter. Bus messages trigger a single-item delete
 * by id and adapter position, or a full reload, and onDestroyView releases the request and
 * unregisters from the bus.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NotificationProjectAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.NotificationProjectResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationProjectFragment extends BaseVfourFragment {


    /**
     * Page size sent as the rows argument of every list request.
     */
    private static final int rows = 20;//每页条数
    TextView titleTvTitle;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recycleView;

    private NotificationProjectAdapter adapter;
    private List<NotificationProjectResult.NotificationProject> dataList;
    /**
     * Next page to request; 1 means the response replaces the list. It is incremented only after a
     * successful non-empty response, so an empty page leaves it unchanged and the next load-more
     * asks for the same page again.
     */
    private int page = 1;
    /**
     * Decides whether the waiting dialog is shown before a request. It is cleared once a response
     * or error closes a showing dialog, so pull-to-refresh and load-more run without the dialog,
     * and the reload event sets it again.
     */
    private boolean firstTime = true;


    @Override
    public void initView(View view) {
        titleTvTitle.setText("项目消息");
        // Registration pairs with the unregister in onDestroyView and must come before any event
        // that should reach onEventMainThread is posted.
        EventBus.getDefault().register(this);
        // dataList must exist before setupRecyclerView hands it to the adapter.
        dataList = new ArrayList<>();
        setupRecyclerView();
        initData();
    }

    private void initData() {
        // Posted before every fetch with no payload; this fragment's own handler ignores this
        // code.
        EventBus.getDefault().post(new EventBusMsg(10004,null));
        // Without userInfo no request is made.
        if(userInfo!=null) {
            // The employee id is what gets sent as the first argument of the list request.
            int company_id = userInfo.getEmployee_id();
            if (firstTime) {
                // The dialog is created from build on first use and reused afterwards.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
            }
            // The subscription is stored in disposable, which the base fragment's unsubscribe call
            // in onDestroyView can act on.
            disposable =   NetworkRequest.getNetworkApi()
                    .getNotificationProjectList(company_id, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NotificationProjectResult>() {@Override
                        public void accept(NotificationProjectResult data) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                    firstTime = false;
                                }
                            }
                            // Both indicators are finished whichever gesture started the request.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(data));
                            if (data.code == 0) {
                                // An empty page changes nothing: the list keeps its items and page
                                // stays put.
                                if (data.data.getList().size() > 0) {
                                    // Example: after a refresh page is 1, so the returned rows
                                    // replace the adapter data and page becomes 2; the next
                                    // load-more requests page 2 and appends its rows.
                                    if (page <= 1) {
                                        refreshCard(data.data.getList());
                                    } else {
                                        loadMoreCard(data.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                // A non-zero code shows the server's message and leaves both the
                                // list and page unchanged.
                                Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new Consumer<Throwable>() {@Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                if (watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                    firstTime = false;
                                }
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Connection errors are reported only for first-page loads; a failed
                            // load-more just stops the spinner.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(mLayoutManager);
        // The adapter receives dataList; later updates go through setData and addData.
        adapter = new NotificationProjectAdapter(getActivity(), dataList);
        recycleView.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Add and remove animations each last 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recycleView.setItemAnimator(animator);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // Header height while refreshing is 140, and it can be pulled out to at most 240.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
                                               @Override
                                               public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                                                   // Resetting page makes the response replace the list
                                                   // instead of appending to it.
                                                   page = 1;
                                                   initData();
                                               }

                                               @Override
                                               public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                                                   // Load-more requests whatever page the last
                                                   // successful response left in page.
                                                   initData();
                                               }
                                           }
        );
    }

    void refreshCard(List<NotificationProjectResult.NotificationProject> data) {
        adapter.setData(data);
    }

    void loadMoreCard(List<NotificationProjectResult.NotificationProject> data) {
        // addData is reached only while dataList exists, which initView sets up.
        if (dataList != null) {
            adapter.addData(data);
        }
    }

    /**
     * Deletes one notification on the server and, when the result code is 0, removes the row at
     * the given adapter position.
     */
    private void deleOneNotificationProject(int newsProjectId, final int position) {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        Log.i("删除",newsProjectId+"删除"+position);
        disposable = NetworkRequest.getNetworkApi()
                .ApiDeleOneNotificationProject(newsProjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult result) throws Exception {
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();

                            }
                        }
                        Log.i("删除",gson.toJson(result)+"结果");
                        if (result.code==0) {
                            // Any exception thrown while removing the row is swallowed, and the
                            // list is left as it is.
                            try {
                                if(adapter!=null){
                                    adapter.removeOneData(position);
                                }
                            }catch (Exception e){

                            }

                        } else {
                            Toast.makeText(getActivity(), "" + result.msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();

                            }
                        }
                            // Unlike the list request, every delete failure is reported to the
                            // user.
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    @Subscribe
    public void onEventMainThread(EventBusMsg msg){
        if (msg.what==10002) {
           // The payload must be a Map with Integer values under news_project_id and position;
           // another type or a missing key fails in the cast or the unboxing.
           Map map = (Map) msg.obj;
            deleOneNotificationProject((Integer) map.get("news_project_id"),(Integer) map.get("position"));
        }else if(msg.what==10003){
            String type = (String) msg.obj;
            // Only the type string project triggers a reload; null and other types are ignored.
            if(type!=null&&type.equals("project")){
                // Setting firstTime shows the waiting dialog again, and page 1 makes the response
                // replace the list.
                firstTime  = true;
                page = 1;
                initData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
        // Balances the register call in initView, so no further events reach this instance after
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes the hosting activity; the view binding wires it to the title back icon.
     */
    void back() {
        getActivity().finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_list;
    }


}
