/*
 * Holds one page of per-employee summary rows, each with employee, team and position fields, a
 * money total, a count and a confirm_payment flag.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BaoxiaoManageBean {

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

        public List<ListBean> list;

        public static class ListBean {

            public int create_id;

            public int employee_id;

            public String employee_name;

            public int enterprise_id;

            public String head_img;

            public double money;

            public String position;

            public String team_name;

            public String update_time;

            public boolean confirm_payment;

            /**
             * Sits beside money with no tie between them in this code, so a row with count 0 still
             * has whatever money was set.
             */
            public int count;
        }
    }
}
