/*
 * Wraps one purchase record's full detail in a code, data and msg envelope. The Serializable
 * DataBean holds the header fields (supplier, warehouse, delivery, payment, tax and creator), the
 * line items in expense_list, the approver lists appList and ccpList, and the RecordBean history
 * in record_list. PurchaseApproverBean and RecordBean both implement Serializable, so those lists
 * can be carried inside a serialized DataBean.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseDetailBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean implements Serializable{

        public int store_id;
        public int status;
        public String supplier_name;
        public String check_proportion;//质检比例
        public String method_list;//结算方式
        public String check_day;
        public String check_money;
        public String earnest_money;//订金
        public String approvar_names;//审批人名字
        public String approvar_ids;
        public String express; //指定快递
        public int delivery_type; // 运输方式
        public String delivery_phone; //交货人电话
        public String delivery_employee_name;//交货人名字
        public int delivery_employee_id;//交货人id
        public String copy_names; //抄送人名字
        public String copy_ids;
        /**
         * sum_money is a double whereas cost, check_money, earnest_money and tax_amount are
         * strings, so combine them only after parsing.
         */
        public double sum_money;
        public int supplier_id;
        public String period; //交货周期
        public String payment_method;//付款方式
        public String store_name; //仓库名称
        public String shipping_cost; //运输费用
        public String delivery_date; //交货日期
        public String full_payment_day;//全款 完款日
        public String cost;//请购费用
        public String tax_amount; //开票金额
        public String create_date; //创建时间
        public String delivery_address; //交货地址
        public String title; //标题
        public String type; //采购类型
        public String remarks;
        public int purchase_id;
        public String tax_service; //开票服务
        public String purchase_number; //采购单号
        public String create_name;
        public int create_id;
        public String create_tims;
        public String shipping_type;
        public String commodity_list;
        /**
         * All three lists stay null until assigned, so callers must null-check them before
         * iterating.
         */
        public List<ExpenseListBean> expense_list;
        public List<PurchaseApproverBean> appList;
        public List<RecordBean> record_list;
        public List<PurchaseApproverBean> ccpList;
        public boolean approver_boolean;
        public int enterprise_id;

    }
}
