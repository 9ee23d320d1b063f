/*
 * Paged response bean for approval news rows. One row type carries an id for each kind of linked
 * item, such as offer, travel, leave, goout, purchase, sale, payment or patch, alongside a title,
 * body, status and see_status.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ApprovalNewsListBean {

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

            public String create_time;
            public int offer_id;
            /**
             * payment_type and new_payment_type are separate int fields, as are payment_id and
             * news_payment_id. Any that is never set keeps the value 0.
             */
            public int payment_type;
            public int travel_id;
            public String body;
            public int attendance_id;
            public int borrow_id;
            public int status;
            public String head_img;
            public String create_date;
            public int leave_id;
            public int employee_id;
            public int news_payment_id;
            public int new_payment_type;
            public int goout_id;
            public String title;
            public int purchase_id;
            public int id;
            public int purchase_return_id;
            /**
             * super_type is an int whose meaning is not defined in this bean.
             */
            public int super_type;
            public int see_status;
            public int sale_id;
            public int payment_id;
            public int sale_return_id;
            public int patch_id;
            public String employee_name;
        }
    }
}
