package com.fentebex.customermanagement.model;

import java.util.List;

/**
 *加班详情
 */

public class WorkTimeDetail {


    /**
     * code : 0
     * msg : 请求成功
     */

    public int code;
    public DataBean data;
    public String msg;

    /**
     * Detail of one overtime request, with its approval trail and its approver and copy lists.
     */
    public static class DataBean {
        /**
         * enterprise_id : 9
         * work_overtime_id : 155
         * employee_id : 48
         * start_date : 2018-10-29 15:23:00
         * end_date : 2018-10-30 16:23:00
         * body : 111111111111111111111111111111111111111111111111111
         * status : 1
         * create_date : 2018-10-29
         * create_time : 2018-10-29 15:23:32
         * approvar_ids : 48,24
         * approvar_names : 测试等;测试一
         * copy_ids : 19
         * create_name : 测试
         * approver_boolean : false
         */

        public int enterprise_id;
        public int work_overtime_id;
        public int employee_id;
        public String start_date;
        public String end_date;
        public String body;
        public int status;
        public String create_date;
        public String create_time;
        /**
         * These fields run in parallel: ids are comma separated (48,24) and names ';' separated
         * (测试等;测试一).
         */
        public String approvar_ids;
        public String approvar_names;
        public String copy_ids;
        public String copy_names;
        public String create_name;
        public boolean approver_boolean;
        /**
         * record_list holds the approval trail, appList the approvers and ccpList the people
         * copied, all typed with the shared bean classes.
         */
        public List<RecordBean> record_list;
        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;

        public static class AppListBean {
            public int work_overtime_approver_id;
            public int work_overtime_id;
            public int employee_id;
            public String employee_name;
            public int approver_switch;
            public int approver_result;
            public String body;
            public String create_date;
            public String create_time;
            /**
             * Typed Object, so any JSON value is accepted here; inspect its type before use.
             */
            public Object imgs;
        }

        public static class RecordListBean {
            public int employee_id;
            public String employee_name;
            public int work_overtime_id;
            public int work_overtime_record_id;
            public int work_overtime_approver_id;
            /**
             * Typed Object, so any JSON value is accepted here; check its type before reading it
             * as an id.
             */
            public Object check_employee_id;
            public String body;
            public int status;
            public String create_time;
            public String head_img;
        }

        public static class CcpListBean {
            public int employee_id;
            public String employee_name;
            public String head_img;
        }
    }
}
