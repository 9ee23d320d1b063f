/*
 * Holds one supplier with its contact people. DataBean and ContactsListBean both implement
 * Serializable, so a supplier can be written out together with its contacts.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class SupplierInfoBean {

    public int code;
    public DataBean data;
    public String msg;

    /**
     * No serialVersionUID is declared, so changing the fields changes the computed id. Writing it
     * out throws NotSerializableException if update_id or update_name holds a non-serializable
     * object, or if contacts_list's implementation is not serializable.
     */
    public static class DataBean implements Serializable {

        public int supplier_id;
        public String supplier_name;
        public String type;
        public String phone;
        public String address;
        public String remarks;
        public int enterprise_id;
        public int create_id;
        public String create_name;
        public String create_time;
        public Object update_id;
        public Object update_name;
        public String update_time;
        public int del_flag;
        public String region;
        public List<ContactsListBean> contacts_list;

        /**
         * Each contact points back to its supplier through supplier_id and keeps all of its
         * contact details as Strings.
         */
        public static class ContactsListBean implements Serializable {

            public int supplier_contacts_id;
            public int supplier_id;
            public String contacts_name;
            public String contacts_phone;
            public String email;
            public String fax;
            public String qq_wechat;
            public String create_time;
            public String telephone;
            public String contacts_position;
        }
    }
}
