package com.fentebex.customermanagement.model.contract;

import java.util.List;

/**
 * 合同签权消息
 */

public class ContractNewsBean {


    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public String msg;
    public List<ListBean> data;

    /**
     * One message per entry of data; contract_id links it to its contract, e.g. 51 in the sample.
     */
    public static class ListBean {
        /**
         * id : 510
         * employee_id : 38
         * contract_id : 51
         * title : 合同签权
         * create_time : 2018-09-15
         * see_status : 1
         */

        public int id;
        public int employee_id;
        public int contract_id;
        public String title;//签权
        public String body;//请求合同签权验证码:
        public String create_time;
        public int see_status;//查看状态 1未看 2已看
    }
}
