/*
 * Describes one commodity held in one store: header fields, its images, and a list of records for
 * that store and commodity. Every record carries purchase-side and sale-side fields together, plus
 * an int type.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StoreGoodsDetailBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int store_id;
        public String store_name;
        public int commodity_id;
        public String commodity_name;
        public String commodity_spec;
        public double retail_price;
        public String create_time;
        /**
         * number is a String while surplus_number is an int, so number must be parsed before the
         * two can be compared or added.
         */
        public String number;
        public int surplus_number;
        public int store_commodity_id;
        /**
         * img_list holds ImageBean items, not the nested ImgListBean declared below.
         */
        public List<ImageBean> img_list;
        public List<RecordListBean> record_list;

        public static class RecordListBean {

            public String purchase_number;
            public String sale_number;
            public int surplus_number;
            public int store_id;
            public int purchase_id;
            public String employee_name;
            public int this_number;
            public String number;
            public String supplier_name;
            public String create_time;
            public int employee_id;
            public int commodity_id;
            public int type;
            public String customer_name;
            public int store_record_id;
            /**
             * purchase_id and sale_id sit on the same record, and whichever one is never assigned
             * stays 0.
             */
            public int sale_id;
            public String commodity_name;
            public String serial;
            public String commodity_spec;
            public String create_date;
        }

        /**
         * Wraps a single img_url string.
         */
        public static class ImgListBean {

            public String img_url;
        }
    }
}
