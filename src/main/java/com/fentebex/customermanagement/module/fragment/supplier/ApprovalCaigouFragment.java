/*
 * Shows a paged, searchable list of purchase approval records in a pull-to-refresh RecyclerView,
 * loaded from getApproval through one shared request map, mMap. initView fills mMap from the
 * fragment arguments and user info. It then wires refresh, load-more and the search box, starts a
 * company-list request and makes the first call. Every reload goes through connectNet, which
 * writes the current page into mMap and then either replaces mNewList with the response or appends
 * the response to it; refreshList then diffs mNewList against mOldList. Filters arrive either as
 * EventBus key/value messages written into mMap or through the filter window's callback, which
 * reloads page one.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.app.Activity;
import android.content.Intent;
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
import com.fentebex.customermanagement.adapter.ApprovalCaigouAdapter;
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
 * Acts as the view for CompanyListPresent, answered through updaUi and UrlRequestFail, and as the
 * confirm callback of ApprovalCheckWindow through clickDefineListener.
 */
public class ApprovalCaigouFragment extends BaseVfourFragment implements BaseContract.IView, ApprovalCheckWindow.ClickDefine {


    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.m_rv)
    RecyclerView mRv;
    @BindView(R.id.m_r_f)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    @BindView(org.devio.takephoto.R.id.toolbar)
    View rlTop;
    @BindView(R.id.rl_et_search)
    RelativeLayout rl_et_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * 1-based page that connectNet sends. Reloads that should replace the list reset it to 1, and
     * only onLoadMore raises it.
     */
    private int mPage = 1;
    /**
     * When true, the next successful response replaces the list. onLoadMore sets it to false so
     * that one response is appended, and every response or failure sets it back to true.
     */
    private boolean mIsClear;
    private ApprovalCaigouAdapter mAdapter;
    private LinkedList<ApprovalBean.DataBean.ListBean> mOldList;
    private LinkedList<ApprovalBean.DataBean.ListBean> mNewList;
    /**
     * Page count from the last successful response; onLoadMore stops asking once mPage reaches it.
     */
    private int mTotalPage = 1;
    private int mStatus;
    /**
     * Stays -1 until initView overwrites it with the "mType" argument.
     */
    private int mType = -1;
    private int mEnterprise_id;
    private BasePopupView mScreenWindow;
    private ArrayList<String> mListApprovalStatu;
    private CompanyListPresent companyListPresent;
    private List<String> listCompanyName;
    private List<Integer> listCompanyValue;
    private String mKeyword;
    /**
     * Chooses which failure toast connectNet's error handler shows: values 1 to 3 each have a
     * message, and any other value shows none.
     */
    private int query_type;
    private int super_type=-1;
    /**
     * Request parameters shared by every getApproval call. The search text, the page and EventBus
     * filters are written into it in place, so each later call carries every value set so far.
     */
    private Map<String, Object> mMap;
    private MyPopupWindow typePopWindow;
    private MyPopupWindow stagePopWindow;
    private PopupWindow popupWindow;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval;
    }

    @Override
    public void initView(View view) {
        // Registered before anything else and unregistered in onDestroyView; the two calls must
        // stay paired, or events keep reaching a fragment whose views are gone.
        EventBus.getDefault().register(this);
        if("1".equals(userInfo.getBusiness_type())){
            ivTitleAdd.setVisibility(View.VISIBLE);
        }
        mStatus=0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            query_type = bundle.getInt("query_type");

            mType = bundle.getInt("mType");
            super_type = bundle.getInt("super_type");
            // Power type 1 ignores the passed enterprise id and sends -1. With no arguments at
            // all, mEnterprise_id stays 0 and mType stays -1.
            if(userInfo.getPower_type() ==1 ){
                mEnterprise_id=-1;
            }else {
                mEnterprise_id = bundle.getInt("mEnterprise_id");
            }



        }
        if(userInfo.getPower_type() ==1){
            rlType.setVisibility(View.VISIBLE);
        }
        titleTvTitle.setText("采购申请");
        mOldList = new LinkedList<>();
        mNewList = new LinkedList<>();
        mListApprovalStatu = new ArrayList<>();
        companyListPresent = new CompanyListPresent(this,userInfo.getEnterprise_id());
        // Built only after the arguments are read, so enterprise_id, query_type and type carry
        // their final values.
        mMap = new HashMap<>();
        mMap.put("employee_id", userInfo.getEmployee_id());
        mMap.put("enterprise_id", mEnterprise_id);
        mMap.put("query_type", query_type);
        mMap.put("type", mType);
        mMap.put("status", mStatus);
        mMap.put("super_type", 2);
        listCompanyName = new ArrayList<>();
        listCompanyValue = new ArrayList<>();
        // The answer arrives in updaUi, which fills the company name and value lists.
        companyListPresent.doUrlRequest();
        mListApprovalStatu.add("待审批");
        mListApprovalStatu.add("已拒绝");
        mListApprovalStatu.add("已同意");
        mListApprovalStatu.add("全部");
        mAdapter = new ApprovalCaigouAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-down reloads page one. With mPage at 1 the response replaces the list
                // whatever mIsClear holds.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3 and mPage 3 no request is made, and only the loading
                // footer is closed.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                } else {
                    mIsClear = false;
                    mPage++;
                    connectNet();
                }
            }
        });

        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, and each keystroke reloads page one with the current
                // text as keyword; connectNet calls unsubscribe before it starts the next request.
                mKeyword = charSequence.toString();
                mMap.put("keyword", mKeyword);
                mPage = 1;
                connectNet();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Filter panel that the screen button slides in from the right; its confirm action arrives
        // in clickDefineListener.
        ApprovalCheckWindow approvalCheckWindow = new ApprovalCheckWindow(getContext(), true, getActivity(),userInfo.getEmployee_id());
        approvalCheckWindow.setOnclickDefine(this);
        mScreenWindow = new XPopup.Builder(getContext()).popupPosition(PopupPosition.Right).hasStatusBarShadow(true).asCustom(approvalCheckWindow);
        // First load, made only after mMap, the adapter and the listeners all exist.
        connectNet();

    }


    private void initPopwindow(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_add_approve, null, false);
        popupWindow = new PopupWindow(contentView, ScreenUtil.dip2px(getActivity(),90f),ScreenUtil.dip2px(getActivity(),112f), true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.cc_chat_new_bg));
        TextView tv_pay_apply = (TextView) contentView.findViewById(R.id.tv_pay_apply);
        TextView tv_baoxiao_apply = (TextView) contentView.findViewById(R.id.tv_baoxiao_apply);
        TextView tv_others_apply = (TextView) contentView.findViewById(R.id.tv_others_apply);
        popupWindow.setContentView(contentView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);

            }
        });

        tv_pay_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",51);
                intent.putExtra("mEnterprise_id",mEnterprise_id);
                startActivity(intent);
            }
        });
        tv_baoxiao_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",52);
                startActivity(intent);
            }
        });
        tv_others_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",53);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends mMap with the current page on an IO thread and handles the result on the main thread,
     * where the lists and views are touched.
     */
    private void connectNet() {
            unsubscribe();
            // The page is written here, so callers only need to set mPage before calling.
            mMap.put("page", mPage);
            disposable = NetworkRequest.getNetworkApi().getApproval(mMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ApprovalBean>() {
                        @Override
                        public void accept(ApprovalBean approvalBean) throws Exception {
                            if (approvalBean.code == 0) {
                                mTotalPage = approvalBean.data.totalPage;
                                List<ApprovalBean.DataBean.ListBean> list = approvalBean.data.list;
                                // Example: onLoadMore moves mPage from 1 to 2 and sets mIsClear
                                // false, so the ten new rows are appended to the ten already held.
                                // Any reload of page one clears the list first.
                                if (mIsClear || mPage == 1) {
                                    mNewList.clear();
                                }
                                // Reset so that the next response replaces the list again, unless
                                // another load-more sets it false.
                                mIsClear = true;
                                mNewList.addAll(list);
                                refreshList();
                            } else {
                                if (approvalBean.msg != null) {
                                    ToastUtil.showToast(approvalBean.msg);
                                }
                                mIsClear = true;
                            }
                            // Both indicators are closed on success and on error codes alike, so
                            // neither spinner is left running.
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed load-more undoes its page increment, e.g. from 3 back to 2,
                            // so the next load-more asks for page 3 again.
                            if (!mIsClear && mPage > 1) {
                                mPage--;
                            }
                            mIsClear = true;
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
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

    @Override
    public void updaUi(Object data) {
        // Fills listCompanyValue and listCompanyName in step, so index i holds the id and the name
        // of the same team. The catch-all entry with value -1 always goes last, so null or empty
        // data leaves just that one entry.
        SupplierListForBossBean submit = (SupplierListForBossBean) data;
         List<SupplierListForBossBean.DataBean>  companyName = submit.data;
         // Cleared first, so a repeated answer does not duplicate entries.
         listCompanyValue.clear();
         listCompanyName.clear();
        if (companyName!=null) {
            for (int i = 0; i < companyName.size(); i++) {
                listCompanyValue.add(companyName.get(i).team_id);
                listCompanyName.add(companyName.get(i).team_name);
            }
        }
        listCompanyName.add("公司（全部）");
        listCompanyValue.add(-1);


    }

    @Override
    public void UrlRequestFail() {

    }

    @OnClick({R.id.iv_title_add, R.id.iv_back, R.id.iv_search_open, R.id.iv_screen, R.id.iv_search_close})
    public void onViewClicked(View view) {
        // Each case matches a view id; the binding class decides which views send their clicks
        // here.
        switch (view.getId()) {

            case R.id.iv_title_add:
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type",61);
                intent.putExtra("mEnterprise_id",userInfo.getEnterprise_id());
                intent.putExtra("teamName",userInfo.getEnterprise_name());
                // Opens the navigation screen as type 61 for the user's own enterprise and team
                // name, with request code 35.
                startActivityForResult(intent,35);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.iv_search_close:
                // Clearing the text fires onTextChanged, which reloads page one with an empty
                // keyword.
                etSearchTv.setText("");
                rl_et_search.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_search_open:
                rl_et_search.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);

                break;
            case R.id.iv_screen:
                mScreenWindow.show();
                break;
        }
    }

    private void rotate(ImageView imageView) {
        ViewCompat.animate(imageView).rotationBy(180f).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow popupWindow, ImageView imageView) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * The argument keys here must match the ones initView reads.
     */
    public static ApprovalCaigouFragment getInstance(int queryType,int mEnterpriseId, int mType,int super_type) {
        ApprovalCaigouFragment approvalCaigouFragment = new ApprovalCaigouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("query_type", queryType);
        bundle.putInt("mEnterprise_id", mEnterpriseId);
        bundle.putInt("mType", mType);
        bundle.putInt("super_type", super_type);
        approvalCaigouFragment.setArguments(bundle);
        return approvalCaigouFragment;
    }

    /**
     * The diff runs from the previous snapshot to the new list with move detection on, so it must
     * be taken before mOldList is overwritten. mOldList then becomes a separate copy, so the next
     * diff has a fixed baseline while mNewList keeps changing.
     */
    private void refreshList() {
        DiffUtil.DiffResult rs = DiffUtil.calculateDiff(new ApprovalDiffUtil(mOldList, mNewList), true);
        rs.dispatchUpdatesTo(mAdapter);
        mOldList.clear();
        mOldList.addAll(mNewList);
        mAdapter.setData(mNewList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the EventBus registration from initView and stops the company-list request.
        EventBus.getDefault().unregister(this);
        companyListPresent.unsubscribe();
    }

    /**
     * Sets the activity window's alpha: exactly 1f removes the dim-behind flag, and any other
     * value adds it.
     */
    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);

    }


    @Override
    public void clickDefineListener() {
        // Confirming the filter window restarts at page one with whatever filters mMap already
        // holds; connectNet overwrites "page" from mPage anyway.
        mMap.put("page",1);
        mPage =1;
        connectNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg event) {
        // These message codes only reload the first page, which replaces the list.
        if (event.what==1004||event.what==10013||event.what==10017||event.what==10018||event.what==10021){
            mPage=1;
            connectNet();
        }else if (event.what == 1006) {
            // Code 1006 carries a list holding the key and then the value, and fewer than two
            // elements makes get(1) throw. The pair is stored in mMap without reloading, so it
            // takes effect on the next request, such as the one clickDefineListener makes.
            ArrayList<String> keyAndValue = (ArrayList<String>) event.obj;
            if (keyAndValue!=null) {
                String key = keyAndValue.get(0);
                String value = keyAndValue.get(1);
                // An empty key is skipped, so no blank parameter enters mMap.
                if (!TextUtils.isEmpty(key)) {
                    mMap.put(key, value);
                }
            }
        }

    }

}
