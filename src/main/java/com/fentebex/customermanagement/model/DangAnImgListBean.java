/*
 * Holds a paged list of image URLs under a code with no msg field.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class DangAnImgListBean {

    public int code;
    public DataBean data;

    public static class DataBean {

        public List<DangAnImgListBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String img_url;
        }
    }
}
