/*
 * Holds a name and thirteen int attendance counters. Each defaults to 0, so a counter the response
 * omits looks the same as a real zero.
 */
package com.fentebex.customermanagement.model;

public class PersonalAttendanceMonthInfo {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int chuqin;
        public int waiqin;
        public int chidao;
        public int zaotui;
        public int buka;
        public int chuchai;
        public int qingjia;
        public String name;
        public int shangbanweidaka;
        public int xiabanweidaka;
        public int waichu;
        public int jiaban;
        public int tiaoxiu;
        public int neiqin;
    }
}
