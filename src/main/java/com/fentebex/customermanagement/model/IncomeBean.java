/*
 * Holds a paged list of receivables under code and msg; each has customer and employee names,
 * double amounts and an int status.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class IncomeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public PageBean page;

        /**
         * CountBean and CountCustomerBean are nested types holding employee and customer
         * id-and-name pairs. DataBean itself holds only page.
         */
        public static class CountBean {

            public int employee_id;
            public String employee_name;
        }

        public static class CountCustomerBean {

            public int customer_id;
            public String customer_name;
        }

        public static class PageBean {

            public List<IncomeBean.DataBean.PageBean.ListBean> list;
            public int totalPage;

            public static class ListBean {

                public double confirm_money;
                public String create_date;
                public String customer_name;
                public String employee_name;
                public int receivable_id;
                public double receivable_money;
                public int status;
            }
        }
    }
}
