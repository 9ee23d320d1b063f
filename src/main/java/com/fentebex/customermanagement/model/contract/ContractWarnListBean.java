package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ContractWarnListBean {


    /**
     * code : 0
     * data : []
     * msg : 请求成功！
     */

    public int code;
    public String msg;
    public List<DataBean> data;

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
     * numHint holds the day count from timeHint as an int, e.g. 已过期3天 with 3. Only the text says
     * whether the date has passed; the number alone does not.
     */
    public static class ContractBean {
        /**
         * id : 34
         * contract_type : 1
         * contract_number : 123456
         * warn : 服务采购
         * timeHint : 已过期3天
         * numHint : 3
         * create_date : 2018-08-22
         */

        public int id;
        public int contract_type;
        public String contract_number;
        public String warn;
        public String timeHint;
        public int numHint;
        public String create_date;
        public String url;
        public String company;//公司
    }
}
