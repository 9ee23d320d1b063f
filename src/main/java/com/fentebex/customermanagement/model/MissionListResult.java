/*
 * Task list response: Data holds Mission rows plus totals kept as Strings (sum, cancel, complete,
 * conduct). Mission fields are private with getters, and blank is the only one with a setter, so
 * it alone can be flagged on a row after the row is filled.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MissionListResult {

    public int code;
    public String msg;
    public Data data;

    /**
     * Mission is a non-static inner class, so every instance needs an enclosing MissionListResult
     * and cannot be created from a static context without one.
     */
    public class Mission {

        /**
         * blank defaults to false and, unlike the other fields, can be changed through setBlank.
         */
        private boolean blank;
        private String copys_name;
        private String create_date;
        private String create_name;
        private String end_time;
        private String executors_name;
        private int status;
        private int task_id;
        private String task_title;

        public boolean isBlank() {
            return blank;
        }

        public void setBlank(boolean blank) {
            this.blank = blank;
        }

        public String getCopys_name() {
            return copys_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getCreate_name() {
            return create_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExecutors_name() {
            return executors_name;
        }

        public int getStatus() {
            return status;
        }

        public int getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }
    }

    public static class Data {

        private List<Mission> list;
        private String task_cancel;
        private String task_complete;
        private String task_conduct;
        private String task_sum;

        public List<Mission> getList() {
            return list;
        }

        public String getTask_cancel() {
            return task_cancel;
        }

        public String getTask_complete() {
            return task_complete;
        }

        public String getTask_conduct() {
            return task_conduct;
        }

        public String getTask_sum() {
            return task_sum;
        }
    }
}
