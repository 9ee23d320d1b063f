/*
 * Static helpers for window and screen handling: converting dp to pixels, reading the status bar's
 * height, making the status bar transparent with content drawn beneath it, switching its icon
 * colour, padding a top view by that height, and hiding the soft keyboard. immersionStatusBar and
 * setPropView go together: once content runs under the bar, the padding keeps a top view clear of
 * it. No state is kept between calls.
 */
package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * 设备工具类: sizes, status bar and soft keyboard.
 */
public class WToolsDeviceUtils {

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 10dp at density 2.75 is
        // 27.5, plus 0.5 gives 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * 状态栏高度, 0 where the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the platform's dimension resources; getIdentifier
        // returns 0 when no such resource exists.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 沉浸式状态栏: the content is laid out under a transparent status bar.
     */
    public static void immersionStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // API 21 is the first level with setStatusBarColor; older systems fall back to the
        // translucent-status flag instead.
        if (Build.VERSION.SDK_INT >= 21) {
            // The translucent flag has to be off, and the system-bar-backgrounds flag on, for the
            // colour set below to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 0 is a fully transparent ARGB colour, so the layout drawn under the bar shows
            // through.
            window.setStatusBarColor(0);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏图标深色 (dark true) or light; needs API 23.
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // The existing flags are read first so only the light-status-bar bit changes and the
        // layout flags set by immersionStatusBar survive.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 顶部栏让出状态栏的高度 (for screens under an immersive status bar).
     */
    public static void setPropView(Context context, View view) {
        // Adds to the current top padding rather than replacing it, so calling this twice on the
        // same view pads it twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from view, so view must be attached to a window; flag 0 sets
            // no hide conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }
}
