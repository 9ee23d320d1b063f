/*
 * Holds a response with a code, a msg and a list of DataBean meetings; unlike the item in
 * MeetingDetailsBean, each entry here has no number or status field.
 */
package com.fentebex.customermanagement.model.meeting;

import java.util.List;

public class MeetingListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String topic;
        public String url;
        public String start_time;
        public String end_time;
        public String create_time;
    }
}
