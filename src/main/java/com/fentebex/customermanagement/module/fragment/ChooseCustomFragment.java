/*
 * Shows the current user's customers in a paged, pull-to-refresh list that can be filtered by
 * rank, follow-up period, region and a typed name, and lets the user pick one customer to return
 * to the host activity. initView binds the views and the search watcher, then initData sets up the
 * adapter and refresh callbacks and starts the list, region and customer-type requests. Every
 * filter change resets page to 1, sets isClear and calls getCustomListData, which replaces the
 * single held list subscription. Its success handler either replaces or extends mList and updates
 * the count and empty view. The region and type option lists are filled asynchronously and read by
 * lazily built popups, and choosing a row finishes the activity with result code 21.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.MyCustomListAdapter1;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.CustomTypeContract;
import com.fentebex.customermanagement.model.MyCustomListBean;
import com.fentebex.customermanagement.model.Region;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CustomTypePresent;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表
 */

public class ChooseCustomFragment extends BaseVfourFragment
        implements View.OnClickListener, MyCustomListAdapter1.CustomDetailClick, CustomTypeContract.IView{
    private RelativeLayout rlType, rlRegion;
    private RelativeLayout rlTime;
    private RecyclerView rv;
    private TwinklingRefreshLayout rf;
    private TextView titleTvCount;
    /**
     * Last page number reported by the server. onLoadMore refuses to go past it, and because it
     * starts at 1, load-more is refused until a response reports more pages.
     */
    private int totoalPage = 1;
    /**
     * Page sent with the next list request. Every filter change and refresh resets it to 1, and
     * onLoadMore increments it by one.
     */
    private int page = 1;
    private MyPopupWindow regionPopWindow;
    private ImageView ivTitleBack;
    private PopupWindow popupWindow;
    private MyCustomListAdapter1 adapter;
    /**
     * Rows accumulated across the loaded pages and handed to the adapter. It is cleared on
     * pull-to-refresh, or by the next successful response when isClear is set.
     */
    private List<MyCustomListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Overwritten from userInfo in initData, so the initial 1 only matters before that runs.
     */
    private int employee_id = 1;
    /**
     * Filter values passed unchanged to the list request and null until chosen. follow_date holds
     * the chosen index of timeList as text; for example, "本周" at index 2 gives "2".
     */
    private String customer_rank, follow_date;
    /**
     * Read from the "intent_flag" argument in initData, with 0 when it is absent.
     */
    private int mFlag;
    private TextView mTvType, mTvTime, mTvRegion;
    private View line;
    private LinearLayout mLlType;
    /**
     * Display labels of the customer ranks. customTypeValue holds the request value for the same
     * index, so both lists must stay the same length and order.
     */
    private List<String> customType = new ArrayList<>();
    private List<String> customTypeValue = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();
    /**
     * Region names shown in the region popup. The chosen entry is sent directly as strRegion.
     */
    private List<String> listRegion = new ArrayList<>();
    private ImageView ivTypeDetail, ivTimeDetail;
    private CustomTypePresent  mCustomTypePresent;
    private MyPopupWindow memberPopWindow, timePopWindow;
    private String strRegion;
    private String customName; //客户名称
    /**
     * Consumed by the next successful list response, which clears mList before adding rows and
     * then resets the flag to false.
     */
    private boolean isClear = false;//是否清除原有的数组
    /**
     * Set to true once a list response with code 0 arrives.
     */
    private boolean isSecTime = false;
    private ImageView ivTitleAdd;
    private View toolbar;
    private RelativeLayout frameLayout;
    private TextView titleTvTitle;
    private String position;
    /**
     * Subscription of the latest list request. Only one list request is kept alive at a time, so a
     * stale page cannot overwrite a newer filter's result.
     */
    private Disposable disposable;
    private Disposable regionDisposable;

    /**
     * Binds views and click listeners and reads the user's position when userInfo is present. It
     * then installs the search watcher and calls initData, which relies on the views bound here.
     */
    @Override
    public void initView(View view) {

        toolbar = view.findViewById(R.id.toolbar);
        rlType = (RelativeLayout) view.findViewById(R.id.rl_type);
        rlRegion = (RelativeLayout) view.findViewById(R.id.rl_region);
        rlType.setOnClickListener(this);
        ivTypeDetail = (ImageView) view.findViewById(R.id.iv_type_detail);
        rlRegion.setOnClickListener(this);
        rlTime = (RelativeLayout) view.findViewById(R.id.rl_time);
        mLlType = (LinearLayout) view.findViewById(R.id.ll_type);
        rlTime.setOnClickListener(this);
        ivTimeDetail = (ImageView) view.findViewById(R.id.iv_time_detail);
        rv = (RecyclerView) view.findViewById(R.id.rv_my_custom);
        rf = (TwinklingRefreshLayout) view.findViewById(R.id.fresh_my_custom);
        ivTitleBack = (ImageView) view.findViewById(R.id.img_title_back);
        ivTitleBack.setOnClickListener(this);
        if (userInfo != null)
        position = userInfo.getPosition();

        titleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        titleTvCount = (TextView) view.findViewById(R.id.title_tv_count);
        line = view.findViewById(R.id.line);
        frameLayout = (RelativeLayout) view.findViewById(R.id.no_data);
        mTvTime = (TextView) view.findViewById(R.id.time);
        mTvType = (TextView) view.findViewById(R.id.type);
        ivTitleAdd = (ImageView) view.findViewById(R.id.title_iv_add);
        ivTitleAdd.setOnClickListener(this);
        mTvRegion = (TextView) view.findViewById(R.id.tv_region);
        // Removes any left, top, right and bottom drawables from the count label, so only the
        // "(n)" text shows.
        titleTvCount.setCompoundDrawables(null, null, null, null);
        EditText edt= (EditText) view.findViewById(R.id.edt_search);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-queries from page 1 with the new name. isClear makes the
                // response replace the list, and because getCustomListData disposes the previous
                // subscription, only the last keystroke's response lands.
                customName = s.toString();
                isClear = true;
                page = 1;
                getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Must run after the view lookups above, because it configures toolbar, rv, rf and
        // titleTvTitle.
        initData();
    }

    @Override
    public void writeFollow() {

    }

    /**
     * Reads the user and arguments, fills the time options, wires the adapter and the
     * refresh/load-more callbacks, then issues the first list, region and type requests.
     */
    private void initData() {
        employee_id = userInfo.getEmployee_id();

        //获取Bundle
        Bundle bundle = getArguments();
        //获取Bundle中的数据
        if (bundle != null)
        mFlag = bundle.getInt("intent_flag", 0);
        // The toolbar is made visible only for users whose charge is not 1; otherwise it keeps its
        // layout visibility.
        if (userInfo.getCharge() != 1) {
            toolbar.setVisibility(View.VISIBLE);
        }
        titleTvTitle.setText("我的客户");
        ivTitleAdd.setVisibility(View.VISIBLE);
        // Order matters: the popup position is sent as follow_date, so "全部" is 0 and "本年" is 5.
        timeList.add("全部");
        timeList.add("当天");
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("本季");
        timeList.add("本年");

        ProgressLayout headView = new ProgressLayout(getActivity());
        rf.setHeaderView(headView);
        rf.setFloatRefresh(true);

        mCustomTypePresent = new CustomTypePresent(this);

        adapter = new MyCustomListAdapter1(getActivity());
        adapter.setOnCustomClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh empties mList right away instead of setting isClear, so the old rows
                // disappear before the new first page arrives.
                page = 1;
                mList.clear();
                getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                // Retries the customer-type request only if an earlier one left either list empty.
                if (customType.size() == 0 || customTypeValue.size() == 0) {
                    mCustomTypePresent.doUrlRequest();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, with totoalPage 3 and page 3 the user gets a toast and the spinner
                // stops. With page 1, page 2 is requested and appended, since isClear is still
                // false.
                if (page >= totoalPage) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                    return;
                }
                page += 1;
                getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
            }
        });
        // These three requests run concurrently, and their completion order is not fixed.
        getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
        getRegion();
        mCustomTypePresent.doUrlRequest();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_type:
                //自动将筛选项弹出

                if (customType.size() == 0 || customTypeValue.size() == 0) {
                    mCustomTypePresent.doUrlRequest();
                }
                // Each popup is created once on first click and reused afterward, so its item
                // listener stays bound to the field lists.
                if (memberPopWindow == null) {
                    memberPopWindow = new MyPopupWindow(getActivity(), line, customType,
                            new MyPopupWindow.ChooseItemListener1() {
                                @Override
                                public void choosedItem(int position) {

                                    Toast.makeText(BaseApplication.getApplication(), customType.get(position), Toast.LENGTH_SHORT).show();
                                    mTvType.setText(customType.get(position));
                                    // Maps the clicked label to its request value through the
                                    // parallel list at the same index.
                                    customer_rank = customTypeValue.get(position);
                                    isClear = true;
                                    page = 1;
                                    getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                                }
                            });
                }
                memberPopWindow.showAsDropDown(line);

                break;
            case R.id.rl_time:

                if (timePopWindow == null) {
                    timePopWindow = new MyPopupWindow(getActivity(), line, timeList,
                            new MyPopupWindow.ChooseItemListener1() {
                                @Override
                                public void choosedItem(int position) {

                                    Toast.makeText(BaseApplication.getApplication(), timeList.get(position), Toast.LENGTH_SHORT).show();
                                    mTvTime.setText(timeList.get(position));
                                    // Sends the index as text, matching the order of timeList
                                    // built in initData.
                                    follow_date = position + "";
                                    isClear = true;
                                    page = 1;
                                    getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                                }
                            });
                }
                timePopWindow.showAsDropDown(line);
                break;
            case R.id.img_title_back:
                getActivity().finish();
                break;
            case R.id.title_tv_count:
            case R.id.title_tv_title:
                break;
            case R.id.title_iv_add:
                // Opens the navigation screen with type 5 under request code 22. onActivityResult
                // reloads the list when it returns result code 22 with data.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 5);
                startActivityForResult(intent, 22);
                break;
            case R.id.rl_region:

                if (regionPopWindow == null) {
                    // Fetches the regions again if the earlier request left the list empty.
                    if (listRegion.size() == 0) {
                        getRegion();
                    }
                    regionPopWindow = new MyPopupWindow(getActivity(), line, listRegion,
                            new MyPopupWindow.ChooseItemListener1() {
                                @Override
                                public void choosedItem(int position) {

                                    mTvRegion.setText(listRegion.get(position));
                                    // Stores the region name itself as the filter value.
                                    strRegion = listRegion.get(position);
                                    page = 1;
                                    isClear = true;
                                    getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
                                }
                            });
                    regionPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });
                }
                regionPopWindow.showAsDropDown(line);
                break;
        }
    }

    /**
     * Builds the list request from the arguments plus the customName and team id fields. The
     * parameters share names with fields, and every caller passes those fields.
     */
    private void getCustomListData(int employee_id, String customer_rank, String follow_date, int page, String strRegion) {
        Observable<MyCustomListBean> customListData = NetworkRequest.getNetworkApi().getMyCustomListData(employee_id, customer_rank, follow_date, page, strRegion, customName, userInfo.getTeam_id());
        // This field holds the list subscription started last; the previous one is disposed.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = customListData
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyCustomListBean>() {
                    @Override
                    public void accept(MyCustomListBean myCustomListBean) throws Exception {
                        // Code 0 means success. Any other code shows the server message, stops
                        // both spinners and leaves mList untouched.
                        if (myCustomListBean.code == 0) {
                            isSecTime = true;
                            MyCustomListBean.DataBean data = myCustomListBean.data;
                            totoalPage = data.totalPage;
                            List<MyCustomListBean.DataBean.ListBean> list = data.list;
                            // For example, after a filter change the page-1 rows replace the list.
                            // After load-more, the page-2 rows are appended after the page-1 rows.
                            if (isClear) {
                                mList.clear();
                            }
                            isClear = false;
                            mList.addAll(list);
                            // The no-data view is shown when the combined list is empty, not
                            // merely when this page is empty.
                            if (mList.size() == 0) {
                                frameLayout.setVisibility(View.VISIBLE);
                            } else {
                                frameLayout.setVisibility(View.GONE);
                            }
                            adapter.setData(mList);
                            adapter.notifyDataSetChanged();
                            // Shows the server's total row count, for example "(42)", independent
                            // of how many pages are loaded.
                            titleTvCount.setText("(" + myCustomListBean.data.totalRow + ")");
                            if (titleTvCount.getVisibility() != View.VISIBLE) {
                                titleTvCount.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (myCustomListBean.msg != null) {
                                Toast.makeText(getActivity(), myCustomListBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            rf.finishLoadmore();
                            rf.finishRefreshing();
                            return;
                        }
                        rf.finishLoadmore();
                        rf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failure: shows a generic toast and stops both
                        // spinners, keeping the current rows.
                        Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        rf.finishLoadmore();
                        rf.finishRefreshing();
                    }
                });
    }


    /**
     * Appends each returned region name to listRegion, in server order. It is called from initData
     * and from the region click only while the list is empty.
     */
    private void getRegion() {
        // Employee and team ids are sent as decimal strings, with 0 as the third argument.
        Observable<Region> region = NetworkRequest.getNetworkApi().getRegion(userInfo.getEmployee_id() + "", userInfo.getTeam_id() + "", 0);
        regionDisposable = region.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Region>() {
                    @Override
                    public void accept(Region region) throws Exception {
                        if (region.code == 0) {
                            List<Region.DataBean> data = region.data;
                            for (int i = 0; i < data.size(); i++) {
                                listRegion.add(data.get(i).region);
                            }
                        } else {
                            if (region.msg != null) {
                                ToastUtil.showToast(region.msg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("地区信息获取失败");
                    }
                });
    }


    @Override
    public void onDestroyView() {
        // Disposes the held subscriptions and the presenter's, so their callbacks stop reaching
        // this fragment's views once they are gone.
        disposable.dispose();
        // regionDisposable stays null if getRegion has not subscribed yet, hence the check.
        if (regionDisposable != null) {
            regionDisposable.dispose();
        }
        mCustomTypePresent.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Returns the picked customer to the host activity under result code 21, with customer_id and
     * customer_name as extras, then closes it.
     */
    @Override
    public void toCustomInfoPage(int customer_id, String customer_name) {
        Intent i = new Intent();
        i.putExtra("customer_id", customer_id);
        i.putExtra("customer_name", customer_name);
        getActivity().setResult(21, i);//为其返回结果做准备
        getActivity().finish();//把自己销毁
    }


    /**
     * Packs the type, title name and employee id into the arguments. initData reads only
     * intent_flag from them and takes employee_id from userInfo.
     */
    public static ChooseCustomFragment getInstance(int type, String name, int employee_id) {

        Bundle bundle = new Bundle();
        bundle.putInt("intent_flag", type);
        bundle.putInt("employee_id", employee_id);
        bundle.putString("title_name", name);
        ChooseCustomFragment fragment = new ChooseCustomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void updaUi(List<String> customType, List<String> customTypeValue) {
        // Copies the presenter's lists into the fields; the rl_type handler and refresh request
        // them again while either is empty.
        this.customType.clear();
        this.customType.addAll(customType);
        this.customTypeValue.clear();
        this.customTypeValue.addAll(customTypeValue);
    }

    @Override
    public void UrlRequestFail() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_custom;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * An alpha of exactly 1 clears the dim-behind flag. Any other value, for example 0.5f, sets
     * it, so the window content is dimmed while the attributes are applied.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Matches on resultCode 22, not requestCode, and only when an intent came back. The list then
     * reloads from page 1, replacing its rows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 22) {
            try {
                page = 1;
                isClear = true;
                getCustomListData(employee_id, customer_rank, follow_date, page, strRegion);
            }catch (Exception e) { }
        }

    }

}
