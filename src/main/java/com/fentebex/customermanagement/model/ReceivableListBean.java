/*
 * Nests a paged list, ListBeanX, inside DataBean beside a price and a number; each row pairs a
 * customer_id and customer_name with a money amount, and rows are reached through data.list.list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReceivableListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public ListBeanX list;
        public double price;
        public int number;

        public static class ListBeanX {

            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int totalPage;
            public int pageSize;
            public List<ListBean> list;

            public static class ListBean {

                public String customer_name;
                public double money;
                public int customer_id;
            }
        }
    }
}
