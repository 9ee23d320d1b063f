/*
 * Holds one employee's monthly attendance summary with name, avatar and team. Every count field is
 * a String, so callers parse them before doing arithmetic.
 */
package com.fentebex.customermanagement.model;

public class MonthCheckPersonBean {

    public int code;
    public String msg;
    public MonthCheckPersonBean.DataBean data;

    public static class DataBean {

        public String buka;
        public String chidao;
        public String chuqin;
        public String employee_name;
        public String head_img;
        public String kuanggong;
        public String neiqin;
        public String qingjia;
        public String sum_number;
        public String team_name;
        public String waiqin;
        public String zaotui;
    }
}
