/*
 * Holds a list of teams, each with an id, a name and a sum, readable through getters only, under
 * the code and msg wrapper.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class DepartmentResult {

    public int code;
    public String msg;
    public Data data;

    public static class Department {

        /**
         * sum is a String, so numeric use needs parsing.
         */
        private String sum;
        private String team_id;
        private String team_name;

        public String getSum() {
            return sum;
        }

        public String getTeam_id() {
            return team_id;
        }

        public String getTeam_name() {
            return team_name;
        }
    }

    public static class Data {

        private List<Department> list;

        public List<Department> getList() {
            return list;
        }
    }
}
