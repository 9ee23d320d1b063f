/*
 * Search result for organization members: Data wraps a list of Member rows with id, name, avatar
 * and team name, readable only through getters.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OrganizationSearchResult {

    public int code;
    public String msg;
    public Data data;

    /**
     * This Member is a smaller type than OrganizationResult.Member: it carries team_name in place
     * of the duty, phone and position fields.
     */
    public static class Member {

        private int employee_id;
        private String employee_name;
        private String head_img;
        private String team_name;

        public int getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getTeam_name() {
            return team_name;
        }
    }

    public static class Data {

        private List<Member> list;

        public List<Member> getList() {
            return list;
        }
    }
}
