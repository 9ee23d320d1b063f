/*
 * Models a paged accounts-payable list response, with price and number totals at the data level
 * and the page of supplier rows nested one level deeper.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AccountPayableListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double price;
        public int number;
        /**
         * The rows are reached as data.list.list, because this wrapper adds page counts and flags
         * around them.
         */
        public ListBeanX list;

        public static class ListBeanX {

            public int pageNumber;
            public int pageSize;
            public int totalPage;
            public int totalRow;
            public boolean lastPage;
            public boolean firstPage;
            public List<ListBean> list;

            public static class ListBean {

                public String supplier_name;
                public String name;
                public double money;
                public int supplier_id;
            }
        }
    }
}
