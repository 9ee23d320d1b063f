/*
 * Holds a code and a list of DataBean entries, each with an employee's id, name, head image and
 * position, a team id and two time strings.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CheckWorkTeamToPersonBean {

    public int code;
    public List<CheckWorkTeamToPersonBean.DataBean> data;

    public static class DataBean {

        public String attendance_time;
        public int employee_id;
        public String employee_name;
        public String head_img;
        public String position;
        public int team_id;
        public String time_body;
    }
}
