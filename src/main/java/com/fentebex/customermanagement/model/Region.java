/*
 * Holds a list of DataBean entries, each carrying one region string.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class Region {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String region;
    }
}
