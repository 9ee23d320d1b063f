/*
 * Paged task list response: TotalPage, three status counters, and rows with id, title, executor,
 * end time and status.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MissionListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int TotalPage;
        public List<ListBean> list;
        /**
         * The three task_ counters are ints here, whereas MissionListResult carries the same names
         * as Strings.
         */
        public int task_cancel;
        public int task_complete;
        public int task_conduct;

        public static class ListBean {

            public String end_time;
            public String executors_name;
            public int status;
            public int task_id;
            public String task_title;
        }
    }
}
