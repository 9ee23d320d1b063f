/*
 * Models a page of receivable records with a sum_money total; each record carries ids, names,
 * dates, a type, a status, and the related sale and purchase-return ids.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReceivableListTwoBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public double sum_money;
        public int totalRow;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean {

            public int receivable_id;
            public String receivable_name;
            public String receivable_number;
            public String supplierCustomerName;
            public String remarks;
            public String create_date;
            public String sale_ids;
            public String receivable_date;
            /**
             * receivable_money is an Object, so its runtime type depends on what fills it and
             * readers must check it before casting; receivable_moneys and sale_ids are plain
             * strings.
             */
            public Object receivable_money;
            public String type;
            public int sale_id;
            public int status;
            public String purchase_return_ids;
            public String receivable_moneys;
            public int employee_id;
            public int purchase_return_id;
        }
    }
}
