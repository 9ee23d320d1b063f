/*
 * Lists approval items for the logged-in employee, with the argument "type_approval" choosing
 * which list is requested and which title is shown. Type 2 also shows an add icon that opens a
 * popup sliding in from the right. The list is reloaded on pull-to-refresh, on every onResume and
 * when an EventBus message with what 10021 arrives. Each reload goes through connetNet, which
 * fetches on an IO thread and hands the result to the adapter on the main thread. EventBus
 * registration starts in initView and ends in onDestroyView, and onStop closes the popup if it is
 * open.
 */
package com.fentebex.customermanagement.module.fragment.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.ShenpiOperateAdapter;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.HomeBean;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.HomeRightWindow;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCreateFragment extends BaseVfourFragment {


    /**
     * Like mRv, tvTitle, toolbar, mIvAdd and mRightWindow's siblings, this view is not looked up
     * in this class, so it must be assigned before initView runs.
     */
    TwinklingRefreshLayout mRf;
    /**
     * 对应界面：1待我审批，2我申请的，3抄送我的
     */
    private int type;
    private ShenpiOperateAdapter mAdapter;
    RecyclerView mRv;
    private int mEnterprise_id;
    TextView tvTitle;
    /**
     * Controls whether toolbar is visible, and is read only when arguments exist.
     */
    private boolean showTitle;
    View toolbar;
    ImageView mIvAdd;
    /**
     * Built only for type 2, so it stays null for the other types, and onStop checks for that.
     */
    private BasePopupView mWindowAdd;
    HomeRightWindow mRightWindow;
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_approval_my_create;
    }

    @Override
    public void initView(View view) {
        // The enterprise id always comes from userInfo, even when getInstance was given one.
        mEnterprise_id = userInfo.getEnterprise_id();
        // Stays paired with the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        intent = new Intent(getActivity(), OneStageNavigationActivity.class);
        Bundle bundle = getArguments();
        // Without arguments the type stays 0, no title is set and the toolbar keeps its layout
        // visibility.
        if (bundle != null) {
            showTitle = bundle.getBoolean("showTitle");
            if(showTitle){
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
            type = bundle.getInt("type_approval");
            if(type == 1){
                tvTitle.setText("待我审批");
            } else if(type == 2){
                // The popup wraps mRightWindow, and it is built once per view so that repeated
                // taps show the same instance.
                mRightWindow = new HomeRightWindow(getContext(), getActivity(), userInfo);
                mWindowAdd = new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)
                        .hasStatusBarShadow(true)
                        .asCustom(mRightWindow);
                tvTitle.setText("我申请的");
                mIvAdd.setVisibility(View.VISIBLE);
                mIvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWindowAdd.show();
                    }
                });
            } else if(type == 3){
                tvTitle.setText("抄送我的");
            }
        }
        // The adapter receives the same type as the request, so its rows match the list being
        // shown.
        mAdapter = new ShenpiOperateAdapter(getActivity(), userInfo, type);
        MyUtils.setRV(mRv, mRf, mAdapter, getActivity());
        // Only pull-down refresh is enabled, because every request fetches the whole list.
        mRf.setEnableLoadmore(false);
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                connetNet();
            }
        });

        connetNet();
    }

    /**
     * Both callbacks call finishRefreshing, so the refresh indicator stops whether the request
     * succeeds or fails.
     */
    private void connetNet() {
        disposable = NetworkRequest.getNetworkApi().getApprovalFirstFloor2(userInfo.getEmployee_id(), type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HomeBean>() {
            @Override
            public void accept(HomeBean homeBean) throws Exception {
                mRf.finishRefreshing();
                // The message is shown only when the code is non-zero and a message exists, and
                // homeBean.data is passed to the adapter in every case.
                if (homeBean.code != 0 && homeBean.msg != null) {
                    ToastUtil.showToast(homeBean.msg);
                }
                mAdapter.setData(homeBean.data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mRf.finishRefreshing();
                ToastUtil.showToast("获取数据失败");
            }
        });


    }


    /**
     * Only the back icon is handled here, and it closes the host activity.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    /**
     * Also stores the enterprise id under "mEnterprise_id", but initView reads only
     * "type_approval" and "showTitle".
     */
    public static MyCreateFragment getInstance(int enterprise_id, int type, boolean showTitle) {
        MyCreateFragment mvpdDemoFragment = new MyCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mEnterprise_id", enterprise_id);
        bundle.putInt("type_approval", type);
        bundle.putBoolean("showTitle", showTitle);
        mvpdDemoFragment.setArguments(bundle);
        return mvpdDemoFragment;
    }

    public static MyCreateFragment getInstance(int type, boolean showTitle) {
        MyCreateFragment mvpdDemoFragment = new MyCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_approval", type);
        bundle.putBoolean("showTitle", showTitle);
        mvpdDemoFragment.setArguments(bundle);
        return mvpdDemoFragment;
    }

    /**
     * Runs on the main thread, so connetNet may touch views from here, and message codes other
     * than 10021 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        switch (msg.what) {
            case 10021:
                connetNet();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so changes made on other screens appear when the
        // user returns.
        connetNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // mWindowAdd is non-null only for type 2, and the popup is dismissed through mRightWindow,
        // the view it shows.
        if (mWindowAdd != null && mWindowAdd.isShow()) {
            mRightWindow.dismiss();
        }
    }

}
