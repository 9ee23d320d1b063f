/*
 * Paged response bean listing requests of mixed kinds. Each row gives its type and type_id with a
 * number, title, body, status and the employee it belongs to.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AppliedListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public boolean firstPage;
        public List<ListBean> list;

        public static class ListBean {

            public String body;
            public int create_id;
            public String create_date;
            public String number;
            public int id;
            public String approver_title;
            public String type;
            public int enterprise_id;
            public String head_img;
            /**
             * type is text while type_id is an int, so they are two separate fields rather than
             * one code.
             */
            public int type_id;
            public int employee_id;
            public int status;
            public String employee_name;
        }
    }
}
