/*
 * Holds a project summary: two totals plus per-stage rows and per-employee rows. In
 * ProjectCountBean, value is a String while projet_number and sum_money are doubles. A sample
 * count of 1 is therefore held as 1.0 and needs a cast to show as a whole number.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectIndexBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int sum_project;
        public int sum_project_follow;
        public List<ProjectCountBean> project_count;
        public List<EmployeeCountBean> employee_count;

        public static class ProjectCountBean {
            /**
             * value : 2
             * name : 立项
             * projet_number : 1
             * sum_money : 300001
             */

            public String value;
            public String name;
            public double projet_number;
            public double sum_money;
        }

        public static class EmployeeCountBean {
            public int employee_id;
            public String employee_name;
            public int project_number;
        }
    }
}
