/*
 * Holds a sale detail reply: code, message and a data section with approvers in appList, copied
 * people in ccpList and the copy_ids and copy_names strings, customer, project, store, expense
 * lines, records, status and money figures. Only DataBean implements Serializable; the outer reply
 * does not, so only the data part can be passed where a Serializable type is required.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class SaleDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public List<PurchaseApproverBean> appList;
        public boolean approver_boolean;
        public List<PurchaseApproverBean> ccpList;
        public String check_money;
        public String check_proportion;
        public String copy_ids;
        public String copy_names;
        public String create_date;
        public int create_id;
        public String create_name;
        public String create_time;
        public String customer_name;
        public int delivery_type;
        public String equipment_tax;
        public List<ExpenseListBean> expense_list;
        public String full_payment_day;
        public int project_id;
        public String project_name;
        public List<RecordBean> record_list;
        public String remarks;
        public int sale_id;
        public String sale_number;
        public String service_tax;
        public int status;
        public int store_id;
        public String store_name;
        /**
         * sum_money is a String here, whereas SaleDetailBean2 holds it as a double.
         */
        public String sum_money;
        public String title;
    }
}
