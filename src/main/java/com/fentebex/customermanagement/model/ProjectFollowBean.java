/*
 * Wraps a paged list of follow-up entries, each with id, type, time, result text and a list of
 * image rows. Paging values come as received.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectFollowBean {
    public int code;
    public String msg;
    public DataBean data;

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
            public String follow_type;
            public String follow_time;
            public String follow_result;

            public List<ImgsBean> imgs;

            /**
             * ImgsBean holds a single img_url string; ProjectFollowListBean uses the shared
             * ImageBean instead, so image rows from the two classes are different types.
             */
            public static class ImgsBean {
                public String img_url;
            }
        }
    }
}
