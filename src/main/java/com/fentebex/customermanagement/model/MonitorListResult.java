package com.fentebex.customermanagement.model;

import java.util.List;

public class MonitorListResult {

    /** The video service answers "200" on success (MonitorListActivity compares the text). */
    public String code;
    public String msg;
    public List<DataBean> data;
    public String accessToken;

    public static class DataBean {

        public String channelName;
        public String channelNo;
        public String deviceSerial;
        public String picUrl;
    }
}
