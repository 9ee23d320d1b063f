/*
 * Holds one page of records whose ListBean rows flatten approver and copy ids and names into
 * strings next to employee, enterprise and date fields.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BukaListBean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {

        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;

        public static class ListBean {

            /**
             * The ids are held as a single String, not a list, so splitting them into separate
             * values is left to the reader.
             */
            public String approvar_ids;

            public String approvar_names;

            public String copy_ids;

            public String copy_names;

            public String create_date;

            public int create_id;

            public String create_time;

            public int employee_id;

            public String employee_name;

            public int enterprise_id;

            public String enterprise_name;

            public String head_img;

            public String patch_body;

            public String patch_date;

            public int patch_id;

            public String patch_time;

            public int status;
        }
    }
}
