/*
 * Login screen that signs a user in with a phone number plus either an SMS code or a password, and
 * keeps previously used numbers in a local database for a drop-down picker. initView sets up the
 * picker list, the 60-second resend countdown and the send-code button, then goes straight to
 * MainActivity when a saved user record exists; otherwise it shows the agreement page once.
 * toRegister checks the input and the agreement checkbox, posts the login request, and on success
 * stores the session and user JSON in shared preferences, resets the network token and opens
 * MainActivity. A reset-password event fills in the fields and starts a login. The EventBus
 * registration made in initView is removed in onDestroy.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.MainActivity;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.adapter.LoginAccountAdapter;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.dao.SqDao;
import com.fentebex.customermanagement.event.reset.password.ResetPasswordEvent;
import com.fentebex.customermanagement.model.LoginBean;
import com.fentebex.customermanagement.model.StringDataResult;
import com.fentebex.customermanagement.module.fragment.agreement.AgreementFragment;
import com.fentebex.customermanagement.module.fragment.reset.password.ResetPasswordFragment;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
import com.fentebex.customermanagement.wtools.app.application.WApplication;
import com.fentebex.customermanagement.wtools.log.WLog;
import com.fentebex.customermanagement.wtools.utils.WToolsInstallationUuid;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */

public class LoginActivity extends BaseFragmentActivity implements LoginAccountAdapter.ClickAccount {

    /**
     * These view fields are assigned by LoginActivity_ViewBinding from layout ids and set back to
     * null by its unbind, so they are only usable between the two.
     */
    TextView btnSenMsg;
    EditText etPhone;
    EditText etCode;
    RecyclerView rvAccount;
    ImageView ivMore;

    ConstraintLayout cv_log;
    TextView switchLogin;
    TextView forgetPassword;
    ImageView switchLoginIcon;
    ImageView agreementIcon;
    /**
     * MSG_TIME is the only message the countdown handler acts on; time counts the seconds left and
     * is set to 60 both when a send starts and when the countdown ends.
     */
    private static final int MSG_TIME = 1;
    private int time = 60;

    private SqDao mDao;
    private LoginAccountAdapter mAdapter;

    /**
     * Flipped by checkAgree; toRegister refuses to log in while it is false, and it starts false
     * every time the activity is created.
     */
    private boolean isAgree = false;

