/*
 * Describes the response for a single mission: a code, a message and one MissionDetail. The detail
 * carries title, body, dates, status, type, the creator and the executor team, attached images,
 * per-employee rows and a list of Pass records, each Pass with its own images and status. Most
 * fields are private with getters only, so no code in this class assigns them and they get values
 * only when the object is filled from outside, as reflective deserialization does.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MissionDetailResult {

    public int code;
    public String msg;
    public MissionDetailResult.MissionDetail data;

    /**
     * Img wraps a single url string and is used by both the mission's and each Pass's image lists.
     */
    public static class Img {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Pass {

        private String create_date;
        private String employee_name;
        private String executors_name;
        /**
         * Each Pass has its own image list, separate from the mission's images.
         */
        private List<MissionDetailResult.Img> images;
        private int status;

        public String getCreate_date() {
            return create_date;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getExecutors_name() {
            return executors_name;
        }

        public List<MissionDetailResult.Img> getImages() {
            return images;
        }

        public int getStatus() {
            return status;
        }
    }

    public static class MissionDetail {

        /**
         * approver_boolean and create_id are public with no getter, unlike the other fields, so
         * callers read them directly.
         */
        public boolean approver_boolean;
        private String copys_name;
        private String create_date;
        public int create_id;
        private String create_name;
        private List<MissionDetailResult.Employee> employee_list;
        private String end_time;
        private String executors_team_name;
        private List<MissionDetailResult.Img> images;
        private List<MissionDetailResult.Pass> pass_list;
        private int status;
        private String task_body;
        private String task_title;
        private int type;

        public String getCopys_name() {
            return copys_name;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getCreate_name() {
            return create_name;
        }

        public List<MissionDetailResult.Employee> getEmployee_list() {
            return employee_list;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getExecutors_team_name() {
            return executors_team_name;
        }

        public List<MissionDetailResult.Img> getImages() {
            return images;
        }

        public List<MissionDetailResult.Pass> getPass_list() {
            return pass_list;
        }

        public int getStatus() {
            return status;
        }

        public String getTask_body() {
            return task_body;
        }

        public String getTask_title() {
            return task_title;
        }

        public int getType() {
            return type;
        }
    }

    public static class Employee {

        private String employee_name;
        /**
         * status here is a String, while the mission and Pass status fields are ints.
         */
        private String status;

        public String getEmployee_name() {
            return employee_name;
        }

        public String getStatus() {
            return status;
        }
    }
}
