/*
 * Carries a supplier's purchase records: a CountBean summary next to a page of purchase rows. The
 * paging part holds only totalPage and totalRow, with no page number or page size.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SupplierCooperateRecordListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public CountBean count;
        public int totalPage;
        public int totalRow;
        public List<ListBean> list;

        public static class CountBean {

            /**
             * purchase_number is an int count here but a String in each ListBean. The sum and the
             * average are doubles.
             */
            public int purchase_number;
            public double purchase_sum_money;
            public double purchase_avg_money;
        }

        public static class ListBean {

            public int purchase_id;
            public int supplier_id;
            public int store_id;
            public String store_name;
            public String purchase_number;
            public double sum_money;
            public int create_id;
            public String create_name;
            public String create_date;
        }
    }
}
