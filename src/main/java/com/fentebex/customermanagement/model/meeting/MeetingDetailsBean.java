/*
 * Holds one meeting response: a code, a msg and one DataBean whose public fields carry the
 * meeting, with its times kept as plain Strings.
 */
package com.fentebex.customermanagement.model.meeting;

public class MeetingDetailsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String topic;
        public String url;
        public int number;
        public String start_time;
        public int status;
        public String end_time;
        public String create_time;
    }
}
