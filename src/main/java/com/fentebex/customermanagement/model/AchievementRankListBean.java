/*
 * Paged response bean for an achievement ranking. Each row names an employee with their team,
 * position, head_img and summed achievement.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AchievementRankListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public boolean lastPage;
        public int pageSize;
        public int totalPage;
        public int pageNumber;
        public boolean firstPage;
        /**
         * Rows stay in the order they are filled, since nothing here sorts them.
         */
        public List<ListBean> list;

        public static class ListBean {

            public String employee_name;
            public String head_img;
            public String position;
            public double sum_achievement;
            public String team_name;
        }
    }
}
