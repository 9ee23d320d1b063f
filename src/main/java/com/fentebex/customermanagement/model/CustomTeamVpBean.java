/*
 * Holds a list of per-team summaries. Each has rank tallies A to E plus weizhi_sum as ints, and
 * customer, follow and last-month figures as Strings.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomTeamVpBean {

    public int code;
    public String msg;
    public List<CustomTeamVpBean.DataBean> data;

    public static class DataBean {

        public int A_sum;
        public int B_sum;
        public int C_sum;
        public int D_sum;
        public int E_sum;
        public String customer_follow_number;
        public String customer_number;
        public String last_month_add;
        public String team_id;
        public String team_name;
        public int weizhi_sum;
    }
}
