/*
 * Response bean with menu entries grouped under headings. Each group has a super_id and superTitle
 * and holds the same entry fields that AddMenuBean lists flat.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AddMenuBean2 {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int super_id;
        public String superTitle;
        public List<ListBean> list;

        public static class ListBean {

            public String subTitle;
            public String icon;
            public int sub_id;
        }
    }
}
