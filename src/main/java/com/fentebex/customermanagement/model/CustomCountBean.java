/*
 * Groups five labelled lists and a customerSum total under the usual code and msg wrapper. Each
 * list item pairs a name with a count.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CustomCountBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<AddCountListBean> addCountList;
        public List<CustomerFollowListBean> customerFollowList;
        public List<CustomerRankListBean> customerRankList;
        public int customerSum;
        public List<EmployeeRankListBean> employeeRankList;
        public List<RegionListBean> regionList;

        public static class CustomerRankListBean {

            public int count;
            public String name;
        }

        public static class RegionListBean {

            /**
             * Region, employee and follow counts are doubles, while rank and added counts are
             * ints, so code that treats them alike must convert between the two.
             */
            public double count;
            public String region;
        }

        public static class EmployeeRankListBean {

            public double count;
            public String employee_name;
        }

        public static class CustomerFollowListBean {

            public double customer_follow_count;
            public String employee_name;
        }

        public static class AddCountListBean {

            public int count;
            public String name;
        }
    }
}
