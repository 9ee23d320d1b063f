/*
 * Holds a response whose data is a list of titled groups, and each group carries its own list of
 * entries with an integer status, a title and a serial string.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ApproverCheckBean {

    public int code;

    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String title;

        public List<ListBean> list;

        public static class ListBean {
            public int status;

            public String title;

            public String serial;
        }
    }
}
