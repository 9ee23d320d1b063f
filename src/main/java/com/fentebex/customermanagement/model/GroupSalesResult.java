/*
 * Envelope listing teams, each with an int count and a double amount for sale contracts, for sales
 * and for sale returns.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GroupSalesResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int team_id;
        public String team_name;
        public int sale_contract_number;
        public double sale_contract_sum_moeny;
        public int sale_number;
        public double sale_sum_moeny;
        public int sale_renturn_number;
        public double sale_renturn_sum_moeny;
    }
}
