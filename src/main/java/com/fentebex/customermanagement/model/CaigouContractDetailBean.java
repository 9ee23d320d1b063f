/*
 * Holds one contract's full detail under data: contract terms and dates, two parallel party blocks
 * prefixed j_ and y_, delivery and payment fields, and a nested PurchaseBean with its own
 * approvers, goods lines and records. All nested classes only hold public fields, so the path
 * data.purchase.expense_list reaches the goods lines directly.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CaigouContractDetailBean {

    public int code;

    public String msg;

    public DataBean data;

    public static class DataBean {

        public String check_day;

        /**
         * Money and ratio terms here are kept as strings, so they must be parsed before any
         * arithmetic, and a non-numeric value would make that parse fail.
         */
        public String check_money;

        public String check_proportion;

        public String contract_date;

        public String contract_number;

        public int contract_status;

        public String create_date;

        public int create_id;

        public String create_time;

        public String delivery_address;

        public String delivery_date;

        public int delivery_employee_id;

        public String delivery_employee_name;

        public String delivery_employee_phone;

        public int enterprise_id;

        public String express;

        public String full_payment_day;

        /**
         * The j_ fields match the y_ fields below one to one: address, autograph, bank,
         * bank_number, date, name and number.
         */
        public String j_address;

        public String j_autograph;

        public String j_bank;

        public String j_bank_number;

        public String j_date;

        public String j_name;

        public String j_number;

        public String method_list;

        public String payment_method;

        public String period;

        public boolean purchase_contract_boolean;

        public int purchase_contract_id;

        public int purchase_id;

        /**
         * Kept as a String, while the purchase sum_money is a double.
         */
        public String shipping_cost;

        public String shipping_type;

        public String y_address;

        public String y_autograph;

        public String y_bank;

        public String y_bank_number;

        public String y_date;

        public String y_name;

        public String y_number;

        /**
         * Null on a new instance, so code reading data.purchase.expense_list needs it set first.
         */
        public PurchaseBean purchase;

        public static class PurchaseBean {

            public boolean approver_boolean;

            public String approvar_ids;

            public String approvar_names;

            public String commodity_list;

            public String copy_ids;

            public String copy_names;

            public String create_date;

            public int create_id;

            public String create_tims;

            public int delivery_type;

            public int enterprise_id;

            public int purchase_id;

            public String purchase_number;

            public String remarks;

            public int status;

            public int store_id;

            public String store_name;

            public double sum_money;

            public int supplier_id;

            public String supplier_name;

            public String tax_amount;

            /**
             * Inside PurchaseBean this name resolves to the nested PurchaseApproverBean declared
             * below, not to the top-level PurchaseApproverBean that BukaDetailBean uses, so lists
             * of the two types cannot be assigned to each other.
             */
            public List<PurchaseApproverBean> purchase_approver;

            public List<ExpenseListBean> expense_list;

            public List<RecordListBean> record_list;

            public static class RecordListBean {

                public String body;

                /**
                 * These ids are strings, although employee_id beside them is an int.
                 */
                public String check_employee_id;

                public String create_time;

                public int employee_id;

                public String employee_name;

                public String head_img;

                public String purchase_approver_id;

                public int purchase_id;

                public int purchase_record_id;

                public int status;

                public List<ImageBean> images_list;
            }

            public static class ExpenseListBean {
                public int commodity_id;

                public String commodity_name;

                public String commodity_spec;

                public String create_time;

                public int number;

                public int warehous_number;

                public double price;

                /**
                 * tax is a String while tax_money and sum_money are doubles, and nothing here
                 * computes one from another.
                 */
                public String tax;

                public double tax_money;

                public double sum_money;

                public int purchase_id;

                public int purchase_commodity_id;

                public List<ImagesListBean> images_list;

                public static class ImagesListBean {
                    public String img_url;
                }
            }

            public static class PurchaseApproverBean {
                public int approver_result;

                public int approver_switch;

                public String body;

                public String create_date;

                public String create_times;

                public int employee_id;

                public String employee_name;

                public int purchase_id;

                public int purchase_approver_id;

                public String imgs;

                public List<ImageBean> images_list;
            }
        }
    }
}
