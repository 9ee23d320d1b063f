/*
 * Shows a filterable, paged list of stock-in orders for one enterprise and keeps it in step with
 * the user's choices. Each filter change resets page to 1 and calls connetNet: the status or
 * warehouse popup, a start or end date, the search text, pull-to-refresh or an EventBus reload
 * message. connetNet sends all current filter fields, then replaces or appends listRv depending on
 * isClear. Load-more raises page and appends, and a failed load-more steps the page back. getStore
 * fills the warehouse names for the second popup, and list keeps the matching warehouse objects so
 * a chosen row maps to a store id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.StoreInAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.InStoreListBean;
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

/**
 * 供应商入库管理
 */
public class StoreInFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_wait_in_store)
    TextView tvWaitInStore;
    @BindView(R.id.iv_wait_in_store)
    ImageView ivWaitInStore;
    @BindView(R.id.rl_wait_in_store)
    RelativeLayout rlWaitInStore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.tv_start_time)
    TextView startTime;
    @BindView(R.id.tv_end_time)
    TextView endTime;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    private List<String> mListStore;
    private List<String> mListWaitForInStore;
    private StoreInAdapter mAdapter;
    private AnimateUtil rotate1;
    private AnimateUtil rotate2;

    private MyPopupWindow waitForInstorePopWindow;
    private MyPopupWindow storePopWindow;
    /**
     * Taken from the arguments, but replaced by the logged-in user's enterprise id when no team
     * name is passed.
     */
    private int enterprise_id;
    private String mEnterpriseName;
    /**
     * -1 means no warehouse filter; it is set from the warehouse popup.
     */
    private int store_id = -1;
    private List<InStoreListBean.DataBean.ListBean> listRv;
    /**
     * Warehouses from the last successful getStore, in the same order as mListStore. It is null
     * until that request succeeds.
     */
    private List<WharehouseListResult.Wharehouse> list;
    /**
     * page and totalPage drive load-more: more is requested only while page is below totalPage,
     * and totalPage is refreshed by each successful response.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Status filter sent to inStoreList. The status popup sets it to 4, 3 or -1, and it is fixed
     * at 3 when the fragment is created with showTitle false.
     */
    private int status = -1;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * When true, the next successful response replaces listRv; when false, it appends. Only
     * load-more sets it false, and each response or failure sets it back to true.
     */
    private boolean isClear;
    private String keyword;
    private String start_date;
    private String end_date;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_in;
    }

    @Override
    public void initView(View rootView) {
        rotate1 = new AnimateUtil();
        rotate2 = new AnimateUtil();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            enterprise_id = bundle.getInt("mEnterprise_id");
            mEnterpriseName = bundle.getString("teamName");
            // With showTitle false the toolbar and the filter row are hidden, so the status cannot
            // be changed and stays 3.
            if (bundle.getBoolean("showTitle")) {
                toolbar.setVisibility(View.VISIBLE);
                ll_type.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
                ll_type.setVisibility(View.GONE);
                status = 3;
            }
        }
        // With no team name the screen shows the user's own enterprise, and the id from the
        // arguments is overwritten.
        if (TextUtils.isEmpty(mEnterpriseName)) {
            titleTvTitle.setText(userInfo.getEnterprise_name() + "入库管理");
            enterprise_id = userInfo.getEnterprise_id();
        } else {
            titleTvTitle.setText(mEnterpriseName + "入库管理");
        }

        mListStore = new ArrayList<>();
        listRv = new ArrayList<>();
        mListWaitForInStore = new ArrayList<>();
        // Order matters: choosedItem maps index 0, 1 and 2 to status 4, 3 and -1.
        mListWaitForInStore.add("入库完成");
        mListWaitForInStore.add("入库中");
        mListWaitForInStore.add("全部");
        mAdapter = new StoreInAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        final ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The list restarts at page 1. It sets isClear so that the response replaces
                // the list.
                isClear = true;
                page = 1;
                connetNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with page 3 and totalPage 3 the user only gets a toast and the spinner
                // stops. With page 2 it sets isClear false, moves to page 3 and appends the
                // result.
                if (page >= totalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    mRf.finishLoadmore();
                } else {
                    isClear = false;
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
                // Every change to the text, clearing included, starts a new request from page 1,
                // so typing sends one request per keystroke.
                isClear = true;
                page = 1;
                keyword = s.toString();
                connetNet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getStore();
        connetNet();
    }

    @OnClick({R.id.iv_clear, R.id.rl_wait_in_store, R.id.rl_department, R.id.back, R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the TextWatcher, which reloads with an empty keyword.
                etSearchTv.setText("");
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.rl_wait_in_store:
                showWindow(waitForInstorePopWindow, line, mListWaitForInStore, 1, ivWaitInStore);
                break;
            case R.id.rl_department:
                // list is still null if the warehouse request has not yet succeeded. A new request
                // starts, but the popup opens at once with whatever mListStore holds now, because
                // the reply arrives later.
                if (list == null) {
                    getStore();
                }
                showWindow(storePopWindow, line, mListStore, 2, ivStore);
                break;
            case R.id.rl_start_time:
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {

                    @Override
                    public void getSelectTime(String time) {
                        // The chosen date is kept for all later requests until another is picked,
                        // and page resets so the list starts over.
                        start_date = time;
                        startTime.setText(start_date);
                        page = 1;
                        connetNet();
                    }

                    @Override
                    public void dismiss() {

                    }
                });
                break;
            case R.id.rl_end_time:
                new TimeUtil(getActivity()).selectYearMonthDay(new TimeUtil.SelectTime() {

                    @Override
                    public void getSelectTime(String time) {
                        end_date = time;
                        endTime.setText(end_date);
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

    private void showWindow(MyPopupWindow myPopupWindow, View line, final List<String> listStr, final int flag, final ImageView imageView) {
        // flag selects the popup: 1 is the status list and 2 the warehouse list. Each has its own
        // AnimateUtil, so each arrow turns on its own.
        if (flag == 1) {
            rotate1.rotateAnimate(imageView);
        } else if (flag == 2) {
            rotate2.rotateAnimate(imageView);
        }
        // A new popup is built whenever the passed one is null. Its choice handler closes over
        // flag and listStr to decide which filter to change.
        if (myPopupWindow == null) {
            myPopupWindow = new MyPopupWindow(getActivity(), line, listStr, new MyPopupWindow.ChooseItemListener1() {

                @Override
                public void choosedItem(final int position) {
                    if (flag == 1) {
                        tvWaitInStore.setText(listStr.get(position));
                        if (position == 0) {
                            // 完成
                            status = 4;
                        } else if (position == 1) {
                            // 入库中
                            status = 3;
                        } else if (position == 2) {
                            // 全部
                            status = -1;
                        }
                    } else if (flag == 2) {
                        tvStore.setText(listStr.get(position));
                        // The last warehouse row is the 全部 entry that getStore appends, so
                        // choosing it clears the filter. Other rows map by index to list: with
                        // three warehouses, rows 0 to 2 give their store ids and row 3 gives -1.
                        if (position == listStr.size() - 1) {
                            store_id = -1;
                        } else {
                            store_id = list.get(position).getStore_id();
                        }
                    }

                    // Any choice restarts at page 1 with the new filter.
                    page = 1;
                    connetNet();
                }
            });
        }
        myPopupWindow.showAsDropDown(line);
        // Turns the arrow back when the popup closes, undoing the rotation done on open.
        windowDismiss(myPopupWindow, imageView, flag);
    }

    private void rotate(ImageView ivImageView, int flag) {
        if (flag == 1) {
            rotate1.rotateAnimate(ivImageView);
        } else if (flag == 2) {
            rotate2.rotateAnimate(ivImageView);
        }
    }

    private void windowDismiss(MyPopupWindow myPopupWindow, final ImageView ivImageView, final int flag) {
        myPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(ivImageView, flag);
            }
        });
    }

    /**
     * 获取数据
     */
    private void connetNet() {
        // Each call replaces disposable with the new subscription. All filters are sent together,
        // so a keyword or date never set is passed as null.
        disposable = NetworkRequest.getNetworkApi()
                .inStoreList(enterprise_id, status, store_id, page, keyword, start_date, end_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InStoreListBean>() {
                    @Override
                    public void accept(InStoreListBean result) throws Exception {
                        // Code 0 is treated as success; any other code shows msg, when present,
                        // and keeps the current list.
                        if (result.code == 0) {
                            totalPage = result.data.totalPage;
                            List<InStoreListBean.DataBean.ListBean> list = result.data.list;
                            // Replaces for a refresh or filter change and appends for load-more.
                            // isClear is then reset, so later requests replace unless load-more
                            // clears it again.
                            if (isClear) {
                                listRv.clear();
                            }
                            isClear = true;
                            listRv.addAll(list);
                            mAdapter.setList(listRv);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (result.msg != null) {
                                Toast.makeText(BaseApplication.getApplication(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                            // A failed load-more undoes its page++: page 3 goes back to 2, so the
                            // next load-more asks for page 3 again.
                            if (!isClear) {
                                page--;
                                isClear = true;
                            }
                        }
                        // Both indicators are stopped on every outcome, whichever gesture started
                        // the request.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("获取数据失败");
                        if (!isClear) {
                            page--;
                            isClear = true;
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });
    }

    /**
     * 获取仓库
     */
    private void getStore() {
        // Fills the warehouse popup. Each success refills mListStore with the names plus 全部.
        disposable = NetworkRequest.getNetworkApi()
                .getWharehouseList(enterprise_id, null, 1, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WharehouseListResult>() {
                    @Override
                    public void accept(WharehouseListResult result) throws Exception {
                        // On success the names are rebuilt from scratch, so repeated calls do not
                        // duplicate entries. 全部 is appended last, which choosedItem relies on.
                        if (result.code == 0) {
                            list = result.data.getList();
                            mListStore.clear();
                            for (int i = 0; i < list.size(); i++) {
                                mListStore.add(list.get(i).getStore_name());
                            }
                            mListStore.add("全部");
                        } else {
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored, so list stays as it was (null if never loaded) and the
                    // next warehouse-row click retries.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Builds the argument keys that initView reads. showTitle false gives the embedded view with
     * status fixed at 3.
     */
    public static StoreInFragment getInstance(int enterprise_id, String teamName, boolean showTitle) {
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putString("teamName", teamName);
        bundle.putBoolean("showTitle", showTitle);
        StoreInFragment fragment = new StoreInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads from page 1 using the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // Only what 10024 triggers a reload; other messages are ignored.
        switch (msg.what) {
            case 10024:
                isClear = true;
                page = 1;
                connetNet();
                break;
        }
    }
}
