/*
 * Image-preview page that inflates its own layout and binds the title view, then, after the
 * preview library's own setup, shows the title of the bean it was given.
 */
package com.fentebex.customermanagement.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.model.ImgPreViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

public class PicturePreFragment extends BasePhotoFragment {

    /**
     * Filled by the ButterKnife binder in onCreateView, before onViewCreated reads it.
     */
    TextView tvTitle;

    private ImgPreViewInfo imgPreViewInfo;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bean must be an ImgPreViewInfo or the cast throws; when it is null the title keeps
        // its inflated text.
        imgPreViewInfo = (ImgPreViewInfo) getBeanViewInfo();
        if (imgPreViewInfo != null) {
            tvTitle.setText(imgPreViewInfo.getTitle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_pre, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
