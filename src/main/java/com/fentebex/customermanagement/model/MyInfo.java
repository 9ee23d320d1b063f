/*
 * Profile response for one employee: identity, contact, job and team details, plus a contacts name
 * and phone. Every field is a String, including employee_id, which other beans hold as an int.
 */
package com.fentebex.customermanagement.model;

public class MyInfo {

    public int code;
    public String msg;
    public MyInfo.DataBean data;

    public static class DataBean {

        public String birthday;
        public String contacts_name;
        public String contacts_phone;
        public String duty;
        public String email;
        public String employee_id;
        public String employee_name;
        public String employee_number;
        public String entry_date;
        public String head_img;
        public String interest;
        public String phone;
        public String position;
        public String sex;
        public String team_name;
    }
}
