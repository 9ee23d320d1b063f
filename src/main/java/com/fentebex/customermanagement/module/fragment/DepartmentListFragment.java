/*
 * Shows a paged list of departments in a pull-to-refresh RecyclerView and lets the user add one
 * through a popup dialog. DepartmentListFragment_ViewBinding fills in the view fields and wires
 * the click handlers, and initView uses those fields directly, so it relies on that binding having
 * run. Pull-down and pull-up both go through initData, which fetches one page of rows items off
 * the main thread and then, on the main thread, either replaces or appends to the adapter
 * depending on page. A successful add resets page to 1 and reloads, so the new department appears
 * after a full refresh.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.DepartmentListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.DepartmentResult;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.widgets.PopupDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DepartmentListFragment extends BaseVfourFragment {

    /**
     * Left package-private and unassigned here because the binding class sets these four and nulls
     * them on unbind.
     */
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recycleView;

    private DepartmentListAdapter adapter;
    /**
     * Page size sent with every list request.
     */
    private static final int rows = 20;
    /**
     * Next page to request, starting at 1; it only advances after a page comes back non-empty, and
     * a refresh or a successful add sets it back to 1.
     */
    private int page = 1;
    /**
     * Limits the blocking waiting dialog in initData to the initial load; it becomes false once a
     * response or error cancels a showing dialog.
     */
    private boolean firstTime = true;
    private PopupDialog addDepartDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_department_list;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("部门");
        ivTitleAdd.setVisibility(View.VISIBLE);
        // 设置RecycleView
        setupRecyclerView();
        initData();
    }

    private void initData() {
        // Without userInfo the method requests nothing.
        if(userInfo != null) {
            userInfo.getEmployee_id();
            if(firstTime) {  // 第一次打开该页面，需要等待加载数据
                // The first call creates watingDialog from build.show(); later calls only reshow
                // it if it is hidden.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi()
                    .getDepartmentList(page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DepartmentResult>() {
                        @Override
                        public void accept(DepartmentResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // The same callback serves both refresh and load-more, so both
                            // indicators are ended whichever gesture started the request.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(result));
                            if (result.code == 0) {
                                // An empty list leaves page unchanged, so the next load-more asks
                                // for the same page again. Example: page 1 returns 20 items,
                                // replaces the list and page becomes 2; page 2 returns 5, which
                                // are appended, and page becomes 3; page 3 returns none and page
                                // stays 3.
                                if(result.data.getList().size() > 0) {
                                    if (page <= 1) {
                                        refreshCard(result.data.getList());
                                    } else {
                                        loadMoreCard(result.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                // A non-zero code shows the server message and leaves both page
                                // and the list as they were.
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // A failed load-more keeps the current list and shows nothing; only a
                            // first-page failure shows the connection toast.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        // 初始化列表与DepartmentListAdapter
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        adapter = new DepartmentListAdapter();
        recycleView.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Additions and removals each animate over 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recycleView.setItemAnimator(animator);
        // 刷新布局
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(progressLayout);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // Sets the header height and its maximum stretch; setTargetView then ties the refresh
        // gestures to the list.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recycleView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page before initData makes the response replace the list instead of
                // appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses page as left by the last non-empty response.
                initData();
            }
        });
    }

    void refreshCard(List<DepartmentResult.Department> cards) {
        // Replaces the adapter contents with the first page.
        adapter.setDataList(cards);
    }

    void loadMoreCard(List<DepartmentResult.Department> cards) {
        // Appends a later page after the existing rows.
        adapter.addItems(cards);
    }

    void addDepart(){
        // The dialog is built once and reused; its callback passes the entered name to
        // toAddDepart.
        if(addDepartDialog==null){
            addDepartDialog = new PopupDialog(getActivity(), new PopupDialog.AddDepartmentListener() {
                @Override
                public void addDepartment(String departName) {
                    toAddDepart(departName);
                }
            });
        }
        addDepartDialog.show();
    }

    /** 添加部门 */
    private void toAddDepart(String departName) {
        // Unlike initData, this shows the waiting dialog on every add, whatever firstTime holds.
        if(userInfo != null) {
            int employeeId = userInfo.getEmployee_id();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = NetworkRequest.getNetworkApi()
                    .getSaveDepartment(employeeId, departName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("数据temp", gson.toJson(result));
                            if (result.code == 0) {
                                // On success the list is reloaded from page 1 so the new
                                // department appears.
                                page = 1;
                                initData();
                            } else {
                                // A null message falls back to a generic failure toast.
                                if(result.msg != null) {
                                    Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "添加失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Network errors here always show a toast, unlike load-more errors in
                            // initData.
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    void back(){
        // Closes the host activity, not just this fragment.
        getActivity().finish();
    }
}
