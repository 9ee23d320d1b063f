/*
 * Envelope whose data is an unpaged list of team rows. Each row has int store and commodity counts
 * and a double sum_money.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StoreJituanBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int store_number;
        public int commodity_number;
        public double sum_money;
        public String team_name;
        public int team_id;
    }
}
