/*
 * Envelope for one record of week targets, tied to a team and an employee.
 */
package com.fentebex.customermanagement.model;

/**
 * 周合同额，交货额目标
 */
public class GoalWeekBean {

    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public int team_id;
        public int target_id;
        public String team_name;
        public String target_type;
        public String employee_name;
        public int employee_id;
        public String target_month;
        /**
         * month_money and the five week fields are ints here, so they hold only whole numbers,
         * unlike the doubles in GoDetailBean.
         */
        public int month_money;
        public String create_time;
        public int one_week;
        public int two_week;
        public int three_week;
        public int four_week;
        public int five_week;

    }
}
