/*
 * Holds a sale's detail: header fields, commodity lines, the j_ party fields and customer_name.
 * Its lines have the same shape as those in StoreInDetail, except that they key on
 * sale_commodity_id instead of purchase_commodity_id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StoreOutDetailBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int status;
        public String contract_date;
        public String store_name;
        public String sale_number;
        public int sale_id;
        public String employee_name;
        public String project_name;
        public List<CommodityListBean> commodity_list;


        // 甲方信息
        public String j_name;
        /**
         * Every j_ field is a String, j_date included, so that date is kept as text.
         */
        public String j_address;
        public String j_number;
        public String j_phone;
        public String j_fax;
        public String j_bank;
        public String j_bank_number;
        public String j_date;
        public String j_autograph;

        public String customer_name;
        /**
         * Each line counts number and warehous_number as ints, and updataNum stays 0 until it is
         * assigned.
         */
        public static class CommodityListBean {

            public String commodity_name;
            public int commodity_id;
            public int number;
            public int warehous_number;
            public int sale_commodity_id;
            public int updataNum;
            public List<ImagesListBean> images_list;
            /**
             * Null until assigned; create the list before adding codes to it.
             */
            public List<String> scan_code_list;

            public static class ImagesListBean {

                public String img_url;
            }
        }
    }
}
