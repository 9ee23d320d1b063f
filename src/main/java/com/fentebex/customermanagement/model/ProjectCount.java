/*
 * Holds project statistics: a total count and three lists, grouped by employee, by stage and by
 * month. Stage rows also carry a money sum.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectCount {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int projectCounts;  //项目总数量
        public List<EmployeeCountListBean> employeeCountList;
        public List<StageListBean> stageList;
        public List<MonthListBean> monthList;

        /**
         * This count is a double while MonthListBean.count is an int, so mixing the two needs an
         * explicit conversion.
         */
        public static class EmployeeCountListBean {
            public int employee_id;
            public String name;
            public double count;
        }

        public static class StageListBean {
            public String name;
            public int count_stage;
            public double sum_money;
        }

        public static class MonthListBean {
            public String name;
            public int count;
        }
    }
}
