/*
 * Holds a page of name, id and money rows, with the overall customer_count, money total and
 * totalPage alongside; the total is stored as given, not summed here.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReceivableBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public int customer_count;
        public double money;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public String name;
            public int id;
            public double money;
        }
    }
}
