/*
 * Holds one outing record together with its approval data. Approvers and copied people appear
 * twice: as appList and ccpList, both lists of PurchaseApproverBean, and as id and name strings.
 * record_list holds RecordBean entries for the operation history. No method keeps any of these in
 * step.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OutSideBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public String goout_number;
        public List<RecordBean> record_list;
        public String copy_names;
        /**
         * The approver ids and names are plain strings stored apart from appList; code that edits
         * one form has to update the other itself.
         */
        public String approvar_names;
        public List<PurchaseApproverBean> appList;
        public String approvar_ids;
        public String copy_ids;
        public int enterprise_id;
        public String create_date;
        public String create_time;
        public int goout_id;
        public String goout_body;
        public int employee_id; //员工id
        public String employee_name; //负责人姓名
        public String start_date;  //开始时间
        public String end_date;  //结束时间
        public List<PurchaseApproverBean> ccpList;
        public String create_name;  //创建人姓名
        /**
         * status is a bare int, so a value outside those documented passes through unchanged, and
         * an unset status stays 0.
         */
        public int status;  //审批状态：1未审批，2已审批
        public boolean approver_boolean;  //审批人列表是否已被审批
        public int create_id;

        public static class CcpListBean {
            /**
             * employee_name : admin
             * employee_id : 4
             * head_img :
             */

            public String employee_name;
            public int employee_id;
            public String head_img;
        }
    }
}
