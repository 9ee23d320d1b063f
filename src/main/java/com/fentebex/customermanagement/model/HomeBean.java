/*
 * Two-level envelope: each data entry has super and sub titles and a list of items, and each item
 * has an icon, a sub_id, a subTitle and a number.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class HomeBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String superTitle;
        public int super_id;
        public String subTitle;
        public List<ListBean> list;

        public static class ListBean {

            public int number;
            public String icon;
            public int sub_id;
            public String subTitle;
        }
    }
}
