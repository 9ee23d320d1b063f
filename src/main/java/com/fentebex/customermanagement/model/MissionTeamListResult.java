/*
 * Task list grouped by team: DataBean has overall totals as Strings and one ListBeanX per team,
 * each with its own task rows.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MissionTeamListResult {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * Two nested fields are both named list: this one holds teams, and the one inside
         * ListBeanX holds that team's tasks.
         */
        public List<MissionTeamListResult.DataBean.ListBeanX> list;
        public String task_cancel;
        public String task_complete;
        public String task_conduct;
        public String task_sum;

        public static class ListBeanX {

            public List<MissionTeamListResult.DataBean.ListBeanX.ListBean> list;
            /**
             * The per-team task_sum is a long, while the overall task_sum in DataBean is a String.
             */
            public long task_sum;
            public int team_id;
            public String team_name;

            public static class ListBean {

                public String copys_name;
                public String create_date;
                public String create_name;
                public String end_time;
                public String executors_name;
                public int status;
                public int task_id;
                public String task_title;
                public int type;
            }
        }
    }
}
