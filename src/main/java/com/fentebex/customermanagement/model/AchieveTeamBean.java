/*
 * Response bean for achievement grouped by team: a headline team with its summed achievement, then
 * a list of teams, each carrying its own entry rows. The nesting data.list[i].list[j] gives team,
 * then entry. AchieveTeamFirstBean and AchieveTeamSecBean repeat the field sets of these two
 * levels.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AchieveTeamBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double team_sum_achievement;
        public String team_name;
        public int team_id;
        public List<ListBeanX> list;

        public static class ListBeanX {

            /**
             * Boxed Integer, so it can be null, unlike the top-level int team_id.
             */
            public Integer team_id;
            public String team_name;
            public double achievement_sum;
            public List<ListBean> list;

            public static class ListBean {

                public int achievement_id;
                public int project_id;
                public int employee_id;
                public double money;
                public String head_img;
                public String create_date;
                public String create_time;
                public String employee_name;
                public String project_name;
                public String customer_name;
            }
        }
    }

}
