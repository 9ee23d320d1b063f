/*
 * Holds the detail of one record under data: approver and copy ids and names as strings, date and
 * time fields, a status, a record list and two lists of PurchaseApproverBean.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BukaDetailBean {

    public int code;

    public DataBean data;

    public String msg;

    public static class DataBean {

        public String approvar_ids;

        public String approvar_names;

        public String copy_ids;

        public String copy_names;

        public String create_date;

        public int create_id;

        public String create_name;

        public String create_time;

        public int employee_id;

        public String employee_name;

        public int enterprise_id;

        public String patch_body;

        public String patch_date;

        public int patch_id;

        public String patch_number;

        public String patch_time;

        public int status;

        public List<RecordBean> record_list;

        /**
         * Typed with PurchaseApproverBean, the same type as appList below.
         */
        public List<PurchaseApproverBean> ccpList;

        public List<PurchaseApproverBean> appList;

        public boolean approver_boolean;

        public static class CcpListBean {
            public int employee_id;

            public String employee_name;

            public String head_img;
        }
    }
}
