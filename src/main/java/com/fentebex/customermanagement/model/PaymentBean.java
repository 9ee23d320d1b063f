/*
 * Holds an unpaged list of payment rows, each tying a purchase number and employee to a payment
 * id, number and amount; data is a List directly, not a page object.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String purchase_number;
        public String employee_name;
        public int payment_id;
        public String payment_number;
        public double money;
    }
}
