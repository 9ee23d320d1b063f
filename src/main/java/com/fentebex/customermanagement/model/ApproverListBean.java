/*
 * Holds one page of approver list rows under code, msg and data. DataBean pairs paging metadata
 * with the list of ListBean rows, and each row is a flat record of ids, names, dates and text with
 * no behaviour.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ApproverListBean {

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

            public String approver_date;

            public int approver_list_id;

            public int approver_switch;

            public String approver_title;

            public String body;

            public String create_date;

            public int create_id;

            public String create_time;

            public int employee_id;

            public String employee_name;

            public int enterprise_id;

            public String head_img;

            public int news_payment_id;

            public String number;

            public int status;

            /**
             * The row keeps a textual type and a numeric type_id side by side, and nothing here
             * keeps the two consistent.
             */
            public String type;

            public int type_id;
        }
    }
}
