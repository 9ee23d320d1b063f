/*
 * Wraps a paged list of payment rows for approval, each with an employee name and head image, the
 * supplier, the amount and a stage status. status is a bare int, so a code outside the four listed
 * passes through without error, and an unset one stays 0.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentApproverListBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;

        public static class ListBean {
            public int payment_id;
            public String employee_name;
            public String head_img;
            public String supplier_name;
            public double payment_money;
            public int status;  //1 待审批 2应付款审批通过 3报告核实  4同意支付（已付款）
        }
    }
}
