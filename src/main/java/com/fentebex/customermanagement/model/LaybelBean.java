/*
 * Pairs a money String with a description. The constructor takes money first, then des.
 */
package com.fentebex.customermanagement.model;

public class LaybelBean {

    public String des;
    public String money;

    public LaybelBean(String money, String des) {
        this.money = money;
        this.des = des;
    }
}
