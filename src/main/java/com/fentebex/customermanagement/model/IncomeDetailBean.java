package com.fentebex.customermanagement.model;

import java.util.List;

public class IncomeDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {


        public static class ExpenseListBean {

            public String commodity_money;
            public String commodity_name;
            public List<ImageBean> images_list;
            public String number;
        }
    }
}
