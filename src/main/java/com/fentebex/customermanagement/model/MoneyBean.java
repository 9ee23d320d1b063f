/*
 * Response listing teams, each pairing a team id and name with a double hk_money amount.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MoneyBean {

    public int code;
    public String msg;
    public List<MoneyBean.DataBean> data;

    public static class DataBean {

        public double hk_money;
        public int team_id;
        public String team_name;
    }
}
