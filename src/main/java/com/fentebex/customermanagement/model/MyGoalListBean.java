/*
 * Paged list of monthly targets, each with id, month and amount. month_money is a String, so
 * callers parse it for arithmetic.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class MyGoalListBean {

    public int code;
    public String msg;
    public MyGoalListBean.DataBean data;

    public static class DataBean {

        public List<MyGoalListBean.DataBean.ListBean> list;
        public int totalPage;

        public static class ListBean {

            public String month_money;
            public int target_id;
            public String target_month;
        }
    }
}
