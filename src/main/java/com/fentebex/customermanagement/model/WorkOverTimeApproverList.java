package com.fentebex.customermanagement.model;

import java.util.List;

public class WorkOverTimeApproverList {


    /**
     * code : 0
     * msg : 请求成功
     */

    public int code;
    public DataBean data;
    public String msg;

    /**
     * One page of overtime requests. totalPage is totalRow divided by pageSize, rounded up: 64
     * rows at 5 per page gives 13 pages. Stop loading more once lastPage is true.
     */
    public static class DataBean {
        /**
         * totalRow : 64
         * totalPage : 13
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
             * work_overtime_id : 157
             * enterprise_id : 9
             * employee_id : 24
             * employee_name : 测试
             * start_date : 2018-10-30 11:04:00
             * end_date : 2018-10-31 11:04:00
             * body : kkkkkkkkkkkkkkkkkkkkkkk
             * create_date : 2018-10-30
             * create_time : 2018-10-30 11:04:14
             * approvar_ids : 39
             * approvar_names : 测试一
             * copy_ids :
             * copy_names :
             * status : 2
             */

            public int work_overtime_id;
            public int enterprise_id;
            public String enterprise_name;
            public int employee_id;
            public String employee_name;
            public String start_date;
            public String end_date;
            public String body;
            public String create_date;
            public String create_time;
            /**
             * A single string, not a list: several ids are comma separated, and copy_ids may come
             * back empty.
             */
            public String approvar_ids;
            public String approvar_names;
            public String copy_ids;
            public String copy_names;
            public int status;
            public String head_img;
        }
    }
}
