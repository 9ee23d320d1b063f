/*
 * Carries a paged list of sale returns, where each row embeds its commodity lines. Unlike the
 * detail payload, each row here types commodity_list as a list of CommodityListBean instead of a
 * String.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleReturnGoodsListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        /**
         * pageNumber is the page this list holds. totalPage and totalRow cover all rows, and
         * firstPage and lastPage mark the two ends.
         */
        public int totalPage;
        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String customer_name;
            public int store_id;
            public int sale_return_id;
            public String enter_date;
            public String sale_number;
            public String create_name;
            public String approvar_ids;
            public String approvar_names;
            public String project_name;
            public String return_date;
            public String sale_return_number;
            public String remarks;
            public int enterprise_id;
            public String create_time;
            public String copy_ids;
            /**
             * sum_money is a double. status, create_id and enterprise_id are ints that stay 0 when
             * unassigned.
             */
            public double sum_money;
            public String copy_names;
            public String create_date;
            public int status;
            public int create_id;
            /**
             * This list is null until assigned, so iterating it unchecked throws
             * NullPointerException.
             */
            public List<CommodityListBean> commodity_list;

            /**
             * Each commodity line holds number and warehous_number as ints and price as a double.
             */
            public static class CommodityListBean {

                public String commodity_name;
                public int commodity_id;
                public String commodity_spec;
                public int number;
                public int warehous_number;
                public double price;
                public int sale_return_commodity_id;
                public int sale_return_id;
                public int store_id;
                public String create_time;
            }
        }
    }
}
