/*
 * Detail envelope for one feedback entry: data holds the entry itself, a list of CommentListBean
 * replies and its images. Each comment carries problem_feekback_id and solve_employee_id fields
 * with the same names as the entry's. Images arrive both as the imgs string and as images_list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class FeekbackDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String head_img;
        public String employee_name;
        public String position;
        public String problem_module;
        public String problem_feekback;
        public int status;
        public String create_time;
        public String imgs;
        public String phone_type;
        public String create_date;
        public String team_name;
        public int employee_id;
        public int problem_feekback_id;
        public int enterprise_id;
        public int solve_employee_id;
        /**
         * Null when unset, so callers must check it before iterating.
         */
        public List<CommentListBean> comment_list;
        public List<ImageBean> images_list;

        public static class CommentListBean {

            public String employee_name;
            public String position;
            public int feekback_comment_id;
            public int create_id;
            public String create_date;
            public int problem_feekback_id;
            public int solve_employee_id;
            public String body;
            public String team_name;
            public String create_time;
            public String head_img;
        }
    }
}
