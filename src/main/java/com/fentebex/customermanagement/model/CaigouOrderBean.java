/*
 * Holds a totals block and one page of per-commodity rows under data. data.data carries sum and
 * count_price, and data.list is a page wrapper whose own list holds ListBean2 rows, so rows are
 * reached as data.list.list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CaigouOrderBean {

    public int code;

    public String msg;

    public DataBean data;
    
    public static class DataBean {
        
        public Data data;

        public ListBean list;

        public static class Data {
            public int sum;

            /**
             * Each row's count_price and sum sit beside these totals, and nothing here checks that
             * the rows add up to them.
             */
            public double count_price;
        }

        public static class ListBean {
            public boolean firstPage;

            public boolean lastPage;

            public int pageNumber;

            public int pageSize;

            public int totalPage;

            public int totalRow;

            public List<ListBean2> list;

            public static class ListBean2 {
                public int commodity_id;

                public String commodity_name;

                public String commodity_spec;

                public double count_price;

                public int sum;
            }
        }
    }
}
