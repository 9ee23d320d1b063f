/*
 * Holds one page of contract rows with a number, creator name, delivery date, id, status and
 * y_name.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CaigouContactListBean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {
        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;

        public static class ListBean {

            public String contract_number;

            public String create_name;

            public String delivery_date;

            public int purchase_contract_id;

            /**
             * A double, while CaigouContractDetailBean keeps several money fields as strings.
             */
            public double sum_money;

            public int contract_status;

            public String y_name;
        }
    }
}
