/*
 * Holds a paged list of employees, each with an id, name, head image and position, under a code
 * with no msg.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class DangAnListBean {

    public int code;
    public DataBean data;

    public static class DataBean {

        public List<DangAnListBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public int employee_id;
            public String employee_name;
            public String head_img;
            public String position;
        }
    }
}
