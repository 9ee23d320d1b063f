/*
 * Holds an accounts-payable detail response: a status code and message, then a data part with one
 * purchase summary and a list of purchase-order rows. The classes carry no logic. Only the rows
 * implement Serializable, so a single ListBean can go through Java serialization while the outer
 * bean and PurchaseBean cannot.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class AccountPayableDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PurchaseBean purchase;
        public List<ListBean> list;

        public static class PurchaseBean {

            public int purchase_id;
            public String supplier_name;
            public double money;
            public double goods_money;
            public int supplier_id;
            public double total_amount;
        }

        /**
         * Serializable without a serialVersionUID, so the JVM computes one from the class shape.
         * Any field change then stops older serialized rows from being read back.
         */
        public static class ListBean implements Serializable {

            public String purchase_number;
            public int create_id;
            public String create_time;
            public int supplier_id;
            public String purchase_date;
            public String due_date;
            public double payment_money;
            public double money;
            public double goods_money;
            public double earnest_money;
            public double store_money;
            public double sum_money;
            public int purchase_id;
            public int enterprise_id;
            public String approver_ids;
            public String approver_names;
            public String payment_method;
            public String method_remarks;
            public int status;
            public String remarks;
            public int store_id;
            public double total_amount;
            public boolean total_status;
            public boolean del_flag;
            /**
             * Declared as Object, so its runtime type depends on whatever fills it.
             */
            public Object copy_ids;
            public Object copy_names;
            public int update_id;
            public String update_time;
        }
    }
}
