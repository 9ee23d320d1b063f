/*
 * Project notification list: Data wraps NotificationProject entries with title, body, date,
 * project id and name, a seen status and a notification id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NotificationProjectResult {

    public int code;
    public String msg;
    public Data data;

    public static class NotificationProject {

        private String body;
        private String create_date;
        /**
         * news_project_id is a boxed Integer that can be null, while see_status is a primitive int
         * that defaults to 0.
         */
        private Integer news_project_id;
        /**
         * project_id is a String here but an int in NotificationProjectDetailResult.
         */
        private String project_id;
        private String project_name;
        private int see_status;
        private String title;

        public String getBody() {
            return body;
        }

        public String getCreate_date() {
            return create_date;
        }

        public Integer getNews_project_id() {
            return news_project_id;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public int getSee_status() {
            return see_status;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Data {

        private List<NotificationProject> list;

        public List<NotificationProject> getList() {
            return list;
        }
    }
}
