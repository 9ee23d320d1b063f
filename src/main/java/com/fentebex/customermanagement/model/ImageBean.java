/*
 * Holds a single image URL and is Serializable, so it can sit inside serializable beans.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String img_url;
}
