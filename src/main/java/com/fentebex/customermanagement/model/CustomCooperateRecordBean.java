/*
 * Holds a paged list of sale records plus a count summary, wrapped with code and msg. Public
 * fields stay null or 0 until something assigns them.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomCooperateRecordBean {

    public int code;
    public String msg;
    public CustomCooperateRecordBean.DataBean data;

    public static class DataBean {

        public CountBean count;
        public List<CustomCooperateRecordBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String create_date;
            public String create_name;
            public String project_name;
            public int sale_id;
            public String sale_number;
            public String store_name;
            /**
             * sum_money is a String here, so any arithmetic on it needs parsing first.
             */
            public String sum_money;
        }

        public static class CountBean {

            public String sale_number;
            public String sale_sum_money;
        }
    }
}
