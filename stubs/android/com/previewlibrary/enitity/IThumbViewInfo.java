// Stands in for the image-preview library's item type: one image of a preview, by its address.
package com.previewlibrary.enitity;

import java.io.Serializable;

public interface IThumbViewInfo extends Serializable {

    String getUrl();
}
