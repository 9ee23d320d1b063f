/*
 * Holds one unpaged summary for a team: int counts of stores, suppliers, purchases, sales and
 * commodities, plus totals of money.
 */
package com.fentebex.customermanagement.model;

public class StoreDepartBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int team_index;
        public int store_number;
        public int supplier_number;
        public int purchase_number;
        public int sale_number;
        public int commodity_number;
        /**
         * The money totals are doubles; the counts are ints that default to 0.
         */
        public double sum_money;
        public String team_name;
        public double purchase_sum_money;
        public double sale_sum_money;
        public int team_id;
    }
}
