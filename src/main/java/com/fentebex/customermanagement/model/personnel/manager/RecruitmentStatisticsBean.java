/*
 * Holds a code, a msg and one DataBean that pairs an RCKBean holding only a sum with a TJBean
 * holding a sum plus four further integer counts.
 */
package com.fentebex.customermanagement.model.personnel.manager;

public class RecruitmentStatisticsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public RCKBean rencaiku;
        public TJBean tongji;
    }

    public static class RCKBean {

        public int sum;
    }

    public static class TJBean {

        public int sum;
        public int chushi;
        public int fushi;
        public int ruzhi;
        public int dairuzhi;
    }
}
