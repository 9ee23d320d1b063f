/*
 * Response whose data list holds DataBean objects that declare no fields.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NewsIndexNumberBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
    }
}
