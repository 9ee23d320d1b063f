/*
 * Holds a paged list of receivable entries, each with a number, a date and a customer name, under
 * code and msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class IncomeBean2 {

    public int code;
    public String msg;
    public IncomeBean2.DataBean data;

    public static class DataBean {

        public List<IncomeBean2.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            /**
             * confirm_money is a String here, unlike the double field of the same name in
             * IncomeBean.
             */
            public String confirm_money;
            public String create_date;
            public int receivable_id;
            public String receivable_number;
            public String supplierCustomerName;
        }
    }
}
