/*
 * Holds one sale's stock-out detail: the sale's id, number and customer, the employee and
 * position, the store id, and a list of commodity rows with quantities and images. Each row
 * carries store_sum, sum and delivery_sum as separate ints. The class computes nothing from them,
 * so any remaining quantity is worked out by whoever reads it.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OutStoreDetailBean2 {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * list : [{"store_sum":"","img_url":[{"url":""}],"commodity_name":"","sum":"","delivery_sum":"","commodity_id":"","commodity_spec":""}]
         * sale_id : 87
         * sale_number : test20200826001
         * customer_id : 1
         * employee_name : 张三
         * position
         */

        public int sale_id;
        public String sale_number;
        public int customer_id;
        public String employee_name;
        public List<ListBean> list;
        public String position; //职务
        /**
         * store_id does not appear in the sample comment above, so a response lacking it leaves
         * the default 0.
         */
        public int store_id; //仓库id

        public static class ListBean {
            public int store_sum;
            public int commodity_id;
            public String commodity_name;
            public int sum;
            public int delivery_sum;
            public String commodity_spec;
            public List<ImageBean> img_url;

        }
    }
}
