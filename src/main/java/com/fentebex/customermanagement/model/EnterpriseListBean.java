/*
 * Result envelope whose data is a list of team records; unlike the paged envelopes, it has no
 * paging counters.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class EnterpriseListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int team_id;
        /**
         * industry and scale are typed as Object, so any value type can land here and the runtime
         * type must be checked before casting.
         */
        public Object industry;
        public Object scale;
        public int pid;
        public int team_index;
        public String team_name;
        public String create_time;
        public String employee_id;
        public String employee_name;
        public String icon;
    }
}
