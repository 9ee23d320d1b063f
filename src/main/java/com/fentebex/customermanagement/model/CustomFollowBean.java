/*
 * Holds a paged list of follow-up entries, each with its result, time, type and attached image
 * URLs.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomFollowBean {

    public int code;
    public String msg;
    public CustomFollowBean.DataBean data;

    public static class DataBean {

        public List<CustomFollowBean.DataBean.ListBean> list;
        /**
         * totalRow arrives as a String, while totalPage is an int.
         */
        public String totalRow;
        public int totalPage;

        public static class ListBean {

            public String follow_result;
            public String follow_time;
            public String follow_type;
            /**
             * Uses the nested lowercase img type and stays null unless assigned.
             */
            public List<img> imgs;

            public static class img {

                public String img_url;
            }
        }
    }
}
