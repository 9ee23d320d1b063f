/*
 * Holds code, msg and a list of DataBean rows, one per team id and name, each with seven int
 * fields. CheckWorkTeamBean keeps fields of the same names as doubles.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CompanysAttendanceResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int buka;
        public int chidao;
        public int chuqin;
        public int kuanggong;
        public int qingjia;
        public int team_id;
        public String team_name;
        public int waiqin;
        public int zaotui;
    }
}
