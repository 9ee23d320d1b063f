/*
 * Holds one goods row of name, quantity, price and sum, all as Strings. name has a getter but no
 * setter.
 */
package com.fentebex.customermanagement.model;

public class GoodsDetailEntity {

    private String name;
    private String num;
    private String price;
    private String sum;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSum() {
        return sum;
    }

    /**
     * sum is set separately and is not derived from num and price, so changing either of those
     * leaves sum unchanged.
     */
    public void setSum(String sum) {
        this.sum = sum;
    }
}
