/*
 * Envelope whose data is a list of value and name string pairs, each null when absent.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class FollowTypeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String value;
        public String name;
    }
}
