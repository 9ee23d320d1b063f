/*
 * Holds one page of approval notification rows: code and msg sit beside a DataBean whose paging
 * fields (first and last flags, page number and size, totals) describe the single list of ListBean
 * rows. The classes have no logic, only public mutable fields, so readers and writers touch one
 * shared instance directly.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ApprovalNotificationBean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {
        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;

        public static class ListBean {

            public String create_date;

            public String create_time;

            public int employee_id;

            public String employee_name;

            public String head_img;

            public int news_payment_id;

            public int purchase_id;

            public int sale_id;

            public int super_type;

            public String title;

            public int see_status;

            public String body;

            public int payment_type;

            public int payment_id;

            public int new_payment_type;
        }
    }
}
