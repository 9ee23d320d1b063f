/*
 * Holds a paged sale list reply in a shorter form: code, message and data with totalPage and
 * entries carrying customer and employee names, sale id and number, status, an int sum_amount, a
 * double sum_money and update time.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleListBean2 {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String customer_name;
            public String employee_name;
            public int sale_id;
            public String sale_number;
            public int status;
            public int sum_amount;
            public double sum_money;
            public String update_time;
        }
    }
}
