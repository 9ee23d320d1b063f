/*
 * Wraps a paged list of attendance records, each with employee id, image, address, attendance
 * type, time text, date, time and two remarks. Paging flags and counts come as received.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PersonalAttendanceInfo {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;

        public static class ListBean {
            public int employee_id;
            public String img_url;
            public String address;
            /**
             * An unset attendance_type stays 0, which matches neither listed value, and any other
             * code passes through unchanged.
             */
            public int attendance_type; // 1外勤 2内勤
            public String time_body;
            public String attendance_date;
            public String attendance_time;
            public String remarks;
            public String abroad_remarks;
        }
    }
}
