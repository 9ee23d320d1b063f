/*
 * Pairs an int id with an image URL and a name, each with a getter and setter. It is Serializable,
 * so an instance can pass through Java serialization.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;

public class ImgTextEntity implements Serializable {

    private int id;
    private String imgUrl;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
