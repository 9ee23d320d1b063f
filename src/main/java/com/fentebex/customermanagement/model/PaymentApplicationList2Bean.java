/*
 * Wraps a paged list of payment application rows. Each row carries a payment id, number, supplier,
 * name, creation time, a complex string, employee, money amount and pay_status. The class only
 * carries values and does not derive the paging flags from pageNumber and totalPage.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentApplicationList2Bean {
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
            public String number;
            public String supplier_name;
            public String name;
            public String create_time;
            public String complex;
            public String employee_name;
            public double money;
            public int pay_status;
        }
    }
}
