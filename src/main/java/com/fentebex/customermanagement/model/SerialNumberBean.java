package com.fentebex.customermanagement.model;

import java.io.Serializable;

/**
 * 订单被选中商品Bean
 */
public class SerialNumberBean implements Serializable {
    /**
     *    purchase_id;  采购出入库-订单列表
     *    purchase_return_id;  采购退货出入库-订单列表
     *    sale_id;  销售出入库-订单列表
     *    sale_return_id;  销售退货出入库-订单列表
     *    sale_commodity_id;  店铺详情中使用  （其他出入库也使用）
     *    supplier_id;  供应商用
     */

    public int flag;
    /**
     * Ids not set for a given list stay 0, so 0 means unset. Adding a field changes the computed
     * serialVersionUID.
     */
    public int store_id;
    public int purchase_id;
    public int purchase_return_id;
    public int sale_return_id;
    public int sale_commodity_id;
    public int commodity_id;
    public int wait_num;
    public int supplier_id;
    public int sale_id;
}
