/*
 * Holds code, msg and a DataBean of ten double amounts: pairs ending in _wf_money and _yf_money,
 * plus cash, bill_number, ys_money and a receivable sum.
 */
package com.fentebex.customermanagement.model;

public class CompanyCapitalResult {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double bill_number;
        public double cash;
        public double fy_wf_money;
        public double fy_yf_money;
        public double hk_wf_money;
        public double hk_yf_money;
        public double qt_wf_money;
        public double qt_yf_money;
        public double receivable_sum_money;
        public double ys_money;
    }
}
