/*
 * Paged response bean listing adjust-rest requests. Compared with the AdjustRestList rows, these
 * rows also carry employee_name, enterprise_name and head_img, but lack create_name.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AdjustRestApproverList {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public boolean lastPage;
        public int pageSize;
        public int totalPage;
        public int pageNumber;
        public boolean firstPage;
        public List<ListBean> list;

        public static class ListBean {

            public String end_date;
            public String create_time;
            public String start_date;
            public String body;
            public int status;
            public String create_date;
            public String approvar_ids;
            public int work_overtime_id;
            /**
             * copy_ids and copy_names are plain strings, not lists, so any splitting into single
             * entries happens outside this bean.
             */
            public String copy_ids;
            public int adjust_rest_id;
            public int employee_id;
            public String employee_name;
            public String copy_names;
            public String approvar_names;
            public int enterprise_id;
            public String enterprise_name;
            public String head_img;
        }
    }
}
