// Stands in for the image-preview library's preview screen: a pager of the images, one BasePhotoFragment a page, with
// dots or "n/total" below. Tapping a page closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    static final String EXTRA_DATA = "imagePaths";
    static final String EXTRA_INDEX = "position";
    static final String EXTRA_FRAGMENT = "className";
    static final String EXTRA_TYPE = "type";

    private List<IThumbViewInfo> images;
    private TextView indicator;
    private boolean dots;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        images = (List<IThumbViewInfo>) getIntent().getSerializableExtra(EXTRA_DATA);
        if (images == null) images = new ArrayList<>();
        final String fragmentClass = getIntent().hasExtra(EXTRA_FRAGMENT)
                ? getIntent().getStringExtra(EXTRA_FRAGMENT) : BasePhotoFragment.class.getName();
        dots = !GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(EXTRA_TYPE));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // Pages open and close without the library's zoom transition between the tapped thumbnail
        // and the full image.
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putSerializable(BasePhotoFragment.KEY_ITEM, images.get(position));
                return Fragment.instantiate(GPreviewActivity.this, fragmentClass, args);
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), images.size() - 1));
        pager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        if (images.size() <= 1) {
            indicator.setText("");
            return;
        }
        if (!dots) {
            indicator.setText((position + 1) + "/" + images.size());
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Dots are written as text characters in the indicator TextView, whereas the library draws
        // a separate dot indicator view.
        for (int i = 0; i < images.size(); i++) sb.append(i == position ? '●' : '○').append(i < images.size() - 1 ? " " : "");
        indicator.setText(sb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getApplicationContext());
    }
}
