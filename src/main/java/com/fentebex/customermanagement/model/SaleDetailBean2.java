/*
 * Holds a second form of sale detail reply: code, message and data with approvers, copied people,
 * customer, employee name and head image, project, store, expense lines, records, status and a
 * double sum_money. It adds a revoke flag and, unlike SaleDetailBean's data, does not implement
 * Serializable.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleDetailBean2 {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<PurchaseApproverBean> appList;
        public boolean approver_boolean;
        public List<PurchaseApproverBean> ccpList;
        public String create_time;
        public String customer_name;
        public String employee_name;
        public List<ExpenseListBean> expense_list;
        public String head_img;
        public String project_name;
        public List<RecordBean> record_list;
        public String remarks;
        public boolean revoke;
        public String sale_number;
        public int status;
        public String store_name;
        public double sum_money;
    }
}
