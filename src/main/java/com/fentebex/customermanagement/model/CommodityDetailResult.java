/*
 * Holds a response code, msg and a Data object describing one commodity: bar code, brand, name,
 * spec, type, remarks, two prices and an image list. Both prices are strings, so callers must
 * parse them before doing any arithmetic.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CommodityDetailResult {

    public int code;
    public String msg;
    public Data data;

    public static class Data {

        private String bar_code;
        private String brand;
        private String commodity_name;
        private String commodity_spec;
        /**
         * The element type is the Imgs class nested in NotificationNoticeResult.
         */
        private List<NotificationNoticeResult.Imgs> images_list;
        private String purchase_price;
        private String remarks;
        private String retail_price;
        /**
         * Public and without a getter, unlike the other fields, which are private and read through
         * getters.
         */
        public String supplier_name;
        private String type;

        public String getBar_code() {
            return bar_code;
        }

        public String getBrand() {
            return brand;
        }

        public String getCommodity_name() {
            return commodity_name;
        }

        public String getCommodity_spec() {
            return commodity_spec;
        }

        public List<NotificationNoticeResult.Imgs> getImages_list() {
            return images_list;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getRetail_price() {
            return retail_price;
        }

        public String getType() {
            return type;
        }
    }
}
