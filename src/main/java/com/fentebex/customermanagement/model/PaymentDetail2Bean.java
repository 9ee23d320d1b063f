/*
 * Holds one payment's detail: its identity, supplier and method, money figures, flags for
 * approval, withdrawal and confirmation, and lists of approvers, copied people, operation records
 * and commodities. remarks is initialised at declaration, so it is non-null unless set to null.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentDetail2Bean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int payment_id;
        public String payment_number;
        public String employee_name;
        public String number;
        public String supplier_name;
        public String payment_method;
        public String complex;
        public String create_time;
        public String remarks = "";
        public double sum_money;
        /**
         * money and price are separate doubles; nothing here checks that they add up to sum_money.
         */
        public double money;  //已付
        public double price;  //待付
        public int pay_status; //0已付款,1未付款
        public boolean approver_boolean;  //审批列表是否已被审批
        public int type; // 1 付款申请 2付款记录
        public boolean revoke; //是否撤回 true:可以撤回;false:不可撤回
        public boolean confirm_payment; //是否确认付款 true:可以确认付款;false:不可确认付款
        public String method_remarks;

        public List<PurchaseApproverBean> appList;  //审批人列表
        public List<PurchaseApproverBean> ccpList;  //抄送人列表
        public List<RecordBean> record_list;  //操作记录列表

        /**
         * commodityList reuses the row type nested three levels inside PurchaseListBean2, so
         * reshaping that class changes this detail's commodity rows too.
         */
        public List<PurchaseListBean2.DataBean.ListBean.ListBeanX> commodityList;  //商品列表
    }
}
