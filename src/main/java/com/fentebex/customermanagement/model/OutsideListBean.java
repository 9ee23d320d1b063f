/*
 * Wraps a paged list of outing records. Each ListBean row repeats most scalar fields of
 * OutSideBean.DataBean and adds enterprise_name and head_img. Rows leave out the approver, copy
 * and record lists. Paging flags and counts arrive as given and are not recomputed.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class OutsideListBean {
    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public boolean firstPage;
        public boolean lastPage;
        public List<ListBean> list;
        public int pageNumber;
        public int pageSize;
        public int totalPage;
        public int totalRow;

        public static class ListBean {
            /**
             * In a row, approvers and copied people exist only as id and name strings; no list of
             * person objects is carried.
             */
            public String approvar_ids;
            public String approvar_names;
            public String copy_ids;
            public String copy_names;
            public int enterprise_id;
            public String enterprise_name;
            public String create_date;
            public String create_time;
            public int goout_id;
            public String goout_body;
            public int employee_id; //员工id
            public String employee_name; //负责人姓名
            public String start_date;  //开始时间
            public String end_date;  //结束时间
            public String head_img; //头像
            public int status;  //审批状态：1未审批，2已审批
        }
    }
}
