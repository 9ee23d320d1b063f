/*
 * Response with titled groups, each listing entries with an icon, a title, money as a String, an
 * int number and an int status.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NewCostIndex2Bean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public List<ListBean> list;
        public String title;

        public static class ListBean {

            public String icon;
            public String money;
            public int number;
            public int status;
            public String title;
        }
    }
}
