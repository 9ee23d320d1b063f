/*
 * Holds the detail of one receivable: identity, names, dates and type, a double receivable_money,
 * a sum_money string, images_list, and a salePurchaseReturnList of entries.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ReceivablesInfo {

    public String msg;
    public int code;
    public DataBean data;




    public static class DataBean  {

        public int receivable_id;
        public String receivable_name;
        public String receivable_number;
        public String supplierCustomerName;
        public String remarks;
        public String create_date;
        public String sum_money;
        public String sale_ids;
        public String receivable_date;
        public String type;
        public int sale_id;
        public int enterprise_id;
        public String receivable_moneys;
        public int employee_id;
        public String create_name;
        public double receivable_money;
        public List<SalePurchaseReturnListBean> salePurchaseReturnList;
        public List<ImageBean> images_list;
        public String purchase_return_ids;
        public int purchase_return_id;




        /**
         * Each entry stores receivable_money as a String but sum_money, unCollected_money and
         * earnest_money as doubles, so arithmetic across them needs parsing first.
         */
        public static class SalePurchaseReturnListBean {

            public String receivable_money;
            public double sum_money;
            public double unCollected_money;
            public int salePurchaseReturnId;
            public String create_date;
            public double earnest_money;
            public String salePurchaseReturnNumber;
        }
    }
}
