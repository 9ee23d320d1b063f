/*
 * Base fragment, built on the photo-taking fragment, that gives subclasses a ready view, the
 * signed-in user and a waiting-dialog builder. onCreateView inflates the subclass layout, binds
 * ButterKnife, reads the user and their status list as JSON from shared preferences and builds the
 * enterprise/position list. onViewCreated then registers with EventBus if the subclass opts in,
 * wires the optional back button and calls initView. onDestroyView disposes both Rx subscriptions,
 * clears the shared pool, dismisses a showing dialog and unregisters. The static user fields are
 * shared by every instance, so the last fragment to create its view sets them.
 */
package com.fentebex.customermanagement.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.EventBusMsg;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.network.NetModel;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseVfourFragment extends TakePhotoFragment {

    /**
     * Static and shared by all instances; nothing here fills it, and every onDestroyView sets it
     * back to null.
     */
    public static RecyclerView.RecycledViewPool mPool;
    /**
     * Shared by all instances; onCreateView replaces it only when stored JSON exists, and
     * otherwise keeps the earlier value unless that is null.
     */
    public static UserInfo userInfo;
    public static ArrayList<UserInfo> userInfoArrayList;


    public Gson gson;
    public String strUserData;
    public String strUserDataStatus;

    /**
     * Holds one "enterprise_name/position" entry per element of userInfoArrayList; cleared in each
     * onCreateView so a recreated view does not repeat entries.
     */
    public ArrayList<String> departmentList = new ArrayList<String>();


    public MaterialDialog.Builder build;
    /**
     * Never created here; onDestroyView dismisses it if a subclass has shown it.
     */
    public MaterialDialog watingDialog;
    public MaterialDialog.Builder saveBuilder;
    public MaterialDialog saveMaterialDialog;
    public Disposable disposable;//为了rxjava的取消订阅
    /**
     * A new instance is made on each onCreateView, and the disposable it holds is disposed in
     * onDestroyView.
     */
    protected NetModel mNetModel;


    public View mView;
    protected TextView mTvBaseTitle;

    public abstract int getLayoutId();

    /**
     * Called last in onViewCreated with the inflated root, after ButterKnife binding and any
     * EventBus registration.
     */
    public abstract void initView(View rootView);

    /**
     * Hook called for each non-null message, and only while the fragment is registered.
     */
    protected void receiveEvent(EventBusMsg eventBusMsg) {

    }

    /**
     * Read in both onViewCreated and onDestroyView, so it must return the same value each time for
     * register and unregister to pair up.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }

        // Both views are optional: without iv_base_back no listener is set, and mTvBaseTitle stays
        // null without tv_base_title.
        View iv_base_back = view.findViewById(R.id.iv_base_back);
        mTvBaseTitle = view.findViewById(R.id.tv_base_title);
        if (iv_base_back != null)
            iv_base_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });

        initView(mView);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        mView = inflater.inflate(getLayoutId(), container, false);

        ButterKnife.bind(this, mView);
        // Reset on every view creation, so a stored list that is empty in preferences leaves an
        // empty list, not the previous one.
        userInfoArrayList = new ArrayList<>();
        departmentList.clear();
        mNetModel = new NetModel();
        gson = new Gson();


        strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(strUserData)) {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }
        if (userInfo == null) {
            userInfo = BaseFragmentActivity.userInfo;
        }

        strUserDataStatus = SpUtils.getString(BaseApplication.getApplication(), "user_data_status_sp", "");
        // For example, a stored element with enterprise_name "A" and position "Sales" adds the
        // entry "A/Sales".
        if (!ExampleUtil.isEmpty(strUserDataStatus)) {
            //json转换列表
            userInfoArrayList = gson.fromJson(strUserDataStatus, new TypeToken<List<UserInfo>>() {
            }.getType());

            for (int i = 0; i < userInfoArrayList.size(); i++) {
                departmentList.add(userInfoArrayList.get(i).getEnterprise_name() + "/" + userInfoArrayList.get(i).getPosition());
            }


        }

        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.colorPrimary))
                .progress(true, 0).cancelable(true)
                .progressIndeterminateStyle(false);


        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The field disposable is disposed first, then the one the NetModel holds for its
        // requests.
        unsubscribe();
        Disposable disposable = mNetModel.getDisposable();
        if (disposable != null) {
            disposable.dispose();
        }
        // Static, so this clears the pool for every fragment, not only this one.
        mPool = null;

        if (watingDialog != null && watingDialog.isShowing()) {
            watingDialog.dismiss();
        }


        // Must mirror the registration check in onViewCreated.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }

    }


    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventBusMsg eventBusMsg) {

        if (eventBusMsg != null) {
            receiveEvent(eventBusMsg);
        }

    }


}
