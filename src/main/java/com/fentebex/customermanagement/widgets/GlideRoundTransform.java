/*
 * Glide bitmap transformation that center-crops to the target size, then rounds the corners with a
 * pixel radius fixed at construction. equals, hashCode and updateDiskCacheKey all depend only on
 * the class ID and the radius, so Glide treats two instances with the same radius as the same
 * transformation when caching.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the image to fill the view and rounds its corners; the radius is given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.fentebex.customermanagement.widgets.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private int radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp to px with rounding, e.g. 5dp at density 3 gives 15.
        radius = (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the visible edges; rounding first would have
        // its corners cut away by the crop.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes after the ID, so different radii give
        // different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
