// Stand-in for the XPopup library (not served by the registries here): a full-window picture viewer.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/** Shows the picture at uri, loaded by the given loader, over a black backdrop; a tap closes it. */
public class ImageViewerPopupView extends BasePopupView {
    private final Object uri;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, Object uri, XPopupImageLoader imageLoader) {
        super(context);
        this.uri = uri;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addContent(imageView);
        if (imageLoader != null) {
            imageLoader.loadImage(0, uri, imageView);
        }
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getShadowColor() {
        return Color.BLACK;
    }
}
