/*
 * Response for a per-team task summary: the enterprise name and total, then one ListBean per team,
 * each with a ListcountBean of counts.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MissionForBossBean {

    public int code;
    public String msg;
    public MissionForBossBean.DataBean data;

    public static class DataBean {

        public String enterprise_name;
        public String enterprise_sum;
        public List<MissionForBossBean.DataBean.ListBean> list;

        public static class ListBean {

            public MissionForBossBean.DataBean.ListBean.ListcountBean listcount;
            public String team_id;
            public String team_name;

            public static class ListcountBean {

                public int jinxing_sum;
                public int quxiao_sum;
                /**
                 * sum is a String while the other three counts are ints, so it must be parsed
                 * before doing arithmetic with them.
                 */
                public String sum;
                public int wancheng_sum;
            }
        }
    }
}
