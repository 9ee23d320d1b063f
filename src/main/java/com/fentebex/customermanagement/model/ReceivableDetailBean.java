/*
 * Pairs one sale's summary, SaleBean, with a list of ListBean records that carry sale numbers,
 * amounts, status flags, and approver and copy fields. Only ListBean implements Serializable; the
 * sale summary and DataBean do not.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class ReceivableDetailBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public SaleBean sale;
        public List<ListBean> list;

        /**
         * total_amount, money and goods_money are separate doubles stored as given, and nothing
         * here checks that they add up.
         */
        public static class SaleBean {

            public double total_amount;
            public int sale_id;
            public int customer_id;
            public double money;
            public double goods_money;
            public String customer_name;
        }

        /**
         * sum_amount is an int while sum_money, goods_money and earnest_money are doubles;
         * del_flag, total_status and is_check default to false.
         */
        public static class ListBean implements Serializable {

            public String remarks;
            public boolean del_flag;
            public int sale_id;
            public String sale_number;
            public boolean total_status;
            public String method_remarks;
            public int status;
            public int update_id;
            public int customer_id;
            public String bill_time;
            public int sum_amount;
            public int project_id;
            public String update_time;
            public double earnest_money;
            public double goods_money;
            public String create_time;
            public double sum_money;
            public boolean is_check;
            public int store_id;
            public int create_id;
            public String approver_ids;
            public String copy_ids;
            public int enterprise_id;
            public String approver_names;
            public String copy_names;
        }
    }
}
