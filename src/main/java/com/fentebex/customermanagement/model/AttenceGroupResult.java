/*
 * Holds a paged list of attendance group records: the outer result carries code, msg and a
 * DataBean whose list holds ListBean entries. All three classes implement Serializable, so the
 * whole graph can go through Java serialization as long as the List object placed in data.list is
 * serializable too.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class AttenceGroupResult implements Serializable {

    public int code;

    public DataBean data;

    public String msg;

    public static class ListBean implements Serializable {
        public int team_id;

        public String team_name;

        public String wifi;

        public String wfimac;

        public String address;

        public String class_system;

        public String create_date;

        public int create_id;

        public String create_time;

        public int distance_switch;

        public String latitude;

        public String longitude;

        public String off_time;

        public int range;

        public String to_time;

        public int attendance_group_id;
    }

    public static class DataBean implements Serializable {

        public boolean firstPage;

        public boolean lastPage;

        public int pageNumber;

        public int pageSize;

        public int totalPage;

        public int totalRow;

        public List<ListBean> list;
    }
}
