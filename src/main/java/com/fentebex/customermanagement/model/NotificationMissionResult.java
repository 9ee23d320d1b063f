/*
 * Task notification list: Data wraps NotificationMission entries with creator, avatar, titles, a
 * date, a seen status and a status.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NotificationMissionResult {

    public int code;
    public String msg;
    public Data data;

    public static class NotificationMission {

        private String create_date;
        private String create_name;
        private String head_img;
        /**
         * news_task_id is a boxed Integer and can be null, unlike see_status, which defaults to 0.
         */
        private Integer news_task_id;
        private int see_status;
        /**
         * status is public with no getter, while the other fields are private and read through
         * getters.
         */
        public int status;
        private String task_title;
        private String title;

        public String getCreate_date() {
            return create_date;
        }

        public String getCreate_name() {
            return create_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public Integer getNews_task_id() {
            return news_task_id;
        }

        public int getSee_status() {
            return see_status;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Data {

        private List<NotificationMission> list;

        public List<NotificationMission> getList() {
            return list;
        }
    }
}
