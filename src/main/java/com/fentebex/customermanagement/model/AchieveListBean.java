/*
 * Response bean for a list of achievement entries, each tying an employee to a project and a
 * customer with an amount. Totals and page counts for the whole result sit alongside.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AchieveListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * The paging counts sit beside the rows rather than in a wrapper.
         */
        public int totalRow;
        public double sum_achievement;
        public int totalPage;
        public double sum_money;
        public List<ListBean> list;

        public static class ListBean {

            public int achievement_id;
            public int project_id;
            public int employee_id;
            public double money;
            public String head_img;
            public String create_date;
            public int enterprise_id;
            public String create_time;
            public String employee_name;
            public String project_name;
            public String customer_name;
        }
    }
}
