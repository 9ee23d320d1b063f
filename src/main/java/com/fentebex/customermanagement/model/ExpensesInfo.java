/*
 * Detail envelope for one payment: data holds its fields plus record, image, approver and copy
 * lists. The approver and copy lists share PurchaseApproverBean. approver_boolean reads false
 * until set, and lists left unset are null, not empty.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ExpensesInfo {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String create_date;
        public int pay_status;
        public int employee_id;
        public String expense_type;
        public String employee_name;
        public String create_name;
        public double payment_money;
        public int payment_id;
        public String head_img;
        public int enterprise_id;
        public String remarks;
        public boolean approver_boolean;
        public List<RecordBean> record_list;
        public List<ImageBean> images_list;
        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;
    }
}
