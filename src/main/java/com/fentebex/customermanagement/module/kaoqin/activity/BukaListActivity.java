/*
 * Shows a paged, filterable list of the records returned by getBukaListBean, with pull-to-refresh,
 * load-more, keyword search and a status drop-down. Every trigger (first display, refresh,
 * load-more, typing, a status pick or an EventBus message) first adjusts the shared fields page,
 * keyword, status or isClear. It then calls connectNet, which sends all filters with the user's
 * ids and merges the response into mList, the list given to mAdapter. The activity registers with
 * EventBus in initView and unregisters in onDestroy.
 */
package com.fentebex.customermanagement.module.kaoqin.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.model.BukaListBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.module.kaoqin.adapter.BukaListAdapter;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 补卡审批列表
 */
public class BukaListActivity extends BaseFragmentActivity {
    /**
     * These view fields are assigned by BukaListActivity_ViewBinding; this class never sets them
     * itself.
     */
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    TextView titleTvTitle;
    EditText etSearchTv;
    ImageView ivClear;
    LinearLayout rootViewBukaListActivity;
    TextView tv_stage;

    /**
     * mTotalPage comes from the last successful response and caps load-more. page is the 1-based
     * page to request next, and every trigger except load-more resets it to 1.
     */
    private int mTotalPage, page;
    private BukaListAdapter mAdapter;
    /**
     * Changed only in place through clear and addAll, after which mAdapter is told to redraw.
     */
    private List<BukaListBean.DataBean.ListBean> mList;
    /**
     * Reused for every request; connectNet overwrites all six keys each time, so no old filter
     * value is left behind.
     */
    private Map<String, Object> mMap;
    // 1.待我审批 2.我创建的 3.抄送给我
    private int query_type;
    // 状态 0：待我审核 1：被我拒绝 2：我已同意 -1：全部
    private int status = 0;
    // 搜索关键字
    private String keyword = "";
    /**
     * Decides whether the next successful response replaces mList (true) or appends to it (false).
     * Only onLoadMore sets it false, and every success or failed load-more sets it back to true. The first load
     * appends to the still-empty list.
     */
    private boolean isClear;
    private MyPopupWindow stagePopWindow;
    /**
     * Labels for the status pop-up. showWindow maps their positions to status values, so their
     * order must match the status codes.
     */
    private ArrayList<String> mListApprovalStatu;
    View line;

    @Override
    public void initView() {
        etSearchTv.setHint("搜索补卡内容");
        // Unregistered in onDestroy; onEvent cannot fire before this line runs.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        mListApprovalStatu = new ArrayList<>();
        mMap = new HashMap<>();
        page = 1;
        mTotalPage = 1;
        mListApprovalStatu.add("等我审批");
        mListApprovalStatu.add("被我拒绝");
        mListApprovalStatu.add("我已同意");
        mListApprovalStatu.add("全部");
        marginTopBar(rootViewBukaListActivity);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves query_type at 0, which matches no case, so the title is not
            // set and 0 is sent as the query type.
            query_type = intent.getIntExtra("query_type", 0);
            switch (query_type) {
                case 1:
                    titleTvTitle.setText(userInfo.getEnterprise_name() + "·待我审批·补卡");
                    break;
                case 2:
                    titleTvTitle.setText(userInfo.getEnterprise_name() + "·我创建的·补卡");
                    break;
                case 3:
                    titleTvTitle.setText(userInfo.getEnterprise_name() + "·抄送给我·补卡");
                    break;
            }
        }
        mAdapter = new BukaListAdapter(mList, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        ProgressLayout header = new ProgressLayout(this);
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh restarts at page 1. isClear keeps whatever the last success or
                // failed load-more set.
                page = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and page 3 already loaded, the toast shows and no
                // request is sent; finishLoadmore still ends the load-more state.
                if (page >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                // Set before page++ so the error handler can recognise a failed load-more and step
                // page back.
                isClear = false;
                page++;
                connectNet();
            }
        });
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every edit, so each keystroke sends a new page-1 request with the whole
                // current text; emptying the field sends an empty keyword.
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                page = 1;
                connectNet();
            }
        });

        // Runs after the listeners are set, with page 1, status 0 and an empty keyword.
        connectNet();
    }

    /**
     * Builds the request from the current fields, subscribes on an io thread and handles the
     * result on the main thread. The new Disposable replaces whatever the disposable field held
     * before.
     */
    private void connectNet() {
        mMap.put("employee_id", userInfo.getEmployee_id());
        mMap.put("enterprise_id", userInfo.getEnterprise_id());
        mMap.put("keyword", keyword);
        mMap.put("query_type", query_type);
        mMap.put("status", status);
        mMap.put("page", page);

        disposable = NetworkRequest.getNetworkApi().getBukaListBean(mMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BukaListBean>() {
            @Override
            public void accept(BukaListBean bukaListBean) throws Exception {
                // Both loading states are ended, because this callback cannot tell whether a
                // refresh or a load-more started the request.
                mRf.finishRefreshing();
                mRf.finishLoadmore();
                // A nonzero code leaves mList, mTotalPage and isClear unchanged and shows no
                // message.
                if (bukaListBean.code == 0) {
                    BukaListBean.DataBean data = bukaListBean.data;
                    mTotalPage = data.totalPage;
                    List<BukaListBean.DataBean.ListBean> props = data.list;
                    if (isClear) {
                        mList.clear();
                    }
                    isClear = true;
                    // Example: page 1 had 10 items and load-more brings 10 more; isClear was
                    // false, so mList grows to 20. A later refresh clears it and refills it with
                    // the 10 items from page 1.
                    mList.addAll(props);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRf.finishRefreshing();
                mRf.finishLoadmore();
                // Only a failed load-more is undone, by moving page back to the last page that
                // loaded. A failed request for page 3 leaves page at 2, so the next load-more asks
                // for 3 again.
                if (!isClear) {
                    page--;
                    isClear = true;
                }
                ToastUtil.showToast("获取数据失败");
            }
        });
    }

    /**
     * Called by the binding for btn_back, iv_clear and iv_stage. iv_clear works through the
     * TextWatcher: emptying the text triggers afterTextChanged, which hides the button and reloads
     * page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.iv_stage:
                showWindow(stagePopWindow, line, mListApprovalStatu, 2);
                break;
        }
    }

    /**
     * flag selects how a chosen position is applied. Only 2, the status filter, is handled, and
     * any choice reloads from page 1.
     */
    private void showWindow(MyPopupWindow window, View line, List<String> mListShow, final int flag) {
        if (window == null) {
            MyPopupWindow.ChooseItemListener1 listener = new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    // Positions 0 to 2 are the status codes 0 to 2 themselves; for example,
                    // picking 被我拒绝 at position 1 sends status 1.
                    if (flag == 2) {
                        // 最后一项“全部”对应 -1
                        if (position == mListApprovalStatu.size() - 1) {
                            status = -1;
                        } else {
                            status = position;
                        }
                        tv_stage.setText(mListApprovalStatu.get(position));
                    }
                    // Runs for every flag, so any pick reloads page 1 with the current filters.
                    page = 1;
                    connectNet();
                }
            };
            window = new MyPopupWindow(BukaListActivity.this, line, mListShow, listener);
        }
        window.showAsDropDown(line);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buka_list;
    }

    /**
     * Event 1004 is posted by BukaShenpiActivity after a successful approval. It reloads page 1
     * with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 1004:
                page = 1;
                connectNet();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops 1004 events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
