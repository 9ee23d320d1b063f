/*
 * Carries a sales summary: a flat DataBean of counters plus a list broken down by month. Every
 * counter is an int, the money_ ones included, so amounts can only be whole numbers.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleReportBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int sum_project;
        public int sum_customer;
        public int sum_contacts;
        public int sum_task;
        public int sum_project_follow;
        public int sum_customer_follow;
        public int money_chengjiao;
        /**
         * Each money field has a count field with the same stem, for example money_chengjiao and
         * chengjiao_sum. The code keeps them as two separate ints with nothing linking them.
         */
        public int chengjiao_sum;
        public int money_shidan;
        public int shidan_sum;
        public int money_chengdan;
        public int chengdan_sum;
        public int money_sum;
        public int weizhi_sum;
        public int last_month_add;
        public int A_sum;
        public int B_sum;
        public int C_sum;
        public int D_sum;
        public int E_sum;
        public int weiwancheng_sum;
        public int yiwancheng_sum;
        /**
         * Holds one ProjectConutListBean per month entry, with month as an int; the list is null
         * until it is assigned.
         */
        public List<ProjectConutListBean> project_conut_list;

        public static class ProjectConutListBean {

            public int month;
            public int sum;
            public int shidan_sum;
            public int chengjiao_sum;
            public int chengdan_sum;
        }
    }
}
