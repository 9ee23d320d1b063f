/*
 * Describes one customer's profile and contacts list under the code and msg wrapper.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class CustomInfoBean {

    public int code;
    public String msg;
    public CustomInfoBean.DataBean data;

    /**
     * DataBean and ContactsBean implement Serializable, so a profile can go through Java
     * serialization together with its contacts as long as the List instance is serializable. The
     * outer wrapper does not implement Serializable.
     */
    public static class DataBean implements Serializable {

        public String address;
        public String capital;
        public List<CustomInfoBean.DataBean.ContactsBean> contacts;
        public String customer_name;
        public String customer_rank;
        public String customer_type;
        public int employee_id;
        public String employee_name;
        public String industry;
        /**
         * Coordinates are kept as Strings and must be parsed before any numeric use.
         */
        public String latitude;
        public String longitude;
        public String region;
        public String related_company;
        public String remarks;
        public String status;

        public static class ContactsBean implements Serializable {

            public int contacts_id;
            public String contacts_name;
            public String contacts_phone;
            public String contacts_position;
            public String email;
            public String fax;
            public String qq_wechat;
            public String telephone;
        }
    }
}
