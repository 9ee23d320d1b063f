/*
 * A lazily created singleton over a static stack of activities. addActivity prunes finished
 * entries and pushes the new one; finishAllActivity finishes those still open and empties the
 * stack; AppExit does that and then kills the process. Neither getInstance nor the stack is
 * synchronized, so the calls belong on one thread.
 */
package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * 应用程序 Activity 管理类: keeps the registered activities so that AppExit can close them all.
 */
public class AppManager {

    /**
     * Static and shared by all callers; entries leave only through the pruning in addActivity or
     * the clear in finishAllActivity.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 Activity 到堆栈
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // An explicit iterator is used because removing inside a for-each would throw
        // ConcurrentModificationException.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity registered = iterator.next();
            if (registered == null || registered.isFinishing()) {
                iterator.remove();
            }
        }
        // No duplicate check: adding the same activity twice keeps both entries.
        activityStack.add(activity);
    }

    /**
     * 结束所有 Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序: closes the registered activities, then ends the process.
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // Activities are finished before the kill, but their lifecycle callbacks need not run
        // before the process ends.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
