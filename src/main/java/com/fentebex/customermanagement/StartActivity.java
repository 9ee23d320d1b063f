/*
 * Launch screen that compares a stored version code with the installed one, wipes two stored user
 * strings when they differ, then forwards to LoginActivity once storage read and write permission
 * is held. Below Android M it forwards at once. Otherwise it requests both permissions, and
 * onRequestPermissionsResult either forwards or closes the screen. The login intent is built in
 * initView and reused by that callback, so initView must run first.
 */
package com.fentebex.customermanagement;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.fentebex.customermanagement.base.BaseAppCompatActivity;
import com.fentebex.customermanagement.module.activity.LoginActivity;
import com.fentebex.customermanagement.utils.SpUtils;
import com.fentebex.customermanagement.utils.ToastUtil;

import java.util.Arrays;

public class StartActivity extends BaseAppCompatActivity {

    /**
     * Set only in initView; the permission callback starts it, so it is null before initView runs.
     */
    private Intent intent;

    @Override
    public void initView() {
        intent = new Intent(this, LoginActivity.class);
        // Stays 0 if the package lookup fails, and the stored value is then compared against 0.
        int version = 0;
        // On a first launch the default 0 differs from an installed versionCode of, say, 5, so
        // both strings are cleared and 5 is stored.
        int sp = SpUtils.getInt(this, "should_login", 0);
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Any change of version code, up or down, resets "user_data_sp" and "user_name_sp" to
        // empty strings.
        if (sp != version) {
            SpUtils.putInt(this, "should_login", version);
            SpUtils.putString(this, "user_data_sp", "");
            SpUtils.putString(this, "user_name_sp", "");
        }
        // A false result means a permission request is pending, so navigation waits for
        // onRequestPermissionsResult.
        if (checkPermission()) {
            startActivity(intent);
            overridePendingTransition(R.anim.act_to_act_in, R.anim.act_to_act_out);
            // Finishing here keeps the start screen off the back stack behind the login screen.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean checkPermission() {
        String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // -1 is PackageManager.PERMISSION_DENIED; the value is used only in the M branch, where it
        // is overwritten.
        int permission1 = -1;
        // Runtime permissions start at Android M; earlier versions grant them at install, so true
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission1 == -1 || permission2 == -1) {
                ToastUtil.showToast("请打存储权限");
                // The callback below treats every request code the same way, so 100 is not checked
                // there.
                ActivityCompat.requestPermissions(this, permission, 100);
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // continue only if every requested permission was actually granted
        boolean granted = grantResults.length > 0;
        // An empty result array, as when the request is interrupted, leaves granted false and the
        // screen just finishes.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // Both storage permission names must also be in the returned array, not just any granted
        // permission.
        if (granted
                && Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && Arrays.asList(permissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startActivity(intent);
            overridePendingTransition(R.anim.act_to_act_in, R.anim.act_to_act_out);
            finish();
        } else {
            // Any denial closes the start screen and shows the same storage toast.
            finish();
            ToastUtil.showToast("请打存储权限");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

}
