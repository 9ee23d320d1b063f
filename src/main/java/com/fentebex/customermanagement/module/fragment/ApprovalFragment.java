/*
 * Shows a paged, pull-to-refresh list of approval records for the signed-in user, filtered by the
 * query_type, mType and super_type values passed through getInstance. initView reads those
 * arguments and fills the request map mMap with user, enterprise, filter and page values.
 * connectNet then sends that map to getApproval and feeds the response into the adapter. Refresh,
 * load-more, search typing, the filter panel callback and several EventBus messages change entries
 * in mMap and call connectNet again, so the map carries the request state between calls. A popup
 * and the title add button open OneStageNavigationActivity to create new requests, and updaUi
 * rebuilds the company name/value lists from the presenter's result.
 */
package com.fentebex.customermanagement.module.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.contract.BaseContract;
import com.fentebex.customermanagement.model.ApprovalBean;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.SupplierListForBossBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.present.CompanyListPresent;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.utils.list_diff_util.ApprovalDiffUtil;
import com.fentebex.customermanagement.widgets.ApprovalCheckWindow;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BaseContract.IView so CompanyListPresent can report back through updaUi and
 * UrlRequestFail, and ApprovalCheckWindow.ClickDefine so the filter panel can trigger a reload
 * through clickDefineListener.
 */
public class ApprovalFragment extends BaseVfourFragment implements BaseContract.IView, ApprovalCheckWindow.ClickDefine {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(R.id.toolbar)
    View rlTop;
    @BindView(R.id.rl_et_search)
    RelativeLayout rl_et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Created in initView with the enterprise id from userInfo; its result arrives in updaUi and
     * it is unsubscribed in onDestroyView.
     */
    private CompanyListPresent companyListPresent;
    /**
     * Parallel to listCompanyValue: the name at index i belongs to the value at index i, and both
     * are rebuilt together in updaUi.
     */
    private List<String> listCompanyName;
    /**
     * Right-side XPopup wrapping an ApprovalCheckWindow, built once in initView and shown by the
     * iv_screen click.
     */
    private BasePopupView mScreenWindow;

    /**
     * 1. 由我审批   query_type = 1
     * 2. 我创建的   query_type = 2
     * 3. 抄送给我的 query_type = 3
     */
    private int query_type;

    /**
     * 请求参数 page
     */
    private int mPage = 1;

    private List<Integer> listCompanyValue;


    /**
     * adapter
     */
    private ApprovalAdapter mAdapter;

    /**
     * Request parameters passed as-is to getApproval: employee_id, enterprise_id, query_type,
     * type, status, page, super_type, keyword, plus any key set by event 1006. "status" must stay
     * a String because connectNet casts it.
     */
    private Map<String, Object> mMap;

    private int mEnterprise_id;
    private MyPopupWindow stagePopWindow;
    private MyPopupWindow typePopWindow;

    /**
     * 老数据
     */
    private LinkedList<ApprovalBean.DataBean.ListBean> mOldList;

