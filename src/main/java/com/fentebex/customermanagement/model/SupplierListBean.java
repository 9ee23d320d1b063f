/*
 * Carries one page of suppliers inside a code/msg envelope, with the usual paging counters.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SupplierListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int totalRow;
        public int totalPage;
        public int pageSize;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        /**
         * Rows are typed as SupplieInfo, which declares every field of the nested ListBean plus
         * more, so editing ListBean changes nothing about what list holds.
         */
        public List<SupplieInfo>list;

        /**
         * As in SupplieInfo, update_id, update_name and update_time are typed Object.
         */
        public static class ListBean {

            public int supplier_id;
            public String supplier_name;
            public String type;
            public String phone;
            public String address;
            public String remarks;
            public int enterprise_id;
            public int create_id;
            public String create_name;
            public String create_time;
            public Object update_id;
            public Object update_name;
            public Object update_time;
            public int del_flag;
            public String region;

        }
    }
}
