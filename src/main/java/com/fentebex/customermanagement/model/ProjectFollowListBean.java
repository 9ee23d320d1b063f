/*
 * Wraps a paged list of follow-up entries. Beyond the fields of ProjectFollowBean rows, each entry
 * names the project and the employee, with head image and position. Images use the shared
 * ImageBean type rather than a nested one. Paging flags and counts come as received and are not
 * recomputed.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectFollowListBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public int project_follow_id;
            public int project_id;
            public String project_name;

            public int employee_id;
            public String employee_name;
            public String head_img;
            public String position;

            public String follow_time;
            public String follow_type;
            public String follow_result;

            public List<ImageBean> imgs;
        }
    }
}
