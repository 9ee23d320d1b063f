/*
 * Holds team project figures: data_count with stage counts and money, and data_page with a page of
 * employee rows, each holding a name, head image and sum. Unlike ProjectListBean, every data_count
 * field here, money included, is an int, capped at 2147483647.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectTeamListBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public DataCountBean data_count;

        public DataPageBean data_page;

        public static class DataCountBean {
            public int money_shidan;
            public int shidan_sum;
            public int project_sum;
            public int money_sum;
            public int money_chengdan;
            public int chengdan_sum;
            public int money_chengjiao;
            public int chengjiao_sum;
        }

        public static class DataPageBean {
            public int totalRow;
            public int pageNumber;
            public boolean firstPage;
            public boolean lastPage;
            public int totalPage;
            public int pageSize;

            public List<ListBean> list;

            /**
             * Each row carries one int sum per employee; the class does not check that rows add up
             * to project_sum in data_count.
             */
            public static class ListBean {
                public int employee_id;
                public String employee_name;
                public String head_img;
                public int sum;

            }
        }
    }
}
