/*
 * Paged envelope of store entries, each with a number, a creator name, a store name, an id and an
 * int status. Unset id and status read 0, so a 0 cannot be told apart from a missing value.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class InStoreListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public int totalRow;
        public List<ListBean> list;

        public static class ListBean {

            public String number;
            public String create_name;
            public String name;
            public int id;
            public String store_name;
            public int status;
        }
    }
}
