/*
 * Envelope listing teams, each with four int counts: renshi_number, caiwu_number, shangwu_number
 * and cangku_number.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GroupLimitsResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int team_id;
        public String team_name;
        public int renshi_number;
        public int caiwu_number;
        public int shangwu_number;
        public int cangku_number;
    }
}
