/*
 * Holds a paged list of customer deals, each with a name, an int sort and a sum_money String.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomerDealBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String customer_name;
            public int sort;
            public String sum_money;
        }
    }
}
