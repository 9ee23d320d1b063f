/*
 * Envelope for one commodity's detail: names, spec, unit, and supplier, brand, series and
 * classification data. purchase_price is a double, and images come as an ImageBean list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class GoodsDetail2Bean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String series_name;
        public String commodity_spec;
        public int series_id;
        public String supplier_name;
        public double purchase_price;
        public int brand_id;
        public String brand_name;
        public int commodity_id;
        public String commodity_name;
        public String marking;
        public String basic_unit;
        public int supplier_id;
        public String classification_name;
        public String remarks;

        /**
         * img_url is a list here rather than a single string, and it is null when unset.
         */
        public List<ImageBean> img_url;
    }
}
