/*
 * Models a paged list of purchases in which each ListBean carries supplier, warehouse and payment
 * fields, with its commodity lines in a nested list of ListBeanX. statusTranslation holds text
 * beside the numeric status. money, sum_money and payable_money are separate doubles, and nothing
 * here enforces any relation between them.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseListBean2 {

    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean implements Serializable{

            public String supplier_name;
            public double sum_money;
            public String statusTranslation;
            public int status;
            public int purchase_id;
            public int supplier_id;
            public String create_time;
            public String purchase_number;
            public double money;
            public String complex;
            public String store_name;
            public double payable_money;
            public String method_remarks;
            public String payment_method;

            public List<ListBeanX> list;

            /**
             * Holds one commodity line; price is a double and sum an int, and no line total is
             * stored here.
             */
            public static class ListBeanX implements Serializable{

                public int commodity_id;
                public String commodity_name;
                public String commodity_spec;
                public String marking;
                public double price;
                public int sum;
            }
        }
    }
}
