/*
 * Carries one order header in which purchase, purchase-return, sale and sale-return ids and
 * numbers sit side by side next to an int type, followed by its commodity lines. Only the line
 * type is serializable, so lines can be handed on one at a time without the header.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class StoreInBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public int status;
        public String number;
        public String create_name;
        public String contract_date;
        public String customer_phone;
        /**
         * The header's sum is an int, and each line also carries its own sum.
         */
        public int sum;
        public String delivery_date;
        public int type;
        public String customer_name;
        public String employee_name;
        public String supplier_name;
        public String sale_return_number;
        public String purchase_return_number;
        public int purchase_id;
        public int store_id;
        public String purchase_number;
        public int purchase_return_id;
        public String create_date;
        public String store_name;
        public int sale_return_id;
        public int sale_id;
        public String sale_number;
        public String create_time;
        public int supplier_id;
        public List<ListBean> list;

        /**
         * No serialVersionUID is declared, so adding or removing a field changes the computed id.
         * Writing a line out also requires its lists and their elements to be serializable.
         */
        public static class ListBean implements Serializable {
            /**
             * marking : 1是0否
             */

            public int sum;
            /**
             * marking is a String, so compare it as text, not as a number.
             */
            public String marking;
            public String commodity_spec;
            public int sale_return_commodity_id;
            public int warehous_number;
            public int purchase_return_id;
            public int commodity_id;
            public String commodity_name;
            public int store_sum;
            public int purchase_return_commodity_id;
            public int sale_commodity_id;
            public int sale_id;
            public int sum_in_out;
            /**
             * images_list and img_url are both lists of ImageBean.
             */
            public List<ImageBean> images_list;
            public List<ImageBean> img_url;
            /**
             * This list is null until assigned, so it must be created before any scanned code is
             * added.
             */
            public List<String> scan_code_list;


            /**
             * updataNum is a plain int that starts at 0 on each new line.
             */
            public int updataNum;
        }
    }
}
