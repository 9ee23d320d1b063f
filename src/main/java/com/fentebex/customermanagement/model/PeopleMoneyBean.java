/*
 * Holds an unpaged list of employee rows. Each row carries only profile data: id, name, sex,
 * birthday, contact details, position, four type strings, entry date, duty, team and head image.
 * No amount field is present.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PeopleMoneyBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int employee_id;
        public String employee_name;
        public String sex;
        public String birthday;
        public String phone;
        public String email;
        public String position;
        public String personnel_type;
        public String business_type;
        public String finance_type;
        public String store_type;
        public String entry_date;
        public String duty;
        public int team_id;
        public String team_name;
        public String head_img;
    }
}
