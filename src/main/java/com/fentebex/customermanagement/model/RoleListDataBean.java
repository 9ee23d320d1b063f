/*
 * Holds a role list reply whose data is a bare list rather than a paged object; selected is an int
 * here, not a boolean as is_check is in RoleListBean.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class RoleListDataBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String des;
        public String name;
        public int selected;
    }
}
