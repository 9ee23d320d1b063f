/*
 * Paged envelope of follow records: DataBean holds paging counters and rows, and each row names an
 * employee, a customer, a follow type, a result and a time. The paging counters are plain fields
 * and are not checked against the list.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

/**
 * 企业客户跟进记录列表
 */
public class FollowRecordList {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int totalRow;
        public int pageNumber;
        public boolean firstPage;
        public boolean lastPage;
        public int totalPage;
        public int pageSize;
        public List<ListBean> list;

        public static class ListBean {

            public String head_img;
            public String position;
            public String employee_name;
            public int employee_id;
            public int customer_id;
            public String customer_name;
            public int customer_follow_id;
            public String follow_type;
            public String follow_result;
            public String follow_time;
            /**
             * Images come here as an ImageBean list, which is null when unset.
             */
            public List<ImageBean> imgs;
        }
    }
}
