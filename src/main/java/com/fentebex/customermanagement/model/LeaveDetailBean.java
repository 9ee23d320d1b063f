/*
 * Holds one leave request under a code with no msg: its dates, body, number, status and creator,
 * plus approver and copy lists and record entries.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class LeaveDetailBean {

    public int code;
    public LeaveDetailBean.DataBean data;

    public static class DataBean {

        public List<PurchaseApproverBean> appList;
        /**
         * approver_boolean defaults to false and status defaults to 0 when unset.
         */
        public boolean approver_boolean;
        public List<PurchaseApproverBean> ccpList;
        public String create_name;
        public String create_time;
        public int employee_id;
        public String end_date;
        public String leave_body;
        public String leave_number;
        public List<RecordBean> record_list;
        public String start_date;
        public int status;
    }
}
