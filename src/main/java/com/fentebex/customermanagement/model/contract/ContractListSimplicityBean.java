package com.fentebex.customermanagement.model.contract;

import java.util.List;

public class ContractListSimplicityBean {


    /**
     * code : 0
     * msg : 请求成功！
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 80
         * contract_number : 0170429142154
         * approve_status : 1
         * sign_status : 1
         */

        public int id;
        /**
         * Kept as a string because numbers like 0170429142154 have a leading zero and more digits
         * than an int can hold.
         */
        public String contract_number;
        public String party_b;
        public int approve_status;
        public int sign_status;
    }
}
