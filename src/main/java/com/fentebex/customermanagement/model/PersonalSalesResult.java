/*
 * Holds six sales figures: three counts as ints and three money sums as doubles. The field names
 * match the sample keys in the class comment letter for letter, so keep them spelled as they
 * stand.
 */
package com.fentebex.customermanagement.model;

public class PersonalSalesResult {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * sale_contract_number : 0
         * sale_contract_sum_moeny : 0.00
         * sale_number : 2
         * sale_sum_moeny : 0.00
         * sale_renturn_number : 0
         * sale_renturn_sum_moeny : 0.00
         */

        public int sale_contract_number;
        public double sale_contract_sum_moeny;
        public int sale_number;
        public double sale_sum_moeny;
        public int sale_renturn_number;
        public double sale_renturn_sum_moeny;
    }
}
