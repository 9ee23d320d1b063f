/*
 * Holds day totals as Strings, a per-rank count block, and per-region and per-employee customer
 * counts, under code and msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class IndexTwoBean {

    public int code;
    public String msg;
    public IndexTwoBean.DataBean data;

    public static class DataBean {

        public String day_customer;
        public String day_follow;
        public List<IndexTwoBean.DataBean.EmployeeCountBean> employee_count;
        public IndexTwoBean.DataBean.RankCountBean rank_count;
        public List<IndexTwoBean.DataBean.RegionCountBean> region_count;

        public static class RankCountBean {

            /**
             * Rank tallies are doubles here, while CustomNewAddBean keeps the same names as ints,
             * so values need converting between the two.
             */
            public double A_sum;
            public double B_sum;
            public double C_sum;
            public double D_sum;
            public double E_sum;
            public double weizhi_sum;
        }

        public static class RegionCountBean {

            public double customer_number;
            public String region;
        }

        public static class EmployeeCountBean {

            public double customer_number;
            public String employee_name;
        }
    }
}
