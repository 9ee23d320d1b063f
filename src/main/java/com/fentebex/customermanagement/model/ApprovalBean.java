/*
 * Paged response bean for an approval list that mixes several document kinds in one row type.
 * Borrow, sale, purchase, sale-return, purchase-return, payment and expense fields all sit side by
 * side, next to an int type.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ApprovalBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public boolean lastPage;
        public int pageSize;
        public int totalPage;
        public int pageNumber;
        public boolean firstPage;
        public List<ListBean> list;

        public static class ListBean {

            public int borrow_id;
            public String borrow_number;
            public String title;
            public String sale_number;
            public String enterprise_name;
            public String create_date;
            public String purchase_number;
            public int create_id;
            public String customer_name;
            public String employee_name;
            public int purchase_id;
            public double sum_money;
            /**
             * Fields a row never gets keep Java defaults: 0 for the int ids and double amounts,
             * and null for the strings.
             */
            public int type;
            public double payment_money;
            /**
             * tax_amount is a String, while sum_money and payment_money are double.
             */
            public String tax_amount;
            public String sale_return_number;
            public int sale_return_id;
            public String supplier_name;
            public String remarks;
            public int status;
            public String head_img;
            public int sale_id;
            public String purchase_return_number;
            public int purchase_return_id;
            public int payment_id;
            public double expense_sum_money;
            public String expense_type;
        }
    }
}
