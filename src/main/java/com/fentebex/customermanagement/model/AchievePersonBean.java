/*
 * Response bean for one employee's achievement view: name, head_img and rank, two summed amounts,
 * a page count and that employee's entry rows.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AchievePersonBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double sum_achievement;
        public int totalPage;
        public int rank;
        public String head_img;
        public double sum_money;
        public String employee_name;
        public List<ListBean> list;

        /**
         * Same fields as the rows in AchieveListBean, except that enterprise_id is absent.
         */
        public static class ListBean {

            public int achievement_id;
            public int project_id;
            public int employee_id;
            public double money;
            public String head_img;
            public String create_date;
            public String create_time;
            public String employee_name;
            public String project_name;
            public String customer_name;
        }
    }
}
