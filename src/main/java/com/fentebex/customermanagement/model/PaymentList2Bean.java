/*
 * Wraps a paged list of payment rows, each with id, number, supplier, employee, creation time and
 * a pay_status code. Paging values are taken as received and not recalculated.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentList2Bean {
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
            public String employee_name;
            public String create_time;
            /**
             * An unset int is 0, the same value the note gives to the first state, so a row whose
             * status was never filled reads as that state.
             */
            public int pay_status;  // 0已付款,1未付款
        }
    }
}
