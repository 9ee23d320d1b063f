/*
 * Holds a code, a msg and one paged DataBean: pageNumber, pageSize, totalPage, totalRow and the
 * firstPage and lastPage flags describe the page, and list carries its ListBean log entries.
 */
package com.fentebex.customermanagement.model.report.to.me;

import java.util.List;

public class ReportToMeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;

        /**
         * Each ListBean is one log entry; imgs is held as a single String and create_time as text.
         */
        public static class ListBean {

            public int log_id;
            public int employee_id;
            public String employee_name;
            public String head_img;
            public String body;
            public String team_name;
            public String position;
            public String coordinate_body;
            public String unfinished_body;
            public String create_time;
            public String title;
            public String log_type;
            public String imgs;
        }
    }
}
