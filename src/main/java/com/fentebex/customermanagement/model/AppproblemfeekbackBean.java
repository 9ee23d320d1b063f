/*
 * Paged response bean listing problem reports. Each row records the reporter's team, position,
 * phone_type, problem_module and text, with images given both as the imgs string and as
 * images_list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AppproblemfeekbackBean {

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

            public String team_name;
            public String position;
            public String phone_type;
            public String problem_module;
            public int employee_id;
            public String create_date;
            public int problem_feekback_id;
            public int enterprise_id;
            public String create_time;
            public String head_img;
            public String employee_name;
            public String problem_feekback;
            /**
             * imgs holds the images as one string, while images_list holds them as ImageBean
             * elements. Nothing here keeps the two in step.
             */
            public String imgs;
            public int status;
            public List<ImageBean> images_list;
        }
    }
}
