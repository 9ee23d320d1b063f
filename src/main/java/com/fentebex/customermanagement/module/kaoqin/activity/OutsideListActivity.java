/*
 * Shows a paged, searchable list of outside-trip approval records for the current employee,
 * filtered by query_type from the launching intent and by an approval status picked from a
 * drop-down. initView sets up the refresh layout and the search box, then makes the first load.
 * Every path (pull-to-refresh, load more, typing, a status choice, the 1004 event) ends in
 * connectNet, which sends the shared page, keyword, status and query_type fields to outsideList.
 * The isClear flag decides whether a successful response replaces mList or is appended to it, and
 * page, mTotalPage and isClear together carry the paging state between calls. EventBus
 * registration in initView is paired with unregistering in onDestroy.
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
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.OutsideListBean;
import com.fentebex.customermanagement.module.kaoqin.adapter.OutsideListAdapter;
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

public class OutsideListActivity extends BaseFragmentActivity {

    EditText etSearchTv;
    ImageView ivClear;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    LinearLayout rootViewOutside_list;
    TextView tv_stage;
    View line;

    private List<OutsideListBean.DataBean.ListBean> mList;
    private OutsideListAdapter mAdapter;
    private int query_type;//1.待我审批 2.我创建的 3.抄送给我
    /**
     * One-based page to request next; every path resets it to 1 except load more, which increments
     * it.
     */
    private int page;
    private Map<String, Object> mMap;
    /**
     * Total page count from the last successful response; it starts at 1, so load more stops
     * before any data has arrived.
     */
    private int mTotalPage;
    /**
     * When true, the next successful response clears mList before adding. Only onLoadMore sets it
     * false, so that page is appended, and each success or rolled-back failure sets it back to
     * true. It starts false, so the very first load appends to the empty list.
     */
    private boolean isClear;
    private String keyword = "";
    private MyPopupWindow stagePopWindow;
    TextView titleTvTitle;

    /**
     * Starts at 0, the first entry of mListApprovalStatu, and is sent with every request.
     */
    private int status;//0.等我审批 1.被我拒绝 2.我已同意 -1.全部
    /**
     * Labels for the status drop-down; each label's index is its status code, except the last
     * label, which maps to -1.
     */
    private ArrayList<String> mListApprovalStatu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_outside_list;
    }

    @Override
    public void initView() {

        EventBus.getDefault().register(this);
        etSearchTv.setHint("输入外出内容");
        mList = new ArrayList<>();
        mListApprovalStatu = new ArrayList<>();
        mListApprovalStatu.add("等我审批");
        mListApprovalStatu.add("被我拒绝");
        mListApprovalStatu.add("我已同意");
        mListApprovalStatu.add("全部");
        mMap = new HashMap<>();
        page = 1;
        mTotalPage = 1;
        marginTopBar(rootViewOutside_list);
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent; then no case matches and the title is not
            // set here.
            query_type = intent.getIntExtra("query_type", 0);
            switch (query_type) {
                case 1://待我审批
                    titleTvTitle.setText(userInfo.getEnterprise_name() + "·待我审批·外出");
                    break;
                case 2://我创建的
                    titleTvTitle.setText(userInfo.getEnterprise_name() + "·我创建的·外出");
                    break;
                case 3://抄送给我
                    titleTvTitle.setText(userInfo.getEnterprise_name() + "·抄送给我·外出");
                    break;
            }
        }
        mAdapter = new OutsideListAdapter(mList, this);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        ProgressLayout headView = new ProgressLayout(this);
        mRf.setHeaderView(headView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Goes back to page 1 without touching isClear, which is true after any finished
                // request, so the response replaces mList.
                page = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and page 3, no request is made and the footer closes
                // at once; with page 2, page becomes 3 and the response is appended.
                if (page >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    page++;
                    isClear = false;
                    connectNet();
                }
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
                // Each edit, including clearing through iv_clear, reloads from page 1 with the new
                // keyword; there is no delay, so every keystroke sends a request.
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
        // First load: page 1, empty keyword, status 0.
        connectNet();
    }

    private void connectNet() {
        // mMap is reused, so all six keys are overwritten on each call and the request carries the
        // current field values.
        mMap.put("employee_id", userInfo.getEmployee_id());
        mMap.put("enterprise_id", userInfo.getEnterprise_id());
        mMap.put("keyword", keyword);
        mMap.put("query_type", query_type);
        mMap.put("status", status);
        mMap.put("page", page);
        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch views; the Disposable is kept in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi()
                .outsideList(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutsideListBean>() {
                    @Override
                    public void accept(OutsideListBean outsideListBean) throws Exception {
                        // Both finish calls run on every response, so whichever indicator is
                        // showing gets closed.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // With a nonzero code only the indicators are closed; mList stays as it
                        // was.
                        if (outsideListBean.code == 0) {
                            OutsideListBean.DataBean data = outsideListBean.data;
                            mTotalPage = data.totalPage;
                            List<OutsideListBean.DataBean.ListBean> list = data.list;
                            if (isClear) {
                                mList.clear();
                            }
                            // Set back to true so that later refreshes and searches replace the
                            // list.
                            isClear = true;
                            mList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // Only a failed load more (isClear false, page above 1) is rolled back:
                        // page returns to the last loaded page, so the next load more asks for the
                        // same page again, and isClear is restored.
                        if (!isClear && page > 1) {
                            page--;
                            isClear = true;
                        }
                        ToastUtil.showToast("获取数据失败");
                    }
                });
    }

    /**
     * Handles the clicks bound for ll_back, iv_clear and ll_choice_stage; clearing the text fires
     * afterTextChanged, which reloads.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.ll_choice_stage://选择审批状态
                showWindow(stagePopWindow, line, mListApprovalStatu, 2);
                break;
        }
    }

    /**
     * @param popupWindow 已有的弹窗，为空时新建
     * @param parent      弹窗依附的控件
     * @param list        要显示的List
     * @param flag        用来区分显示哪一控件的数据 2.审批状态
     */
    private void showWindow(MyPopupWindow popupWindow, View parent, List<String> list, int flag) {
        // With a null window, one is built whose item callback turns the chosen index into status,
        // updates tv_stage and reloads from page 1.
        if (popupWindow == null) {
            popupWindow = new MyPopupWindow(this, parent, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int i) {
                    if (flag == 2) {
                        // Example: choosing index 3 ("全部") sends -1, while index 1 sends 1.
                        if (i == mListApprovalStatu.size() - 1) {
                            status = -1;
                        } else {
                            status = i;
                        }
                        tv_stage.setText(mListApprovalStatu.get(i));
                    }
                    // This runs for any flag, so the reload happens even when flag is not 2.
                    page = 1;
                    connectNet();
                }
            });
        }
        popupWindow.showAsDropDown(parent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // 1004 is posted by OutsideShenpiActivity after a successful approval. The list is
        // requested again from page 1 with the current keyword and status.
        if (msg.what == 1004) {
            page = 1;
            connectNet();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
