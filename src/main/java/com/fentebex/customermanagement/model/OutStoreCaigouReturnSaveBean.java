/*
 * Extends BaseStoreSaleBean with one int field, purchase_return_commodity_id, which stays 0 until
 * set.
 */
package com.fentebex.customermanagement.model;

/**
 * @describe：退货出库保存对象
 */
public class OutStoreCaigouReturnSaveBean extends BaseStoreSaleBean {
    public int purchase_return_commodity_id;
}
