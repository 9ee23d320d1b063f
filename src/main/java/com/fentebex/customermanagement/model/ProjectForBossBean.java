/*
 * Holds one enterprise's project figures. The gs_ fields hold counts and money per stage for the
 * whole enterprise, and list holds the same kind of figures per team. Nothing here checks that the
 * team rows add up to the gs_ totals.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectForBossBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int enterprise_id;
        public String enterprise_name;
        public int gs_qiatanzhong_sum;
        public int gs_chendan_sum;
        public int gs_shidan_sum;
        public int gs_chengjiao_sum;
        public int gs_sum;
        /**
         * This money field is an int, limited to 2147483647, while its sibling gs_money fields are
         * longs that hold far larger values.
         */
        public int gs_money_qiatanzhong;
        public long gs_money_chengdan;
        public long gs_money_shidan;
        public long gs_money_chengjiao;
        public long gs_money_sum;

        public List<ListBean> list;

        /**
         * Team counts are ints and team money fields are longs, so money adds up without int
         * overflow but holds whole units only.
         */
        public static class ListBean {
            public int team_id;
            public String team_name;
            public int qiatanzhong_sum;
            public int chengdan_sum;
            public int shidan_sum;
            public int chengjiao_sum;
            public int project_sum;
            public long money_qiatanzhong;
            public long money_chengdan;
            public long money_shidan;
            public long money_chengjiao;
            public long money_sum;

        }
    }
}
