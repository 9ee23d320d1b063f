/*
 * Holds a paged role list reply: code, message and data carrying the role entries and totalPage.
 * Each entry has an id, name, des and an is_check flag, all public fields.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class RoleListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String des;
            public int id;
            public boolean is_check;
            public String name;
        }
    }
}
