package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ContractListNewBean {


    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public List<DataBean> data;
    public String msg;

    /**
     * One group of contracts under a time label such as 近七天, with a count in number sent alongside
     * the list.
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

    public static class ContractBean {
        /**
         * id : 98
         * contract_type : 4
         * contract_number : HT654324
         * end_time : 2018-10-31
         * create_date : 2018-10-16
         * url :
         * money : 500万
         * employee_id : 19
         * status : 2 流程状态 1:待审批  2：已通过 3：未通过  4：已归档 5:待签订 6:履行中 7：到期 8：解除 9：变更
         * is_panduan : 0
         * contract_content : 框架协议内容哟
         * settlement_method : 现款
         * start_time : 2018-10-10
         */

        public int id;
        public int contract_type;//1 经销合同  2销售合同  3采购合同 4框架合同 5维修合同 6合作协议 7财务相关 8资质证件 9转让及放弃 100其他合同
        public String contract_number;
        public String end_time;
        public String create_date;
        public String url;
        public String company;//对方公司
        /**
         * Text with a unit, e.g. 500万, so it is shown as sent rather than parsed.
         */
        public String money;
        public String employee_name;
        public int employee_id;
        public int status;
        public int is_panduan;//是否可以签权 0 可以 1不可以
        public String contract_content;
        /**
         * Text such as 现款 here, while ContractDetailsNewBean sends settlement_method as an int
         * code; the two cannot be swapped.
         */
        public String settlement_method;//结算方式
        public String start_time;
    }
}
