/*
 * Response bean of grouped approval menu entries. Each entry adds an int number to the fields that
 * AddMenuBean2's entries have.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class ApprovalFirstFloorBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int super_id;
        public String superTitle;
        public List<ListBean> list;

        public static class ListBean {

            public int number;
            public String subTitle;
            public String icon;
            public int sub_id;
        }
    }
}
