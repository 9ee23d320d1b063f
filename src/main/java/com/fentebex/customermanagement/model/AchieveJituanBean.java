/*
 * Response bean for one enterprise's achievement total, with a per-team breakdown.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AchieveJituanBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int enterprise_id;
        public String enterprise_name;
        /**
         * Whole-number total, while the per-team sums in ListBean are doubles.
         */
        public int achievement_sum;
        public List<ListBean> list;

        public static class ListBean {

            public int team_id;
            public String team_name;
            public double achievement_sum;
        }
    }
}
