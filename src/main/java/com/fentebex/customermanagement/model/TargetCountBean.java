/*
 * Holds target figures: one month target, one year target, and a list of rows that each carry a
 * target and a money amount.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class TargetCountBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        /**
         * MonthTargetBean and YearTargetBean declare the same three fields but are separate types,
         * so a value of one cannot be assigned to the other.
         */
        public MonthTargetBean monthTarget;
        public YearTargetBean yearTarget;
        public List<YearListBean> yearList;

        public static class MonthTargetBean {

            public String team_name;
            /**
             * A float holds about seven significant digits, so a large amount loses precision:
             * 123456789.5 is stored as 123456792.
             */
            public float target_money;
            public float money;
        }

        public static class YearTargetBean {

            public String team_name;
            public float target_money;
            public float money;
        }

        public static class YearListBean {

            public String team_name;
            public float target_money;
            public String employee_name;
            public float money;
            /**
             * temp and month are Strings, not numbers.
             */
            public String temp;
            public String month;
        }
    }
}
