/*
 * Shows a paged, searchable list of approval records whose kind and title come from the super_type
 * argument set by getInstance. initView binds the adapter and starts a company-list request
 * through CompanyListPresent. It then wires search text, pull-to-refresh, load-more and the stage
 * popup so that each change updates the shared query fields (mKeyword, mStatus, mEnterprise_id,
 * mPage) and calls connectNet. connectNet sends those fields to getApproval and either replaces or
 * appends to mList depending on mIsClear, with rollBackLoadMore undoing a failed page advance.
 * EventBus registration happens in initView and is paired with unregistering in onDestroyView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ShenpiAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.ApprovalBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CompanyListPresent;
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

public class ShenpiFragment extends BaseVfourFragment implements BaseContract.IView {

    ImageView ivTitleBack;
    TextView titleTvTitle;
    TextView tvType;
    TextView tvStage;
    ImageView ivStageDetail;
    ImageView ivAdd;
    View line;
    EditText etSearchTv;
    ImageView ivClear;
    RecyclerView mRv;
    RelativeLayout rlType;
    TwinklingRefreshLayout mRf;
    private ShenpiAdapter mAdapter;
    /**
     * Status filter sent to getApproval: the position of the chosen stage entry, or -1 when the
     * last entry is chosen.
     */
    private int mStatus = 0;
    /**
     * One-based page sent to getApproval; reset to 1 by every new query and raised only by
     * load-more.
     */
    private int mPage = 1;
    /**
     * Page count from the latest successful response; onLoadMore compares mPage against it.
     */
    private int mTotalPage = 1;
    private int mType = -1;
    private String mKeyword;//关键字
    /**
     * Company filter: starts as the user's enterprise id, then becomes the chosen team_id, or -1
     * for the "all companies" entry appended in updaUi.
     */
    private int mEnterprise_id;
    private MyPopupWindow stagePopWindow;
    /**
     * When true, the next successful response replaces the list instead of appending to it. Only
     * load-more sets it to false, and every response sets it back to true.
     */
    private boolean mIsClear = true;
    private List<ApprovalBean.DataBean.ListBean> mList;
    private CompanyListPresent companyListPresent;

    /**
     * Labels for the stage popup, in an order that matters because the chosen position becomes
     * mStatus.
     */
    private ArrayList<String> mListApprovalStatu;
    private int super_type;//类型 1付款申请审批 2采购单列表 3销售单列表 4借测单列表 5报价单列表 6采购退货单 7销售退货单
    private List<String> listCompanyName;
    /**
     * Passed unchanged to getApproval on every request.
     */
    private int query_type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shenpi;
    }



    @Override
    public void initView(View rootView) {
        // Registered here and unregistered in onDestroyView, so onEvent only receives messages
        // while the view exists.
        EventBus.getDefault().register(this);
        etSearchTv.setHint("关键字搜索");
        ivAdd.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // Without arguments both values stay 0, and the switch below has no case for 0, so the
        // title is left as the layout sets it.
        if (arguments != null) {
            super_type = arguments.getInt("super_type");
            query_type = arguments.getInt("query_type");
        }
        switch (super_type) {
            case 1:
                titleTvTitle.setText("付款申请审批");
                break;
            case 2:
                titleTvTitle.setText("采购单列表");
                break;
            case 3:
                titleTvTitle.setText("销售单列表");
                break;
            case 4:
                titleTvTitle.setText("借测单审批列表");
                break;
            case 5:
                titleTvTitle.setText("报价单审批列表");
                break;
            case 6:
                titleTvTitle.setText("采购退货单");
                break;
            case 7:
                titleTvTitle.setText("销售退货单");
                break;
        }

        mAdapter = new ShenpiAdapter(getActivity(), super_type);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        // Default company filter before the user picks one from the company popup.
        mEnterprise_id = userInfo.getEnterprise_id();
        //判断是否是boss权限
        if (userInfo.getPower_type() == 1) {
            // The company filter row is shown only for power type 1; otherwise it keeps the
            // layout's visibility.
            rlType.setVisibility(View.VISIBLE);
        }

        companyListPresent = new CompanyListPresent(this, userInfo.getEnterprise_id());
        // The response arrives in updaUi, which fills listCompanyName and listCompanyValue.
        companyListPresent.doUrlRequest();

        mList = new ArrayList<>();
        listCompanyName = new ArrayList<>();
        mListApprovalStatu = new ArrayList<>();
        listCompanyValue = new ArrayList<>();
        // Positions map to mStatus: choosing "已同意" at position 2 sends status 2, while "全部" at
        // position 4, the last entry, sends -1.
        mListApprovalStatu.add("待审批");
        mListApprovalStatu.add("已拒绝");
        mListApprovalStatu.add("已同意");
        mListApprovalStatu.add("已支付");
        mListApprovalStatu.add("全部");

        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke issues a fresh page-1 request; mIsClear is true at this point,
                // so the response replaces the list.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();

                // The clear icon changes only when the text flips between empty and non-empty: it
                // is shown for any text and hidden when the text is emptied.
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

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // mIsClear is already true here, because every response or rollback resets it, so
                // the refreshed page replaces the list.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mPage 3 and mTotalPage 3 the user only gets a toast. With mPage 2
                // the page moves to 3 and the response is appended.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    // The page is advanced before the request; rollBackLoadMore restores it if the
                    // request fails.
                    mIsClear = false;
                    mPage++;
                    connectNet();
                }
            }
        });

        // Initial load with the default filters: status 0, page 1, no keyword.
        connectNet();

    }


    /**
     * Receives clicks from the view binding and dispatches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back://返回
                getActivity().finish();
                break;
            case R.id.title_iv_add://添加
                // The add button opens the navigation screen with type 217 or 214 for super_type 7
                // and 6; for other types it does nothing.
                if (super_type == 7) {//销售退货单
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 217);
                    getActivity().startActivity(intent);
                } else if (super_type == 6) {//采购退货单
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 214);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.iv_clear://清除文本
                // Emptying the text fires onTextChanged, which reloads page 1 without a keyword
                // and hides the clear icon.
                etSearchTv.setText("");
                break;
            case R.id.ll_stage://选择阶段
                // Flag 2 makes the popup callback update the stage filter instead of the company
                // filter.
                showWindow(stagePopWindow, line, mListApprovalStatu, 2, ivStageDetail);
                break;
        }
    }

    /**
     * Popwindow选择
     */
    private void showWindow(MyPopupWindow window, View line, List<String> list, int flag, ImageView iv) {
        // A popup is built only when the passed window is null; its callback applies the choice
        // according to flag and then reloads.
        if (window == null) {
            window = new MyPopupWindow(getActivity(), line, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                    if (flag == 1) {
                        if (listCompanyName.size() == 0 || listCompanyValue.size() == 0) {
                            companyListPresent.doUrlRequest();
                        }
                        tvType.setText(listCompanyName.get(position));
                        // listCompanyValue and listCompanyName are parallel, so the same position
                        // gives the team id that matches the shown name.
                        mEnterprise_id = listCompanyValue.get(position);

                    } else if (flag == 2) {
                        // The last entry ("全部") means no status filter and is sent as -1.
                        if (position == mListApprovalStatu.size() - 1) {
                            mStatus = -1;
                        } else {
                            mStatus = position;
                        }
                        tvStage.setText(mListApprovalStatu.get(position));
                    }

                    // Any popup choice restarts from page 1 so the new filter replaces the list.
                    mPage = 1;
                    connectNet();
                }
            });
        }
        window.showAsDropDown(line);
        // The arrow turns 180 degrees on open, and the dismiss listener turns it another 180 so it
        // returns to its start.
        rotate(iv);
        windowDismiss(window, iv);
    }

    private void connectNet() {
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the adapter and refresh layout may be touched.
        disposable = NetworkRequest.getNetworkApi().getApproval(userInfo.getEmployee_id(), mEnterprise_id, query_type, mType, mStatus,
                mPage, mKeyword, super_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApprovalBean>() {
                    @Override
                    public void accept(ApprovalBean bean) throws Exception {
                        // A nonzero code keeps the list and undoes a pending load-more.
                        if (bean.code != 0) {
                            rollBackLoadMore();
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        ApprovalBean.DataBean data = bean.data;
                        // Refreshed on every successful response so onLoadMore sees the current
                        // page count.
                        mTotalPage = data.totalPage;
                        List<ApprovalBean.DataBean.ListBean> list = data.list;
                        // Only a pending load-more leaves mIsClear false; every other request
                        // replaces the list's contents.
                        if (mIsClear) {
                            mList.clear();
                        }
                        // Reset so the next request replaces the list unless another load-more
                        // sets it false again.
                        mIsClear = true;
                        mList.addAll(list);
                        mAdapter.setData(mList);
                        mAdapter.notifyDataSetChanged();
                        // Both indicators are stopped whichever gesture started the request.
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure path behaves like a nonzero code, plus a toast.
                        ToastUtil.showToast("获取数据失败");
                        rollBackLoadMore();
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                });


    }

    /**
     * Acts only while a load-more is pending. Example: load-more moved mPage from 2 to 3 and the
     * request failed, so mPage goes back to 2 and the next load-more asks for page 3 again.
     */
    private void rollBackLoadMore() {
        if (!mIsClear) {
            mPage--;
            mIsClear = true;
        }
    }

    /**
     * rotationBy is relative, so two calls bring the icon back to its starting angle.
     */
    private void rotate(ImageView iv) {
        ViewCompat.animate(iv).rotationBy(180)
                .setDuration(100)
                .start();
    }

    private void windowDismiss(MyPopupWindow window, ImageView iv) {
        final ImageView finalIv = iv;
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(finalIv);
            }
        });
    }

    @Override
    public void UrlRequestFail() {

    }

    private List<Integer> listCompanyValue;

    @Override
    public void updaUi(Object bean) {
        SupplierListForBossBean company = (SupplierListForBossBean) bean;
        List<SupplierListForBossBean.DataBean> data = company.data;
        listCompanyValue.clear();
        listCompanyName.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                listCompanyValue.add(data.get(i).team_id);
                listCompanyName.add(data.get(i).team_name);
            }
        }
        listCompanyName.add("公司（全部）");
        listCompanyValue.add(-1);
    }

    /**
     * The values travel in the arguments Bundle and are read back in initView.
     */
    public static ShenpiFragment getInstance(int superType, int queryType) {
        ShenpiFragment fragment = new ShenpiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("super_type", superType);
        bundle.putInt("query_type", queryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg busMsg) {

        switch (busMsg.what) {
            case 10029:
                mPage = 1;
                connectNet();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
