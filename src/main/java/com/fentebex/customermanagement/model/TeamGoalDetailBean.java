/*
 * Holds a team's goal for a month: the team's target_money and merit_month, per-employee rows, and
 * sub-team rows carrying the same pair. target_month is a String at every level, so months are
 * compared as text.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class TeamGoalDetailBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String target_month;
        public double merit_month;
        public double target_money;
        public String team_name;
        public int team_id;
        public List<ListBean> list;
        public List<TeamListBean> team_list;

        public static class ListBean {

            /**
             * month_merit and month_money are doubles, so they keep fractional amounts.
             */
            public double month_merit;
            public double month_money;
            public String position;
            public String target_month;
            public String employee_name;
            public int target_id;
            public int employee_id;
        }

        public static class TeamListBean {

            public String target_month;
            public String team_name;
            public double merit_month;
            public double target_money;
            public int team_id;
        }
    }
}
