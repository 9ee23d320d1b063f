/*
 * Response bean with a flat list of menu entries, each a subTitle, icon and sub_id.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class AddMenuBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String subTitle;
        public String icon;
        public int sub_id;
    }
}
