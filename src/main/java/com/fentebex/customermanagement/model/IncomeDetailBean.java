package com.fentebex.customermanagement.model;

public class IncomeDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * The same goods row as the top-level ExpenseListBean, named here as the income detail names it.
         */
        public static class ExpenseListBean extends com.fentebex.customermanagement.model.ExpenseListBean {
        }
    }
}
