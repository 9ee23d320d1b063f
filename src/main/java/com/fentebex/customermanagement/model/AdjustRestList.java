/*
 * Paged response bean listing adjust-rest requests. Each row has its date range, body, status,
 * creator name, copy and approvar id and name strings, and the linked work_overtime_id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AdjustRestList {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public boolean lastPage;
        public int pageSize;
        public int totalPage;
        public int pageNumber;
        public boolean firstPage;
        /**
         * The paging counts and flags sit on DataBean beside this list, not on each row.
         */
        public List<ListBean> list;

        public static class ListBean {

            public String end_date;
            public String create_time;
            public String start_date;
            public String body;
            /**
             * status is a bare int, and its meaning is not defined in this bean.
             */
            public int status;
            public String create_date;
            public String approvar_ids;
            public int work_overtime_id;
            public String copy_ids;
            public int adjust_rest_id;
            public int employee_id;
            public String create_name;
            public String copy_names;
            public String approvar_names;
            public int enterprise_id;
        }
    }
}
