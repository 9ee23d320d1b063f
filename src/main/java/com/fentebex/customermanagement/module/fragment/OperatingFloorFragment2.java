/*
 * Shows the signed-in employee's home workbench: a header with name, company and position, and a
 * pull-to-refresh list whose menu entries come from a login call. initView registers with
 * EventBus, looks up the views and hands off to initData. initData fills the header, attaches the
 * adapter, fires the first connectNet request and then sets up refresh. connectNet posts phone,
 * employee id and a verification value through the inherited mNetModel and feeds the first
 * returned record's menu into OperateAdapter2. Later EventBus messages either reload the user from
 * SharedPreferences or repeat the push-tag registration, and onDestroyView unregisters the
 * subscription made in initView.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.OperateAdapter2;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.HomeBean2;
import com.fentebex.customermanagement.model.LoginBean;
import com.fentebex.customermanagement.model.NewsIndexNumberBean;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.module.activity.OneStageNavigationActivity;
import com.fentebex.customermanagement.network.NetModel;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.MyUtils;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.TagAliasOperatorHelper;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.widgets.HomeRightWindow;
import com.fentebex.customermanagement.widgets.MyPopupWindow;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.fentebex.customermanagement.wtools.utils.WToolsInstallationUuid;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OperatingFloorFragment2 extends BaseVfourFragment implements View.OnClickListener {

    private RecyclerView mRv;
    /**
     * Request parameters reused by every connectNet call; each call overwrites the same three keys
     * instead of building a new map.
     */
    private Map<String, Object> mMap;
    private OperateAdapter2 mAdapter;

    private TextView mTvDepartment, mTvDelNum, mTvName;
    private LinearLayout mLlChange;
    private TwinklingRefreshLayout mRf;
    private RelativeLayout mRootView;

    private HomeRightWindow mRightWindow;
    private MyPopupWindow companyPopWindow;
    private MyPopupWindow memberPopWindow;
    private List<NewsIndexNumberBean.DataBean> headList;
    private List<String> listCompanyName;
    private List<Integer> listCompanyValue;
    private int scrollUnm;
    RelativeLayout mRlTitle;
    /**
     * Last successful login response; stays null until connectNet receives code 0, and the
     * title-bar click does nothing until then.
     */
    private LoginBean loginBean;

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered a second time without unregistering in between.
        EventBus.getDefault().register(this);
        mMap = new HashMap<>();
        headList = new ArrayList<>();

        listCompanyName = new ArrayList<>();
        listCompanyValue = new ArrayList<>();
        mTvDepartment = view.findViewById(R.id.tv_department);
        mTvDelNum = view.findViewById(R.id.tv_deal_num);
        mTvName = view.findViewById(R.id.tv_name);
        mLlChange = view.findViewById(R.id.ll_change);
        mRv = view.findViewById(R.id.rv);
        mRf = view.findViewById(R.id.refresh);
        mRootView = view.findViewById(R.id.rl_root_view);
        mRlTitle = view.findViewById(R.id.rl_titlebar);
        // Built here but only shown from the iv_add click, where XPopup slides it in from the
        // right.
        mRightWindow = new HomeRightWindow(getContext(), getActivity(), userInfo);

        initData();
    }

    private void initData() {
        mTvName.setText(userInfo.getEmployee_name());
        mRlTitle.setOnClickListener(this);
        mTvDepartment.setText(userInfo.getEnterprise_name() + "/" + userInfo.getPosition());
        // Copies the user's power type and team index into static fields on BaseApplication, so
        // code outside this fragment can read them.
        BaseApplication.power_type = userInfo.getPower_type();
        BaseApplication.team_index = userInfo.getTeam_index();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new OperateAdapter2(getActivity(), userInfo);
        mRv.setAdapter(mAdapter);

        // Runs after the adapter is attached, because the success callback writes straight into
        // mAdapter.
        connectNet();
        ProgressLayout headerView = new ProgressLayout(getActivity());
        mRf.setHeaderView(headerView);
        mRf.setFloatRefresh(true);
        mRf.setEnableOverScroll(false);
        mRf.setHeaderHeight(140);
        mRf.setMaxHeadHeight(240);
        // Load-more is disabled, so onLoadMore below only closes the footer right away if it is
        // ever triggered.
        mRf.setEnableLoadmore(false);

        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull repeats the same request with the shared map; the callbacks in connectNet
                // end the refresh animation.
                connectNet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mRf.finishLoadmore();
            }
        });
        // Registers the employee ids as push tags with action code 2; the same path runs again
        // with code 3 when an EventBusMsg with what 10031 arrives.
        setJpushTagAndAlias(2);
    }

    private void connectNet() {
        mMap.put("phone", userInfo.phone);
        mMap.put("employee_id", userInfo.employee_id);
        String uuid = WToolsInstallationUuid.UUID(getContext()).toString();
        // this account always sends a fixed verification value instead of the device uuid
        if ("13800000000".equals(userInfo.phone))
            mMap.put("verification", "00000000-0000-0000-0000-000000000000");
        else mMap.put("verification", uuid);
        // Sends phone, employee_id and verification to userLogin2; values from the previous call
        // are replaced, not added to.
        mNetModel.userLogin2(mMap, new NetModel.IUserLogin2SubScriber() {
            @Override
            public void onSuccess(LoginBean bean) {
                // Code 0 keeps the whole response for the title click and shows the menu of
                // data[0], so data must hold at least one record or get(0) throws. Code -2 signs
                // the user out; any other code shows the server's msg.
                if (bean.code == 0) {
                    loginBean = bean;
                    List<HomeBean2> menu = bean.data.get(0).menu;
                    mAdapter.setData(menu);
                    mAdapter.notifyDataSetChanged();
                    mRf.finishRefreshing();
                } else if (bean.code == -2) {
                    MyUtils.loginOut(getActivity());
                } else {
                    ToastUtil.showToast(bean.msg);
                }

            }

            @Override
            public void onFail(Throwable e) {
                // A transport failure still ends the refresh animation so the header does not stay
                // open.
                ToastUtil.showToast("\u6570\u636e\u8fde\u63a5\u5931\u8d25");
                WLog.debug("Dev==============", "\u6570\u636e", "\u6570\u636e\u8fde\u63a5\u5931\u8d25");
                mRf.finishRefreshing();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the stored isTeam flag to false each time this view is destroyed.
        SpUtils.putBoolean(getActivity(), "isTeam", false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_titlebar:
                // Nothing opens until a successful response has filled loginBean; the whole bean
                // is passed along with type 244.
                if (loginBean == null) return;
                Intent intent = new Intent(getActivity(), OneStageNavigationActivity.class);
                intent.putExtra("type", 244);
                intent.putExtra("bean", loginBean);
                startActivity(intent);
                break;
            case R.id.iv_add:
                new XPopup.Builder(getContext())
                        .popupPosition(PopupPosition.Right)//右边
                        .hasStatusBarShadow(true) //启用状态栏阴影
                        .asCustom(mRightWindow)
                        .show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_operating_floor_2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(int code) {
        if (code == 10030) {
            // Redraws the current rows without a new request; the adapter keeps the data it
            // already has.
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 红点提示
     */
    private void getNewsIndexNumber() {
        // Fetches login info for the current employee and adds up approvar_number across every
        // returned record. For example, records with 2 and 3 give "5" in mTvDelNum, and an empty
        // list shows "0". The Disposable is kept in the inherited disposable field.
        disposable = NetworkRequest.getNetworkApi().getLoginInfoBean(userInfo.getEmployee_id()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) throws Exception {
                        if (bean.code == 0) {
                            List<com.fentebex.customermanagement.model.UserInfo> data = bean.data;
                            int approvar_number = 0;
                            for (int i = 0; i < data.size(); i++) {
                                approvar_number += data.get(i).approvar_number;
                            }
                            mTvDelNum.setText(approvar_number + "");
                        } else if (bean.code == -2) {
                            MyUtils.loginOut(getActivity());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMsg msg) {
        if (msg.what == 10032) {
            // Reloads the user from the JSON stored under user_data_sp; when that string is empty,
            // the current userInfo is kept and is still pushed to the adapter and the header.
            strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
            if (!ExampleUtil.isEmpty(strUserData)) {
                userInfo = gson.fromJson(strUserData, UserInfo.class);
            }
            mAdapter.setUserInfo(userInfo);
            mTvDepartment.setText(userInfo.getEnterprise_name() + "/" + userInfo.getPosition());
            mTvName.setText(userInfo.getEmployee_name());
            // Announces the update as 10003; this subscriber acts only on 10032 and 10031, so the
            // post does not come back into this branch.
            EventBus.getDefault().post(new EventBusMsg(10003, null));
        } else if (msg.what == 10031) {
            setJpushTagAndAlias(3);
        }
    }

    // 标签别名相关操作

    private void setJpushTagAndAlias(int action) {
        // Without the inherited employee list there is nothing to tag, so no request is sent.
        if (userInfoArrayList == null) return;
        // LinkedHashSet drops repeated ids while keeping list order, e.g. ids 7, 9, 7 give tags
        // {"7","9"}.
        Set<String> stringSet = new LinkedHashSet<>();
        for (int i = 0; i < userInfoArrayList.size(); i++) {
            stringSet.add(userInfoArrayList.get(i).getEmployee_id() + "");
        }
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = action;//设置标签别名的action编码
        // The shared static sequence is bumped before use, so each request carries a number
        // different from the previous one.
        TagAliasOperatorHelper.sequence++;
        bean.tags = stringSet;//以员工id作为标签
        bean.isAliasAction = false;//标志位,区分是标签还是别名
        // Uses the application context, but the fragment must still be attached because
        // getActivity() must be non-null here.
        TagAliasOperatorHelper.getInstance().handleAction(getActivity().getApplicationContext(), TagAliasOperatorHelper.sequence, bean);
    }
}
