/*
 * Detail envelope for one travel entry: data holds the entry's fields, its record list, approver
 * and copy lists, and an approver_boolean flag. Only DataBean implements Serializable, so it can
 * be serialized on its own while the outer envelope cannot. Serializing it also requires every
 * element in its lists to be serializable.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class EvectionDetailResult {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {

        public int travel_id;
        public int enterprise_id;
        public int employee_id;
        public String travel_body;
        public int status;
        public String create_time;
        public String start_date;
        public String end_date;
        public int create_id;
        public String approvar_ids;
        public String approvar_names;
        public String copy_ids;
        public String copy_names;
        public String peer_id;
        public String peer_name;
        public String employee_name;
        public String end_city;
        public String start_city;
        public String create_name;
        public String create_date;

        /**
         * record_list uses the top-level RecordBean, and appList and ccpList share the element
         * type PurchaseApproverBean.
         */
        public List<RecordBean> record_list;
        public List<PurchaseApproverBean> appList;
        public List<PurchaseApproverBean> ccpList;
        /**
         * Reads false until it is set.
         */
        public boolean approver_boolean;

        public static class AppListBean {
            public int travel_approver_id;
            public int travel_id;
            public int employee_id;
            public String employee_name;
            public int approver_switch;
            public int approver_result;
            public String create_date;
            public String create_time;
            public String body;
            /**
             * imgs is Object-typed, so its runtime type must be checked before use.
             */
            public Object imgs;
        }

        public static class RecordListBean {
            public int travel_record_id;
            public int travel_id;
            public int employee_id;
            public String employee_name;
            /**
             * check_employee_id and travel_approver_id are Object-typed and may hold any value
             * type, including null.
             */
            public Object check_employee_id;
            public String create_time;
            public String body;
            public int status;
            public Object travel_approver_id;
            public String head_img;
        }

        public static class CcpListBean {
            public int employee_id;
            public String employee_name;
            public String head_img;
        }
    }
}
