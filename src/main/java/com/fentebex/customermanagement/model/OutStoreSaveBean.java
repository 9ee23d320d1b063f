/*
 * One line of a stock-out save: a sale commodity id, this time's quantity and a serial string that
 * is initialised at declaration, so it is not null unless set to null.
 */
package com.fentebex.customermanagement.model;

public class OutStoreSaveBean {
    public int sale_commodity_id;  //商品id
    public int this_number;  //本次出库
    public String serial = "";  //序列号

}
