/*
 * Holds sales figures under code and msg, with the number fields as strings and the three sum
 * amounts as doubles.
 */
package com.fentebex.customermanagement.model;

public class CompanySalesResult {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String sale_contract_number;
        public double sale_contract_sum_moeny;
        public String sale_number;
        public String sale_renturn_number;
        public double sale_renturn_sum_moeny;
        public double sale_sum_moeny;
    }
}
