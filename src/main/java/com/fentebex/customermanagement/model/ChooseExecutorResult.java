/*
 * Models a two-level choice list. The response holds Group entries, each with a team name and a
 * list of Child entries carrying an employee name. Each level has its own checked flag, and these
 * flags are the only fields with setters.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ChooseExecutorResult {

    public int code;
    public String msg;
    public List<Group> data;

    public static class Group {

        private boolean groupChecked;
        private List<ChooseExecutorResult.Child> list;
        private String team_name;

        public boolean isGroupChecked() {
            return groupChecked;
        }

        /**
         * Sets only this group's flag; the Child flags in list are left unchanged.
         */
        public void setGroupChecked(boolean groupChecked) {
            this.groupChecked = groupChecked;
        }

        public List<ChooseExecutorResult.Child> getList() {
            return list;
        }

        public String getTeam_name() {
            return team_name;
        }
    }

    public static class Child {

        private boolean childChecked;
        private String employee_name;

        public boolean isChildChecked() {
            return childChecked;
        }

        public void setChildChecked(boolean childChecked) {
            this.childChecked = childChecked;
        }

        public String getEmployee_name() {
            return employee_name;
        }
    }
}
