/*
 * Holds the full detail of one borrow record under data: header fields, an approver list, goods
 * lines that carry their own images, a record list and text. The nested classes only hold fields,
 * so every part of the detail is read straight from one DataBean instance.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BorrowDetailBean {

    public int code;

    public String msg;

    public DataBean data;

    public static class DataBean {

        public boolean approver_boolean;

        public String approvar_ids;

        public String approvar_names;

        public String borrow_address;

        public String borrow_date;

        public int borrow_id;

        public String borrow_name;

        public String borrow_number;

        /**
         * A String here, while BorrowListBean keeps commodity_list as a typed list; the goods
         * lines of this detail sit in expense_list instead.
         */
        public String commodity_list;

        public String contacts_name;

        public String copy_ids;

        public String copy_names;

        public String create_date;

        public int create_id;

        public String create_name;

        public String create_time;

        public int enterprise_id;

        public List<BorrowApproverBean> borrow_approver;

        public List<ExpenseListBean> expense_list;

        public String phone;

        public List<RecordBean> record_list;

        public String remarks;

        public String return_date;

        public int status;

        public int store_id;

        public String store_name;

        /**
         * Stored as a String, so arithmetic on it needs parsing first, unlike the double price on
         * each line.
         */
        public String sum_money;

        public static class BorrowApproverBean {
            public int approver_switch;

            public String body;

            public int borrow_approver_id;

            public int borrow_id;

            public String create_date;

            public String create_times;

            public int employee_id;

            public String employee_name;

            public List<ImageBean> images_list;

            /**
             * Kept alongside images_list as a separate image field, and nothing here keeps the two
             * in step.
             */
            public String imgs;

            public int approver_result;
        }

        public static class ExpenseListBean {
            public int borrow_commodity_id;

            public int borrow_id;

            public int commodity_id;

            public String commodity_name;

            public String commodity_spec;

            public String create_time;

            public int number;

            public int warehous_number;

            public double price;

            public int store_id;

            public List<ImagesListBean> images_list;

            public static class ImagesListBean {
                public String img_url;
            }
        }
    }
}
