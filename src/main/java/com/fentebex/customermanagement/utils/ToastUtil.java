/*
 * Shows a message as a long toast, reusing one shared Toast built on the application context, so
 * each call replaces the text shown before.
 */
package com.fentebex.customermanagement.utils;

import android.widget.Toast;

import com.fentebex.customermanagement.base.BaseApplication;

public class ToastUtil {
    private static Toast toast;
    public static void showToast(Object msg){
        if (toast == null){
            toast = Toast.makeText(BaseApplication.getApplication(),""+msg,Toast.LENGTH_LONG);
        }else{
            toast.setText(""+msg);
        }
        toast.show();
    }
}
