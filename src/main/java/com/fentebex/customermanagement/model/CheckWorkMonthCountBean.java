/*
 * Holds monthly attendance counts: data carries a sum_number and a list of per-employee rows of
 * integer counters. Only ListBean implements Serializable, while the outer class and DataBean do
 * not, so a single row can go through Java serialization but the full response cannot.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

/**
 * 月考勤总统计实体
 */

public class CheckWorkMonthCountBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int sum_number;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public int kuanggong;
            public int employee_id;
            public String head_img;
            public String team_name;
            public int neiqin;
            public String position;
            public int buka;
            public int chidao_ci;
            public String employee_name;
            public int zaotui;
            public int qingjia;
            public int waiqin;
            public int chidao_fen;

            @Override
            public String toString() {
                // Lists kuanggong, neiqin and chidao_fen first, not in declaration order, and
                // wraps strings in single quotes; a null head_img prints as head_img='null', and
                // employee_name "A" prints as employee_name='A'.
                return "ListBean{" +
                        "kuanggong=" + kuanggong +
                        ", neiqin=" + neiqin +
                        ", chidao_fen=" + chidao_fen +
                        ", employee_id=" + employee_id +
                        ", head_img='" + head_img + '\'' +
                        ", team_name='" + team_name + '\'' +
                        ", position='" + position + '\'' +
                        ", buka=" + buka +
                        ", chidao_ci=" + chidao_ci +
                        ", employee_name='" + employee_name + '\'' +
                        ", zaotui=" + zaotui +
                        ", qingjia=" + qingjia +
                        ", waiqin=" + waiqin +
                        '}';
            }
        }
    }
}
