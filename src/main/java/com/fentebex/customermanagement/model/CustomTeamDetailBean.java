/*
 * Models a team customer breakdown in two parts: a count block, and a list of team groups that
 * each hold customer rows. The count block carries per-rank tallies plus team, employee and region
 * analyses. The group and customer types implement the adapter library's MultiItemEntity, so one
 * list can mix both kinds, and getItemType tells them apart. The group type also extends
 * AbstractExpandableItem, so a group row can be expanded under its customer rows.
 */
package com.fentebex.customermanagement.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class CustomTeamDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public CustomTeamDetailBean.DataBean.CountBean count;
        public List<CustomTeamDetailBean.DataBean.ListBeanX> list;

        public static class CountBean {

            public double A_sum;
            public double B_sum;
            public double C_sum;
            public double D_sum;
            public double E_sum;
            public List<CustomTeamDetailBean.DataBean.CountBean.EmployeeAnalysisBean> employee_analysis;
            public List<CustomTeamDetailBean.DataBean.CountBean.RegionGroupBean> region_group;
            public List<CustomTeamDetailBean.DataBean.CountBean.TeamAnalysisBean> team_analysis;
            public String team_name;
            public double weizhi_sum;

            public static class TeamAnalysisBean {

                /**
                 * sum is a boxed Double and may be null. Unboxing a null value into a double
                 * throws NullPointerException.
                 */
                public Double sum;
                public String team_id;
                public String team_name;
            }

            public static class EmployeeAnalysisBean {

                public int employee_id;
                public String employee_name;
                public Double sum;
            }

            public static class RegionGroupBean {

                public double customer_number;
                public String region;
            }
        }

        /**
         * This class does not move the customers in list into the expandable base's sub-items.
         * Code that expands a group has to supply them.
         */
        public static class ListBeanX extends AbstractExpandableItem<CustomTeamDetailBean.DataBean.ListBeanX.ListBean> implements MultiItemEntity {

            public String customer_sum;
            public List<CustomTeamDetailBean.DataBean.ListBeanX.ListBean> list;
            public String team_id;
            public String team_name;

            @Override
            public int getItemType() {
                // Type 0 marks a team group row. It must differ from the child's type 1 so that
                // the adapter chooses a different layout for each.
                return 0;
            }

            @Override
            public int getLevel() {
                // Level 0 places groups at the top of the expansion tree.
                return 0;
            }

            public static class ListBean implements MultiItemEntity {

                public int customer_id;
                public String customer_name;
                public String employee_name;
                public String follow_result;
                public String follow_time;
                public String rank_name;

                @Override
                public int getItemType() {
                    // Type 1 marks a customer row nested under a team.
                    return 1;
                }
            }
        }
    }
}
