/*
 * Same layout as BusinessBean: groups with a super id and title, each holding entries with a sub
 * id, title and icon, plus an integer count per entry.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CRMBean {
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

            public int count;
        }
    }
}
