/*
 * Holds a sale confirmation detail reply: code, message and data with expense lines, records,
 * payment method and its remarks, general remarks, store name, status, a double sum_money and
 * update time. Plain public fields only.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleComfirmDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ExpenseListBean> expense_list;
        public String method_remarks;
        public String payment_method;
        public List<RecordBean> record_list;
        public String remarks;
        public int status;
        public String store_name;
        public double sum_money;
        public String update_time;
    }
}
