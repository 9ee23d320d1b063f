/*
 * Holds a totals block and one page of per-commodity rows under data. data.data carries sum and
 * count_price, and data.list is a page wrapper whose own list holds ListBean1 rows, so rows are
 * reached as data.list.list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CaigouInOrderBean {

    public int code;

    public String msg;

    public DataBean data;

    public static class DataBean {

        public Data data;

        public ListBean list;

        public static class Data {
            public int sum;

            public double count_price;
        }

        /**
         * Not a row despite its name; it is the page wrapper around the ListBean1 rows.
         */
        public static class ListBean {
            public boolean firstPage;

            public boolean lastPage;

            public int pageNumber;

            public int pageSize;

            public int totalPage;

            public int totalRow;

            public List<ListBean1> list;

            public static class ListBean1 {
                public int commodity_id;

                public String commodity_name;

                public String commodity_spec;

                public double count_price;

                public int sum;
            }
        }
    }
}
