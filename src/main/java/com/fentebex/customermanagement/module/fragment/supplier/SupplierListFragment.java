/*
 * Shows a paged, searchable list of the user's enterprise suppliers, with pull-to-refresh,
 * load-more, a type filter popup and delete from each item. Refresh, search-text changes, popup
 * choices, the activity result and the 10029 event each set mPage to 1 and call connectNet.
 * connectNet sends mEnterprise_id, mKeyword, mType and mPage on an IO thread and handles the reply
 * on the main thread. mIsClear decides whether a reply replaces mNewList or appends to it, and
 * undoLoadMore undoes a page step when a request fails. initData registers with EventBus and
 * onDestroyView unregisters, so the two must stay paired.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.util.DiffUtil;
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

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.SupplierListAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.NoDataResult;
import com.fentebex.customermanagement.model.SupplieInfo;
import com.fentebex.customermanagement.model.SupplierListBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.utils.list_diff_util.SupplierDiffUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供应商列表
 */
public class SupplierListFragment extends BaseVfourFragment implements SupplierListAdapter.DeleteSupplier {

    /**
     * These view fields are set by SupplierListFragment_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls.
     */
    ImageView ivSearch; //搜索
    ImageView ivAdd; //添加
    TextView tvTitle; //中间标题
    LinearLayout llType;
    EditText etSearchTv;
    ImageView ivClear;
    RelativeLayout rlSearch;
    TextView tvRegion;
    ImageView ivRegion;
    RelativeLayout rlRegion;
    TextView type;
    ImageView ivTypeDetail;
    RelativeLayout rlType;
    View line;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;

