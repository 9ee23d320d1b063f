/*
 * Holds a paged list of leave entries under code and msg; each has an employee, type, start and
 * end dates, a creation date and an int status.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class LeaveListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String create_date;
            public String employee_name;
            public String end_date;
            public String head_img;
            public int leave_id;
            public String leave_type;
            public String start_date;
            public int status;
        }
    }
}
