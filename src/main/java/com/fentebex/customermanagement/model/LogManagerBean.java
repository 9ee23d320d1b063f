/*
 * Holds menu groups, each with a superTitle and a list of items that carry an icon, a subtitle and
 * an int sub_id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class LogManagerBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public List<ListBean> list;
        public String superTitle;

        public static class ListBean {

            public String icon;
            public String subTitle;
            public int sub_id;
        }
    }
}
