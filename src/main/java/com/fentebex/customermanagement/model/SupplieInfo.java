/*
 * One supplier record with contact, ranking, pinyin and audit fields. SupplierListBean uses it as
 * the type of its page rows.
 */
package com.fentebex.customermanagement.model;

public class SupplieInfo {

    public int supplier_id;
    public String supplier_name;
    public String region;
    public String type;
    public String phone;
    public String address;
    public String remarks;
    public String contacts;
    public String cooperation_rank;// 合作等级
    public String bad_record;// 不良记录
    public String payment_type;// 付款方式
    public int enterprise_id;
    public int create_id;
    public String create_name;
    public String create_time;
    public String pinyin;
    public String first_pinyin;
    /**
     * update_id, update_name and update_time are typed Object, so they accept a value of any type,
     * and readers must cast it or call toString.
     */
    public Object update_id;
    public Object update_name;
    public String create_date;
    public String rank;

    public Object update_time;
    /**
     * del_flag is an int here and defaults to 0.
     */
    public int del_flag;
    public String supplier_nature;   //  供应商性质
}
