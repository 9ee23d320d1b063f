/*
 * Envelope for one target record: data holds a month amount, five numbered merit values plus
 * month_merit, and five week targets. All amounts are doubles and read 0.0 when unset, so a
 * missing week looks the same as a zero target.
 */
package com.fentebex.customermanagement.model;

public class GoDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String create_time;
        public int team_id;
        public double month_money;

        public double one_merit;
        public double three_merit;
        public double month_merit;
        public int employee_id;
        public double two_merit;
        public double four_merit;
        public double five_merit;
        public int target_id;

        //周目标
        public double one_week;
        public double two_week;
        public double three_week;
        public double four_week;
        public double five_week;

        public String target_type;
        public String target_month;
    }
}
