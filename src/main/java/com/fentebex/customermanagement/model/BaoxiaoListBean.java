/*
 * Holds one page of payment rows with employee, team and money fields under code, msg and data.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BaoxiaoListBean {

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

            /**
             * A plain boolean that starts false on a new row; nothing in this class sets or reads
             * it.
             */
            public boolean isCheck;

            public String create_date;

            public int employee_id;

            public String employee_name;

            public int enterprise_id;

            public String expense_type;

            public String team_name;

            public double payment_money;

            /**
             * A String here, whereas ApprovalNotificationBean keeps payment_type as an int.
             */
            public String payment_type;

            public int payment_id;

            public String head_img;

            public int pay_status;
        }
    }
}
