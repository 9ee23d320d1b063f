/*
 * Paged envelope of store records. Each record has record and purchase ids, a purchase_number,
 * confirm and create times, and employee, store and supplier names. The paging counters are plain
 * fields and are not checked against the list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class InStoreList2Bean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public int store_record_id;
            public String purchase_number;
            public String confirm_time;
            public String employee_name;
            public String store_name;
            public String supplier_name;
            public String name;
            public String create_time;
            public String number;
            /**
             * Reads 0 when absent.
             */
            public int purchase_id;
        }
    }
}
