/*
 * Shows the group-wide organisation page in a WebView, under a title bar whose back arrow finishes
 * the host activity.
 */
package com.fentebex.customermanagement.module.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseVfourFragment;

public class DepartmentH5Fragment extends BaseVfourFragment {

    private WebView mWebView;
    private ImageView mIvTitleBack;
    private TextView mTitleTvTitle;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_department_h5;
    }

    @Override
    public void initView(View view) {

        // Views are looked up by hand here rather than through a generated binding.
        mIvTitleBack = (ImageView) view.findViewById(R.id.back_img_back);
        mTitleTvTitle = (TextView) view.findViewById(R.id.title_tv_title);
        mWebView = (WebView) view.findViewById(R.id.web_view);

        initData();
    }

    private void initData() {

        mTitleTvTitle.setText("集团整体架构");

        mIvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        final WebSettings webSettings = mWebView.getSettings();
        // Pinch zoom is on while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollbarOverlay(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A wide viewport combined with overview mode fits the page width to the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // A plain WebChromeClient handles JavaScript dialogs and page progress with default
        // behaviour.
        mWebView.setWebChromeClient(new WebChromeClient());
        // The base address comes from the "crm.web.url" system property, with a built-in default,
        // and "/frame/index.html" is appended to it.
        mWebView.loadUrl(System.getProperty("crm.web.url", "https://www.company.example/sale") + "/frame/index.html");
    }
}
