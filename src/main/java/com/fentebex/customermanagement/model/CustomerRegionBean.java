/*
 * Holds a list of per-region customer counts, stored as doubles, under code and msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomerRegionBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public double count;
        public String region;
    }
}
