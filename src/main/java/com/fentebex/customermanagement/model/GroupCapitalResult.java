/*
 * Envelope listing teams, each with ten double amounts, several paired by prefix such as
 * hk_yf_money and hk_wf_money. Unset amounts read 0.0.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GroupCapitalResult {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int team_id;
        public String team_name;
        public double ys_money;
        public double payment_sum_money;
        public double ws_money;
        public double receivable_sum_money;
        public double qt_wf_money;
        public double hk_yf_money;
        public double hk_wf_money;
        public double qt_yf_money;
        public double fy_yf_money;
        public double fy_wf_money;
    }
}
