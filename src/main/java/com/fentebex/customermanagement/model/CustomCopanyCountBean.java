/*
 * Holds an enterprise-wide customer total and a per-team breakdown, wrapped with code and msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomCopanyCountBean {

    public int code;
    public String msg;
    public CustomCopanyCountBean.DataBean data;

    public static class DataBean {

        public String customer_sum;
        public String enterprise_name;
        public List<CustomCopanyCountBean.DataBean.ListBean> list;

        public static class ListBean {

            /**
             * The per-team customer_sum is an int, while the enterprise total above it is a
             * String.
             */
            public int customer_sum;
            public String team_id;
            public String team_name;
        }
    }
}
