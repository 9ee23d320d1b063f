/*
 * Holds one team's purchase summary, with counts as int and money totals as double for purchases,
 * purchase contracts and returns; supplier_number, commodity_number and team_index sit beside
 * them.
 */
package com.fentebex.customermanagement.model;

public class PurchaseDepartBean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public String team_name;
        public int purchase_contract_number;
        public double purchase_contract_sum_moeny;
        public int purchase_renturn_number;
        public int purchase_number;
        public int team_id;
        public double purchase_sum_moeny;
        public int team_index;
        public double purchase_renturn_sum_moeny;
        public int supplier_number;
        public int commodity_number;
    }
}
