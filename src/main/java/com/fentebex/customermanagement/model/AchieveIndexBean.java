/*
 * Response bean for an achievement summary: overall and daily amounts, a month-by-month series and
 * an employee ranking.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AchieveIndexBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public double sum_money;
        public double day_money;
        public int day_number;
        public List<AchievementMonthBean> achievement_month;
        /**
         * Elements use the package's RankBean type.
         */
        public List<RankBean> employee_rank;

        public static class AchievementMonthBean {

            public String month;
            public double sum_money;
        }
    }
}
