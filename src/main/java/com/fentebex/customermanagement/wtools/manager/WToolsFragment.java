/*
 * A base fragment that can own a nested WToolsFragmentManager for its child pages and keeps a
 * reference to the top-level manager. It turns view creation and refurbishFragment calls into
 * onFragmentDisplay callbacks, each saying whether the page was reached by going back. It passes
 * back presses first to onBackDownBefore, then to the child manager, then to onBackDown. A
 * subclass that overrides isViewPageFragment to return true gets no display callbacks.
 */
package com.fentebex.customermanagement.wtools.manager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.fentebex.customermanagement.wtools.app.fragment.WFragment;
import com.fentebex.customermanagement.wtools.constants.WEnumConstants;

public class WToolsFragment extends WFragment {

    WEnumConstants.AnimationType animationType;                                         //当前动画类型

    /**
     * Stored by refurbishFragment, then used and reset by the next onViewCreated that is not the
     * first one.
     */
    private boolean isBack;         //是否刷新为退出操作

    public WToolsFragmentManager mBaseWToolsFragmentManager;            //顶层（一级）管理器
    public WToolsFragmentManager mWToolsFragmentManager;                //子层（二级）管理器

    /**
     * 第一次创建时按非退出操作通知显示
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Captured before super.onViewCreated runs, so the check uses the value from before the
        // parent's handling.
        boolean isFirst = isFirstCreate;
        super.onViewCreated(view, savedInstanceState);
        if (!isViewPageFragment()){
            // The first creation always reports a non-back display and ignores any stored flag.
            if (isFirst) {
                onFragmentDisplay(false);
            }else {
                onFragmentDisplay(isBack);
                // Reset so that a later view recreation does not report the same back state again.
                isBack = false;
            }
        }
    }

    /**
     * 记录是否为退出操作，非首次创建时立即通知显示
     */
    void refurbishFragment(boolean isBack) {
        if (!isViewPageFragment()) {
            // A fragment whose view was already created once is told at once; otherwise the stored
            // flag waits for onViewCreated.
            if (!isFirstCreate) {
                onFragmentDisplay(isBack);
            }
            this.isBack = isBack;
        }
    }

    /**
     * 获取当前Fragment退出操作
     */
    public boolean nestingFragmentBackDown(){
        if (onBackDownBefore()){
            return true;
        }
        // When a child manager exists, its answer is returned and onBackDown is never called.
        if (mWToolsFragmentManager != null){
            return mWToolsFragmentManager.currentFragmentBackDown();
        }
        return onBackDown();
    }

    public WToolsFragmentManager getWToolsFragmentManager() {
        return mWToolsFragmentManager;
    }

    protected void setWToolsFragmentManager(WToolsFragmentManager WToolsFragmentManager) {
        mWToolsFragmentManager = WToolsFragmentManager;
    }

    public WToolsFragmentManager getBaseWToolsFragmentManager() {
        return mBaseWToolsFragmentManager;
    }

    void setBaseWToolsFragmentManager(WToolsFragmentManager baseWToolsFragmentManager) {
        mBaseWToolsFragmentManager = baseWToolsFragmentManager;
    }

    protected WToolsFragmentActivity getWToolsFragmentActivity(){
        return (WToolsFragmentActivity) getActivity();
    }

    /**
     * 创建子层（二级）页面fragment管理器
     * @param contentId         容器ID
     */
    protected void createFragmentManager(int contentId){
        // Any existing child manager has its fragments removed before the new one replaces it.
        initWToolsFragmentManager();
        // The child manager gets this fragment as its owner and the top-level manager as its base.
        mWToolsFragmentManager = new WToolsFragmentManager(this, contentId, mBaseWToolsFragmentManager);
    }

    /**
     * 创建子层（二级）页面fragment管理器
     * @param contentId         容器ID
     * @param operateType       切换页面操作类型
     */
    protected void createFragmentManager(int contentId, WToolsEnumConstants.OperateType operateType){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(this, contentId, operateType, mBaseWToolsFragmentManager);
    }

    /**
     * 在FragmentManager中创建子层（二级）页面fragment管理器
     * @param fragmentManager   FragmentManager
     * @param contentId         容器ID
     */
    protected void createFragmentManager(FragmentManager fragmentManager, int contentId){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(fragmentManager, this, contentId, mBaseWToolsFragmentManager);
    }

    /**
     * 在FragmentManager中创建子层（二级）页面fragment管理器
     * @param contentId         容器ID
     * @param operateType       切换页面操作类型
     */
    protected void createFragmentManager(FragmentManager fragmentManager, int contentId, WToolsEnumConstants.OperateType operateType){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(fragmentManager, this, contentId, operateType, mBaseWToolsFragmentManager);
    }

    private void initWToolsFragmentManager(){
        if (mWToolsFragmentManager != null){
            mWToolsFragmentManager.removeAllFragment();
            mWToolsFragmentManager = null;
        }
    }

    /**
     * Returning true turns off the onFragmentDisplay calls from both onViewCreated and
     * refurbishFragment.
     */
    protected boolean isViewPageFragment() {
        return false;
    }

    /**
     * 交给子层管理器处理前调用
     * @return  true表示已处理
     */
    protected boolean onBackDown(){
        return false;
    }

    /**
     * 在子层管理器处理返回前调用
     */
    protected boolean onBackDownBefore(){
        return false;
    }

    /**
     * 子层页面切换显示调用
     */
    public void onFragmentDisplay(boolean isBack){}
}
