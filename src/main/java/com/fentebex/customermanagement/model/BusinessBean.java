/*
 * Holds a list of groups, each with a super id and title and a list of entries that carry a sub
 * id, a title and an icon.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class BusinessBean {
    public int code;

    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public int super_id;

        public String superTitle;

        public List<ListBean> list;


        public static class ListBean {
            public int sub_id;

            public String subTitle;

            public String icon;
        }
    }
}
