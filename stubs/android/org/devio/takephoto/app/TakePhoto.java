// Stands in for the TakePhoto library's picker (the photo gallery and the camera): the calls a photo-picking helper makes.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** Picks one image from the gallery. */
    void onPickFromGallery();

    /** Picks up to {@code limit} images from the gallery. */
    void onPickMultiple(int limit);

    /** Takes a photo with the camera into {@code outPutUri} (a file: Uri). */
    void onPickFromCapture(Uri outPutUri);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
