/*
 * Response bean for one adjust-rest request in detail. It holds dates, body, status, the creator's
 * name, an approver_boolean flag, and three lists for approval rows, copy rows and history
 * records. Those lists use the shared PurchaseApproverBean and RecordBean element types.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AdjustRestDetailBean {

    public int code;

    public String msg;
    public DataBean data;

    public static class DataBean {

        public boolean approver_boolean;
        public int enterprise_id;
        public String end_date;
        public String copy_names;
        public int work_overtime_id;
        public String body;
        public String start_date;
        public String create_name;
        public String approvar_ids;
        public int status;
        public String copy_ids;
        public int employee_id;
        public String approvar_names;
        public String create_date;

        public int adjust_rest_id;
        public String create_time;


        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;
        public List<RecordBean> record_list;

        /**
         * Row shape with approver switch and result codes for one adjust_rest_id. Its body and
         * imgs fields are typed Object.
         */
        public static class AppListBean {

            public int adjust_rest_approver_id;
            public int approver_switch;
            public int approver_result;
            public int adjust_rest_id;
            public Object body;
            public String employee_name;
            public String create_date;
            public int employee_id;
            public String create_time;
            public Object imgs;
        }

        /**
         * adjust_rest_approver_id and check_employee_id are Object, so they can hold null or any
         * value type, unlike the int ids beside them.
         */
        public static class RecordListBean {

            public Object adjust_rest_approver_id;
            public int adjust_rest_id;
            public int adjust_rest_record_id;
            public String body;
            public Object check_employee_id;
            public String create_time;
            public int employee_id;
            public String employee_name;
            public String head_img;
            public int status;
        }

        public static class CcpListBean {

            public int employee_id;
            public String employee_name;
            public String head_img;
        }
    }
}