    /**
     * Handed to the type popup, where the last position clears mType instead of selecting an
     * entry.
     */
    private ArrayList<String> listType; //筛选供应商类型
    private ArrayList<Double> listRegionValueTemp; //经纬度
    private ArrayList<String> listRegionTemp; //地区名称
    private SupplierListAdapter mAdapter;
    /**
     * Stays null until the first text change and is sent to getSupplierList as it is.
     */
    private String mKeyword;
    private String mRegion;
    /**
     * A null value means no type filter; only the type popup changes it.
     */
    private String mType;
    /**
     * mPage is 1-based, and mTotalPage is copied from the last successful reply's totalPage;
     * onLoadMore stops once mPage reaches mTotalPage.
     */
    private int mPage = 1, mEnterprise_id, mTotalPage = 1;
    /**
     * mNewList holds every row loaded so far and is the list given to the adapter; mOldList is the
     * snapshot refreshList diffs against.
     */
    private LinkedList<SupplieInfo> mNewList, mOldList;
    private boolean mIsClear;
    /**
     * Read from the "isShowBtn" argument and passed to the adapter; it stays false when there are
     * no arguments.
     */
    private boolean isShowBtn = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_supplier_list;
    }

    @Override
    public void initView(View view) {
        initData();
    }

    /**
     * Registers for events, builds the adapter and lists, wires the refresh and search listeners,
     * then sends the first request for whatever mPage holds.
     */
    private void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText(userInfo.getEnterprise_name() + "供应商列表");
        ivAdd.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        // The enterprise id for every request comes from userInfo.
        mEnterprise_id = userInfo.getEnterprise_id();
        if (bundle != null) {
            isShowBtn = bundle.getBoolean("isShowBtn", false);
        }

        mAdapter = new SupplierListAdapter(R.layout.item_supplier_list, getActivity());
        mAdapter.setShowBtn(isShowBtn);
        // The adapter reports delete taps back through setDeleteSupplierListener.
        mAdapter.setDeleteListener(this);
        mNewList = new LinkedList();
        mOldList = new LinkedList();
        listRegionTemp = new ArrayList();
        listRegionValueTemp = new ArrayList();
        listType = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(layoutManager);
        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // mIsClear is true after any finished request, so this reply replaces the list
                // rather than appending.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with totalPage 3, mPage 3 only shows the toast; mPage 2 becomes 3, and
                // the reply appends page 3 because mIsClear is false.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                mIsClear = false;
                mPage = mPage + 1;
                connectNet();
            }
        });

        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change, including clearing by ivClear, reloads page 1 with the new keyword;
                // empty text sends an empty string, not null.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
                // ivClear changes only on a transition: it is hidden when the text becomes empty
                // and shown when it stops being empty.
                if (ivClear.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(s)) {
                        ivClear.setVisibility(View.GONE);
                    }
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        connectNet();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_add:
                // Opens the add screen with request code 27; onActivityResult reloads when it
                // returns.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 48);
                intent.putExtra("enterprise_id", mEnterprise_id);
                startActivityForResult(intent, 27);
                break;
            case R.id.rl_type:
                // The popup is anchored under line, and itemType 2 routes its choice into mType.
                showWindow(typePopWindow, line, listType, 2, ivTypeDetail);
                break;
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which reloads the list and hides
                // ivClear.
                etSearchTv.setText("");
                break;
        }
    }

    private MyPopupWindow regionPopWindow;
    private MyPopupWindow typePopWindow;

    /**
     * Shows the popup below view, turns the arrow image 180 degrees and turns it back on dismiss.
     * itemType 1 sets mRegion and tvRegion, and itemType 2 sets mType and type. In both cases the
     * last position means "全部": for a 4-entry list, position 3 sets null and position 1 uses
     * dataList.get(1). Each choice reloads from page 1.
     */
    private void showWindow(MyPopupWindow myPopupWindow, View view, final List<String> dataList, final int itemType, final ImageView imageView) {
        if (myPopupWindow == null)
            myPopupWindow = new MyPopupWindow(getActivity(), view, dataList, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    if (itemType == 1) {
                        if (position == dataList.size() - 1) {
                            mRegion = null;
                            tvRegion.setText("全部");
                        } else {
                            mRegion = dataList.get(position);//获取省名称
                            tvRegion.setText(mRegion);
                        }
                        mPage = 1;
                        connectNet();
                    } else if (itemType == 2) {
                        if (position == dataList.size() - 1) {
                            mType = null;
                            type.setText("全部");
                        } else {
                            mType = dataList.get(position);
                            type.setText(mType);
                        }
                        mPage = 1;
                        connectNet();
                    }
                }
            });
        myPopupWindow.showAsDropDown(view);
        rotate(imageView);
        windowDismiss(myPopupWindow, imageView);
    }

    private void rotate(ImageView imageView) {
        // rotationBy is relative, so the turn on opening and the turn on dismiss bring the arrow
        // back to where it started.
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow myPopupWindow, final ImageView imageView) {
        myPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * Stores the subscription in the inherited disposable field and reads all four filters at the
     * moment of the call.
     */
    private void connectNet() {
        disposable = NetworkRequest.getNetworkApi().getSupplierList(mEnterprise_id, mKeyword, mType, mPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SupplierListBean>() {
                    @Override
                    public void accept(SupplierListBean supplierListBean) throws Exception {
                        // A non-zero code counts as failure: the message is shown if there is one,
                        // the page step is undone, and both loading indicators stop.
                        if (supplierListBean.code != 0) {
                            if (supplierListBean.msg != null)
                                ToastUtil.showToast(supplierListBean.msg);
                            undoLoadMore();
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                            return;
                        }
                        SupplierListBean.DataBean dataBean = supplierListBean.data;
                        mTotalPage = dataBean.totalPage;
                        List<SupplieInfo> newList = dataBean.list;
                        listRegionTemp.clear();
                        listRegionValueTemp.clear();

                        // mIsClear starts false and is set true after each response or failure.
                        // Only onLoadMore sets it false, so that response appends its page. Any
                        // other reload replaces the list.
                        if (mIsClear) mNewList.clear();
                        // A null list adds nothing, so a replacing reply with no list leaves the
                        // screen empty.
                        if (newList != null) {
                            mNewList.addAll(newList);
                        }
                        mAdapter.setNewData(mNewList);
                        // Set after each success so that the next reload replaces the list unless
                        // onLoadMore clears the flag again.
                        mIsClear = true;
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network error is handled like a non-zero code, except the message is
                        // fixed.
                        ToastUtil.showToast("获取供应商列表失败");
                        undoLoadMore();
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();
                    }
                });
    }

    @Override
    public void setDeleteSupplierListener(final SupplieInfo listBean, int position) {
        disposable = NetworkRequest.getNetworkApi().deleteSupplier(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(NoDataResult noDataResult) throws Exception {
                        ToastUtil.showToast(noDataResult.msg);
                        try {
                            mNewList.remove(listBean);
                            mAdapter.setNewData(mNewList);
                        } catch (Exception e) {
                            ToastUtil.showToast("删除失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("删除失败");
                    }
                });
    }

    private void undoLoadMore() {
        // Example: a load-more moves mPage from 1 to 2 and fails, so mPage goes back to 1 and the
        // next load-more asks for page 2 again. A failed refresh has mIsClear true and leaves
        // mPage alone.
        if (!mIsClear && mPage > 1) mPage--;
        mIsClear = true;
    }

    private void refreshList() {
        // The true argument turns on move detection. Copying mNewList into mOldList afterwards
        // makes the next diff start from what the adapter now shows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SupplierDiffUtil(mOldList, mNewList), true);
        diffResult.dispatchUpdatesTo(mAdapter);
        mOldList.clear();
        mOldList.addAll(mNewList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Reloads only when the result code is 27 and data is present; any exception from the
            // reload is caught and dropped.
            if (data != null && resultCode == 27) {
                mPage = 1;
                connectNet();
            }
        } catch (Exception e) {

        }
    }

    /**
     * initData reads only "isShowBtn" from these arguments.
     */
    public static SupplierListFragment getInstance(int enterprise_id, boolean isFromBoss, String teamName, boolean isShowBtn) {
        SupplierListFragment fragment = new SupplierListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putBoolean("isFormBoss", isFromBoss);
        bundle.putString("teamName", teamName);
        bundle.putBoolean("isShowBtn", isShowBtn);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; what 10029 reloads page 1, and every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10029:
                mPage = 1;
                connectNet();
                break;
        }
    }
}
