/*
 * Response bean for one payment in detail: amounts, dates, supplier, approver and copy strings,
 * images, linked purchases, approval rows and history records. Both the outer class and DataBean
 * implement Serializable. Java serialization of an instance therefore also needs every referenced
 * element type, such as ImageBean or RecordBean, to be serializable.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class AppprovalDetailBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public String copy_ids;
        public double payment_money;
        public int enterprise_id;
        public String create_date;
        public String create_name;
        public int payment_id;
        public boolean approver_boolean;
        public double sum_money;
        public String remarks;
        public String payment_date;
        public String purchase_ids;
        public String approver_ids;
        public String copy_names;
        public String approver_names;
        public String supplier_name;
        public int employee_id;
        /**
         * payment_moneys and purchase_ids are plain strings, separate from the per-purchase rows
         * in purchaseList.
         */
        public String payment_moneys;
        public int sale_return_id;
        public String sale_return_ids;
        public int pay_status;
        public int purchase_id;

        public List<ImageBean> images_list;

        public String payment_number;

        /**
         * Its payment_money is a String, while the other amounts are double.
         */
        public static class PurchaseListBean {

            public int purchase_id;
            public double sum_money;
            public double unpaid_money;
            public String payment_money;
            public String purchase_number;
            public double earnest_money;
            public String create_date;
        }


        public List<PaymentsInfoBean.DataBean.PurchaseListBean> purchaseList;
        public List<RecordBean> record_list;
        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;

    }
}
