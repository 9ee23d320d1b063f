/*
 * Holds a list of titled option groups. Each option's status, serial and title are all Strings, so
 * comparing them means comparing text.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SelectBean {

    public int code;
    public List<DataBean> data;
    public String msg;

    public static class DataBean {

        public String title;
        public List<ListBean> list;

        public static class ListBean {

            public String status;
            public String serial;
            public String title;
        }
    }
}
