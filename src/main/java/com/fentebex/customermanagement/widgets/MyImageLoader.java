/*
 * Lets the image preview library load pictures through Glide. displayImage fetches a bitmap tied
 * to the fragment's lifecycle and passes start, success and failure on to the library's
 * MySimpleTarget. onStop and clearMemory hand straight through to Glide.
 */
package com.fentebex.customermanagement.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.fentebex.customermanagement.R;
import com.fentebex.customermanagement.utils.GlideApp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class MyImageLoader implements IZoomMediaLoader {


    @Override
    public void displayImage(final Fragment fragment, String url, final MySimpleTarget<Bitmap> simpleTarget) {
        // Binding the request to the fragment lets Glide pause and cancel it along with that
        // fragment's lifecycle.
        GlideApp.with(fragment).asBitmap()
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        //加载失败显示默认图
                        Drawable mErrorDrawable = fragment.getResources().getDrawable(R.drawable.app_icon);
                        simpleTarget.onLoadFailed(mErrorDrawable);
                        // Returning false from both listener methods lets Glide carry on with its
                        // normal handling, so the target below still receives the bitmap when
                        // loading succeeds.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The no-argument onResourceReady on simpleTarget fires both when the load
                        // starts and here once the bitmap arrives. Glide calls this listener
                        // before the target, so the bitmap itself is delivered last.
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        simpleTarget.onResourceReady();
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        simpleTarget.onResourceReady(resource);
                    }
                });
    }


    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget target) {


    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses Glide's requests for this fragment.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        // Glide requires this call to be made on the main thread.
        Glide.get(context).clearMemory();
    }
}
