/*
 * Holds a paged list of log entries, each with a title, body, author, type and see status, plus
 * its own list of replies.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class LogBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<LogBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String body;
            public String create_time;
            public String employee_name;
            public String head_img;
            public List<WordsBean> list;
            public int log_id;
            public int news_log_type;
            public int see_status;
            public String title;
            public String unfinished_body;

            /**
             * Each reply carries only employee_name and replye_mployee_name.
             */
            public static class WordsBean {

                public String employee_name;
                public String replye_mployee_name;
            }
        }
    }
}
