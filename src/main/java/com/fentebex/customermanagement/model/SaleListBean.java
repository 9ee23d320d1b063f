/*
 * Holds a paged sale list reply: code, message and data with totalPage and the sale entries. Each
 * entry carries customer, store, delivery and payment details plus its commodity lines. Both the
 * entry and its commodity lines implement Serializable, so a single entry can be handed on where a
 * Serializable is required; DataBean and the outer reply do not.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class SaleListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<SaleListBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean implements Serializable {

            public String check_money;
            public String check_proportion;
            public List<SaleListBean.DataBean.ListBean.CommodityListBean> commodity_list;
            public String create_date;
            public int create_id;
            public int customer_id;
            public String customer_name;
            public String delivery_address;
            public String delivery_date;
            public String delivery_employee_name;
            public String delivery_employee_phone;
            public String express;
            public String full_payment_day;
            public int sale_id;
            public String sale_number;
            public String shipping_cost;
            public String shipping_type;
            public int status;
            public int store_id;
            public String store_name;
            /**
             * sum_money is a double, while check_money, check_proportion and shipping_cost are
             * Strings that need parsing before arithmetic.
             */
            public double sum_money;

            public static class CommodityListBean implements Serializable {

                public int commodity_id;
                public String commodity_name;
                /**
                 * number is an int and unit_price a double on each commodity line.
                 */
                public int number;
                public double unit_price;
            }
        }
    }
}
