/*
 * Side drawer, three quarters of the screen wide, that lists menu groups fetched for the current
 * employee. initPopupContent sizes the drawer, attaches HomeRightWindowOuterAdapter to the
 * RecyclerView and then starts the request. The response is handed to that adapter on the main
 * thread, and the progress bar is hidden whether the request succeeds or fails.
 */
package com.fentebex.customermanagement.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.HomeRightWindowOuterAdapter;
import com.fentebex.customermanagement.model.AddMenuBean2;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ScreenUtil;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.lxj.xpopup.core.DrawerPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeRightWindow extends DrawerPopupView {
    private RelativeLayout rootView;
    private Activity mActivity;
    private UserInfo userInfo;
    private RecyclerView mRv;
    private HomeRightWindowOuterAdapter mAdapter;
    private ProgressBar mPb;

    public HomeRightWindow(@NonNull Context context, Activity activity, UserInfo userInfo) {
        super(context);
        this.mActivity = activity;
        this.userInfo = userInfo;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_right_window;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        rootView = findViewById(R.id.rootView);
        // Top padding equal to the status bar height keeps the first row clear of the status bar
        // area.
        rootView.setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 810,
        // and 1081 gives 3243 / 4 = 810.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 3 / 4;
        rootView.setLayoutParams(layoutParams);

        mRv = findViewById(R.id.rv);
        mPb = findViewById(R.id.pb);
        mAdapter = new HomeRightWindowOuterAdapter(mActivity, userInfo);
        mRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRv.setAdapter(mAdapter);
        // The spacing values are written in dp and converted to pixels for the current screen
        // density.
        mRv.addItemDecoration(new RvItemDecoration(ScreenUtil.dip2px(getContext(), 5), ScreenUtil.dip2px(getContext(), 5), ScreenUtil.dip2px(getContext(), 30), 0));
        // Runs after the adapter is attached, so the response always finds an adapter to fill.
        connectNet();
    }

    /**
     * Loads menu data for userInfo's employee id on an io thread and delivers it on the main
     * thread, where the views may be touched. A response code other than 0 leaves the list empty
     * without any message. A transport error shows a failure toast instead.
     */
    private void connectNet() {
        NetworkRequest.getNetworkApi().getAddMenu2(userInfo.getEmployee_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AddMenuBean2>() {
                    @Override
                    public void accept(AddMenuBean2 addMenuBean2) throws Exception {
                        mPb.setVisibility(GONE);
                        if (addMenuBean2.code == 0) {
                            List<AddMenuBean2.DataBean> data = addMenuBean2.data;
                            mAdapter.setData(data);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToast("加载失败");
                        mPb.setVisibility(GONE);
                    }
                });
    }
}
