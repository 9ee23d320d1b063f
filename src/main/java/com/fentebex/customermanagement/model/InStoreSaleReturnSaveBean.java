/*
 * Adds sale_return_commodity_id to the fields that BaseStoreSaleBean carries.
 */
package com.fentebex.customermanagement.model;

public class InStoreSaleReturnSaveBean extends BaseStoreSaleBean{

    public int sale_return_commodity_id;
}
