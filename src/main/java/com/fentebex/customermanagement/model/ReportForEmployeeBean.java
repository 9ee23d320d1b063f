/*
 * Holds one employee's report reply: status code and message, and a data section with the
 * employee's merit against target, customer counts split by lettered grade, and a list of project
 * figures. Fields are public with no logic, and each nested part is null until set.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReportForEmployeeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ReportForEmployeeBean.DataBean.EmployeeCustomerBean employee_customer;
        public ReportForEmployeeBean.DataBean.EmployeeInfoBean employee_info;
        public EmployeeProjectBean employee_project;

        public static class EmployeeInfoBean {

            public String employee_name;
            public double expect_merit;
            public double sum_merit;
            public double sum_target;
        }

        public static class EmployeeCustomerBean {

            /**
             * The five lettered counts and weizhi_sum are ints, while last_month_add and
             * sum_customer_follow are Strings and need parsing before arithmetic.
             */
            public int A_sum;
            public int B_sum;
            public int C_sum;
            public int D_sum;
            public int E_sum;
            public String last_month_add;
            public String sum_customer_follow;
            public int weizhi_sum;
        }

        public static class EmployeeProjectBean {

            public List<ReportForEmployeeBean.DataBean.EmployeeProjectBean.ListBean> list;

            /**
             * Counts here are ints, but project_sum is a double like the money figures.
             */
            public static class ListBean {

                public int chengdan_sum;
                public int chengjiao_sum;
                public double money_chengdan;
                public double money_chengjiao;
                public double money_qiatanzhong;
                public double money_shidan;
                public double money_sum;
                public double project_sum;
                public int qiatanzhong_sum;
                public int shidan_sum;
            }
        }
    }
}
