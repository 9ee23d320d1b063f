package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ProjectBean {
    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * One contract linked to a project, a sales opportunity and a customer; each link comes as an
     * id with its name.
     */
    public static class DataBean {
        /**
         * id : 10
         * url : www.bilibili.com
         * project_id : 29
         * project_name : 10月
         * commodity_id : 38
         * commodity_name : 成都销售
         * customer_id : 853
         * type : 1
         */

        public int id; //ID
        public String contract_name; //合同名称
        /**
         * Can arrive without a scheme, as in the sample, so it may need one before being opened as
         * a link.
         */
        public String url;
        public int project_id; // 商机（项目）id
        public String project_name; //商机（项目）名称
        public int commodity_id;  //销售机会id
        public String commodity_name;//销售机会名称
        public int customer_id; //客户id
        public String customer_name; //客户名称
        public int type; //1参与

    }
}
