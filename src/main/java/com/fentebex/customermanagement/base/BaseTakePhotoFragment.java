/*
 * Sets up a base fragment on top of TakePhotoFragment. onCreateView inflates the subclass layout
 * and binds ButterKnife views. It then loads the cached user profile and the list of user records
 * from SharedPreferences, turning the records into "enterprise/team" labels. It also prepares a
 * spinner dialog builder before calling the subclass initView. The subclass may hold an RxJava
 * subscription in disposable, and that subscription is disposed when the view is destroyed.
 */
package com.fentebex.customermanagement.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhotoFragment;

public abstract class BaseTakePhotoFragment extends TakePhotoFragment
{

    protected View mView;
    public Gson gson;
    public UserInfo userInfo;
    public ArrayList<UserInfo> userInfoArrayList;
    public String strUserData;
    public String strUserDataStatus;
    public MaterialDialog.Builder build;
    public MaterialDialog.Builder saveBuilder;
    public MaterialDialog saveMaterialDialog;
    public MaterialDialog watingDialog;
    /**
     * Created once per fragment instance but cleared in onCreateView, so recreating the view does
     * not append the labels a second time.
     */
    public ArrayList<String> departmentList = new ArrayList<>();
    public Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, mView);

        userInfoArrayList = new ArrayList<>();
        departmentList.clear();

        gson = new Gson();
        // Reads the single user's JSON under "user_data_sp". When nothing is stored, userInfo
        // keeps its previous value, which starts as null.
        strUserData = SpUtils.getString(getContext(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(strUserData))
        {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }

        //获取所有的部门信息
        strUserDataStatus = SpUtils.getString(getContext(), "user_data_status_sp", "");
        if (!ExampleUtil.isEmpty(strUserDataStatus))
        {
            userInfoArrayList = gson.fromJson(strUserDataStatus, new TypeToken<List<UserInfo>>()
            {
            }.getType());
            for (int i = 0; i < userInfoArrayList.size(); i++)
            {
                // Each label joins enterprise and team names, so enterprise "E" with team "T"
                // becomes "E/T", in the same order as the stored records.
                departmentList.add(
                        userInfoArrayList.get(i).getEnterprise_name() + "/" +
                                userInfoArrayList.get(i).getTeam_name()
                );
            }
        }

        // Only configures an indeterminate "please wait" dialog, and subclasses call show() on it
        // when needed.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(true)
                .progressIndeterminateStyle(false);

        // initView runs here, after the fields above are ready, so subclasses can use userInfo,
        // departmentList and build.
        initView(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unsubscribe();
    }

    /**
     * 解除和view的订阅关系
     */
    protected void unsubscribe()
    {
        if (disposable != null && !disposable.isDisposed())
        {
            disposable.dispose();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(View mView);

}
