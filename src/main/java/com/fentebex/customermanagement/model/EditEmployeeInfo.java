/*
 * Holds one employee record with id, name, phone, position and duty, plus team id and team name,
 * under code and msg.
 */
package com.fentebex.customermanagement.model;

public class EditEmployeeInfo {

    public int code;
    public String msg;
    public EditEmployeeInfo.DataBean data;

    public static class DataBean {

        public String duty;
        public int employee_id;
        public String employee_name;
        public String phone;
        public String position;
        public int team_id;
        public String team_name;
    }
}
