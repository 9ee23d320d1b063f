/*
 * Holds a list of daily logs under the code and msg wrapper; each log has an author, title, body,
 * type and a list of reply words. DailyLog and Words are static and Serializable, so a log and its
 * replies can go through Java serialization together as long as the List instance is serializable.
 * Data and the outer class do not implement Serializable. Most fields are private and have getters
 * only.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class DailyLogResult {

    public int code;
    public String msg;
    public Data data;

    public static class DailyLog implements Serializable {

        private String body;
        public String chance_number;
        private String create_time;
        public String customer_number;
        private String employee_name;
        private String head_img;
        private List<Words> list;
        private int log_id;
        private String log_type;
        private String log_type_name;
        public String phone_number;
        public String sum_money;
        private String title;
        /**
         * type is a public int that reads 0 when unset. It is separate from the String fields
         * log_type and log_type_name.
         */
        public int type;

        public String getBody() {
            return body;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public List<Words> getList() {
            return list;
        }

        public int getLog_id() {
            return log_id;
        }

        public String getLog_type() {
            return log_type;
        }

        public String getLog_type_name() {
            return log_type_name;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Has the same fields as DailyLogDetailResult.Words but is static and read-only here, so the
     * two types are not interchangeable.
     */
    public static class Words implements Serializable {

        private String body;
        private String create_date;
        private String create_time;
        private int employee_id;
        private String employee_name;
        private String head_img;
        private int log_id;
        private String message_id;
        private int reply_employee_id;
        private String replye_mployee_name;

        public String getBody() {
            return body;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getLog_id() {
            return log_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public int getReply_employee_id() {
            return reply_employee_id;
        }

        public String getReplye_mployee_name() {
            return replye_mployee_name;
        }
    }

    public static class Data {

        /**
         * Data wraps only the list. getList returns the same list object it stores, so changes
         * made through the result show up in Data.
         */
        private List<DailyLog> list;

        public List<DailyLog> getList() {
            return list;
        }
    }
}
