/*
 * Paged team log feed: DataBean has employee and finished counts plus ListBeanX log entries, each
 * entry carrying its own list of ListBean replies.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class NewTeamLogListBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * DataBean, ListBeanX and ListBean are non-static inner classes, so each instance needs an
     * instance of its enclosing class. Building a ListBean therefore takes a NewTeamLogListBean, a
     * DataBean and a ListBeanX first.
     */
    public class DataBean {

        public int employee_sum;
        public int finish_sum;
        public List<NewTeamLogListBean.DataBean.ListBeanX> list;
        public int totalPage;

        public class ListBeanX {

            public String body;
            public String chance_number;
            public String create_time;
            public String customer_number;
            public int employee_id;
            public String employee_name;
            public String head_img;
            public List<NewTeamLogListBean.DataBean.ListBeanX.ListBean> list;
            public int log_id;
            public String log_type_name;
            public String phone_number;
            public String sum_money;
            public String title;
            public int type;

            public class ListBean {

                public String body;
                public String create_date;
                public String create_time;
                public int employee_id;
                public String employee_name;
                public String head_img;
                public int log_id;
                /**
                 * message_id is a String while log_id is an int.
                 */
                public String message_id;
                public int reply_employee_id;
                public String replye_mployee_name;
            }
        }
    }
}
