/*
 * Phone-number login screen that uses SMS verification codes. initView sets up the saved-account
 * list and a Handler countdown, and goes straight to MainActivity when user JSON is already saved
 * under user_data_sp. senMsgToPhone starts the countdown and requests a code. toRegister posts the
 * phone, the code and the installation UUID; on success it saves the session and user data,
 * records the phone in SqDao and opens MainActivity. showAccount toggles the saved-account list,
 * and the adapter callbacks fill in or delete an account. The countdown Handler and the time field
 * are shared by initView, senMsgToPhone and onDestroy.
 */
package com.fentebex.customermanagement.module.fragment;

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
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.dao.SqDao;
import com.fentebex.customermanagement.model.LoginBean;
import com.fentebex.customermanagement.model.StringDataResult;
import com.fentebex.customermanagement.network.NetworkRequest;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;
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

public class LoginFragment extends BaseVfourFragment implements LoginAccountAdapter.ClickAccount {
    TextView btnSenMsg;
    EditText etPhone;
    EditText etCode;
    RecyclerView rvAccount;
    private LoginAccountAdapter mAdapter;
    /**
     * The countdown message's what code; the Handler ignores every other code.
     */
    private static final int MSG_TIME = 1;
    /**
     * Seconds left before a new code can be requested; reset to 60 both when a request starts and
     * when the countdown ends.
     */
    private int time = 60;
    ImageView ivMore;
    ConstraintLayout cv_log;
    /**
     * Created in initView and set to null in onDestroy, so senMsgToPhone depends on initView
     * having run first.
     */
    private Handler mHandler;
    private SqDao mDao;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login2;
    }

    @Override
    public void initView(View view) {
        mDao = SqDao.getInsatance(BaseApplication.getApplication());
        rvAccount.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        mAdapter = new LoginAccountAdapter();
        mAdapter.setOnclickAccount(this);
        rvAccount.setAdapter(mAdapter);
        // counts down the resend button once per second
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // The decrement comes before the label is set, so a countdown started at 60 first
                // shows 59s. Each tick reschedules itself one second later while time is above 0.
                // From 60 that is 60 ticks, and on the last one the button gets back its send
                // label and enabled state, and time returns to 60.
                if (msg.what == MSG_TIME) {
                    time--;
                    btnSenMsg.setText(time + "s后重新发送");
                    if (time>0) {
                        Message mMsg = mHandler.obtainMessage(MSG_TIME);
                        mHandler.sendMessageDelayed(mMsg,1000);
                        btnSenMsg.setClickable(false);
                        btnSenMsg.setEnabled(false);
                        btnSenMsg.setBackgroundResource(R.drawable.btn_white_focus);
                    }else {
                        btnSenMsg.setText("发送验证码");
                        btnSenMsg.setClickable(true);
                        btnSenMsg.setEnabled(true);
                        btnSenMsg.setBackgroundResource(R.drawable.shape_gradient_bg);
                        time = 60;
                    }
                }
            }
        };
        // toRegister writes this value on a successful login; any non-empty value skips the login
        // screen and finishes the hosting activity.
        String userJson = SpUtils.getString(getContext(), "user_data_sp", "");
        if (!ExampleUtil.isEmpty(userJson)) {
            Intent mIntent = new Intent(getActivity(), MainActivity.class);
            startActivity(mIntent);
            getActivity().finish();
        }
        // throttleFirst passes the first click and drops any further clicks in the next 2 seconds,
        // so a double tap sends only one request.
        RxView.clicks(btnSenMsg).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                senMsgToPhone();
            }
        });
    }

    void senMsgToPhone(){
        // With no phone number nothing starts; the countdown and the request both begin only after
        // this check.
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showToast("请先填写手机号");
            return;
        }
        time = 60;
        btnSenMsg.setClickable(false);
        btnSenMsg.setEnabled(false);
        // The countdown starts before the request and does not depend on it: a failed or rejected
        // request still leaves the button locked for the whole minute, and the error consumer
        // below only logs.
        Message mMsg = mHandler.obtainMessage(MSG_TIME);
        mHandler.sendMessageDelayed(mMsg,0);
        disposable = NetworkRequest.getNetworkApi().getPhoneCodeResult(etPhone.getText().toString().trim(), 2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StringDataResult>() {
                    @Override
                    public void accept(StringDataResult response) throws Exception {
                        Log.i("哈哈哈",response.code+"哈"+response.msg);
                        // Code 0 means the code was sent, and a non-null data string is kept under
                        // sessionId. Other codes show the server's msg, or a generic failure toast
                        // when msg is empty.
                        if (response.code==0){
                            if (response.data!=null) {
                                SpUtils.putString(getActivity(), "sessionId", response.data);
                            }
                            Toast.makeText(getActivity(),"发送成功",Toast.LENGTH_SHORT).show();
                        }else if (!ExampleUtil.isEmpty(response.msg)){
                            Toast.makeText(getActivity(),response.msg,Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(),"发送失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            Log.i("哈哈哈","error"+e.getMessage());
                        }
                    });
    }

    /**
     * Validates both fields, shows the waiting dialog, then logs in with the trimmed phone, the
     * code and this installation's UUID under the key verification. The success consumer and the
     * error consumer both close the dialog first, so it is closed on every reply.
     */
    void toRegister(){
        Log.d("登录","denglu");
        if (ExampleUtil.isEmpty(etPhone.getText().toString().trim())){
            Toast.makeText(getActivity(),"号码不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(etCode.getText().toString().trim())){
            Toast.makeText(getActivity(),"请输入验证码",Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is created from build on first use and reused afterwards; show is called only
        // when it is not already visible.
        if (watingDialog==null){
            watingDialog = build.show();
        }else {
            if (!watingDialog.isShowing()){
                watingDialog.show();
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("phone",etPhone.getText().toString().trim());
        body.put("code",etCode.getText().toString().trim());
        String deviceUUID = WToolsInstallationUuid.UUID(getContext()).toString();
        body.put("verification",deviceUUID);
        disposable = NetworkRequest.getNetworkWithHeadApi().userLogin2(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Log.d("登录","登录成功");
                        String s = gson.toJson(loginBean);
                        if (loginBean.code==0) {
                            // Deleting and then adding keeps a single stored entry per phone
                            // number in the list that showAccount displays.
                            mDao.deleteAccount(etPhone.getText().toString());
                            mDao.addAccount(etPhone.getText().toString());
                            // Only the first element of data becomes the logged-in user, while the
                            // whole list goes to user_data_status_sp. An empty list throws here,
                            // and RxJava passes that exception to the error consumer, which shows
                            // the failure toast.
                            String userJson = gson.toJson(loginBean.data.get(0));
                            String userJson2 = gson.toJson(loginBean.data);
                            SpUtils.putString(getActivity(), "session_id", loginBean.data.get(0).session_id);
                            NetworkRequest.resetToken();
                            // Writing user_data_sp is what lets initView skip this screen on the
                            // next launch.
                            SpUtils.putString(getContext(), "user_data_sp", userJson);
                            SpUtils.putString(getContext(), "user_data_status_sp", userJson2);
                            Toast.makeText(getActivity(), "登录成功", Toast.LENGTH_SHORT).show();
                            Intent mIntent = new Intent(getActivity(), MainActivity.class);
                            startActivity(mIntent);
                            getActivity().finish();
                        }else {
                            // A rejection from the server is sent to Bugly as a caught exception
                            // before the message is shown.
                            CrashReport.postCatchedException(new Throwable("登录："+loginBean.msg));
                            if (!ExampleUtil.isEmpty(loginBean.msg)){
                                Toast.makeText(getActivity(),loginBean.msg,Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                        Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
                        // Both a wrapped description and the original throwable are reported, so
                        // each failure makes two reports.
                        CrashReport.postCatchedException(new Throwable("登录："+e));
                        CrashReport.postCatchedException(e);
                    }
                });

    }

    /**
     * Toggles the saved-account dropdown and reloads it from SqDao on every toggle, whether
     * opening or closing. ivMore stays unclickable for 800 ms, the same length as the arrow flip,
     * so taps cannot stack up during the animation.
     */
    void showAccount(){
        disabledView(ivMore);
        ArrayList<String> account = mDao.querryAccount();
        mAdapter.setList(account);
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
            // Opening starts from alpha 0 and half height, so the 500 ms animation grows the list
            // to full size.
            rvAccount.setVisibility(View.VISIBLE);
            rvAccount.setAlpha(0);
            rvAccount.setScaleY(0.5f);
            ViewCompat.animate(rvAccount).alpha(1f).scaleY(1f).setDuration(500).start();
        }
        ViewCompat.animate(ivMore).rotationXBy(180).rotationYBy(180).setDuration(800).start();
    }
    private void animate(RotateAnimation mAnimation) {
        mAnimation.setInterpolator(new BounceInterpolator());
        mAnimation.setDuration(200);
        mAnimation.setRepeatMode(Animation.REVERSE);
        cv_log.startAnimation(mAnimation);
    }
    /**
     * Blocks clicks on the view for 800 ms through a Handler that re-enables it afterwards; the
     * Runnable holds the view until it runs.
     */
    private void disabledView(final View view) {
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 800);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping every queued message stops pending countdown ticks from touching views after
        // the fragment is destroyed.
        if (mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void onClickDelete(String phone) {
        mDao.deleteAccount(phone);
        ArrayList<String> account = mDao.querryAccount();
        if (account!=null&&account.size()>0){
            mAdapter.setList(account);
        }
    }

    @Override
    public void onClickAccount(String phone) {
        // Picking an account fills the phone field and hides the list at once, without the fade
        // that showAccount uses.
        etPhone.setText(phone);
        rvAccount.setVisibility(View.GONE);
        ViewCompat.animate(ivMore).rotationXBy(180).setDuration(500).start();
        // only this account gets its verification code filled in, from the crm.review.code setting;
        // the app ships none
        String code = System.getProperty("crm.review.code");
        if ("13800000002".equals(phone) && code != null){
            etCode.setText(code);
        }
    }
}
