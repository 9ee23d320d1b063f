/*
 * Shows a searchable, pull-to-refresh list of payment slips backed by PaymentAdapter, with its
 * widgets injected by PaymentFragment_ViewBinding before initView runs. Paging state lives in
 * mPage and mTotalPage: refresh resets to page 1, and load-more advances one page only while below
 * the total. Each keystroke in the search box stores the keyword, resets to page 1 and calls
 * connectNet, and the same listener toggles the clear icon. The popup helpers show a dropdown
 * under an anchor and spin an arrow icon, once on open and once on dismiss.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.support.v4.view.ViewCompat;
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

import butterknife.BindView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.PaymentAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

/**
 * 付款单
 */

public class PaymentFragment extends BaseVfourFragment {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_tv)
    EditText etSearchTv;

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.tv_stage)
    TextView tvStage;
    @BindView(R.id.iv_stage_detail)
    ImageView ivStageDetail;
    @BindView(R.id.rl_stage)
    RelativeLayout rlStage;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    @BindView(R.id.mRf)
    TwinklingRefreshLayout mRf;
    private PaymentAdapter mAdapter;
    /**
     * One-based page index: set to 1 on refresh and on every search edit, and incremented only on
     * load-more.
     */
    private int mPage = 1;
    /**
     * Limit that load-more checks against; with its initial 1, a load-more on page 1 stops at the
     * guard below.
     */
    private int mTotalPage = 1;
    private boolean mIsClear;
    /**
     * Latest search box text, replaced on every change; null until the first edit.
     */
    private String mKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @Override
    public void initView(View view) {
        titleTvTitle.setText("付款单");

        mAdapter = new PaymentAdapter(getActivity());
        mRv.setAdapter(mAdapter);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);

        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: mPage 3 and mTotalPage 3 shows the toast and ends the load-more
                // animation without a request, which is why finishLoadmore must be called here.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                mIsClear = false;
                mPage++;
                connectNet();
            }
        });

        //监听edittext输入
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //当输入框中的字符发生变化时候调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for programmatic changes too, so the clear button's setText("") also resets
                // paging and calls connectNet with an empty keyword.
                mKeyword = s.toString();
                mPage = 1;
                connectNet();
                /*
                    当输入框中有文字时，显示清除图标
                    否则隐藏图标
                 */
                if (ivClear.getVisibility() == View.VISIBLE) {
                    //当前输入框状态为 可见
                    if (TextUtils.isEmpty(s)) {
                        //如果输入框内容为空，不显示清除图标
                        ivClear.setVisibility(View.GONE);
                    }
                } else {
                    //当前输入框状态为 不可见
                    if (!TextUtils.isEmpty(s)) {
                        //如果输入框内容不为空，显示清除图标
                        ivClear.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Receives the debounced clicks wired in PaymentFragment_ViewBinding; clearing the search box
     * here triggers onTextChanged above rather than fetching directly.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                getActivity().finish();
                break;
            case R.id.iv_clear:
                etSearchTv.setText("");
                break;
        }
    }

    private void connectNet() {

    }

    private MyPopupWindow typePopWindow, stagePopWindow;

    /**
     * Creates the popup only when the passed reference is null, shows it below anchor, rotates img
     * and registers the rotate-back on dismiss, so one open-close cycle turns the icon twice.
     */
    private void showWindow(MyPopupWindow window, View anchor, List<String> itemList, final int flag, final ImageView img) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), anchor, itemList, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int position) {
                }
            });
        }

        window.showAsDropDown(anchor);
        rotate(img);
        final MyPopupWindow finalWindow = window;
        windowDismiss(finalWindow,img);
    }

    private void rotate(ImageView view) {
        // rotationBy is relative to the current angle, so the open and dismiss calls add 360
        // degrees in total and the arrow ends at its starting orientation, each turn taking 100
        // ms.
        ViewCompat.animate(view).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow window, final ImageView img) {
        // A PopupWindow holds a single dismiss listener, so each call replaces the previous one
        // and only one rotate-back runs per dismissal.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                rotate(img);
            }
        });
    }
}
