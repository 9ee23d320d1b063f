/*
 * Abstract activity base that inflates the layout a subclass names, binds its views, makes the
 * status bar transparent and loads the saved user from shared preferences before calling initView.
 * A subclass can build a waiting dialog from build and keep its subscription in disposable, which
 * onDestroy disposes.
 */
package com.fentebex.customermanagement.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.UserInfo;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.StatusBarUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    public Gson gson;
    private static final String USERDATA = "user_data_sp";
    public UserInfo userInfo;
    public String strUserData;
    public MaterialDialog watingDialog;
    public MaterialDialog.Builder build;
    public Disposable disposable;

    protected View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarFullTransparent(this);
        gson = new Gson();
        // Missing preferences give an empty string, which leaves userInfo null, so a subclass must
        // check it before use.
        strUserData = SpUtils.getString(this, USERDATA, "");
        if (!ExampleUtil.isEmpty(strUserData)) {
            userInfo = gson.fromJson(strUserData, UserInfo.class);
        }
        build = new MaterialDialog.Builder(this).content("请稍后...").widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(true).progressIndeterminateStyle(false);
        // initView runs last, so views are bound and gson, userInfo and build are ready when it
        // runs.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();

    }

}
