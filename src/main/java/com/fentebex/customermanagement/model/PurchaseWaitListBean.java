/*
 * Models a paged list of commodities, each with store_sum, sum and sale_sum counts, a sale_id and
 * an is_check flag.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PurchaseWaitListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        /**
         * is_check starts false and is independent of the counts, so marking rows changes nothing
         * else in them.
         */
        public static class ListBean {

            public int store_sum;
            public int sum;
            public int sale_sum;
            public String commodity_name;
            public int commodity_id;
            public String create_time;
            public boolean is_check;
            public int sale_id;
            public String commodity_spec;
        }
    }
}
