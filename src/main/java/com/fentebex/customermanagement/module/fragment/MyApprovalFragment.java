/*
 * Shows a paged, pull-to-refresh list of approvals, chosen by an approver type and an optional
 * copy mode read from the fragment arguments. initView builds one shared request map, mapWait, and
 * wires up the list, the refresh callbacks, the filter popup and the search box. Every reload path
 * edits that map and calls connectNet: refresh, load more, typing, EventBus messages and the
 * popup's reset callback. connectNet picks the copy-list or approver-list endpoint, then replaces
 * or extends mListWait according to isClearWait. initView needs the view fields already bound, as
 * MyApprovalFragment_ViewBinding does. Its EventBus registration is paired with onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApproverAllListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.ApproverListBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.network.api.NetworkApi;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.ApprovalCheckWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.Observable;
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

public class MyApprovalFragment extends BaseVfourFragment implements
        ApprovalCheckWindow.ClickDefine {
    RelativeLayout rlSearch;
    LinearLayout ll_search;
    RelativeLayout rlScreen;
    EditText tvSearchTv;
    RelativeLayout rlSearchLaybel;

    TwinklingRefreshLayout mRf;
    RecyclerView mRv;
    View mView;

    /**
     * The right-side filter popup built in initView and shown by a click on rl_screen.
     */
    private BasePopupView mScreenWindow;
    private ApproverAllListAdapter adapterWait;
    /**
     * The one request map that every reload mutates in place. In copy mode, connectNet removes
     * keys from it for good.
     */
    private HashMap<String, Object> mapWait;
    private int approver_type;
    private boolean is_copy;
    /**
     * The 1-based page last requested. totalPage comes from the latest successful response.
     */
    private int pageWait = 1;
    private List<ApproverListBean.DataBean.ListBean> mListWait;
    private int totalPage = 1;
    /**
     * When true, the next successful response replaces the list instead of appending to it.
     */
    private boolean isClearWait = false;
    private String keyword;

    @Override
    public void initView(View view) {
        // A fragment created without getInstance has no arguments, so approver_type stays 0 and
        // is_copy stays false.
        Bundle bundle = getArguments();
        adapterWait = new ApproverAllListAdapter(getActivity());
        if (bundle != null) {
            approver_type = bundle.getInt("approver_type");
            boolean isShowTitle = bundle.getBoolean("show_title", false);
            is_copy = bundle.getBoolean("is_copy", false);
            // The title text, and the adapter's "chaosong" type, are set only when show_title is
            // true. Any approver_type other than 1 or 2 takes the last branch.
            if (isShowTitle) {
                mView.setVisibility(View.VISIBLE);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                if (approver_type == 1) {
                    tvTitle.setText("待我审批");
                } else if (approver_type == 2) {
                    tvTitle.setText("我已审批");
                } else {
                    adapterWait.setType("chaosong");
                    tvTitle.setText("抄送我的");
                }
            }
        }
        EventBus.getDefault().register(this);
        ProgressLayout header = new ProgressLayout(getContext());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mapWait = new HashMap<>();
        mapWait.put("employee_id", userInfo.getEmployee_id());
        mapWait.put("enterprise_id", userInfo.getEnterprise_id());
        // -1 is the starting value for type and status. In copy mode connectNet removes these keys
        // whenever they still hold -1.
        mapWait.put("type", -1);
        mapWait.put("approver_type", approver_type);
        mapWait.put("status", -1);
        mapWait.put("page", pageWait);
        mListWait = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mRv.setAdapter(adapterWait);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down restarts from page 1 and replaces the list.
                isClearWait = true;
                pageWait = 1;
                mapWait.put("page", pageWait);
                connectNet(mapWait);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, with totalPage 3 and pageWait 3, this shows a toast and stops the
                // load-more spinner without sending a request.
                if (pageWait >= totalPage) {
                    ToastUtil.showToast("没有更多了");
                    mRf.finishLoadmore();
                    return;
                }
                pageWait++;
                mapWait.put("page", pageWait);
                // Clearing the flag makes the next page append to the items already shown.
                isClearWait = false;
                connectNet(mapWait);
            }
        });

        // The popup reports a reset through clickDefineListener, because this fragment registers
        // itself as its ClickDefine.
        ApprovalCheckWindow mWindow = new ApprovalCheckWindow(getContext(), false, getActivity(), userInfo.getEmployee_id());
        mWindow.setOnclickDefine(this);
        mScreenWindow = new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true)
                .asCustom(mWindow);
        tvSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is stored as "", so the keyword key is always present once typing
                // starts.
                if (TextUtils.isEmpty(s)) {
                    keyword = "";
                } else {
                    keyword = s.toString();
                }
                // Every text change sends a new page-1 request that replaces the list.
                isClearWait = true;
                pageWait = 1;
                mapWait.put("page", 1);
                mapWait.put("keyword", keyword);
                connectNet(mapWait);
            }
        });
        connectNet(mapWait);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_approval;
    }

    /**
     * Bound to rl_search, rl_screen and tv_cancel. tv_cancel shrinks the search label from 1 to
     * 0.1, and rl_search grows it from 0.1 to 1.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                animateItem(1, 1, 0.1f, 0.1f, false);
                break;
            case R.id.rl_screen:
                mScreenWindow.show();
                break;
            case R.id.rl_search:
                animateItem(0.1f, 0.1f, 1, 1, true);
                break;
        }
    }

    /**
     * Callers always pass mapWait, so removals from map and from mapWait hit the same object. In
     * copy mode, approver_type and enterprise_id are gone after the first call. Type and status
     * are checked both as Integer and as String, because initView stores Integer -1 while a 1006
     * event stores String values. For example, a status of "-1" from the popup is removed just
     * like the initial -1.
     */
    private void connectNet(Map<String, Object> map) {
        NetworkApi networkApi = NetworkRequest.getNetworkApi();
        Observable<ApproverListBean> apiObservable;
        if (is_copy) {
            Object status = mapWait.get("status");
            Object type = mapWait.get("type");
            if(type instanceof Integer && (int)type == -1){
                mapWait.remove("type");
            }
            if(type instanceof String && "-1".equals(type)){
                mapWait.remove("type");
            }
            if(status instanceof Integer && (int)status == -1){
                mapWait.remove("status");
            }
            if(status instanceof String && "-1".equals(status)){
                mapWait.remove("status");
            }
            map.remove("approver_type");
            map.remove("enterprise_id");
            apiObservable = networkApi.getCopyList(map);
        } else {
            apiObservable = networkApi.getApproverListBean(map);
        }

        // The subscription is stored in the inherited disposable field, replacing any earlier one.
        disposable = apiObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApproverListBean>() {
                    @Override
                    public void accept(ApproverListBean approverListBean) throws Exception {
                        // Both finish calls run so that whichever indicator started, refresh or
                        // load more, stops.
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                        // Any code other than 0 shows the server's msg, and the list is left
                        // unchanged.
                        if (approverListBean.code == 0) {
                            List<ApproverListBean.DataBean.ListBean> list = approverListBean.data.list;
                            totalPage = approverListBean.data.totalPage;
                            // A null list still updates totalPage, but it leaves the items and
                            // isClearWait as they were.
                            if (list != null) {
                                if (isClearWait) {
                                    mListWait.clear();
                                }
                                // Resetting to true makes later reloads that don't touch the flag,
                                // such as EventBus 1004, replace the list. Only onLoadMore sets it
                                // false again.
                                isClearWait = true;
                                mListWait.addAll(list);
                                adapterWait.setData(mListWait);
                            }
                        } else {
                            Toast.makeText(getContext(), approverListBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure only the indicators stop. The list stays as it was and no message
                    // is shown.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    /**
     * Scales rlSearchLaybel from the start values to the end values over 1000 ms. When showing,
     * the label becomes visible first and ll_search hides as the animation starts. When hiding,
     * ll_search returns and the label hides only at the end.
     */
    private void animateItem(final float start_x, final float start_y, final float end_x, final float end_y, final boolean isShow) {
        if (isShow) {
            rlSearchLaybel.setVisibility(View.VISIBLE);
        }

        rlSearchLaybel.setScaleX(start_x);
        rlSearchLaybel.setScaleY(start_y);
        ViewCompat.animate(rlSearchLaybel)
                .scaleX(end_x)
                .scaleY(end_y)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        if (isShow) {
                            ll_search.setVisibility(View.GONE);
                            ll_search.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        if (!isShow) {
                            ll_search.setVisibility(View.VISIBLE);
                            ll_search.setVisibility(View.VISIBLE);
                            rlSearchLaybel.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                })
                .setDuration(1000)
                .start();
    }

    /**
     * Runs on the main thread. 1004 and 10013, 10017, 10018 and 10021 reload from page 1. 1006
     * only stores one filter and does not reload by itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg event) {
        if (event.what == 1004) {
            pageWait = 1;
            mapWait.put("page", 1);
            connectNet(mapWait);
        } else if (event.what == 1006) {
            // The 1006 payload must be a list of at least two strings, key then value. With fewer
            // entries, get(1) throws IndexOutOfBoundsException.
            ArrayList<String> data = (ArrayList<String>) event.obj;
            if (data != null) {
                String key = data.get(0);
                String val = data.get(1);
                if (!TextUtils.isEmpty(key)) {
                    mapWait.put(key, val);
                }
            }
        }else if(event.what == 10013
                ||event.what == 10017
                ||event.what == 10018
                ||event.what == 10021
        ){
            pageWait = 1;
            mapWait.put("page", 1);
            connectNet(mapWait);
        }
    }

    /**
     * This overload leaves show_title and is_copy unset, so initView reads both as false.
     */
    public static MyApprovalFragment getInstance(int approver_type) {
        Bundle args = new Bundle();
        args.putInt("approver_type", approver_type);
        MyApprovalFragment fragment = new MyApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MyApprovalFragment getInstance(int approver_type, boolean show_title, boolean is_copy) {
        Bundle args = new Bundle();
        args.putInt("approver_type", approver_type);
        args.putBoolean("show_title", show_title);
        args.putBoolean("is_copy", is_copy);
        MyApprovalFragment fragment = new MyApprovalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads from page 1 with whatever filters mapWait holds now.
     */
    @Override
    public void clickDefineListener() {//重置
        pageWait = 1;
        mapWait.put("page", 1);
        connectNet(mapWait);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in initView, so no events arrive after the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
