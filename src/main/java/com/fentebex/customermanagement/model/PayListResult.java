/*
 * Payment list response: Data holds a Page of Pay records plus per-supplier amounts, YF and WF
 * breakdowns by expense type, and two double totals, wf_money and yf_money. Pay mixes public
 * fields (amounts, payment number, supplier name) with private ones read through getters (date,
 * id, status, type).
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PayListResult {

    public int code;
    public String msg;
    public Data data;

    public static class Pay {

        public double confirm_money;
        private String create_date;
        public double expense_sum_money;
        /**
         * payment_id and status are private ints with getters, so they default to 0 when absent.
         */
        private int payment_id;
        public double payment_money;
        public String payment_number;
        private int status;
        public String supplier_name;
        private int type;

        public String getCreate_date() {
            return create_date;
        }

        public int getPayment_id() {
            return payment_id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }

    public static class Supplier {

        /**
         * Supplier keeps wf_money and yf_money per supplier as doubles, using the same names as
         * the Data totals.
         */
        private String supplier_name;
        private double wf_money;
        private double yf_money;

        public String getSupplier_name() {
            return supplier_name;
        }

        public double getWf_money() {
            return wf_money;
        }

        public double getYf_money() {
            return yf_money;
        }
    }

    /**
     * YF and WF have the same shape, and both name their amount wf_money. It is a String in both,
     * whereas the Data and Supplier totals are doubles.
     */
    public static class YF {

        private String expense_type;
        private String wf_money;

        public String getExpense_type() {
            return expense_type;
        }

        public String getWf_money() {
            return wf_money;
        }
    }

    public static class WF {

        private String expense_type;
        private String wf_money;

        public String getExpense_type() {
            return expense_type;
        }

        public String getWf_money() {
            return wf_money;
        }
    }

    public static class Data {

        /**
         * The Pay rows sit one level down in Page, so reading them goes through
         * getPage().getList().
         */
        private Page page;
        private List<PayListResult.Supplier> supplier_list;
        private List<PayListResult.WF> wf_list;
        private double wf_money;
        private List<PayListResult.YF> yf_list;
        private double yf_money;

        public Page getPage() {
            return page;
        }

        public List<PayListResult.Supplier> getSupplier_list() {
            return supplier_list;
        }

        public List<PayListResult.WF> getWf_list() {
            return wf_list;
        }

        public double getWf_money() {
            return wf_money;
        }

        public List<PayListResult.YF> getYf_list() {
            return yf_list;
        }

        public double getYf_money() {
            return yf_money;
        }
    }

    public static class Page {

        private List<Pay> list;

        public List<Pay> getList() {
            return list;
        }
    }
}
