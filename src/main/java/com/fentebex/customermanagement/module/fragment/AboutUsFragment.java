/*
 * Shows a fixed about page: a title, a label joined with the installed app's version name, and two
 * rows that each open a dialog for a phone number read from string resources, while the back icon
 * closes the host activity. Views and click handlers are wired by the generated binding class.
 */
package com.fentebex.customermanagement.module.fragment;

import android.content.pm.PackageInfo;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;
import com.fentebex.customermanagement.widgets.PopupDialog;

public class AboutUsFragment extends BaseVfourFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PopupDialog dialingDialog = null;
    private PopupDialog dialingContactDialog = null;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_custom_service_num)
    TextView tvCustomServiceNum;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("关于我们");

        try {
            // Looks up this app's own package; if the lookup fails the exception is only logged
            // and the label keeps its layout text.
            PackageInfo packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            tv_company_name.setText("示例科技集团" + " - " + packageInfo.versionName);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
    }

    /**
     * 客户热线电话
     */
    @OnClick(R.id.rl_custom_service_num)
    void customService() {
        String mobile = getActivity().getString(R.string.custom_service_num);
        Log.i("phone", mobile + "abc");
        // The dialog is built on the first click and reused afterwards, so the number is passed
        // into it only once per fragment instance.
        if (dialingDialog == null){
            dialingDialog = new PopupDialog(getActivity(), mobile);
        }
        dialingDialog.show();
    }
    /**
     * 联系电话
     */
    @OnClick(R.id.rl_contact_num)
    void toContact() {
        String mobile = getActivity().getString(R.string.contact_num);
        Log.i("phone", mobile + "zxc");
        // Same lazy creation as the hotline dialog, kept in a separate field so each number has
        // its own dialog.
        if (dialingContactDialog == null){
            dialingContactDialog = new PopupDialog(getActivity(), mobile);
        }
        dialingContactDialog.show();
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }
}
