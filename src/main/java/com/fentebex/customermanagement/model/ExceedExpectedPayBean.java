/*
 * Envelope whose data pairs a money total with a paged section. The list field is a single
 * ListBean holding paging counters, and its own list holds the ListBean1 rows.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ExceedExpectedPayBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double money;
        public ListBean list;

        public static class ListBean {

            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int totalPage;
            public int pageSize;
            public List<ListBean1> list;

            public static class ListBean1 {

                public String supplier_name;
                public String due_date;
                /**
                 * overdue_date is an int, unlike the string due_date beside it.
                 */
                public int overdue_date;
                public double sum_money;
            }
        }
    }
}
