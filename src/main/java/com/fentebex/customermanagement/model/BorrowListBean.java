/*
 * Holds one page of borrow records. Each ListBean row has ids, names, dates, contact and store
 * fields plus a typed list of CommodityListBean goods lines, and the paging fields sit beside the
 * list in DataBean.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BorrowListBean {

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

            public String approvar_ids;

            public String approvar_names;

            public String borrow_address;

            public String borrow_date;

            public int borrow_id;

            public String borrow_name;

            public String borrow_number;

            public String contacts_name;

            public String copy_ids;

            public String copy_names;

            public String create_date;

            public int create_id;

            public String create_name;

            public String create_time;

            public int enterprise_id;

            public String phone;

            /**
             * A typed list here, whereas BorrowDetailBean keeps a field of the same name as a
             * String, so values cannot be assigned across the two.
             */
            public List<CommodityListBean> commodity_list;

            public String remarks;

            public String return_date;

            public int status;

            public int store_id;

            public static class CommodityListBean {
                public int borrow_commodity_id;

                public int borrow_id;

                public int commodity_id;

                public String commodity_name;

                public String commodity_spec;

                /**
                 * Two separate integer counts per line; nothing in this class relates number to
                 * warehous_number.
                 */
                public int number;

                public int warehous_number;

                public int store_id;

                public String create_time;
            }
        }
    }
}
