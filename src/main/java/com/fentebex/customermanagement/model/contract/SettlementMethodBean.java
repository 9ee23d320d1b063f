package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class SettlementMethodBean {

    /**
     * code : 0
     * data : [{"id":1,"settlement_method":"现金交易","time":"","proportion":""},{"id":2,"settlement_method":"延期交易","time":"","proportion":""},{"id":3,"settlement_method":"分阶段","time":"天","proportion":"%"}]
     * msg : 请求成功！
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * time and proportion are unit labels (天, %), and they are empty for methods without stages,
     * e.g. id 1 现金交易.
     */
    public static class DataBean {
        public int id;
        public String settlement_method;
        public String time;
        public String proportion;
    }
}