    /**
     * 新数据
     */
    private LinkedList<ApprovalBean.DataBean.ListBean> mNewList;
    /**
     * 是否清空
     */
    private boolean mIsClear;
    /**
     * Taken from each successful response; onLoadMore stops requesting once mPage reaches it, so
     * before the first response a load-more at page 1 only shows the toast.
     */
    private int mTotalPage = 1;
    /**
     * 审批   请求  type     1付款申请  2费用报销申请  3其它申请
     */
    private int mType = -1;
    /**
     * 重定义提示
     */
    private String mTips;
    // 搜索关键字
    private String mKeyword;
    /**
     * Stays -1 unless query_type is 1, where initView sets 0; it is stored in mMap as a String, so
     * query_type 1 sends "0" and connectNet shows the "等我审批" tip.
     */
    private int mStatus = -1;
    private PopupWindow popupWindow;
    private int super_type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval;
    }

    @Override
    public void initView(View rootView) {
        //注册
        EventBus.getDefault().register(this);
        // Bundle.getInt returns 0 for an absent key, so any missing argument replaces the -1
        // defaults with 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            query_type = bundle.getInt("query_type");
            mType = bundle.getInt("mType");
            super_type = bundle.getInt("super_type");
        }
        mEnterprise_id = userInfo.getEnterprise_id();
        // mTips is used both in the title and in the filter tip line; an mType outside 1..5 leaves
        // it null.
        if (mType == 1) {
            mTips = "付款申请";
        } else if (mType == 2) {
            mTips = "费用申请";
        } else if (mType == 3) {
            mTips = "其他申请";
        } else if (mType == 4) {
            mTips = "采购申请";
        } else if (mType == 5) {
            mTips = "销售申请";
        }
        // Only query_type 2 shows the add button, and only query_type 1 changes mStatus, which
        // must happen before "status" is written into mMap below.
        switch (query_type) {
            case 1:
                titleTvTitle.setText("由我审批 · " + mTips);
                mStatus = 0;
                break;
            case 2:
                ivTitleAdd.setVisibility(View.VISIBLE);
                titleTvTitle.setText("我创建的 · " + mTips);
                break;
            case 3:
                titleTvTitle.setText("抄送给我的 · " + mTips);
                break;
        }
        // The map has to be complete before the connectNet call at the end of initView, because
        // connectNet reads and casts "status" on every call.
        mMap = new HashMap<>();
        mOldList = new LinkedList<>();
        mNewList = new LinkedList<>();
        listCompanyName = new ArrayList<>();
        listCompanyValue = new ArrayList<>();
        mMap.put("employee_id", userInfo.getEmployee_id());
        mMap.put("enterprise_id", mEnterprise_id);
        mMap.put("query_type", query_type);
        mMap.put("type", mType);
        mMap.put("status", mStatus + "");
        mMap.put("page", mPage);
        mMap.put("super_type", super_type);
        // 网络请求
        companyListPresent = new CompanyListPresent(this, userInfo.getEnterprise_id());
        companyListPresent.doUrlRequest();
        mAdapter = new ApprovalAdapter(getActivity(), mType);
        // 设置管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);

        ProgressLayout header = new ProgressLayout(getActivity());
        mRf.setHeaderView(header);
        mRf.setFloatRefresh(true);
        // Refresh resets only the page; mIsClear is already true after any successful response, so
        // the refreshed page replaces the list.
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                mMap.put("page", mPage);
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and mPage 3 the user sees the toast and no request is
                // sent; with mPage 2 the page becomes 3 and mIsClear false makes the response
                // append.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                mIsClear = false;
                mPage++;
                mMap.put("page", mPage);
                connectNet();
            }
        });

        // Filter panel for the current employee; its confirm action calls back clickDefineListener
        // on this fragment.
        ApprovalCheckWindow userCheckWindow = new ApprovalCheckWindow(getContext(), true, getActivity(), userInfo.getEmployee_id());
        userCheckWindow.setOnclickDefine(this);
        mScreenWindow = new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Right)
                .hasStatusBarShadow(true)
                .asCustom(userCheckWindow);
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including an empty one, resets to page 1 and sends a new
                // request with the current keyword.
                mKeyword = s.toString();
                mPage = 1;
                mMap.put("page", mPage);
                mMap.put("keyword", mKeyword);
                connectNet();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Initial load with the map built above; the add-request popup is prepared afterwards.
        connectNet();
        // 新建申请弹窗
        initPopwindow();
    }

    private void initPopwindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_add_approve, null, false);
        // Popup size is 90 x 112 dp converted to pixels; the last argument makes it focusable so
        // outside touches can dismiss it.
        popupWindow = new PopupWindow(view, ScreenUtil.dip2px(getActivity(), 90), ScreenUtil.dip2px(getActivity(), 112), true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.cc_chat_new_bg));
        TextView tvPayApply = (TextView) view.findViewById(R.id.tv_pay_apply);
        TextView tvBaoxiaoApply = (TextView) view.findViewById(R.id.tv_baoxiao_apply);
        TextView tvOthersApply = (TextView) view.findViewById(R.id.tv_others_apply);
        popupWindow.setContentView(view);
        //1. 关闭时恢复背景透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);
            }
        });
        //2. 给每一个控件设置点击事件
        tvPayApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 51);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                startActivity(intent);
            }
        });
        tvBaoxiaoApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("type", 52);
                startActivity(intent);
            }
        });
        tvOthersApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("mEnterprise_id", mEnterprise_id);
                intent.putExtra("type", 53);
                startActivity(intent);
            }
        });
    }

    /**
     * 筛选状态   -1全部  0等我审批  1被我拒绝  2我已同意
     */
    private void connectNet() {
        // The cast requires a String value, and switching on a null String throws
        // NullPointerException; a value other than the four cases leaves the tip text unchanged.
        String key = (String) mMap.get("status");
        switch (key) {
            case "-1":
                tvTips.setText("筛选条件：" + mTips + "  全部");
                break;
            case "0":
                tvTips.setText("筛选条件：" + mTips + "  等我审批");
                break;

            case "1":
                tvTips.setText("筛选条件：" + mTips + "  被我拒绝");
                break;
            case "2":
                tvTips.setText("筛选条件：" + mTips + "  我已同意");
                break;
        }

        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch the views and lists directly.
        disposable = NetworkRequest.getNetworkApi().getApproval(mMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApprovalBean>() {
                    @Override
                    public void accept(ApprovalBean approvalBean) throws Exception {
                        // A non-zero code shows the server message if present, stops both spinners
                        // and leaves the list and page unchanged.
                        if (approvalBean.code != 0) {
                            if (approvalBean.msg != null) {
                                ToastUtil.showToast(approvalBean.msg);
                            }
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        // mIsClear true replaces the list; false, set only by onLoadMore, appends.
                        // Example: loading page 2 adds its rows after page 1's, then the flag
                        // returns to true so the next refresh or search replaces the list.
                        mTotalPage = approvalBean.data.totalPage;
                        List<ApprovalBean.DataBean.ListBean> list = approvalBean.data.list;
                        if (mIsClear) {
                            mNewList.clear();
                        }
                        mIsClear = true;
                        mNewList.addAll(list);
                        // The adapter is given the same LinkedList instance on every response.
                        mAdapter.setData(mNewList);
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        if (!mIsClear) {
                            // A failed load-more keeps the current page so it can be requested again.
                            mPage--;
                            mMap.put("page", mPage);
                            mIsClear = true;
                        }
                        // The failure toast depends on query_type; values other than 1 to 3 show
                        // none.
                        switch (query_type) {
                            case 1:
                                ToastUtil.showToast("获取“由我审批”数据失败");
                                break;
                            case 2:
                                ToastUtil.showToast("获取数据失败");
                                break;
                            case 3:
                                ToastUtil.showToast("获取“抄送给我的”数据失败");
                                break;
                        }
                    }
                });
    }

    /**
     * One handler for the five clickable views; the click listeners are attached in
     * ApprovalFragment_ViewBinding.
     */
    @OnClick({R.id.iv_title_add, R.id.title_iv_back, R.id.iv_clear_search, R.id.rl_search, R.id.iv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_add:
                // The creation "type" extra is chosen by mType; types 4 and 5 also pass the
                // enterprise name as teamName, and an mType outside 1..5 does nothing.
                if (mType == 1) {
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 51);
                    intent.putExtra("mEnterprise_id", mEnterprise_id);
                    startActivity(intent);
                } else if (mType == 2) {
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 52);
                    intent.putExtra("mEnterprise_id", mEnterprise_id);
                    startActivity(intent);
                } else if (mType == 3) {
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 53);
                    intent.putExtra("mEnterprise_id", mEnterprise_id);
                    startActivity(intent);
                } else if (mType == 4) {
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 61);
                    intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                    intent.putExtra("teamName", userInfo.getEnterprise_name());
                    startActivity(intent);
                } else if (mType == 5) {
                    Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                    intent.putExtra("type", 66);
                    intent.putExtra("mEnterprise_id", userInfo.getEnterprise_id());
                    intent.putExtra("teamName", userInfo.getEnterprise_name());
                    startActivity(intent);
                }
                break;
            case R.id.title_iv_back:
                getActivity().finish();
                break;
            case R.id.iv_clear_search:
                // 不显示输入框
                etSearchTv.setText("");
                rl_et_search.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_search:
                // 显示输入框
                rl_et_search.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                break;
            case R.id.iv_screen:
                // 弹出筛选窗口
                mScreenWindow.show();
                break;
        }
    }

    /**
     * Each call turns the icon another 180 degrees over 100 ms, so two calls bring it back to its
     * starting angle.
     */
    private void rotate(ImageView ivYue) {
        ViewCompat.animate(ivYue).rotationBy(180).setDuration(100).start();
    }

    /**
     * Registers a dismiss listener that rotates the given icon when the popup closes, matching a
     * rotation done when it opened.
     */
    private void windowDismiss(MyPopupWindow window, ImageView imageView) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * Packs the four values into the fragment arguments; initView reads query_type, mType and
     * super_type back from them.
     */
    public static ApprovalFragment getInstance(int query_type, int mEnterprise_id, int mType, int super_type) {
        ApprovalFragment approvalFragment = new ApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("query_type", query_type);
        bundle.putInt("mEnterprise_id", mEnterprise_id);
        bundle.putInt("mType", mType);
        bundle.putInt("super_type", super_type);
        approvalFragment.setArguments(bundle);
        return approvalFragment;
    }


    /**
     * 刷新列表
     */
    private void refreshList() {
        // Compares the old snapshot with the new list, with move detection on, dispatches the
        // changes to the adapter, then copies the new list into the snapshot so the next diff
        // starts from the current state.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ApprovalDiffUtil(mOldList, mNewList), true);
        diffResult.dispatchUpdatesTo(mAdapter);
        mOldList.clear();
        mOldList.addAll(mNewList);
        mAdapter.setData(mNewList);
    }

    @Override
    public void UrlRequestFail() {

    }

    @Override
    public void updaUi(Object o) {
        // The result is cast to SupplierListForBossBean. With null data the lists hold only the
        // "all companies" entry; example: teams A (id 7) and B (id 9) give names [A, B, 公司（全部）]
        // and values [7, 9, -1].
        SupplierListForBossBean supplierListForBossBean = (SupplierListForBossBean) o;
        List<SupplierListForBossBean.DataBean> data = supplierListForBossBean.data;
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

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus to pair with the registration in initView and cancels the
        // presenter's request.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        companyListPresent.unsubscribe();
    }

    /**
     * 消息通道
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        // These event codes reload page 1 with whatever filters mMap currently holds.
        if (msg.what == 1004
                || msg.what == 10013
                || msg.what == 10017
                || msg.what == 10018
                || msg.what == 10021) {
            mPage = 1;
            mMap.put("page", mPage);
            connectNet();
        } else if (msg.what == 1006) {
            // Event 1006 carries [key, value] and only stores it in mMap, to be sent with the next
            // request; an empty key is ignored, and a list shorter than two elements throws
            // IndexOutOfBoundsException.
            List<String> list = (ArrayList<String>) msg.obj;
            if (list != null) {
                String positon = list.get(0);
                String teamId = list.get(1);
                if (!TextUtils.isEmpty(positon)) {
                    mMap.put(positon, teamId);
                }
            }
        }
    }

    /**
     * An alpha of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it; the attributes
     * must be set back on the window for the change to apply.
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

    @Override
    public void clickDefineListener() {
        mPage = 1;
        mMap.put("page", mPage);
        connectNet();
    }
}
