/*
 * Application base class that stores itself in a static field during onCreate. It offers
 * process-wide static helpers built on that instance: a name derived from the package, the default
 * SharedPreferences file named by WConstants.SP_NAME, and process exit. MultiDex is installed in
 * attachBaseContext, and subclass setup goes through onInit once the static instance is set.
 */
package com.fentebex.customermanagement.wtools.app.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import com.fentebex.customermanagement.wtools.constants.WConstants;

/**
 * <功能描述> 父类 WApplication
 *
 *
 */
public class WApplication extends Application {

    /**
     * Assigned only in onCreate and null before that, so the static helpers that dereference it
     * throw NullPointerException if called earlier, for example from attachBaseContext.
     */
    protected static WApplication mApplication;

    public static WApplication getStaticInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before onInit so that subclass initialization can already use the static
        // helpers.
        mApplication = this;
        onInit();
    }

    protected void onInit() {

    }

    public static String fileProviderName() {
        // Example: the package com.example.app gives com.example.app.wtools.
        return mApplication.getPackageName() + ".wtools";
    }

    public static void exit() {
        // Ends the process with status 0.
        System.exit(0);
    }

    /**
     * 获取默认SharedPreferences
     */
    public static SharedPreferences getDefaultSharedPreferences() {
        // Opens one private-mode file for every caller; WConstants.SP_NAME is a non-final static,
        // so reassigning it changes which file later calls open.
        return mApplication.getSharedPreferences(WConstants.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取默认SharedPreferencesEditor
     */
    public static SharedPreferences.Editor getDefaultEditor() {
        // Each call creates a new editor, and its changes take effect only after apply() or
        // commit() is called on that editor.
        return getDefaultSharedPreferences().edit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during application startup.
        MultiDex.install(this);
    }
}
