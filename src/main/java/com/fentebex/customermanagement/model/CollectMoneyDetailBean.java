/*
 * Holds one record's detail under code and msg. Names, numbers, position, project, remarks and
 * create_time are strings, while detailed_money and money are doubles.
 */
package com.fentebex.customermanagement.model;

public class CollectMoneyDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String complex;
        public String create_time;
        public String customer_name;
        public double detailed_money;
        public String detailed_number;
        public String employee_name;
        public String method_remarks;
        public double money;
        public String position;
        public String project_name;
        public String receivable_number;
        public String remarks;
    }
}
