/*
 * Paged envelope of expense rows, where DataBean carries paging counters and the rows. Each row
 * holds a payer, amount, team and pay_status. No logic ties the counters to the list size, so the
 * list itself gives the real row count.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ExpensesApproverListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public int payment_id;
            public String head_img;
            public String employee_name;
            public int employee_id;
            public String expense_type;
            public double payment_money;
            public String payment_type;
            public String team_name;
            public int pay_status;
            public int enterprise_id;
            public String create_date;
        }
    }
}
