/*
 * Carries two rankings side by side, employee_rank and team_rank, each entry pairing a name with
 * an int sum_merit; the entries come in whatever order the lists hold them.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class RankingList {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public List<EmployeeRankBean> employee_rank;

        public List<TeamRankBean> team_rank;

        public static class EmployeeRankBean {
            public int sum_merit;
            public String employee_name;
        }

        public static class TeamRankBean {
            public int sum_merit;
            public String team_name;
        }
    }
}
