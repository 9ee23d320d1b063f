/*
 * Holds a team name and three double amounts, fy_money, hk_money and qt_money, under code and msg.
 */
package com.fentebex.customermanagement.model;

public class CompanyPayalbeBean {

    public int code;
    public String msg;
    public CompanyPayalbeBean.DataBean data;

    public static class DataBean {

        public double fy_money;
        public double hk_money;
        public double qt_money;
        public String team_name;
    }
}
