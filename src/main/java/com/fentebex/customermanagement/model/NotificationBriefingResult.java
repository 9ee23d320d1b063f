/*
 * Briefing notification list: Data wraps NotificationBriefing entries, each with a report type,
 * period fields (week, month, quarter, year), counts, a ratio, a merit sum and an image. Fields
 * are private with getters only, so they get values only from outside the class.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NotificationBriefingResult {

    public int code;
    public String msg;
    public Data data;

    public static class NotificationBriefing {

        private String customer_number;
        private String img;
        private String month;
        /**
         * news_report_type is the only int; every other briefing field, counts and ratio included,
         * is a String.
         */
        private int news_report_type;
        private String project_number;
        private String quarter;
        private String ratio;
        private String sum_merit;
        private String week;
        private String year;

        public String getCustomer_number() {
            return customer_number;
        }

        public String getImg() {
            return img;
        }

        public String getMonth() {
            return month;
        }

        public int getNews_report_type() {
            return news_report_type;
        }

        public String getProject_number() {
            return project_number;
        }

        public String getQuarter() {
            return quarter;
        }

        public String getRatio() {
            return ratio;
        }

        public String getSum_merit() {
            return sum_merit;
        }

        public String getWeek() {
            return week;
        }

        public String getYear() {
            return year;
        }
    }

    public static class Data {

        private List<NotificationBriefing> list;

        public List<NotificationBriefing> getList() {
            return list;
        }
    }
}
