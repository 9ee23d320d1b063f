/*
 * A small holder for a label tv, an id and an optional iv, filled only through its two
 * constructors.
 */
package com.fentebex.customermanagement.model;

public class StoreDepartTopBean {

    /**
     * tv : "订单0个"
     * id : 1:二级模块，2：商品库存调整单，3：盘点单 ...
     * iv : 右边的图表 1为上升，2为下降
     */

    public String tv;
    public int id;
    public int iv;

    /**
     * This constructor leaves iv at 0, which matches neither of the documented values 1 and 2.
     */
    public StoreDepartTopBean(String tv,int id){
        this.tv=tv;
        this.id=id;
    }

    public StoreDepartTopBean(String tv,int id,int iv){
        this.tv=tv;
        this.id=id;
        this.iv=iv;
    }
}
