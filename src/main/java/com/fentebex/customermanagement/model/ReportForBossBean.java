/*
 * Company-wide report response: DataBean combines overall figures in GroupInfoBean with per-team
 * rows for merit and target, projects by stage, and customer counts. The numeric types differ
 * between these groups, so values are converted before they are combined.
 */
package com.fentebex.customermanagement.model;

import java.math.BigDecimal;
import java.util.List;

public class ReportForBossBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public GroupCustomerBean group_customer;
        public ReportForBossBean.DataBean.GroupInfoBean group_info;
        public List<ReportForBossBean.DataBean.GroupListBean> group_list;
        public ReportForBossBean.DataBean.GroupProjectBean group_project;

        public static class GroupInfoBean {

            public String enterprise_name;
            public float expect_merit;
            /**
             * sum_merit is a BigDecimal while expect_merit and sum_target beside it are floats,
             * and the per-team GroupListBean uses doubles for the same names.
             */
            public BigDecimal sum_merit;
            public float sum_target;
        }

        public static class GroupListBean {

            public double sum_merit;
            public double sum_target;
            public int team_id;
            public String team_name;
        }

        public static class GroupProjectBean {

            public List<ReportForBossBean.DataBean.GroupProjectBean.ListBean> list;

            public static class ListBean {

                public int chengdan_sum;
                public int chengjiao_sum;
                /**
                 * Project counts are ints, but the matching money_ amounts and project_sum are
                 * Strings.
                 */
                public String money_chengdan;
                public String money_chengjiao;
                public String money_qiatanzhong;
                public String money_shidan;
                public String money_sum;
                public String project_sum;
                public int qiatanzhong_sum;
                public int shidan_sum;
                public int team_id;
                public String team_name;
            }
        }

        public static class GroupCustomerBean {

            public List<ReportForBossBean.DataBean.GroupCustomerBean.ListBeanX> list;

            public static class LastListBean {

                public String customer_sum;
            }

            public static class ListBeanX {

                /**
                 * customer_sum is a double here and a String in LastListBean.
                 */
                public double customer_sum;
                public int team_id;
                public String team_name;
            }
        }
    }
}
