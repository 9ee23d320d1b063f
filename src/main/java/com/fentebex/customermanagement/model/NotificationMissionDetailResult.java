/*
 * Detail of one task notification: body, title, creator, date, the task's id and title, and an int
 * new_task_type. Fields are private and read only through getters.
 */
package com.fentebex.customermanagement.model;

public class NotificationMissionDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {

        private String body;
        private String create_date;
        private String create_name;
        private int new_task_type;
        /**
         * task_id is a primitive int, so a missing value reads as 0.
         */
        private int task_id;
        private String task_title;
        private String title;

        public String getBody() {
            return body;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getCreate_name() {
            return create_name;
        }

        public int getNew_task_type() {
            return new_task_type;
        }

        public int getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTitle() {
            return title;
        }
    }
}
