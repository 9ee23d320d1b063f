/*
 * Holds one payment's detail: id, number, supplier, paid amount, date, title and voucher images,
 * plus a nested PurchaseBean describing the linked purchase order. PurchaseBean mixes types. Some
 * amounts are doubles, while tax_amount, shipping_cost and tax_service are Strings. type,
 * check_proportion, check_money, check_day, full_payment_day and cost are declared Object, so
 * their runtime type depends entirely on whatever fills them.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * @describe：成交的付款详情
 */
public class PayableHuokuanDetailListBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int payment_id;  //付款id
        public String payment_number;  //付款编号
        public int purchase_id;  //采购单id
        public String supplier_name; //供应商名称
        public double payment_money; //已付金额
        public String payment_date;  //付款日期
        public String payment_name;  //付款主题
        public List<ImageBean> voucher_images_list; //凭证图片
        /**
         * purchase is a reference that stays null until assigned, while purchase_id on DataBean is
         * a primitive, so the id can be read even when purchase is absent.
         */
        public PurchaseBean purchase;

        /**
         * Because several fields are Object, reading check_money as a number needs an instanceof
         * test first; casting to the wrong type throws ClassCastException.
         */
        public static class PurchaseBean {

            public int purchase_id;
            public int enterprise_id;
            public int supplier_id;
            public String purchase_number;
            public String create_tims;
            public String delivery_date;
            public String delivery_address;
            public String express;
            public String shipping_type;
            /**
             * tax_amount is a String while earnest_money and sum_money are doubles, so arithmetic
             * across them first needs parsing, which throws NumberFormatException on non-numeric
             * text.
             */
            public String tax_amount;
            public double earnest_money;
            public int status;
            public String remarks;
            public Object type;
            public String title;
            public String method_list;
            public String payment_method;
            public Object check_proportion;
            public Object check_money;
            public Object check_day;
            public String period;
            public double sum_money;
            public String shipping_cost;
            public String tax_service;
            public int delivery_type;
            public int delivery_employee_id;
            public int store_id;
            public Object full_payment_day;
            public Object cost;
            public String commodity_list;
            public String approvar_names;
            public String approvar_ids;
            public String copy_ids;
            public String copy_names;
            public String create_date;
            public int create_id;
        }
    }
}
