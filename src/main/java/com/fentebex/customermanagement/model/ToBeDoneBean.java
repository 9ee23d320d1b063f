package com.fentebex.customermanagement.model;

import java.util.List;

public class ToBeDoneBean {


    /**
     * code : 0
     * data : [{"msg":"销售提成","sum":0},{"msg":"项目管理","sum":0},{"msg":"考勤管理","sum":0},{"msg":"流程签批","sum":8},{"msg":"进销存管理","sum":0}]
     * msg : 请求成功
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * One to-do category with its pending count in sum, e.g. 8 under 流程签批 in the sample.
     */
    public static class DataBean {
        /**
         * title : 销售提成
         * sum : 0
         */

        public String title;
        public int sum;
        public String img;
        public String body;
        public String create_date;
        public String type;
    }
}
