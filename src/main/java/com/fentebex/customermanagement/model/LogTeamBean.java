/*
 * Holds a response with a status code, a message and a list of teams. Each team nests a
 * TeamListBean holding employee and finished counts plus its log entries, so an entry is reached
 * through data, then team_list, then list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class LogTeamBean {

    public int code;
    public String msg;
    public List<LogTeamBean.DataBean> data;

    public static class DataBean {

        public int team_id;
        public LogTeamBean.DataBean.TeamListBean team_list;
        public String team_name;

        public static class TeamListBean {

            public int employee_sum;
            public int finish_sum;
            public List<LogTeamBean.DataBean.TeamListBean.ListBean> list;

            public static class ListBean {

                public String create_time;
                public int employee_id;
                public String employee_name;
                public String head_img;
                public int log_id;
                public String log_type;
                public String title;
            }
        }
    }
}
