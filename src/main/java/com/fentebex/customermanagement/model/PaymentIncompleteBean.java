/*
 * Wraps a paged list of purchase rows, each with its number, supplier id, status, total, creation
 * date and employee. earnest_money is declared Object, unlike the double sum_money, so its runtime
 * type depends on what fills it. It needs an instanceof check before any numeric use.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PaymentIncompleteBean {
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
            public Object earnest_money;
            public String create_date;
            public int purchase_id;
            public String purchase_number;
            public int status;
            public int supplier_id;
            public double sum_money;
            public String employee_name;
        }
    }
}
