/*
 * Describes one daily log in detail: its body, author, type, chance and image lists, copy and send
 * name lists, and a list of reply words. Data keeps some fields private behind getters with no
 * setters, so only reflection or code inside the class can fill them; the rest are public. Words
 * is a non-static inner class, so each instance needs an enclosing DailyLogDetailResult. CopyName
 * is static and needs no outer instance.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class DailyLogDetailResult {

    public int code;
    public String msg;
    public DailyLogDetailResult.Data data;

    public static class Data {

        /**
         * body, create_time, employee_id, head_img, list and title are private and can be read
         * only through the getters below.
         */
        private String body;
        public String chance_number;
        public List<ChanceBean> chances_list;
        public String coordinate_body;
        public List<CopyName> copy_names;
        private String create_time;
        public String customer_number;
        public String date;
        private int employee_id;
        public String employee_name;
        private String head_img;
        public List<ImageBean> images_list;
        private List<DailyLogDetailResult.Words> list;
        /**
         * log_type is public yet also has a getter, so callers may read it either way.
         */
        public String log_type;
        public String phone_number;
        public String position;
        /**
         * copy_names and send_names share the CopyName type, and each entry gives only a name and
         * a head image.
         */
        public List<CopyName> send_names;
        public String sum_money;
        public String team_name;
        private String title;
        public int type;
        public String unfinished_body;

        public String getBody() {
            return body;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public List<DailyLogDetailResult.Words> getList() {
            return list;
        }

        public String getLog_type() {
            return log_type;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Because Words is a non-static inner class, creating one needs an outer instance, as in
     * outer.new Words().
     */
    public class Words {

        private String body;
        private String create_date;
        private String create_time;
        private int employee_id;
        private String employee_name;
        private String head_img;
        private int log_id;
        private String message_id;
        private int reply_employee_id;
        /**
         * The replye_mployee_name spelling is part of the field and accessor names. Renaming it
         * changes the name that any reflection-based mapping sees.
         */
        private String replye_mployee_name;

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getLog_id() {
            return log_id;
        }

        public void setLog_id(int log_id) {
            this.log_id = log_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public int getReply_employee_id() {
            return reply_employee_id;
        }

        public void setReply_employee_id(int reply_employee_id) {
            this.reply_employee_id = reply_employee_id;
        }

        public String getReplye_mployee_name() {
            return replye_mployee_name;
        }

        public void setReplye_mployee_name(String replye_mployee_name) {
            this.replye_mployee_name = replye_mployee_name;
        }
    }

    /**
     * Being static, CopyName can be created without an outer instance, unlike Words.
     */
    public static class CopyName {

        public String employee_name;
        public String head_img;
    }
}
