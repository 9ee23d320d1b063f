/*
 * Holds two independent lists under one data object: attendance groups, and application entries
 * with sub and super titles and an icon.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AttendanceGroupNewList {

    public int code;

    public String msg;

    public DataBean data;

    public static class DataBean {
        public List<AttendanceGroupBean> attendanceGroup;

        public List<ApplicationManagementListBean> applicationManagementList;

        /**
         * Declares the same fields as AttenceGroupResult.ListBean but is a separate type and not
         * Serializable, so moving a group between the two means copying it field by field.
         */
        public static class AttendanceGroupBean {
            public int team_id;

            public String team_name;

            public String wifi;

            public String wifimac;

            public String address;

            public String class_system;

            public String create_date;

            public int create_id;

            public String create_time;

            public int distance_switch;

            public String latitude;

            public String longitude;

            public String off_time;

            /**
             * An int, while the coordinates beside it are strings.
             */
            public int range;

            public String to_time;

            public int attendance_group_id;
        }

        public static class ApplicationManagementListBean {
            public int sub_id;

            public String subTitle;

            public String icon;

            public String superTitle;
        }
    }
}
