/*
 * Serializable commodity line with price, quantity, money totals, images, and store and
 * sale-return ids; ids left unset read 0.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;
import java.util.List;

public class GoodsInfo implements Serializable {

    public double sum_money;
    public double commodity_money;
    public double price;
    public int number;
    public String create_time;
    public List<ImageBean> images_list;
    public String commodity_name;
    public int commodity_id;
    public String commodity_spec;

    public int store_id;
    public int warehous_number;
    public int sale_return_commodity_id;
    public int sale_return_id;
}
