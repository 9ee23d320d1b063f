/*
 * Holds one employee's summary under data, with the same header fields as a BaoxiaoManageBean row
 * plus a list of single entries.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BaoxiaoManageDetailBean {
    
    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {

        public int create_id;

        public int employee_id;

        public String employee_name;

        public String head_img;

        public List<ListBean> list;

        public double money;

        public String position;

        public String team_name;

        public String update_time;

        public boolean confirm_payment;

        public int count;

        public static class ListBean {

            /**
             * Starts false, and each entry carries its own flag, so selection state lives per
             * item.
             */
            public boolean select;

            public int reimbursement_type;

            public double money;

            public int payment_id;
        }
    }
}
