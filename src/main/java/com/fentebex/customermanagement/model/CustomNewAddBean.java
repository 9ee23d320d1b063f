/*
 * Holds newly added customers as a paged list plus a separate count block, wrapped in code and
 * msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomNewAddBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CustomNewAddBean.DataBean.CountBean count;
        /**
         * The page and the counts are separate objects here, so totalPage sits under page rather
         * than directly on DataBean.
         */
        public CustomNewAddBean.DataBean.PageBean page;

        public static class PageBean {

            public List<CustomNewAddBean.DataBean.PageBean.ListBean> list;
            public int totalPage;

            public static class ListBean {

                public int customer_id;
                public String customer_name;
                public String employee_name;
                public String follow_result;
                public String follow_time;
                public String rank_name;
            }
        }

        public static class CountBean {

            /**
             * Holds one int tally per rank letter A to E plus weizhi_sum. Each reads 0 when unset.
             */
            public int A_sum;
            public int B_sum;
            public int C_sum;
            public int D_sum;
            public int E_sum;
            public int weizhi_sum;
        }
    }
}
