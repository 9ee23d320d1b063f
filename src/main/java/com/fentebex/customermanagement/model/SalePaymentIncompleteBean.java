/*
 * Holds one page of unpaid sale records inside a code/msg envelope. The DataBean's paging counters
 * place its list among all rows. Nothing here computes anything: values are set from outside and
 * read back unchanged.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SalePaymentIncompleteBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        /**
         * totalRow counts every row across all pages, while list holds only the rows of page
         * pageNumber; an unassigned list stays null rather than empty.
         */
        public int totalRow;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;

        public static class ListBean {

            public int sale_id;
            public String sale_number;
            public int project_id;
            public String project_name;
            public int customer_id;
            public String customer_name;
            public double sum_money;
            public double earnest_money;
            public String create_date;
            public String employee_name;
            /**
             * is_check is false on each new row until it is assigned.
             */
            public boolean is_check;
            public int status;
        }
    }
}
