/*
 * Lists the page-switching operation types that a WToolsFragmentManager can be built with.
 */
package com.fentebex.customermanagement.wtools.manager;

public class WToolsEnumConstants {

    public enum OperateType{
        REPLACE,            //交换替换，切换到上级时，替换当前页面
        REPLACE_STATE,      //栈交换，切换到上级时，将当前页面保存到栈中
        BACK_STATE,         //栈弹出，切换到上级时，为栈弹出
        BACK_REPLACE;       //栈弹出替换
    }
}
