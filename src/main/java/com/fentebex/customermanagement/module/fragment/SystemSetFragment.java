/*
 * Settings screen that shows the app's cache size and clears the cache after a confirmation
 * dialog. Views and click handlers come from SystemSetFragment_ViewBinding, which calls
 * popClearCacheDialog and finishActivity. After a clear, the size label is recomputed and the
 * inherited strUserData is written back to shared preferences.
 */
package com.fentebex.customermanagement.module.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseApplication;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.utils.DataCleanManager;
import com.fentebex.customermanagement.utils.ExampleUtil;
import com.fentebex.customermanagement.utils.SpUtils;

public class SystemSetFragment extends BaseVfourFragment {

    TextView tvTitle;
    TextView tvCacheSize;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_set;
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("系统设置");
        // If computing the size throws, the exception is ignored and the label keeps its layout
        // text.
        try {
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(getActivity()));
        } catch (Exception e) {
        }
    }

    /**
     * Package-private so the generated binding can call it. The dialog is built only while
     * saveMaterialDialog is null, so later calls show the same instance.
     */
    void popClearCacheDialog() {
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("清除缓存？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("清除");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The positive button clears and dismisses; the negative one only dismisses.
                    if (which == DialogAction.POSITIVE) {
                        clearCache();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    private void clearCache() {
        // Any exception from clearing, sizing or saving is swallowed, so a failure part-way
        // silently skips the remaining steps.
        try {
            DataCleanManager.clearAllCache(BaseApplication.getApplication());
            tvCacheSize.setText(DataCleanManager.getTotalCacheSize(BaseApplication.getApplication()));
            // When the user data is not empty, it is put under "user_data_sp" after the clear so
            // that the stored value is there afterwards.
            if (!ExampleUtil.isEmpty(strUserData)) {
                SpUtils.putString(getContext(), "user_data_sp", strUserData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Closes the hosting activity; the binding calls this for the finish view.
     */
    void finishActivity() {
        getActivity().finish();
    }
}
