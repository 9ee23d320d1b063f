/*
 * Holds a payment summary: a money total, two counts and totalPage, plus rows of id, money and
 * name. No pageNumber is carried, so the caller must track which page it asked for.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentIndexBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public double money;
        public int count;
        public int customer_count;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {
            public int id;
            public double money;
            public String name;
        }
    }
}
