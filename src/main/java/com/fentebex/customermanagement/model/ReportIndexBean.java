/*
 * Holds the index report reply: code, message and data with customer, project and follow-up
 * totals, merit against target and expectation, an employee ranking and a per-name list of project
 * counts and money. Plain public fields; both lists stay null until set.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReportIndexBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<RankBean> employee_rank;
        public double expect_merit;
        public List<ProjectCountBean> project_count;
        public int sum_customer;
        public int sum_customer_follow;
        public double sum_merit;
        public int sum_project;
        public int sum_project_follow;
        public double sum_target;

        public static class ProjectCountBean {

            public String name;
            public int projet_number;
            public double sum_money;
        }
    }
}
