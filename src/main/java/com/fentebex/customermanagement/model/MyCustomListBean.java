/*
 * Paged customer list response: the A_sum to E_sum and weizhi_sum totals, customer rows, and
 * per-region customer counts.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class MyCustomListBean {

    public int code;
    public String msg;
    public MyCustomListBean.DataBean data;

    public static class DataBean {

        public double A_sum;
        public double B_sum;
        public double C_sum;
        public double D_sum;
        public double E_sum;
        public List<MyCustomListBean.DataBean.ListBean> list;
        public List<MyCustomListBean.DataBean.RegionGroupBean> region_group;
        public int totalPage;
        /**
         * totalRow is a String whereas totalPage is an int.
         */
        public String totalRow;
        public double weizhi_sum;

        /**
         * Only ListBean implements Serializable; the beans that enclose it do not.
         */
        public static class ListBean implements Serializable {

            public int customer_id;
            public String customer_name;
            public String customer_rank;
            public int employee_id;
            public String employee_name;
            public String follow_result;
            public String follow_time;
            public String rank_name;
        }

        public static class RegionGroupBean {

            /**
             * customer_number is a boxed Double, so it can be null when absent, unlike the
             * primitive doubles above, which default to 0.
             */
            public Double customer_number;
            public String region;
        }
    }
}
