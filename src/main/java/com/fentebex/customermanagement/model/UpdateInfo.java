/*
 * Holds an update check reply: code, message and data with content, url, version_no, nature_no and
 * is_force. Data offers getters only, so nothing in this class assigns its fields.
 */
package com.fentebex.customermanagement.model;

public class UpdateInfo {

    public int code;
    public String msg;
    public Data data;

    public static class Data {

        private String content;
        private int is_force;
        private int nature_no;
        private String url;
        private String version_no;

        public String getContent() {
            return content;
        }

        /**
         * is_force is an int, not a boolean, so callers compare it against a number rather than
         * testing it directly.
         */
        public int getIs_force() {
            return is_force;
        }

        public int getNature_no() {
            return nature_no;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_no() {
            return version_no;
        }
    }
}
