package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * 加班列表，我的申请！
 */

public class WorkOverTimeList {


    /**
     * code : 0
     * msg : 请求成功
     */

    public int code;
    public DataBean data;
    public String msg;

    /**
     * Same paging as the approver list: 8 rows at 5 per page rounds up to 2 pages, and lastPage
     * marks the end.
     */
    public static class DataBean {
        /**
         * totalRow : 8
         * totalPage : 2
         * firstPage : true
         * lastPage : false
         * pageNumber : 1
         * pageSize : 5
         */

        public int totalRow;
        public int totalPage;
        public boolean firstPage;
        public boolean lastPage;
        public int pageNumber;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * work_overtime_id : 155
             * enterprise_id : 9
             * employee_id : 48
             * create_name : 测试
             * start_date : 2018-10-29 15:23:00
             * end_date : 2018-10-30 16:23:00
             * body : 111111111111111111111111111111111111111111111111111
             * create_date : 2018-1-29
             * create_time : 2018-10-29 15:23:32
             * approvar_ids : 48,24
             * approvar_names : 测试等;测试一
             * copy_ids : 19
             * status : 1
             */

            public int work_overtime_id;
            public int enterprise_id;
            public int employee_id;
            public String create_name;
            public String start_date;
            public String end_date;
            public String body;
            public String create_date;
            public String create_time;
            /**
             * Ids are comma separated while names use ';', e.g. ids 48,24 with names 测试等;测试一.
             * Split each on its own separator; the sample pairs them by position.
             */
            public String approvar_ids;
            public String approvar_names;
            public String copy_ids;
            public String copy_names;
            public int status;
        }
    }
}
