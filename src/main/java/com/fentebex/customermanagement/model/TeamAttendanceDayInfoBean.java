/*
 * Holds one team's attendance for a day: the team name and id plus a NowDateBean of thirteen int
 * counters. An unassigned counter stays 0, so a zero count and a missing value cannot be told
 * apart.
 */
package com.fentebex.customermanagement.model;

public class TeamAttendanceDayInfoBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String team_name;
        public int team_id;
        public NowDateBean now_date;

        public static class NowDateBean {

            public int xiabanweidaka;
            public int waiqin;
            public int chidao;
            public int buka;
            public int chuqin;
            public int shangbanweidaka;
            public int zaotui;
            public int waichu;
            public int jiaban;
            public int tiaoxiu;
            public int qingjia;
            public int chuchai;
            public int neiqin;
        }
    }
}
