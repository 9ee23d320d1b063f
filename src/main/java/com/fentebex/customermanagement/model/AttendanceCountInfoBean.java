/*
 * Holds a list of per-day entries, each naming a date, an employee id and a time_body string, plus
 * its own list of single attendance records. Nothing links the outer date and employee fields to
 * the ones repeated on each inner record, so a reader takes both as given.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AttendanceCountInfoBean {

    public int code;

    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String attendance_date;

        public int employee_id;

        public String time_body;

        public List<AttendanceListBean> attendance_list;

        public static class AttendanceListBean {

            public String remarks;

            public String address;

            public String attendance_date;

            public int attendance_group_id;

            public int attendance_record_id;

            public String abroad_remarks;

            public String attendance_time;

            public int attendance_type;

            public String create_time;

            public int employee_id;

            /**
             * Typed as Object, so any use must check the runtime type before casting.
             */
            public Object img_url;

            public String latitude;

            public String longitude;

            public String time_body;

            public String wifi;

            public String wifimac;
        }
    }
}
