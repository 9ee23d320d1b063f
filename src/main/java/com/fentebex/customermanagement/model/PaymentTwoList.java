/*
 * Wraps a paged list of payment rows with enterprise, amount, date, counterpart name, status and
 * confirm_money. payment_money and confirm_money are separate doubles, and nothing here ties one
 * to the other.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentTwoList {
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
            public String payment_number;
            public int enterprise_id;
            public String enterprise_name;
            public double payment_money;
            public String payment_date;
            public String supplierCustomerName;
            public int status;


            public double confirm_money;

        }
    }
}
