/*
 * Holds a paged sale contract list reply: code, message and data with the entries and totalPage.
 * Each entry keeps sum_money as a String and contract_status as an int, plus sale_contract_id,
 * names and dates.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleContractListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<SaleContractListBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String contract_date;
            public String contract_number;
            public int contract_status;
            public String create_name;
            public String j_name;
            public int sale_contract_id;
            public String sum_money;
        }
    }
}
