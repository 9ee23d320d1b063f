package com.fentebex.customermanagement.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.fentebex.customermanagement.R;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * 拍照/相册选图: turns a tap in the take-photo dialog into the TakePhoto call, camera for
 * dialog_takephoto_take and gallery for dialog_takephoto_file, within the number still allowed.
 */
public class CustomHelper {

    /**
     * The view the helper was made for; kept for the screens that pass one, may be null.
     */
    private View rootView;
    /**
     * How many images one gallery pick may return; 1 picks a single image.
     */
    private int limit;
    /**
     * Whether the picked image is to be cropped. The screens all pass false.
     */
    private boolean crop;
    private Activity activity;

    private CustomHelper(View rootView, int limit, boolean crop, Activity activity) {
        this.rootView = rootView;
        this.limit = limit;
        this.crop = crop;
        this.activity = activity;
    }

    /**
     * One image, not cropped (the head portrait).
     */
    public static CustomHelper of(View rootView, Activity activity) {
        return new CustomHelper(rootView, 1, false, activity);
    }

    public static CustomHelper of(View rootView, int limit, Activity activity) {
        return new CustomHelper(rootView, limit, false, activity);
    }

    public static CustomHelper of(View rootView, int limit, boolean crop, Activity activity) {
        return new CustomHelper(rootView, limit, crop, activity);
    }

    public void onClick(View view, TakePhoto takePhoto) {
        switch (view.getId()) {
            case R.id.dialog_takephoto_take:
                // The camera writes into a new file under temp/ on the external storage.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                takePhoto.onPickFromCapture(Uri.fromFile(file));
                break;
            case R.id.dialog_takephoto_file:
                if (limit > 1) {
                    takePhoto.onPickMultiple(limit);
                } else {
                    takePhoto.onPickFromGallery();
                }
                break;
            default:
                break;
        }
    }
}
