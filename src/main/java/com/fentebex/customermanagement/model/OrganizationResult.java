/*
 * Organization tree response: data is a list of teams, each Data holding its id, index and name,
 * its members, and a list of Depart sub-teams with an employee_number string. Most fields are
 * read-only through getters. The only setters are Member.setLeader and Depart's setTeam_id and
 * setTeam_name, so those values can be changed after the tree is filled.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OrganizationResult {

    public int code;
    public String msg;
    public List<OrganizationResult.Data> data;

    public static class Member {

        private String duty;
        private int employee_id;
        private String employee_name;
        private String finance_type;
        private String head_img;
        /**
         * leader is a primitive boolean, so it reads false unless it is filled or set through
         * setLeader.
         */
        private boolean leader;
        private String personnel_type;
        private String phone;
        private String position;

        public String getDuty() {
            return duty;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getFinance_type() {
            return finance_type;
        }

        public String getHead_img() {
            return head_img;
        }

        public boolean isLeader() {
            return leader;
        }

        public void setLeader(boolean leader) {
            this.leader = leader;
        }

        public String getPersonnel_type() {
            return personnel_type;
        }

        public String getPhone() {
            return phone;
        }

        public String getPosition() {
            return position;
        }
    }

    public static class Data {

        private List<OrganizationResult.Member> employee_list;
        private List<OrganizationResult.Depart> list;
        private int team_id;
        /**
         * team_index sits beside team_id in both Data and Depart, and it has no setter in either.
         */
        private int team_index;
        private String team_name;

        public List<OrganizationResult.Member> getEmployee_list() {
            return employee_list;
        }

        public List<OrganizationResult.Depart> getList() {
            return list;
        }

        public int getTeam_id() {
            return team_id;
        }

        public int getTeam_index() {
            return team_index;
        }

        public String getTeam_name() {
            return team_name;
        }
    }

    public static class Depart {

        /**
         * employee_number is a String even though the ids in this file are ints.
         */
        private String employee_number;
        private int team_id;
        private int team_index;
        private String team_name;

        public String getEmployee_number() {
            return employee_number;
        }

        public int getTeam_id() {
            return team_id;
        }

        /**
         * setTeam_id and setTeam_name let code relabel a Depart after it is filled; team_index and
         * employee_number cannot be changed this way.
         */
        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public int getTeam_index() {
            return team_index;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }
    }
}
