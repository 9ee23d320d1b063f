/*
 * Envelope whose data is an unpaged list of teams, each with a name, an int id and a double sum.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SupplierListForBossBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String team_name;
        public int team_id;
        public double sum;
    }
}
