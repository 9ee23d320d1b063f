/*
 * Envelope listing teams, each with target and merit totals and with per-month target and merit
 * lists.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GoalAdmin2Bean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int team_id;
        public String team_name;
        public double sum_target;
        public double sum_merit;
        public List<MonthTargetBean> month_target;
        public List<MonthMeritBean> month_merit;

        public static class MonthTargetBean {

            //不设置目标为null
            public Integer target_id;
            public int month;
            public double sum_money;
            /**
             * target_num is also an Integer; unboxing it or target_id into an int throws
             * NullPointerException when the value is null.
             */
            public Integer target_num;
        }

        public static class MonthMeritBean {

            public int month;
            public double sum_money;
        }
    }
}
