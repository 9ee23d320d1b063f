/*
 * Shows a paged, filterable list of outbound stock records for one enterprise. Search text, the
 * status popup, the store popup, the start or end date, EventBus event 10024 and pull-to-refresh
 * each set page to 1 with isClear true and call connetNet. connetNet sends every current filter
 * and then either replaces or appends to listRv. Load-more raises page and appends instead.
 * getStore fills the names the store popup shows, and list must stay index-aligned with
 * mListStore. initView registers with EventBus and onDestroyView unregisters, so the two must stay
 * paired.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StoreOutAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.OutStoreListBean;
import com.fentebex.customermanagement.model.WharehouseListResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.AnimateUtil;
import com.fentebex.customermanagement.utils.TimeUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOutFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_wait_in_store)
    TextView tvWaitInStore;
    @BindView(R.id.iv_wait_in_store)
    ImageView ivWaitInStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.toolbar)
    View toolbar;
    /**
     * Display names for the store popup: one per entry of list, in the same order, followed by a
     * final "全部" entry; popup positions are used directly as indexes into list.
     */
    private List<String> mListStore;
    private List<String> mListWaitForInStore;
    private AnimateUtil rotate1;
    private AnimateUtil rotate2;
    private StoreOutAdapter mAdapter;
    private List<OutStoreListBean.DataBean.ListBean> listRv;
    private String keyword;
    /**
     * 1-based page of the next request; totalPage holds the count from the last successful
     * response, and load-more stops once page reaches it.
     */
    private int page = 1;
    /**
     * When true, the next successful response replaces listRv instead of appending; only
     * onLoadMore sets it false, and the failure paths read it to undo a page increment.
     */
    private boolean isClear;
    private int totalPage = 1;
    private MyPopupWindow waitForInstorePopWindow;
    private MyPopupWindow storePopWindow;
    private List<WharehouseListResult.Wharehouse> list;
    /**
     * Both filters use -1 for no filter and are sent to the server as they are; status takes 4, 3
     * or -1 from the status popup.
     */
    private int store_id = -1;
    private int status = -1;
    /**
     * Read from the arguments; when true, initView hides the type row and toolbar and fixes status
     * to 3.
     */
    private boolean isVp;
    private String start_date;
    private String end_date;

    /**
     * Chosen once in initView and sent by both connetNet and getStore.
     */
    private int enterprise_id;
    private String teamName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_in;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        tvWaitInStore.setText("出库状态（全部）");
        if (bundle != null) {
            // A missing key falls back to -1, meaning all statuses.
            status = bundle.getInt("status", -1);
            isVp = bundle.getBoolean("isVp", false);
            if (isVp) {
                llType.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                // 3 is the value the status popup gives for "出库中" (position 1), so this mode
                // always lists that status.
                status = 3;
            }
        }
        // onEvent receives events only from here until the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        rotate1 = new AnimateUtil();
        rotate2 = new AnimateUtil();

        // A power_type of 1 with a nonzero BaseApplication.choose_id uses the chosen enterprise
        // and name; otherwise the user's own are used. This must run before the first request,
        // because both requests send enterprise_id.
        if (userInfo.getPower_type()==1&&BaseApplication.choose_id!=0){
            enterprise_id=BaseApplication.choose_id;
            teamName=BaseApplication.chooseName;
        }else {
            enterprise_id=userInfo.getEnterprise_id();
            teamName=userInfo.getEnterprise_name();
        }
        titleTvTitle.setText(teamName + "出库管理");

        mListStore = new ArrayList<>();
        listRv = new ArrayList<>();
        mListWaitForInStore = new ArrayList<>();
        // The order matters: choosedItem maps positions 0, 1 and 2 to status 4, 3 and -1.
        mListWaitForInStore.add("出库完成");
        mListWaitForInStore.add("出库中");
        mListWaitForInStore.add("全部");

        mAdapter = new StoreOutAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRv.setAdapter(mAdapter);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh sets isClear, so it replaces the list instead of appending.
                isClear = true;
                page = 1;
                connetNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3, two load-mores raise page to 2 and then 3; a third
                // shows the toast and only stops the loader, with no request.
                if (page >= totalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRf.finishLoadmore();
                } else {
                    isClear = false;
                    // page is raised before the request, and connetNet lowers it again on failure
                    // because isClear is false here.
                    page++;
                    connetNet();
                }
            }
        });

        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                // Every text change reloads page 1, including the setText("") from the clear icon;
                // after clearing, keyword is "" rather than null.
                isClear = true;
                page = 1;
                keyword = s.toString();
                connetNet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The two requests run independently; the list request does not wait for the store names.
        getStore();
        connetNet();
    }

    @OnClick({R.id.iv_title_back, R.id.iv_clear, R.id.rl_wait_in_store, R.id.rl_department
    ,R.id.rl_start_time,R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.rl_wait_in_store:
                showWindow(waitForInstorePopWindow, line, mListWaitForInStore, 1, ivWaitInStore);
                break;
            case R.id.rl_department:
                // list stays null until a getStore call succeeds, so tapping retries. The response
                // arrives only after showWindow has run.
                if (list == null) {
                    getStore();
                }
                showWindow(storePopWindow, line, mListStore, 2, ivStore);
                break;
            case R.id.rl_start_time:
                TimeUtil timeUtil = new TimeUtil(getActivity());
                timeUtil.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String selectTime) {
                        // The date is sent exactly as TimeUtil returns it; nothing checks that the
                        // start is not after the end.
                        start_date=selectTime;
                        startTime.setText(start_date);
                        isClear = true;
                        page = 1;
                        connetNet();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.rl_end_time:
                TimeUtil timeUtil1 = new TimeUtil(getActivity());
                timeUtil1.selectYearMonthDay(new TimeUtil.SelectTime() {
                    @Override
                    public void getSelectTime(String selectTime) {
                        end_date=selectTime;
                        endTime.setText(end_date);
                        isClear = true;
                        page = 1;
                        connetNet();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
        }
    }

    private void showWindow(MyPopupWindow popWindow, View relativeView, final List<String> listStr,
                            final int flag, final ImageView imageView) {
        // flag 1 is the status popup and flag 2 is the store popup; each has its own AnimateUtil.
        // windowDismiss calls rotate again when the window closes, so every open and close calls
        // rotateAnimate twice on the same arrow.
        if (flag == 1) {
            rotate1.rotateAnimate(imageView);
        } else if (flag == 2) {
            rotate2.rotateAnimate(imageView);
        }
        if (popWindow == null) {
            popWindow = new MyPopupWindow(getActivity(), relativeView, listStr, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    if (flag == 1) {
                        tvWaitInStore.setText(listStr.get(position));
                        // positions follow mListWaitForInStore: finished, in progress, all
                        if (position == 0) {
                            status = 4;
                        } else if (position == 1) {
                            status = 3;
                        } else if (position == 2) {
                            status = -1;
                        }
                    } else if (flag == 2) {
                        tvStore.setText(listStr.get(position));
                        // the last entry is "all stores"
                        if (position == listStr.size() - 1) {
                            store_id = -1;
                        } else {
                            // Positions line up with list because getStore builds mListStore from
                            // list in order and appends "全部" only at the end. Example: with 3
                            // stores, positions 0 to 2 give their store ids and position 3 gives
                            // -1.
                            store_id = list.get(position).getStore_id();
                        }
                    }
                    // Any selection in either popup reloads from page 1 with the new filter.
                    isClear = true;
                    page = 1;
                    connetNet();
                }
            });
        }
        popWindow.showAsDropDown(relativeView);
        windowDismiss(popWindow, imageView, flag);
    }

    private void rotate(ImageView imageView, int flag) {
        if (flag == 1) {
            rotate1.rotateAnimate(imageView);
        } else if (flag == 2) {
            rotate2.rotateAnimate(imageView);
        }
    }

    private void windowDismiss(MyPopupWindow popWindow, final ImageView imageView, final int flag) {
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView, flag);
            }
        });
    }

    private void connetNet() {
        // Sends every filter field as it stands; keyword, start_date and end_date are null until
        // first set. Each call assigns a new subscription to disposable.
        disposable = NetworkRequest.getNetworkApi().getOutStoreListBean(enterprise_id, status, store_id, page, keyword,
                start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutStoreListBean>() {
                    @Override
                    public void accept(OutStoreListBean outStoreListBean) throws Exception {
                        // A code of 0 means success; any other code shows msg when present and
                        // leaves listRv unchanged.
                        if (outStoreListBean.code == 0) {
                            totalPage = outStoreListBean.data.totalPage;
                            List<OutStoreListBean.DataBean.ListBean> list = outStoreListBean.data.list;
                            if (isClear) {
                                listRv.clear();
                            }
                            // Reset after each success, so later calls replace the list unless
                            // onLoadMore sets it false again.
                            isClear = true;
                            listRv.addAll(list);
                            // The adapter is given the same listRv object each time, then told to
                            // redraw everything.
                            mAdapter.setList(listRv);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (outStoreListBean.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), outStoreListBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            // Undoes the page++ from onLoadMore, so the next load-more asks for
                            // the same page again. Example: page goes from 2 to 3, the request
                            // fails, and page returns to 2.
                            if (!isClear) {
                                page--;
                            }
                        }
                        // Both loaders are stopped whichever gesture started the request, so the
                        // spinner ends on every outcome.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failure: shows a toast, then applies the same page
                        // rollback and loader stop as an error code.
                        ToastUtil.showToast("获取数据失败");
                        if (!isClear) {
                            page--;
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    private void getStore() {
        // The request uses the fixed arguments null, 1 and 1000 along with enterprise_id.
        disposable = NetworkRequest.getNetworkApi().getWharehouseList(enterprise_id, null, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WharehouseListResult>() {
                    @Override
                    public void accept(WharehouseListResult wharehouseListResult) throws Exception {
                        if (wharehouseListResult.code == 0) {
                            list = wharehouseListResult.data.getList();
                            // The list is cleared before refilling, so repeated calls do not
                            // duplicate names.
                            mListStore.clear();
                            for (int i = 0; i < list.size(); i++) {
                                mListStore.add(list.get(i).getStore_name());
                            }
                            // Appended after all stores; choosedItem treats the last position as
                            // "all stores".
                            mListStore.add("全部");
                        } else {
                            Toast.makeText(getActivity(), wharehouseListResult.msg, Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored, and list keeps its value (null at first), so the next
                    // store-filter tap calls getStore again.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * paramId is stored under "status" for initView to read; passing isVp true makes initView
     * override it with 3.
     */
    public static StoreOutFragment getInstance(int paramId, boolean isVp) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", paramId);
        bundle.putBoolean("isVp", isVp);
        StoreOutFragment storeOutFragment = new StoreOutFragment();
        storeOutFragment.setArguments(bundle);
        return storeOutFragment;
    }

    /**
     * Runs on the main thread, so it can touch listRv and the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        // Reloads from page 1 with the current filters on event 10024.
        if (eventBusMsg.what == 10024) {
            isClear = true;
            page = 1;
            connetNet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView registers again each time the view is created; without this unregister, a
        // recreated view would register twice, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
    }
}
