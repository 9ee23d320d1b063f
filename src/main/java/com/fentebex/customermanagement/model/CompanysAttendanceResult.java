package com.fentebex.customermanagement.model;

import java.util.List;

public class CompanysAttendanceResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int buka;
        public String chidao;
        public String chuqin;
        public int kuanggong;
        public String qingjia;
        public String team_id;
        public String team_name;
        public int waiqin;
        public String zaotui;
    }
}
