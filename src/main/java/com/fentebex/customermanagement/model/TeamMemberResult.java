/*
 * Holds a team member list reply: code, message and data whose getList returns the members. Each
 * MemberMsg keeps employee, team, phone, position and type details in private fields. The outer
 * class and both nested classes implement Serializable.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class TeamMemberResult implements Serializable {

    public int code;
    public String msg;
    public Data data;

    /**
     * MemberMsg is an inner, non-static class, so in Java source each instance is created from an
     * enclosing TeamMemberResult, and serializing a member also writes that enclosing reply. Duty,
     * finance_type, personnel_type, phone, team_id and team_name have setters but no getters, so
     * values written to them cannot be read back through this class.
     */
    public class MemberMsg implements Serializable {

        private String duty;
        private int employee_id;
        private String employee_name;
        private String finance_type;
        private String head_img;
        private String personnel_type;
        private String phone;
        private String position;
        private int team_id;
        private String team_name;

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(int employee_id) {
            this.employee_id = employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public void setFinance_type(String finance_type) {
            this.finance_type = finance_type;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setPersonnel_type(String personnel_type) {
            this.personnel_type = personnel_type;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }
    }

    /**
     * Data is static, so unlike MemberMsg it needs no enclosing instance; list has no setter and
     * stays null until filled from outside this class.
     */
    public static class Data implements Serializable {

        private List<MemberMsg> list;

        public List<MemberMsg> getList() {
            return list;
        }
    }
}
