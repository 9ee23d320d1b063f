/*
 * Holds a project-by-team result: msg and code sit beside a data payload that splits into one
 * summary block, data_count, and a list of per-team pages, data_page. The summary stores money
 * totals as long and counts as double for the four categories chengdan, qiatanzhong, shidan and
 * chengjiao. It also holds two FourBarBean lists for the employee and team breakdowns. Each page
 * names one team and lists its projects as ProjectData rows. Nothing is computed here, and every
 * field is public and mutable, so unset numbers read 0 and unset lists read null.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectTeamListResult {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {
        public DataCountBean data_count;
        public List<DataPageBean> data_page;

        /**
         * The totals are independent fields: money_sum is not derived here from the four money
         * fields, so whoever fills them must keep them consistent.
         */
        public static class DataCountBean {
            public long money_chengdan;
            public long money_qiatanzhong;
            public long money_shidan;
            public long money_chengjiao;
            public long money_sum;
            public long project_sum;
            public List<FourBarBean> employee_analysis;
            public List<FourBarBean> team_analysis;

            public double chengdan_sum,qiatanzhong_sum,shidan_sum,chengjiao_sum;
            /**
             * Keeps the same four category counts and money figures per employee_id, all as int,
             * beside a plain sum and a money_sum.
             */
            public static class EmployeeAnalysisBean {
                public int employee_id;
                public String employee_name;
                public int chengdan_sum;
                public int qiatanzhong_sum;
                public int shidan_sum;
                public int chengjiao_sum;
                public int money_chengdan;
                public int money_qiatanzhong;
                public int money_shidan;
                public int money_chengjiao;
                public int sum;
                public int money_sum;
            }

            public static class TeamAnalysisBean {
                public int team_id;
                public String team_name;
                public int chengdan_sum;
                public int qiatanzhong_sum;
                public int shidan_sum;
                public int chengjiao_sum;
                public int money_chengdan;
                public int money_qiatanzhong;
                public int money_shidan;
                public int money_chengjiao;
                public int sum;
                public int money_sum;
            }
        }

        /**
         * One team's slice of the page; project_sum is stored as given and is not checked against
         * the size of list.
         */
        public static class DataPageBean {

            public int project_sum;
            public String team_name;
            public int team_id;
            public List<ProjectData> list;

            public static class ProjectData {
                public int project_id;
                public int customer_id;
                public String customer_name;
                public int employee_id;
                public String employee_name;
                public String project_name;
                public String business_body;
                public String project_body;
                public String service_body;
                public long project_money;
                public String payment_type;
                public String contract_date;
                public String sign_date;
                public String deal_chance;
                public String project_stage;
                public String project_remarks;
                public String create_date;
                public String create_time;
                public String product;
            }
        }
    }
}
