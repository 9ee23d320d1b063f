/*
 * Team attendance response: CountBean gives int totals for each attendance category, and ListBean
 * rows give each employee's times and remarks.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NewTeamEmployeeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CountBean count;
        public List<ListBean> list;

        public static class CountBean {

            /**
             * CountBean counts are primitive ints, so a missing value reads as 0 rather than null.
             */
            public int buka;
            public int chidao;
            public int chuchai;
            public int chuqin;
            public int jiaban;
            public int neiqin;
            public int qingjia;
            public int sbwdk;
            public int tiaoxiu;
            public int waichu;
            public int waiqin;
            public int xbwdk;
            public int zaotui;
        }

        public static class ListBean {

            /**
             * The time fields are Strings, so their format is set by whatever fills them, not by
             * this class.
             */
            public String attendance_time;
            public int employee_id;
            public String employee_name;
            public String head_img;
            public String off_work_time;
            public String position;
            public String remarks;
            public String work_time;
        }
    }
}
