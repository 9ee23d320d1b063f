/*
 * Serializable line item carrying quantities, prices, tax and purchase, sale and store ids side by
 * side; any id that is not filled reads 0.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class ExpenseListBean implements Serializable {

    public String commodity_name;
    public String commodity_spec;
    public double price;
    public String marking;
    public int number;
    public double commodity_money;
    public int purchase_commodity_id;
    public int sale_commodity_id;
    public int store_id;
    public int purchase_id;
    public int commodity_id;
    public int detailed_id;
    public String create_time;
    /**
     * tax is held as text, while tax_money is a double.
     */
    public String tax;
    public double unit_price;
    public double sum_price;
    public double sum_money;
    public int sum;
    public double tax_money;
    public int warehous_number;

    /**
     * images_list and img_url are both ImageBean lists, and either may be null when not filled.
     */
    public List<ImageBean> images_list;
    public List<ImageBean> img_url;
    public int sale_id;
    public int store_sum;

    /**
     * Reads false until it is set.
     */
    public boolean status;//能否修改
}
