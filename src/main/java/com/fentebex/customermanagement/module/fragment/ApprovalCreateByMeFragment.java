/*
 * Shows a searchable, paged list in a RecyclerView backed by a PaymentAdapter, inside a
 * TwinklingRefreshLayout. Pull-to-refresh, load-more and every search-box edit end in connectNet.
 * Refresh first sets mPage to 1, load-more first increases it if mPage is below mTotalPage, and an
 * edit first stores the text in mKeyword. The view fields come from
 * ApprovalCreateByMeFragment_ViewBinding, whose click listeners call onViewClicked; initView
 * dereferences them, so the binding must run first. showWindow opens a dropdown and keeps an arrow
 * icon in step with it.
 */
package com.fentebex.customermanagement.module.fragment;

import android.support.v4.view.ViewCompat;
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
import com.fentebex.customermanagement.adapter.PaymentAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.List;

public class ApprovalCreateByMeFragment extends BaseVfourFragment {
    /**
     * Package-private so the binding class in this package can assign them; unbind sets them back
     * to null.
     */
    ImageView ivSearch;
    EditText etSearchTv;
    ImageView ivClear;
    TextView tvType;
    ImageView ivType;
    RelativeLayout rlType;
    TextView tvStage;
    ImageView ivStageDetail;
    RelativeLayout rlStage;
    LinearLayout llType;
    View line;
    RecyclerView mRv;
    TwinklingRefreshLayout mRf;
    /**
     * Current 1-based page. mTotalPage starts at 1, so the load-more guard blocks paging until it
     * is set higher.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    private boolean mIsClear; //下拉刷新
    private String mKeyword;
    private PaymentAdapter mAdapter;
    private MyPopupWindow typePopWindow;
    private MyPopupWindow stagePopWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval;
    }

    @Override
    public void initView(View view) {
        mAdapter = new PaymentAdapter(getActivity());
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        ProgressLayout progressLayout = new ProgressLayout(getActivity());
        mRf.setHeaderView(progressLayout);
        mRf.setFloatRefresh(true);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh always restarts from page 1.
                mPage = 1;
                connectNet();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // When no pages are left (for example mPage 1, mTotalPage 1) it shows a toast and
                // ends the load-more animation with finishLoadmore, so the footer does not keep
                // spinning.
                if (mPage >= mTotalPage) {
                    ToastUtil.showToast("没有更多数据了");
                    mRf.finishLoadmore();
                    return;
                }
                mIsClear = false;
                // For example, page 2 of 3 moves to page 3 before the request.
                mPage++;
                connectNet();
            }

        });
        etSearchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke sends a request with the whole current text.
                mKeyword = s.toString();
                connectNet();
                // The icon only changes state on a transition: it is shown when text appears and
                // hidden when the box becomes empty.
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
    }

    /**
     * Receives clicks from iv_clear, rl_type and rl_stage, and only handles iv_clear. setText("")
     * fires onTextChanged, which hides the clear icon and runs a query with an empty keyword.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear://清空搜索栏编辑内容
                etSearchTv.setText("");
                break;
        }
    }

    /**
     * Shows the dropdown under rl, turns the arrow, and registers a dismiss listener that turns it
     * back, so the arrow ends where it started once the window closes.
     */
    private void showWindow(MyPopupWindow window, View rl, final List<String> list, final int flag, ImageView imageView) {
        if (window == null) {
            window = new MyPopupWindow(getActivity(), rl, list, new MyPopupWindow.ChooseItemListener1() {
                @Override
                public void choosedItem(int pos) {}
            });
        }
        window.showAsDropDown(rl);
        rotate(imageView);
        windowDismiss(window, imageView);
    }

    private void rotate(ImageView imageView) {
        // The rotation is relative to the current angle, so opening plus dismissing adds up to a
        // full 360-degree turn.
        ViewCompat.animate(imageView).rotationBy(180).setDuration(100).start();
    }

    private void windowDismiss(MyPopupWindow window, final ImageView imageView) {
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rotate(imageView);
            }
        });
    }

    /**
     * 请求网络
     */
    private void connectNet() {

    }
}
