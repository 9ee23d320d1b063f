/*
 * Holds one team's profile: its parent's pname and pid, its team_path, and its index and id.
 */
package com.fentebex.customermanagement.model;

public class TeamInfo {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String pname;
        /**
         * industry and scale are typed Object, so readers must cast them or call toString.
         */
        public Object industry;
        public Object scale;
        public String create_time;
        /**
         * employee_id is a String here, unlike the int employee_id in the other team beans.
         */
        public String employee_id;
        public String icon;
        public String team_name;
        public String team_path;
        public int pid;
        public int team_index;
        public int team_id;
        public String employee_name;
    }
}
