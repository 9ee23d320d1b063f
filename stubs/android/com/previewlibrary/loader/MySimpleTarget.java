// Stands in for the image-preview library's load target: what the app's loader reports back to a preview page.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget<T> {

    /** Loading started or finished: the page may hide its progress. */
    void onResourceReady();

    void onResourceReady(T resource);

    void onLoadFailed(Drawable errorDrawable);
}
