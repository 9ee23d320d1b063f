/*
 * Three-level envelope: data holds the enterprise and a team list, and each team's listcount holds
 * its sum with jinxing, wancheng and quxiao counts. ListBean and ListcountBean are declared at
 * this class's top level, not inside DataBean.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GroupMissionResult {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int enterprise_id;
        public int enterprise_sum;//企业总任务数
        public String enterprise_name;
        public List<ListBean> list;
    }

    public static class ListBean {

        public int team_id;
        public String team_name;
        public ListcountBean listcount;
    }

    public static class ListcountBean {

        public int sum;
        public int jinxing_sum;
        public int wancheng_sum;
        public int quxiao_sum;
    }
}
