/*
 * Models a paged list of payment entries, each with employee_name, money, pay_status,
 * reimbursement_type and two booleans, confirm_payment and is_check, which read false until set.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReimburseSummaryListBean {

    public String msg;
    public int code;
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

            public boolean confirm_payment;
            public String employee_name;
            public boolean is_check;
            public int pay_status;
            public int payment_id;
            public int reimbursement_type;
            public String update_time;
            public double money;

        }
    }
}
