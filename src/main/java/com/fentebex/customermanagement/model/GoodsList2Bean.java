/*
 * Paged commodity envelope in which the outer class, DataBean and ListBean all implement
 * Serializable. A whole page can therefore be passed as one object, given serializable lists. Each
 * row mixes received product fields with client-side selection state and store quantities.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class GoodsList2Bean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean  implements Serializable{

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public double sale_price;
            public String basic_unit;
            public int supplier_id;
            public int series_id;
            public String commodity_spec;

            public String marking;
            public String brand_name;
            public double sum_money;
            public int commodity_id;
            public String supplier_name;

            /**
             * purchase_price is held as text, while sale_price and price are doubles, so it must
             * be parsed before any arithmetic.
             */
            public String purchase_price;
            public String series_name;
            public String commodity_name;
            public String remarks;
            //自己的
            public int select_num;//可选单数
            /**
             * Reads false by default, so every row starts unchecked until code sets it.
             */
            public boolean is_check;

            public double price;
            public int store_commodity_id;
            public int sum;
            public List<ImageBean> images_list;
            /**
             * images_list and img_url are both ImageBean lists, and either may be null.
             */
            public List<ImageBean> img_url;
        }
    }
}
