package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ContractPaymentListBean {


    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Contracts grouped under a time label, with the same layout as the contract list groups.
     */
    public static class DataBean {
        /**
         * time : 近七天
         * number : 1
         */

        public String time;
        public int number;
        public List<ContractBean> list;
    }

    /**
     * numHint carries the day count from timeHint as an int, e.g. 剩余1天 with 1.
     */
    public static class ContractBean {
        /**
         * id : 34
         * contract_type : 1
         * contract_number : 123456
         * warn : 款项收款
         * timeHint : 剩余1天
         * numHint : 1
         * create_date : 2018-08-22
         * is_invoicing : 0  是否开过发票  0 没有开过 1 开
         */

        public int id;
        public int contract_type;
        public String contract_number; //合同编号
        public String warn;
        public String timeHint;
        public int numHint;
        public String create_date;
        public int is_invoicing;
        public String url;
        public String company;//公司


    }
}
