/*
 * Holds code, msg and a DataBean with a team name and a NowDateBean of nine public double fields,
 * buka through zaotui, with no logic.
 */
package com.fentebex.customermanagement.model;

public class CheckWorkTeamBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public NowDateBean now_date;
        public String team_name;

        public static class NowDateBean {

            public double buka;
            public double chidao;
            public double chuqin;
            public double kuanggong;
            public double neiqin;
            public double qingjia;
            public double queka;
            public double waiqin;
            public double zaotui;
        }
    }
}
