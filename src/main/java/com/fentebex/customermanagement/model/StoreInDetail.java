/*
 * Holds a purchase's detail: status, dates, store and supplier names, and commodity lines. Each
 * line carries number and warehous_number counts, an updataNum and scanned codes.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StoreInDetail {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int status;
        public String contract_date;
        public String delivery_date;
        public String store_name;
        public String purchase_number;
        public int purchase_id;
        public String supplier_name;
        public List<CommodityListBean> commodity_list;

        public static class CommodityListBean {

            public String commodity_name;
            public int commodity_id;
            public int number;
            public int warehous_number;
            public int purchase_commodity_id;
            /**
             * updataNum stays 0 on each line until it is assigned.
             */
            public int updataNum;
            public List<ImagesListBean> images_list;
            /**
             * Null until assigned, so a list must exist before scanned codes can be added.
             */
            public List<String> scan_code_list;

            /**
             * Wraps a single img_url string.
             */
            public static class ImagesListBean {

                public String img_url;
            }
        }
    }
}
