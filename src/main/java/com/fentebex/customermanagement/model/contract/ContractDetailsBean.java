package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ContractDetailsBean {


    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public DataBean data;
    public String msg;

    /**
     * Full contract detail: the contract itself, the signing order, the approval order and the
     * history records.
     */
    public static class DataBean {
        public Contract contract;
        public List<SignOrder> sign_order;
        public List<ApprovalOrder> approval_order;
        public List<ApprovalRecord> approval_record;

    }

    public static class Contract {
        /**
         * id : 47
         * enterprise_id : 9
         * employee_id : 48
         * contract_number : 56465464892345654
         * start_date : 2017-04-25
         * end_date : 2017-04-25
         * is_sign : 2
         * is_approve : 2
         * amount : 10000.00
         * copy_id : 31
         * copy_name : 测试
         * approve_id : 24,48
         * approve_name : 测试一,测试等
         * approve_status : 1
         * create_time : 2018-09-21
         * sign_status : 1
         */

        public int id;
        public int enterprise_id;
        public int employee_id;
        public String contract_number;
        public String party_a;
        public String party_b;
        public String party_c;
        public String start_date;
        public String end_date;
        public int is_sign; //1没保存 2已保存 3已签名 4签名中
        public int is_approve;
        /**
         * Kept as text such as 10000.00 so the two decimals reach the screen unchanged; parse it
         * before doing arithmetic.
         */
        public String amount;
        public String copy_id;
        public String copy_name;
        public String url;
        /**
         * Ids and names are both comma separated here (24,48 with 测试一,测试等), unlike the ';'
         * separated names in the overtime beans.
         */
        public String approve_id;
        public String approve_name;
        public int approve_status;
        public String create_time;
        public int sign_status;


    }

    public static class SignOrder {
        /**
         * sign_id : 24
         * sign_name : 测试一
         * sign_result : 2  1未签名 ；  2 签名完成 ；
         */

        public int sign_id;
        public String sign_name;
        public int sign_result;

    }

    public static class ApprovalOrder {

        public int approve_id;
        public String approve_name;
        public int  approve_result;

    }

    public static class ApprovalRecord{
        /**
         * id : 15
         * contract_id : 47
         * employee_id : 48
         * employee_name : 测试
         * body : 发起合同签名申请
         * status : 1
         * create_time : 2018-09-21
         * check_employee_id :
         */

        public int id;
        public int contract_id;
        public int employee_id;
        public String employee_name;
        public String body;
        public int status ;
        public String create_time;
        /**
         * String rather than int because the sample sends it empty, and an int field cannot hold
         * an empty value.
         */
        public String check_employee_id;

    }
}
