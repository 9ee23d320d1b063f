/*
 * Carries one page of bar-code entries. Each entry names a commodity and its spec, and carries a
 * bar_code string, an int id and a boolean del_flag.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StockSeriesListBean {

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
        public List<ListBean> list;

        public static class ListBean {

            public String commodity_name;
            public String commodity_spec;
            public String bar_code;
            public int bar_code_id;
            /**
             * del_flag is a boolean here and defaults to false, whereas SupplieInfo declares
             * del_flag as an int.
             */
            public boolean del_flag;
        }
    }
}
