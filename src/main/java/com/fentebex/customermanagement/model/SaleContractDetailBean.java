/*
 * Holds a sale contract detail reply: code, message and data with the contract number, status,
 * dates, check figures, images and a nested sale. The sale in turn lists expense lines, and each
 * line may carry its own images, so image lists appear at two levels. All members are public
 * fields with no logic.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class SaleContractDetailBean {

    public int code;
    public String msg;
    public SaleContractDetailBean.DataBean data;

    public static class DataBean {

        /**
         * check_money and check_proportion are Strings, so callers parse them before any
         * arithmetic.
         */
        public String check_money;
        public String check_proportion;
        public String contract_number;
        public int contract_status;
        public String create_date;
        public String full_payment_day;
        public List<ImageBean> images_list;
        public SaleBean sale;
        public boolean sale_contract_boolean;

        public static class SaleBean {

            public String customer_name;
            public int delivery_type;
            /**
             * earnest_money and sum_money are doubles while both tax fields are Strings; each
             * expense line below also keeps its price, number and total as Strings.
             */
            public double earnest_money;
            public String equipment_tax;
            public List<SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean> expense_list;
            public String sale_number;
            public String service_tax;
            public double sum_money;
            public String title;

            public static class ExpenseListBean {

                public String commodity_money;
                public String commodity_name;
                public List<SaleContractDetailBean.DataBean.SaleBean.ExpenseListBean.ImagesListBean> images_list;
                public String number;
                public String unit_price;

                public static class ImagesListBean {

                    public String img_url;
                }
            }
        }
    }
}
