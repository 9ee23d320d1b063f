/*
 * Holds a department-level report reply: a status code and message, plus a data section that
 * gathers group totals, per-team and per-employee merit against target, customer counts per team,
 * project money sums and two rankings. Every member is a public field with no logic, so readers
 * take values straight from the nested beans. Any reference field left unassigned reads as null,
 * lists included.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReportForDepartBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public ReportForDepartBean.DataBean.GroupCustomerBean group_customer;
        public List<ReportForDepartBean.DataBean.GroupEmployeeListBean> group_employee_list;
        public ReportForDepartBean.DataBean.GroupEmployeeProjectBean group_employee_project;
        public ReportForDepartBean.DataBean.GroupInfoBean group_info;
        public List<ReportForDepartBean.DataBean.GroupListBean> group_list;
        public ReportForDepartBean.DataBean.GroupProjectBean group_project;
        public RankBean rank;

        public static class GroupListBean {

            /**
             * Merit and target are doubles here, while the rank entries carry sum_merit as a
             * String, so the same figure needs parsing before arithmetic in one place and not the
             * other.
             */
            public double sum_merit;
            public double sum_target;
            public int team_id;
            public String team_name;
        }

        public static class GroupEmployeeListBean {

            public int employee_id;
            public String employee_name;
            public double sum_merit;
            public double sum_target;
        }

        public static class RankBean {

            public List<ReportForDepartBean.DataBean.RankBean.EmployeeRankBean> employee_rank;
            public List<ReportForDepartBean.DataBean.RankBean.TeamRankBean> team_rank;

            /**
             * Every field here is a String, team_id included, which is an int in GroupListBean;
             * matching a ranked team to its list entry needs a conversion.
             */
            public static class TeamRankBean {

                public String sum_merit;
                public String team_id;
                public String team_name;
            }

            public static class EmployeeRankBean {

                public String employee_name;
                public String sum_merit;
            }
        }

        /**
         * Totals arrive as Strings at this level and in LastListBean, while ListBeanX holds
         * customer_sum as a double.
         */
        public static class GroupCustomerBean {

            public String customer_follow_sum;
            public String customer_sum;
            public List<ReportForDepartBean.DataBean.GroupCustomerBean.LastListBean> last_list;
            public List<ReportForDepartBean.DataBean.GroupCustomerBean.ListBeanX> list;

            public static class LastListBean {

                public String customer_sum;
            }

            public static class ListBeanX {

                public double customer_sum;
                public int team_id;
                public String team_name;
            }
        }

        public static class GroupInfoBean {

            public String enterprise_name;
            public double expect_merit;
            public double sum_merit;
            /**
             * sum_target is a long here but a double in the team and employee lists, so a
             * fractional target cannot be held at group level.
             */
            public long sum_target;
        }

        /**
         * All ten fields are doubles, counts included, so a count read from here needs a cast
         * before it is used as an int.
         */
        public static class GroupProjectBean {

            public double gs_chendan_sum;
            public double gs_chengjiao_sum;
            public double gs_money_chengdan;
            public double gs_money_chengjiao;
            public double gs_money_qiatanzhong;
            public double gs_money_shidan;
            public double gs_money_sum;
            public double gs_qiatanzhong_sum;
            public double gs_shidan_sum;
            public double gs_sum;
        }

        public static class GroupEmployeeProjectBean {
        }
    }
}
