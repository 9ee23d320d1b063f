/*
 * Holds an unpaged list of project id and name pairs, next to code and msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ProjectSelectBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int project_id;
        public String project_name;
    }
}
