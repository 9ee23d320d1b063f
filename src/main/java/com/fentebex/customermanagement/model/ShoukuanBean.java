/*
 * Envelope whose data is an unpaged list. Each entry ties a receivable_id to a sale_number, a
 * double amount and an employee name.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ShoukuanBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int receivable_id;
        public String sale_number;
        public double money;
        public String employee_name;
    }
}
