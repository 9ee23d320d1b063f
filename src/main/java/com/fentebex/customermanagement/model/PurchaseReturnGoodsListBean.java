/*
 * Models a paged list of purchase returns: DataBean holds the usual paging fields and a list of
 * ListBean returns. Each return holds its numbers, dates, supplier, approver and copy fields, and
 * a commodity_list of CommodityListBean lines. None of these classes implement Serializable, and
 * every list stays null until assigned.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class PurchaseReturnGoodsListBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public int store_id;
            public String approvar_ids;
            public String purchase_number;
            public String supplier_name;
            public double sum_money;
            public String return_date;
            public int purchase_return_id;
            public String remarks;
            public String purchase_return_number;
            public String out_date;
            public String create_date;
            public int enterprise_id;
            public String create_name;
            public String copy_ids;
            public int create_id;
            public String create_time;
            public String copy_names;
            public String approvar_names;
            public int status;
            public List<CommodityListBean> commodity_list;

            /**
             * Each line links to its return through purchase_return_id and has its own
             * purchase_return_commodity_id; price is a double and number an int, and no line total
             * is stored.
             */
            public static class CommodityListBean {

                public int store_id;
                public String commodity_spec;
                public String commodity_name;
                public double price;
                public int number;
                public int purchase_return_commodity_id;
                public int purchase_return_id;
                public int commodity_id;
                public int warehous_number;
                public String create_time;
            }
        }
    }
}
