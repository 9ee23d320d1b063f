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

    public String getPrice() {
        return price;
    }

    public String getSum() {
        return sum;
    }
}
