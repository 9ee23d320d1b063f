/*
 * Shows a paged, pull-to-refresh list of notices for the logged-in employee and opens a screen for
 * adding one. initView fills the title, setupRecyclerView builds the adapter over dataList and
 * wires the refresh layout, and initData fetches one page at a time. The shared page counter
 * decides which page is requested and whether the result replaces or extends the list. A pull-down
 * refresh or a returning result resets it to 1, and it moves forward only after a non-empty page
 * arrives. The inherited waiting dialog is shown before each request and cancelled in both
 * callbacks.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.NotificationNoticeAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.NotificationNoticeResult;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationNoticeFragment extends BaseVfourFragment{
    /**
     * Filled in from the layout by NotificationNoticeFragment_ViewBinding, and set back to null by
     * its unbind.
     */
    TextView titleTvTitle;
    ImageView ivTitleAdd;
    TwinklingRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private NotificationNoticeAdapter adapter;
    private List<NotificationNoticeResult.NotificationNotice> dataList;

    /**
     * Next page to request, counted from 1; a value of 1 also means the list is cleared before
     * loading and the response replaces its contents.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_notice;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("公告");
        ivTitleAdd.setVisibility(View.VISIBLE);

        // The adapter must exist before initData runs, because initData calls adapter.clearDatas
        // on the first page.
        setupRecyclerView();
        initData();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        dataList = new ArrayList<>();
        // The adapter gets dataList when it is created; later changes go through its setData,
        // addData and clearDatas.
        adapter = new NotificationNoticeAdapter(getActivity(), getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerView);
        // Pull-down resets page to 1, so initData clears and replaces the list; pull-up keeps
        // page, which already points past the last page loaded.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    /**
     * Requests the page held in page for the current employee; when userInfo is null no request is
     * made. Trace: page 1 returns 20 notices, they replace the list and page becomes 2; a
     * load-more then fetches page 2, appends it, and page becomes 3.
     */
    private void initData() {
        if (page == 1) {
            adapter.clearDatas();
        }
        if (userInfo != null) {
            int employee_id = userInfo.getEmployee_id();
            // Creates the waiting dialog on first use and reuses it afterwards, showing it only if
            // it is not already visible.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = NetworkRequest.getNetworkApi().getNotificationNoticeList(employee_id, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NotificationNoticeResult>() {
                                   @Override
                                   public void accept(NotificationNoticeResult result) throws Exception {
                                       if (watingDialog != null) {
                                           if (watingDialog.isShowing()) {
                                               watingDialog.cancel();
                                           }
                                       }
                                       // Both spinners are finished whichever gesture started the
                                       // request, so neither is left running.
                                       refreshLayout.finishRefreshing();
                                       refreshLayout.finishLoadmore();

                                       gson.toJson(result);

                                       // A non-zero code shows the server's msg; code 0 with null
                                       // data leaves the list as it is.
                                       if (result.code == 0) {
                                           if (result.data != null) {
                                               if (result.data.getList().size() > 0) {
                                                   if (page <= 1) {
                                                       refreshData(result.data.getList());
                                                   } else {
                                                       loadMoreData(result.data.getList());
                                                   }
                                                   // Advanced only after a non-empty page, so after an
                                                   // empty page the next load-more asks for the same
                                                   // page again.
                                                   page++;
                                               } else {
                                                   Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
                                               }
                                           }
                                       } else {
                                           Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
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
                                       refreshLayout.finishRefreshing();
                                       refreshLayout.finishLoadmore();
                                       // A network failure is reported only on the first page; a
                                       // failed load-more just stops the spinner and leaves page
                                       // unchanged for a retry.
                                       if (page <= 1) {
                                           Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                                       }
                                   }
                               }

                    );
        }
    }

    /**
     * Replaces the adapter's contents; a null list leaves them as they were.
     */
    void refreshData(List<NotificationNoticeResult.NotificationNotice> list) {
        if (list != null) {
            adapter.setData(list);
        }

    }

    /**
     * Appends a further page to the adapter.
     */
    void loadMoreData(List<NotificationNoticeResult.NotificationNotice> list) {
        if (dataList != null) {
            adapter.addData(list);
        }
    }

    /**
     * Shared click handler for the back view and the add icon, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.iv_title_add:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                // Starts OneStageNavigationActivity with type 50 and request code 28.
                intent.putExtra("type", 50);

                startActivityForResult(intent, 28);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when the started activity returns result code 28 with a
        // non-null Intent; the request code is not checked.
        if (data != null) {
            if (resultCode == 28) {
                try {
                    page = 1;
                    initData();
                } catch (Exception e) {

                }
            }
        }
    }
}
