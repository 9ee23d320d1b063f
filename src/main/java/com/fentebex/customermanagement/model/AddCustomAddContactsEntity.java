/*
 * Holds one contact's name, phone, position, email, fax, qq_wechat and telephone as plain strings.
 * Each is set through its own setter with no checks, so null or empty values are kept exactly as
 * given.
 */
package com.fentebex.customermanagement.model;

public class AddCustomAddContactsEntity {

    private String contacts_name;
    private String contacts_phone;
    private String contacts_position;
    private String email;
    private String fax;
    private String qq_wechat;
    private String telephone;

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_phone() {
        return contacts_phone;
    }

    public void setContacts_phone(String contacts_phone) {
        this.contacts_phone = contacts_phone;
    }

    /**
     * contacts_position, fax, qq_wechat and telephone have setters but no getters, so Java code
     * can write them but cannot read them back from this class.
     */
    public void setContacts_position(String contacts_position) {
        this.contacts_position = contacts_position;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setQq_wechat(String qq_wechat) {
        this.qq_wechat = qq_wechat;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
