/*
 * Paged commodity envelope. The outer class is not Serializable, but DataBean and its ListBean
 * rows are, so a page's data can be serialized without the envelope. Rows carry numbering, prices,
 * brand, bar code, an imgs string and an ImageBean list.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class GoodsListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            public int commodity_id;
            public String commodity_number;
            public String type;
            public String number;
            public String company;
            public String commodity_name;
            /**
             * retail_price, purchase_price and trade_price are doubles and read 0.0 when absent.
             */
            public double retail_price;
            public double purchase_price;
            public String imgs;
            public double trade_price;
            public String bar_code;
            public String brand;

            public String remarks;
            public int enterprise_id;
            public String create_time;

            public String commodity_spec;
            public String create_date;

            public List<ImageBean> images_list;
        }
    }
}
