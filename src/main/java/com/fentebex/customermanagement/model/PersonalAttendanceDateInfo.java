/*
 * Holds a name with two date lists: list2 as raw strings and list as ListBean objects each
 * wrapping one attendance_date. Dates are text in both, so ordering or comparison needs a fixed
 * format or parsing.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PersonalAttendanceDateInfo {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String name;
        public List<String> list2;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * attendance_date : 2020-08-31
             */

            public String attendance_date;
        }
    }
}
