/*
 * Wraps one image URL for the preview library through its IThumbViewInfo interface.
 */
package com.fentebex.customermanagement.model;

import com.previewlibrary.enitity.IThumbViewInfo;

public class ImgPreViewInfo implements IThumbViewInfo {

    private String title;
    private String url;

    /**
     * Only url is assigned here. Nothing in the class sets title, so it stays null.
     */
    public ImgPreViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
