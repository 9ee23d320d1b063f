/*
 * Holds one commodity line: its id, a spec string, a double price and an int sum.
 */
package com.fentebex.customermanagement.model;

public class CommodityBean {

    public int commodity_id;
    public String commodity_spec;
    public double price;
    public int sum;
}
