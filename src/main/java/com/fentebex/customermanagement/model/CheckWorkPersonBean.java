/*
 * Holds code, msg and a DataBean for one employee. The DataBean has the employee's name, head
 * image, to_time and off_time, coordinates, range, wifi and wifimac, distance_switch and
 * attendance group id, plus a list of ListBean records with time, type, address, image and
 * remarks.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CheckWorkPersonBean {

    public int code;
    public String msg;
    public CheckWorkPersonBean.DataBean data;

    public static class DataBean {

        public int attendance_group_id;
        public int distance_switch;
        public String employee_name;
        public String head_img;
        /**
         * latitude and longitude are strings while range is a double, so the coordinates must be
         * parsed before any numeric comparison.
         */
        public String latitude;
        public List<CheckWorkPersonBean.DataBean.ListBean> list;
        public String longitude;
        public String off_time;
        public double range;
        public String team_name;
        public String to_time;
        public String wifi;
        public String wifimac;

        public static class ListBean {

            public String abroad_remarks;
            public String address;
            public String attendance_time;
            public int attendance_type;
            public String create_time;
            public String img_url;
            public String remarks;
        }
    }
}
