package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ContractDetailsNewBean {


    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * contract is a List; check that it is non-empty before reading its first entry.
         */
        public List<Contract> contract;
        public List<Record> record;
        public List<CheckBean> checklist;
    }

    public static class Contract {
        /**
         * id : 99
         * rid : 91
         * contract_type : 2    1 经销合同  2销售合同  3采购合同 4框架合同 5维修合同 6合作协议 7财务相关 8资质证件 9转让及放弃 100其他合同
         * contract_number : 563453
         * employee_id : 60
         * start_time : 2018-10-15
         * end_time : 2018-10-31
         * money : 2000元
         * project : 面膜项目
         * settlement_name : 现金交易
         * settlement_method : 1
         * url :
         * status : 1  流程状态 流程状态 1:待审批  2：已通过 3：未通过  4：已归档 5:待签订 6:履行中 7：到期 8：解除 9：变更
         * create_time : 2018-10-17
         * is_can : 0
         * warn : []
         */

        public int id;
        public int rid;
        public int contract_type; //1 经销合同  2销售合同  3采购合同 4框架合同 5维修合同 6合作协议 7财务相关 8资质证件 9转让协议 100其他合同

        public String contract_name;
        public String contract_number;
        public String employee_name;
        public int employee_id;
        public String start_time;
        public String end_time;
        public String company_a;
        public String company_b;
        /**
         * Free text that may carry a unit, e.g. 2000元, so it cannot be parsed as a plain number.
         */
        public String money;
        public String contract_content;
        public String project;//项目名称
        /**
         * settlement_name is the label and settlement_method its numeric id, e.g. 现金交易 with 1,
         * matching the ids in SettlementMethodBean.
         */
        public String settlement_name;
        public int settlement_method;
        public String url;
        public int status;
        public String create_time;
        public int is_can;
        public int is_panduan;//是否可以签权  0不可以 1 可以
        public List<Warn> warn;
    }

    public static class Record {
        /**
         * id : 139
         * contract_number : 563453
         * employee_id : 48
         * employee_name : 测试
         * position : 技术
         * result : 2   1 等待签名审批 2 已同意 3已拒绝
         * reason :
         * create_time : 2018-10-18
         * rid : 34
         * is_contract : 1 ：1是合同，2是日志
         */

        public int id;
        public String contract_number;
        public int employee_id;
        public String employee_name;
        public String position;
        public String head_img;
        public int result;
        public String reason;
        public String create_time;
        public int rid;
        public int is_contract;
    }


    /**
     * One line item. amount 10000004 times unit_price 600 gives total_price 6000002400, which is
     * beyond int's 2147483647, so the prices are held as text.
     */
    public static class CheckBean {
        /*
{
                        "id": 1,
                        "rid": 91,
                        "product_name": "年费",
                        "specification_description": "60248",
                        "amount": 10000004,
                        "unit_price": "600",
                        "total_price": "6000002400"
                    },
         */


        public int id;
        public int rid;
        public String product_name;
        public String specification_description;
        /**
         * Fits an int in the sample, but multiplying it by a price in int arithmetic overflows;
         * widen to long first.
         */
        public int amount;
        public String unit_price;
        public String total_price;
    }

    /**
     * In the sample contract_number here holds a label (用途), not a number, so it cannot be parsed
     * as one.
     */
    public static class Warn {
        /**
         * id : 19
         * rid : 23
         * warn : 预警签权
         * contract_number : 用途
         * company : 服务公司
         */

        public int id;
        public int rid;
        public String warn;
        public String contract_number;
        public String company;//公司
    }
}
