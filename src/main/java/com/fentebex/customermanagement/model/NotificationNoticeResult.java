/*
 * Notice list: Data wraps NotificationNotice entries, each with title, body, date and a list of
 * Imgs holding one img_url each. All fields are read through getters only.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NotificationNoticeResult {

    public int code;
    public String msg;
    public Data data;

    public static class NotificationNotice {

        private String body;
        private String create_date;
        /**
         * This list holds images, not notices; the notices sit in Data's own list.
         */
        private List<Imgs> list;
        private String title;

        public String getBody() {
            return body;
        }

        public String getCreate_date() {
            return create_date;
        }

        public List<Imgs> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Imgs {

        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }

    public static class Data {

        private List<NotificationNotice> list;

        public List<NotificationNotice> getList() {
            return list;
        }
    }
}
