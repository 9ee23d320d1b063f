/*
 * Shows a PDF named by the launching intent's pdfUrl extra, with the isDownLoad extra choosing
 * where it comes from. When isDownLoad is true, mUrl is opened directly in a PDFViewPager.
 * Otherwise a RemotePDFViewPager downloads it and reports back through the DownloadFile.Listener
 * callbacks, and only onSuccess gives it an adapter. In both paths updateLayout puts the active
 * pager into pdf_root, and a page listener keeps tvNum showing the current page over the total.
 * onDestroy closes whichever pager adapter exists.
 */
package com.fentebex.customermanagement.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.base.BaseFragmentActivity;
import com.fentebex.customermanagement.utils.ScreenUtil;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

public class PDFActivity extends BaseFragmentActivity implements View.OnClickListener, DownloadFile.Listener {

    private RemotePDFViewPager remotePDFViewPager;
    private PDFPagerAdapter adapter;
    private FrameLayout pdf_root;
    private String mUrl;
    private PDFViewPager pdfViewPager;
    /**
     * true means mUrl is opened as a local file. false means it is downloaded first.
     */
    private boolean isDownLoad;
    private TextView tvNum;
    private ImageView ivBack;
    private View toolbar;
    private TextView titleTvTitle;

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.back);//返回键
        ivBack.setOnClickListener(this);
        pdf_root = (FrameLayout) findViewById(R.id.remote_pdf_root);
        toolbar = findViewById(R.id.fl);
        titleTvTitle = (TextView) findViewById(R.id.title_tv_title);
        tvNum = (TextView) findViewById(R.id.tv_page);
        initData();
    }

    private void initData() {
        titleTvTitle.setText("合同预览");
        // Top padding equal to the status bar height keeps the toolbar contents below the status
        // bar.
        toolbar.setPadding(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        toolbar.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // A missing key gives null here, and a missing flag gives false.
            mUrl = extras.getString("pdfUrl");
            isDownLoad = extras.getBoolean("isDownLoad");
        }
        // With no URL neither pager is created, and pdf_root stays empty.
        if (mUrl != null) {
            if (isDownLoad) {
                //本地文件
                pdfViewPager = new PDFViewPager(this, mUrl);
                // getCurrentItem is zero-based, so the first page shows as 1. For example, a
                // 12-page file starts as "1 / 12".
                int currentPageIndex = pdfViewPager.getCurrentItem() + 1;
                // The total is read once and captured as final, because the page count of an
                // opened document does not change.
                final int size = pdfViewPager.getAdapter().getCount();
                tvNum.setText(currentPageIndex + " / " + size);
                pdfViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int arg0) {
                        tvNum.setText((arg0 + 1) + " / " + size);
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int arg0) {

                    }
                });
                //刷新
                updateLayout();
            } else {
                //网络文件
                setDownloadListener();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    protected void setDownloadListener() {
        // Passing this as the listener routes the download result to onSuccess or onFailure.
        remotePDFViewPager = new RemotePDFViewPager(this, mUrl, this);
        // Gives the pager a fixed view id before it is placed in the layout.
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the file by the name taken from the URL. destinationPath is not used.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        // The pager is inserted only after its adapter is set, so it appears with content.
        updateLayout();
        int currentPageIndex = remotePDFViewPager.getCurrentItem() + 1;
        final int size = remotePDFViewPager.getAdapter().getCount();
        tvNum.setText(currentPageIndex + " / " + size);
        remotePDFViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                tvNum.setText((arg0 + 1) + "/ " + size);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        // On failure only a toast is shown, and no pager is added to pdf_root.
        Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    private void updateLayout() {
        // Clears any earlier pager first. The addView that follows triggers the layout pass.
        pdf_root.removeAllViewsInLayout();
        ViewPager vp;
        // Picks the same pager that initData or setDownloadListener created, based on the same
        // flag.
        if (isDownLoad) {
            vp = pdfViewPager;
        } else {
            vp = remotePDFViewPager;
        }
        // Full width, with height wrapping the pager.
        pdf_root.addView(vp, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroy() {
        // Closes the adapter of whichever path ran. The local pager always has one, while the
        // remote pager may not.
        super.onDestroy();
        if (isDownLoad) {
            if (pdfViewPager != null) {
                ((PDFPagerAdapter) pdfViewPager.getAdapter()).close();
            }
        } else if (remotePDFViewPager != null && remotePDFViewPager.getAdapter() != null) {
            // the adapter is only set once the download has finished
            ((PDFPagerAdapter) remotePDFViewPager.getAdapter()).close();
        }
    }
}
