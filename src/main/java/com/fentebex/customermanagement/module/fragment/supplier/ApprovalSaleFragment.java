/*
 * Shows a paged, searchable list of approval records in a pull-to-refresh list, for one of three
 * views chosen by query_type from the fragment arguments. initView reads the arguments, sets up
 * the list, search box and refresh listeners, starts a company-list request through
 * CompanyListPresent, and sends the first approval request. connectNet sends the current mPage,
 * mStatus, mType, mKeyword and company id and feeds the result into mNewList. refreshList then
 * diffs mNewList against mOldList and updates the adapter. Refresh, search, a result from the
 * new-application screen and certain EventBus messages all reset mPage to 1 and call connectNet
 * again, while load-more advances mPage instead.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ApprovalSaleAdapter;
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
 * Serves as BaseContract.IView for CompanyListPresent, which hands the company list back through
 * updaUi and reports failure through UrlRequestFail.
 */
public class ApprovalSaleFragment extends BaseVfourFragment implements BaseContract.IView {


    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.toolbar)
    View rlTop;
    @BindView(R.id.iv_title_add)
    ImageView ivTitleAdd;
    /**
     * Current page, starting at 1; mTotalPage is overwritten by each successful response and caps
     * load-more.
     */
    private int mPage = 1;
    private int mTotalPage = 1;

    /**
     * Stays -1 for query_type 2 and 3 and is set to 0 for query_type 1 in initView; it is sent
     * unchanged with every request.
     */
    private int mStatus = -1;//审批状态 0为待审批
    /**
     * mOldList is the snapshot the adapter last received and mNewList is the list built from
     * responses; refreshList diffs the two, then copies mNewList into mOldList.
     */
    private LinkedList<ApprovalBean.DataBean.ListBean> mOldList;
    private LinkedList<ApprovalBean.DataBean.ListBean> mNewList;
    private ArrayList<String> mListApprovalStatu;
    private ApprovalSaleAdapter mAdapter;
    private boolean mIsClear;
    private int mType = -1;//类型
    private String mKeyword;
    private int query_type;//1 由我审批 2 销售申请 3 抄送给我的
    /**
     * Holds -1 when the user's power type is 1, otherwise the value passed in the arguments; it
     * goes with every request and to the payment application screen.
     */
    private int mEnterprise_id;//公司ID
    private MyPopupWindow stagePopWindow;
    private PopupWindow popupWindow;
    private MyPopupWindow typePopWindow;
    private int super_type = -1;


    @Override
    public void initView(View view) {
        ivTitleAdd.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle!=null){
            query_type = bundle.getInt("query_type");
            // Users with power type 1 get -1 instead of the passed company id, and only they see
            // the type selector enabled below.
            if (userInfo.getPower_type()==1) {
                mEnterprise_id = -1;
            }else {
                mEnterprise_id = bundle.getInt("mEnterprise_id");
            }
            // Bundle.getInt returns 0 for a missing key, so with a bundle present but keys absent
            // these become 0; they keep -1 only when there is no bundle at all.
            mType = bundle.getInt("mType");
            super_type = bundle.getInt("super_type");
        }
        // A query_type outside 1 to 3 leaves the title unset and mStatus at -1.
        switch (query_type){
            case 1:
                titleTvTitle.setText("由我审批");
                mStatus = 0;//初始化为待审批
                break;
            case 2:
                titleTvTitle.setText("销售申请");
                break;
            case 3:
                titleTvTitle.setText("抄送给我的");
                break;
        }
        if (userInfo.getPower_type()==1) {
            rlType.setVisibility(View.VISIBLE);
        }

        mOldList = new LinkedList<>();
        mNewList = new LinkedList<>();

        mListApprovalStatu = new ArrayList<>();

        // Both company lists are created before doUrlRequest because updaUi clears and fills them
        // when the response arrives.
        companyListPresent = new CompanyListPresent(this,userInfo.getEnterprise_id());
        listCompanyName = new ArrayList<>();
        listCompanyValue = new ArrayList<>();
        companyListPresent.doUrlRequest();
        
        mListApprovalStatu.add("待审批");
        mListApprovalStatu.add("已拒绝");
        mListApprovalStatu.add("已同意");
        mListApprovalStatu.add("全部");

        mAdapter = new ApprovalSaleAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page 1 makes the success handler clear mNewList before adding rows, so a refresh
                // replaces the list.
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with mTotalPage 3, load-more is refused once mPage reaches 3; below
                // that, mIsClear false plus mPage++ requests the next page and makes the handler
                // append it.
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Each text change sends a new page-1 request with the current text as the
                // keyword.
                mKeyword = text.toString();
                mPage = 1;
                connectNet();
                // The clear icon changes only when needed: hidden once the text becomes empty,
                // shown once it becomes non-empty.
                if (ivClear.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(text)) {
                        ivClear.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(text)) {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The first load runs only after the adapter and refresh layout are set up, because the
        // response handler uses both.
        connectNet();
        initPopwindow();
    }

    /**
     * 新建申请所弹出的popwindow
     */
    private void initPopwindow() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_add_approve, null, false);
        //规定popwindow的高宽
        popupWindow = new PopupWindow(contentView, ScreenUtil.dip2px(getActivity(),90),ScreenUtil.dip2px(getActivity(),112), true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));//服务于clickOutside
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.cc_chat_new_bg));  //要为popWindow设置一个背景才有效
        TextView tvPayApply = (TextView) contentView.findViewById(R.id.tv_pay_apply);
        TextView tvBaoxiaoApply = (TextView) contentView.findViewById(R.id.tv_baoxiao_apply);
        TextView tvOthersApply = (TextView) contentView.findViewById(R.id.tv_others_apply);

        popupWindow.setContentView(contentView);
        // Restores the host window to full opacity and removes the dim flag when the menu closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(),1f);
            }
        });
        // Each of the three entries dismisses the menu and opens OneStageNavigationActivity with
        // its own type code, 51, 52 or 53; only the payment entry also passes mEnterprise_id.
        tvPayApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //打开新的页面 type = 51 付款申请 去填写各个详情
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 51);
                intent.putExtra("mEnterprise_id",mEnterprise_id);
                startActivity(intent);
            }
        });
        tvBaoxiaoApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //打开新的页面 type = 52 报销申请 去填写各个详情
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 52);
                startActivity(intent);
            }
        });
        tvOthersApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //打开新的页面 type = 53 其他申请 去填写各个详情
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 53);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one approval-list request from the current paging, filter and keyword fields and
     * handles its result on the main thread; callers set mPage, and mIsClear for load-more, before
     * calling.
     */
    private void connectNet() {
        // Each call disposes and replaces the stored disposable. The final argument is always 3.
        unsubscribe();
        disposable = NetworkRequest.getNetworkApi()
                .getApproval(userInfo.getEmployee_id(), mEnterprise_id,query_type, mType, mStatus, mPage, mKeyword, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApprovalBean>() {
                    @Override
                    public void accept(ApprovalBean approvalBean) throws Exception {
                        // A non-zero code stops both spinners and leaves the shown list, mPage and
                        // mTotalPage as they were.
                        if (approvalBean.code != 0) {
                            if (approvalBean.msg != null) ToastUtil.showToast(approvalBean.msg);
                            mRf.finishLoadmore();
                            mRf.finishRefreshing();
                            return;
                        }
                        mTotalPage = approvalBean.data.totalPage;
                        List<ApprovalBean.DataBean.ListBean> list = approvalBean.data.list;

                        // mIsClear decides whether a response replaces or extends mNewList.
                        // onLoadMore sets it false so the next page is appended. Page 1 always
                        // replaces; every response or failure resets it to true.
                        if (mIsClear || mPage == 1) {
                            mNewList.clear();
                        }
                        mIsClear = true;
                        // Example: a load-more for page 2 with mIsClear false keeps page 1's rows
                        // and appends page 2's.
                        mNewList.addAll(list);

                        refreshList();
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When mIsClear is false, as onLoadMore leaves it, the page counter steps
                        // back so the next load-more asks for the same page again; for example, a
                        // failed page 2 returns mPage to 1.
                        if (!mIsClear) {
                            mIsClear = true;
                            mPage--;
                        }
                        mRf.finishLoadmore();
                        mRf.finishRefreshing();
                        // The error text depends on the view; any other query_type value shows no
                        // toast.
                        switch (query_type){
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
     * The back button finishes the whole host activity.
     */
    @OnClick({R.id.iv_clear, R.id.iv_title_add, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
            case R.id.iv_title_add://新建申请
                // Opens the new-application screen as type 66 with the user's own company id and
                // name, rather than mEnterprise_id, under request code 42.
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 66);
                intent.putExtra("mEnterprise_id",userInfo.getEnterprise_id());
                intent.putExtra("teamName",userInfo.getEnterprise_name());
                startActivityForResult(intent,42);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 only when a data Intent comes back with result code 42; requestCode
        // is not consulted.
        if (data==null) return;
        if (resultCode==42){
            mPage=1;
            connectNet();
        }
    }

    /**
     * Turns the icon a further 180 degrees over 100 ms, so one call on opening and one on
     * dismissal bring it back to where it started.
     */
    private void rotate(ImageView imageView) {
        ViewCompat.animate(imageView)
                .rotationBy(180)
                .setDuration(100)
                .start();
    }
    /**
     * Attaches rotate to the popup's dismissal so the arrow flips back when the popup closes.
     */
    private void windowDismiss(MyPopupWindow myPopupWindow, ImageView imageView) {
        myPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });

    }

    /**
     * Stores the four values under the keys initView reads; initView ignores the company id for
     * users with power type 1.
     */
    public static ApprovalSaleFragment getInstance(int query_type,int mEnterprise_id,int mType,int super_type) {
        ApprovalSaleFragment fragment = new ApprovalSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("query_type",query_type);
        bundle.putInt("mEnterprise_id",mEnterprise_id);
        bundle.putInt("mType",mType);
        bundle.putInt("super_type", super_type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * DiffUtil compares the previous snapshot with mNewList and dispatches only the changed rows
     * to the adapter; the true argument turns on move detection. mOldList then becomes a copy, so
     * the next diff starts from what is now shown.
     */
    private void refreshList() {
        //使用DiffUtil
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ApprovalDiffUtil(mOldList, mNewList), true);
        diffResult.dispatchUpdatesTo(mAdapter);
        mOldList.clear();
        mOldList.addAll(mNewList);
        mAdapter.setData(mNewList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        companyListPresent.unsubscribe();
    }

    /**
     * Any of the five listed message codes forces a reload from page 1, and other codes are
     * ignored; MAIN delivery lets it touch the list and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg eventBusMsg) {
        if (eventBusMsg.what == 1004||eventBusMsg.what == 10013
                ||eventBusMsg.what == 10017||eventBusMsg.what == 10018
                ||eventBusMsg.what== 10021) {

            mPage = 1;
            connectNet();

        }
    }

    /**
     * An alpha of exactly 1 also clears the dim flag; any other value sets it, dimming what lies
     * behind the window.
     */
    private void setBackgroundAlpha(Activity activity,float bgAlpha){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        activity.getWindow().setAttributes(lp);
    }
    private CompanyListPresent companyListPresent;

    @Override
    public void updaUi(Object data) {
        SupplierListForBossBean supplierBean = (SupplierListForBossBean) data;
        List<SupplierListForBossBean.DataBean> dataBeans = supplierBean.data;
        listCompanyValue.clear();
        listCompanyName.clear();
        if (dataBeans!=null) {
            for (int i=0;i<dataBeans.size();i++){
                listCompanyValue.add(dataBeans.get(i).team_id);
                listCompanyName.add(dataBeans.get(i).team_name);
            }
        }
        listCompanyName.add("公司（全部）");
        listCompanyValue.add(-1);
    }

    private List<String> listCompanyName;
    private List<Integer> listCompanyValue;

    @Override
    public void UrlRequestFail() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval;
    }

}