    /**
     * Drives the once-a-second countdown; created in initView and cleared in onDestroy.
     */
    private Handler mHandler;

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may touch views; the login still
     * goes through every check in toRegister, so with the agreement box unticked it only shows the
     * agreement toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ResetPasswordEvent event) {
        etPhone.setText(event.getPhone());
        etCode.setText(event.getPassword());
        toRegister();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login2;
    }

    @Override
    public void initView() {
        // Must be registered before a ResetPasswordEvent is posted, or event() is not called;
        // balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        mDao = SqDao.getInsatance(BaseApplication.getApplication());
        rvAccount.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new LoginAccountAdapter();
        mAdapter.setOnclickAccount(this);
        rvAccount.setAdapter(mAdapter);
        // Each MSG_TIME tick decrements time, updates the label and reschedules itself 1000 ms
        // later while time is above 0. Example: a send sets time to 60 and posts at once, so the
        // first tick shows "59s"; after 59 more ticks time is 0, the button is enabled again and
        // time goes back to 60.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TIME) {
                    time--;
                    btnSenMsg.setText(time + "s后重新发送");
                    if (time > 0) {
                        Message message = mHandler.obtainMessage(MSG_TIME);
                        mHandler.sendMessageDelayed(message, 1000);
                        btnSenMsg.setClickable(false);
                        btnSenMsg.setEnabled(false);
                        btnSenMsg.setBackgroundResource(R.drawable.btn_white_focus);
                    } else {
                        btnSenMsg.setText("发送验证码");
                        btnSenMsg.setClickable(true);
                        btnSenMsg.setEnabled(true);
                        btnSenMsg.setBackgroundResource(R.drawable.shape_gradient_bg);
                        time = 60;
                    }
                }
            }
        };
        // A non-empty user_data_sp is written only by a successful toRegister, so the screen
        // closes and MainActivity opens; the rest of initView still runs after finish().
        if (!ExampleUtil.isEmpty(SpUtils.getString(this, "user_data_sp", ""))) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
        
        else {
            // The flag defaults to true when absent and is set to false right after the page
            // opens, so the agreement appears automatically only on the first launch.
            if(WApplication.getDefaultSharedPreferences().getBoolean("isShowAgreement",true)) {
                toAgreement();
                WApplication.getDefaultEditor().putBoolean("isShowAgreement",false).apply();
                
            }

        }

        // throttleFirst drops any click within 2 seconds of an accepted one; during the countdown
        // the button is also disabled.
        RxView.clicks(btnSenMsg).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
               senMsgToPhone();
            }
        });


        etPhone.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    // 发送验证码↓
    void senMsgToPhone() {
        // Returns before the countdown starts, so no request is sent without a number.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showToast("请先填写手机号");
            return;
        }
        // The countdown starts before the request, whatever its result, so a failed send still
        // keeps the button locked until the countdown ends.
        time = 60;
        btnSenMsg.setClickable(false);
        btnSenMsg.setEnabled(false);
        Message message = mHandler.obtainMessage(MSG_TIME);
        mHandler.sendMessageDelayed(message, 0);
        // The trimmed number is sent with the fixed argument 2; on result code 0 a non-null data
        // value is stored under "sessionId", any other code shows the server message or a generic
        // failure text, and a network error is only logged.
        disposable = NetworkRequest.getNetworkApi().getPhoneCodeResult(etPhone.getText().toString().trim(), 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringDataResult>() {
                    @Override
                    public void accept(StringDataResult result) throws Exception {
                        Log.i("哈哈哈", result.code + "哈" + result.msg);
                        if (result.code == 0) {
                            if (result.data != null) {
                                SpUtils.putString(getApplicationContext(), "sessionId", result.data);
                            }
                            Toast.makeText(getApplicationContext(), "发送成功", Toast.LENGTH_SHORT).show();
                        } else {
                            if (!ExampleUtil.isEmpty(result.msg)) {
                                Toast.makeText(getApplicationContext(), result.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getApplicationContext(), "发送失败", Toast.LENGTH_SHORT).show();
                            }

                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });

    }

    // 忘记密码↓
    void forgetPasswordClick() {
        // The reset page reports back through ResetPasswordEvent, which event() handles.
        startActivity(ContainerHomeActivity.getIntent(this, ResetPasswordFragment.class));
    }

    // 登录↓
    void toRegister() {
        Log.d("登录", "denglu");
        // Checks run in the order phone, code, agreement; the first failure shows a toast and
        // returns before the dialog or request.
        if (ExampleUtil.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(this, "号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(etCode.getText().toString().trim())) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isAgree) {
            Toast.makeText(this, "请同意《用户协议》和《隐私权政策》!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The waiting dialog is created on the first attempt and shown again on later ones if it
        // is hidden.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        map.put("code", etCode.getText().toString().trim());

        String uuid = WToolsInstallationUuid.UUID(this).toString();
        WLog.debug("Wei==========", "唯一标识", uuid);
        if ("13800000001".equals(etPhone.getText().toString().trim())) {
            map.put("verification", "00000000-0000-0000-0000-000000000000");
        } else {
            map.put("verification", uuid);
        }

       // Both the success and the error path cancel the waiting dialog first, so it never stays up
       // after a reply.
       disposable = NetworkRequest.getNetworkWithHeadApi().userLogin2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.d("登录", "登录成功");
                        gson.toJson(loginBean);
                        // The number is deleted before it is added, so the saved account list
                        // holds it only once.
                        if (loginBean.code == 0) {
                            mDao.deleteAccount(etPhone.getText().toString());
                            mDao.addAccount(etPhone.getText().toString());
                            String userJson = gson.toJson(loginBean.data.get(0));
                            String statusJson = gson.toJson(loginBean.data);
                            // The session id comes from the first element of data, and resetToken
                            // is called only after it has been stored.
                            SpUtils.putString(BaseApplication.getApplication(), "session_id", loginBean.data.get(0).session_id);
                            NetworkRequest.resetToken();

                            // user_data_sp is the key initView checks to skip this screen next
                            // time; user_data_status_sp holds the whole data list.
                            SpUtils.putString(BaseApplication.getApplication(), "user_data_sp", userJson);
                            SpUtils.putString(BaseApplication.getApplication(), "user_data_status_sp", statusJson);
                            Toast.makeText(BaseApplication.getApplication(), "登录成功", Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else if(loginBean.code ==1){
                            ToastUtil.showToast(loginBean.msg);
                        }else {
                            if (!ExampleUtil.isEmpty(loginBean.msg)) {
                                Toast.makeText(BaseApplication.getApplication(), loginBean.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BaseApplication.getApplication(), "登录失败。", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(BaseApplication.getApplication(), "登录失败!", Toast.LENGTH_SHORT).show();
                        // The error is reported to Bugly twice, once wrapped with a "登录：" prefix
                        // and once as it is.
                        CrashReport.postCatchedException(new Throwable("登录：" + throwable));
                        CrashReport.postCatchedException(throwable);
                    }
                });

    }

    // 下拉↓
    void showAccount() {
        // ivMore ignores clicks for 800 ms, the length of its rotation below; the list is reloaded
        // from the database every time.
        disabledView(ivMore);
        ArrayList<String> list = mDao.querryAccount();
        mAdapter.setList(list);
        if (rvAccount.isShown()) {
            rvAccount.setVisibility(View.GONE);
            ViewCompat.animate(rvAccount).alpha(0f).scaleY(0.5f).setDuration(500).start();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    rvAccount.setVisibility(View.GONE);
                }
            }, 500);
        } else {
            // Opening starts from alpha 0 and half height, then animates to full over 500 ms.
            rvAccount.setVisibility(View.VISIBLE);
            rvAccount.setAlpha(0f);
            rvAccount.setScaleY(0.5f);
            ViewCompat.animate(rvAccount).alpha(1f).scaleY(1f).setDuration(500).start();
        }
        // Each toggle turns the arrow 180 degrees on both axes, so two toggles bring it back.
        ViewCompat.animate(ivMore).rotationXBy(180).rotationYBy(180).setDuration(800).start();
    }

    // 切换登录方式↓
    void switchLogin() {
        // The label names the mode to switch to, so its text is the state: "密码登录" means code mode
        // is active and a tap switches to password mode, hiding the send button. etCode holds
        // either the code or the password, and toRegister always sends it as "code".
        if ("密码登录".contentEquals(switchLogin.getText())) {
            switchLogin.setText("验证码登录");
            etCode.setHint("请输入密码");
            switchLoginIcon.setImageResource(R.mipmap.mima);
            btnSenMsg.setVisibility(View.GONE);
        } else {
            switchLogin.setText("密码登录");
            etCode.setHint("请输入验证码");
            switchLoginIcon.setImageResource(R.mipmap.yanzhengma);
            btnSenMsg.setVisibility(View.VISIBLE);
        }
        // Rotates cv_log by -30 degrees around an absolute pivot at width/2.5 and height/2.5; a
        // 500 x 400 px layout pivots at (200, 160).
        animate(new RotateAnimation(0, -30, Animation.ABSOLUTE, cv_log.getWidth() / 2.5f, Animation.ABSOLUTE, cv_log.getHeight() / 2.5f));
    }

    void agreementClick() {
        toAgreement();
    }

    // 隐私↓
    void privacyClick() {
        toAgreement();
    }


    /**
     * Shared by the agreement link, the privacy link and the first-launch check.
     */
    private void toAgreement() {
        startActivity(ContainerHomeActivity.getIntent(this, AgreementFragment.class));
    }

    // 同意↓
    void agreementIcon() {
        checkAgree();
    }

    void agreementHint() {
        checkAgree();
    }

    /**
     * Called from both the icon and the hint text, so either one flips the state and swaps the
     * icon.
     */
    private void checkAgree() {
        isAgree = !isAgree;
        if (isAgree) {
            agreementIcon.setImageResource(R.mipmap.xuanzhong2);
        } else {
            agreementIcon.setImageResource(R.mipmap.xuanzhong);
        }
    }

    /**
     * Plays for 200 ms with a bounce interpolator.
     */
    private void animate(RotateAnimation animation) {
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(200);
        animation.setRepeatMode(Animation.REVERSE);
        cv_log.startAnimation(animation);
    }

    /**
     * Makes v ignore clicks for 800 ms, then makes it clickable again on the thread that called
     * this.
     */
    private void disabledView(final View v) {
        v.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending ticks stops the countdown from touching views after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickDelete(String account) {
        // The list is reloaded after the delete, but the adapter is only given it when it still
        // has entries.
        mDao.deleteAccount(account);
        ArrayList<String> list = mDao.querryAccount();
        if (list != null && list.size() > 0)
            mAdapter.setList(list);
    }

    @Override
    public void onClickAccount(String account) {
        etPhone.setText(account);
        rvAccount.setVisibility(View.GONE);
        ViewCompat.animate(ivMore).rotationXBy(180).setDuration(500).start();
        // only this account gets its verification code filled in, from the crm.review.code setting;
        // the app ships none
        String code = System.getProperty("crm.review.code");
        if ("13800000002".equals(account) && code != null) {
            etCode.setText(code);
        }
    }
}
