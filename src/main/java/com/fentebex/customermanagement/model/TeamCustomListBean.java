/*
 * Carries a team's customers with analysis: grade counts A_sum to E_sum plus weizhi_sum, paging
 * totals, the customer rows, and breakdowns by region, employee and team. Every count is an int
 * that defaults to 0.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class TeamCustomListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        /**
         * customer_ids is a single String, not a list.
         */
        public String customer_ids;
        public int A_sum;
        public int B_sum;
        public int C_sum;
        public int D_sum;
        public int E_sum;
        public int customer_number;
        /**
         * Only totalPage and totalRow are provided, with no page number or page size.
         */
        public int totalPage;
        public int weizhi_sum;
        public int last_month_add;
        public int team_id;
        public String team_name;
        public int totalRow;
        public int customer_follow_number;

        public List<ListBean> list;
        public List<RegionGroupBean> region_group;
        public List<EmployeeAnalysisBean>employee_analysis;
        public List<TeamAnalysisBean> team_analysis;

        public static class ListBean {

            public int customer_id;
            public String employee_name;
            public String customer_type;
            public String customer_name;
            public String follow_time;
            public String phone;
            public String region;
            public String rank_name;
            public String follow_result;
            /**
             * rank_name and customer_rank are both Strings and sit side by side.
             */
            public String customer_rank;
            /**
             * isCheck is the only camelCase field in the row, and it starts false on each new row.
             */
            public boolean isCheck;
        }

        /**
         * Each region group pairs a region with its int customer count.
         */
        public static class RegionGroupBean {

            public int customer_number;
            public String region;
        }

        public static class EmployeeAnalysisBean {

            public int sum;
            public int employee_id;
            public String employee_name;
        }

        public static class TeamAnalysisBean {

            public int sum;
            public int team_id;
            public String team_name;
        }
    }
}
