/*
 * Holds code, msg and a DataBean with totalPage and a list of ListBean rows. Each row gives
 * customer and employee names, a detailed_number string, a double money and a receivable_id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CollectMoneyBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String customer_name;
            public String detailed_number;
            public String employee_name;
            public double money;
            public int receivable_id;
        }
    }
}
