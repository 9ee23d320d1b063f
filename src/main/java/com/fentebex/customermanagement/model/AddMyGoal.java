/*
 * Response bean for one target record: its type and month, a monthly amount and four weekly
 * amounts, all whole numbers.
 */
package com.fentebex.customermanagement.model;

public class AddMyGoal {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int target_id;
        public int employee_id;
        public String target_type;
        public int month_money;
        public int one_week;
        public int two_week;
        public int three_week;
        public int four_week;
        public String target_month;
    }
}
