/*
 * A base activity that holds one WToolsFragmentManager built on the support FragmentManager, and
 * lets it handle back presses before the parent class does. Creating a manager first asks any
 * previous one to remove all its fragments.
 */
package com.fentebex.customermanagement.wtools.manager;

import com.fentebex.customermanagement.wtools.app.activity.WActivity;

public class WToolsFragmentActivity extends WActivity{

    public WToolsFragmentManager mWToolsFragmentManager;             //fragment切换管理器

    @Override
    protected boolean onFragmentBackDown() {
        // Returns true when the manager's current fragment handled the back press; otherwise
        // WActivity's own handling runs.
        if (mWToolsFragmentManager != null && mWToolsFragmentManager.currentFragmentBackDown()) {
            return true;
        }
        return super.onFragmentBackDown();
    }

    protected void setWToolsFragmentManager(WToolsFragmentManager WToolsFragmentManager) {
        this.mWToolsFragmentManager = WToolsFragmentManager;
    }

    /**
     * 创建内容容器管理器
     */
    protected void createContentFragmentManager() {
        // android.R.id.content is the activity's root content view, so the managed pages fill the
        // window.
        createFragmentManager(android.R.id.content);
    }

    /**
     * 创建内容容器管理器
     */
    protected void createContentFragmentManager(WToolsEnumConstants.OperateType operateType) {
        createFragmentManager(android.R.id.content, operateType);
    }

    protected void createFragmentManager(int frameResId){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(getSupportFragmentManager(), frameResId);
    }

    protected void createFragmentManager(int frameResId, WToolsEnumConstants.OperateType operateType){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(getSupportFragmentManager(), frameResId, operateType);
    }

    private void initWToolsFragmentManager(){
        // The old manager is asked to remove all its fragments before the reference is dropped.
        if (mWToolsFragmentManager != null){
            mWToolsFragmentManager.removeAllFragment();
            mWToolsFragmentManager = null;
        }
    }
}
