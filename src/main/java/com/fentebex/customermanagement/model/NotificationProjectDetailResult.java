/*
 * Detail of one project notification: title, body, date, and the project's int id and name, all
 * read through getters with no setters.
 */
package com.fentebex.customermanagement.model;

public class NotificationProjectDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {

        private String body;
        private String create_date;
        /**
         * project_id is an int here, whereas NotificationProjectResult holds it as a String.
         */
        private int project_id;
        private String project_name;
        private String title;

        public String getBody() {
            return body;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getTitle() {
            return title;
        }
    }
}
