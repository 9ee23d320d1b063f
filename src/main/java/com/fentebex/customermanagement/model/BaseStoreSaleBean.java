/*
 * Carries one outgoing item: a bar code, a commodity id and a quantity.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;

/**
 * 仓库商品出库
 */
public class BaseStoreSaleBean implements Serializable {
    /**
     * Starts as an empty string rather than null.
     */
    public String bar_code = "";
    public int commodity_id;
    public int sum;
}
