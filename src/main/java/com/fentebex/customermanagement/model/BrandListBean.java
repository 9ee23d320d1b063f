/*
 * Holds one page of brand rows, each with an id, a name, creator and update details and a deletion
 * flag.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BrandListBean {

    public int code;

    public String msg;

    public DataBean data;

    public static class DataBean {
        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;

        public static class ListBean {
            public int brand_id;

            public String brand_name;

            public int create_id;

            public String create_time;

            public boolean del_flag;

            public int enterprise_id;

            /**
             * Typed as Object while create_id is an int, so any use needs a type check first.
             */
            public Object update_id;

            public String update_time;
        }
    }
}
