/*
 * Wraps the detail of one purchase in a msg, code and data envelope. The DataBean pairs display
 * text in statusTranslation with the numeric status and holds line items, two PurchaseApproverBean
 * lists (appList and ccpList) and RecordBean entries in record_list. Unlike the other purchase
 * detail model, this DataBean does not implement Serializable.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PurchaseDetail2Bean {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public String create_time;
        public String method_remarks;
        public boolean revoke;
        public String store_name;
        public String payment_method;
        public int status;
        public String purchase_contract;
        public String customer_name;
        public String statusTranslation;
        public double sum_money;
        public boolean approver_boolean;
        public String purchase_date;
        public String employee_name;
        public String position;
        public String remarks;
        public String team_name;
        public String supplier_name;
        public String purchase_number;
        public List<ExpenseListBean> expense_list;
        public List<PurchaseApproverBean> appList;
        public List<RecordBean> record_list;
        public List<PurchaseApproverBean> ccpList;

        public String head_img;
    }
}
