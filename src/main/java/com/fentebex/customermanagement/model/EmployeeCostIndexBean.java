/*
 * Holds a three-level result. The envelope's data carries a page count and an overall sum_money,
 * and each list entry is one payment with its own sum_money. Each payment nests its expense lines
 * and its images. All members are public fields with no logic, so unset numbers read 0 and unset
 * lists read null.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class EmployeeCostIndexBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalPage;
        public double sum_money;
        public List<ListBean> list;

        public static class ListBean {

            public int payment_id;
            public int employee_id;
            public String employee_name;
            public int pay_status;
            public double sum_money;
            public String create_date;
            /**
             * Each expense line carries an imgs string, while the payment itself holds its images
             * as a list of ImageBean.
             */
            public List<ExpenseListBean> expense_list;
            public List<ImageBean> images_list;

            public static class ExpenseListBean {

                public int expense_detail_id;
                public int payment_id;
                public String expense_type;
                public String expense_body;
                public double expense_money;
                public String create_times;
                public String imgs;
            }
        }
    }
}
