/*
 * Lists per-team purchase summaries, one DataBean per team, with counts as int and money totals as
 * double for purchases, purchase contracts and returns; data is a List here rather than a single
 * object.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PurchaseJituanBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String team_name;
        public int purchase_contract_number;
        public double purchase_contract_sum_moeny;
        public int purchase_renturn_number;
        public int purchase_number;
        public int team_id;
        public double purchase_sum_moeny;
        public double purchase_renturn_sum_moeny;
    }
}
