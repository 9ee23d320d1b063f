/*
 * Holds one page of bill rows, and each ListBeanX row has a bill number, date, money, type, bank
 * and payee details and two image fields.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BillBean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {
        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBeanX> list;

        public static class ListBeanX {

            public String bank_name;

            public String bill_date;

            public int bill_id;

            public double bill_money;

            public String bill_number;

            public int bill_type;

            public String create_date;

            public int create_id;

            public String create_time;

            public String drawer_number;

            public int enterprise_id;

            /**
             * Typed as Object, unlike the typed ImageBean list below it, so a reader must check
             * its runtime type before use.
             */
            public Object imgs;

            public List<ImageBean> list;

            public String payee;

            public String purpose;

            public String remarks;
        }
    }
}
