/*
 * Envelope whose data is an unpaged list of employees, each with head_img, name, position, and
 * team name and id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class TeamAttendanceLisBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String head_img;
        public int employee_id;
        public String team_name;
        public String position;
        public String employee_name;
        public int team_id;
    }
}
