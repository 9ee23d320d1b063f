/*
 * Paged result envelope in which DataBean carries paging counters and a list of travel rows.
 * ListBean sits at the top level of this class rather than inside DataBean, so it is referenced as
 * EvectioApproveResult.ListBean. No logic here keeps totalRow or pageSize in step with the list's
 * actual size.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class EvectioApproveResult {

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
    }

    public static class ListBean {

        public int travel_id;
        public int enterprise_id;
        public String head_img;
        public String employee_name;
        public int employee_id;
        public String travel_body;
        public String copy_ids;
        public int status;
        public String create_time;
        public String start_date;
        public String end_date;
        public int create_id;
        /**
         * approvar_ids, approvar_names, copy_ids and peer_id are plain strings; any splitting into
         * individual people happens outside this class.
         */
        public String approvar_ids;
        public String approvar_names;
        public String copy_names;
        public String peer_id;
        public String peer_name;
        public String end_city;
        public String start_city;
        public String create_date;
    }
}
