/*
 * Activity base class that removes the title bar and sets the content view from the
 * WContentLayoutId annotation. It then calls the onInitViews and onInitListeners hooks in that
 * order. The back key runs through a fixed chain of overridable hooks (onBackDownBefore,
 * onFragmentBackDown, onBackDown, then the optional double-press exit), and the first hook that
 * returns true consumes it. The double-press exit keeps the time of the last press and a press
 * count in fields that persist between key events. Permission results are passed on to
 * WToolsPermissionUtils.
 */
package com.fentebex.customermanagement.wtools.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.fentebex.customermanagement.wtools.annotation.WAnnotationUtils;
import com.fentebex.customermanagement.wtools.utils.WToolsPermissionUtils;

/**
 * <功能描述> Activity基类，关于Activity的处理，都放在这里。
 *
 */
public class WActivity extends AppCompatActivity {

    /** 双击退出 上次点击时间  */
    private long lastTime = 0;
    /** 连续点击次数 */
    private int clickCount = 0;
    /** 双击重置时间 */
    private int resettingTime = 2000;
    /** 是否有双击退出功能 */
    private boolean isDoubleClickExit = false;
    /** 双击退出提示 */
    private String exitHint = "再点一次退出！";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title request has to come before setContentView, because Android rejects window
        // feature requests once content has been added. The init hooks run last so that a
        // subclass's onInitViews can find views in the inflated layout.
        super.onCreate(savedInstanceState);
        // 去掉标题
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置ContentLayout
        int layoutId = WAnnotationUtils.getWContentLayoutId(this);
        // With no annotation, or a value of 0 or less, nothing is inflated here.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        // 初始化views
        onInitViews();
        // 初始化listeners
        onInitListeners();
    }

    /**
     * 初始化 views
     */
    protected void onInitViews() {

    }

    /**
     * 初始化 listeners
     */
    protected void onInitListeners() {

    }

    /**
     * Only the back key enters the chain; any other key goes straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hooks are tried in order, and the first one to return true consumes the event, so
        // later hooks and super never see it. If all of them return false, super applies the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 在onBackDown()之前，还要做一些操作（实现onBackDownBefore进行自行处理）
            if (onBackDownBefore()) {
                return true;
            }
            // 返回Fragment 处理
            if (onFragmentBackDown()) {
                return true;
            }
            // 返回 处理
            if (onBackDown()) {
                return true;
            }
            // DoubleClickExit
            if (doubleClickExit()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回键，点击时，在onFragmentBackDown,onBackDown之前。
     * @return true, 代表处理返回键，不会进行onFragmentBackDown()处理;
     *         false, 代表不处理返回键，会进行onFragmentBackDown()处理;
     */
    protected boolean onBackDownBefore() {
        return false;
    }

    /**
     * 返回键，点击时，处理Fragment的返回事件。
     * @return true, 代表处理返回键，不会进行onBackDown()处理;
     *         false, 代表不处理返回键，会进行onBackDown()处理;
     */
    protected boolean onFragmentBackDown() {
        return false;
    }

    /**
     * 返回键，点击时
     * @return true, 代表处理返回键，不会进行doubleClickExit()处理;
     *         false, 代表不处理返回键，会进行doubleClickExit()处理;
     */
    protected boolean onBackDown() {
        return false;
    }

    /**
     * 双击退出
     * @return true, 代表处理返回键，不会进行onKeyDown(keyCode, event)处理;
     *         false, 代表不处理返回键，会进行onKeyDown(keyCode, event)处理;
     */
    protected boolean doubleClickExit() {
        // While disabled, returning false lets the back key reach super.onKeyDown.
        if (!isDoubleClickExit) {
            return false;
        }
        // lastTime starts at 0, so the first press always takes the else branch, shows the hint
        // and sets clickCount to 1. A second press within resettingTime (2000 ms) raises
        // clickCount to 2 and calls finish. A press 3000 ms later instead resets the count to 1
        // and shows the hint again. lastTime moves on every press, so the window is measured from
        // the latest press.
        if (System.currentTimeMillis() - lastTime <= resettingTime) {
            clickCount++;
            lastTime = System.currentTimeMillis();
            if (clickCount >= 2) {
                finish();
            }
        } else {
            /* 如果两次点击事件间隔大于指定时间,则重置连续点击次数,并记录此次点击时间 */
            clickCount = 1;
            lastTime = System.currentTimeMillis();
            if (exitHint != null) {
                Toast.makeText(this, exitHint, Toast.LENGTH_SHORT).show();
            }
        }
        // Returns true on every press while enabled, so the default back handling in super never
        // runs and the activity leaves only through finish().
        return true;
    }

    /**
     * Calls super, so results are forwarded to hosted fragments as well as subclasses that
     * override this.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go to hosted fragments through super and to WToolsPermissionUtils.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WToolsPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 设置双击退出
     * @param isDoubleClickExit 是否开启双击退出
     */
    protected void setDoubleClickExit(boolean isDoubleClickExit) {
        // Off by default, so doubleClickExit passes the back key on until a subclass switches this
        // on.
        this.isDoubleClickExit = isDoubleClickExit;
    }

    /**
     * 设置退出提示
     * @param exitHint 退出提示，为null时不提示
     */
    protected void setExitHint(String exitHint) {
        this.exitHint = exitHint;
    }

}
