/*
 * Holds a list of teams, each with a name, an id and two flags, isSelect and isPerson, that start
 * false.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CheckTeamBean {
    public String msg;
    public int code;

    public List<DataBean> data;

    public static class DataBean {
        public String team_name;
        public int team_id;
        public boolean isSelect;

        public boolean isPerson;
    }

}
