/*
 * Holds the detail of one payment record under data: amounts, status flags and text, plus lists of
 * images and records, two lists of PurchaseApproverBean, and ExpenseList lines that each carry
 * their own images. The classes are plain field holders with no checks.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BaoxiaoDetail2Bean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {

        public String copy_ids;

        public String employee_name;

        public List<ImageBean> img_url;

        /**
         * The record's money stands apart from each ExpenseList money, and nothing here checks
         * that the lines add up to it.
         */
        public double money;

        public int payment_id;

        public String reimbursement_category;

        public int reimbursement_type;

        public String remarks;

        public String update_time;

        public int pay_status;

        public boolean confirm_payment;

        public boolean revoke;

        public List<RecordBean> record_list;

        public List<PurchaseApproverBean> appList;

        public List<PurchaseApproverBean> ccpList;

        public List<ExpenseList> expenseDetailsList;

        public boolean approver_boolean;

        public  static class ExpenseList{
            public int create_id;

            public String create_time;

            public int update_id;

            public String update_time;

            public double money;

            public int payment_id;

            public String reasons;

            public String reimbursement_category;

            public String remarks;

            public boolean del_flag;

            public int detailed_id;

            public List<ImageBean> imagesList;
        }
    }
}
