/*
 * Holds a number, its description and an isInt flag. The constructor takes them in the order num,
 * dsc, isInt.
 */
package com.fentebex.customermanagement.model;

public class JianbaoBean {

    public String dsc;
    public boolean isInt;
    public double num;

    public JianbaoBean(double num, String dsc, boolean isInt) {
        this.num = num;
        this.dsc = dsc;
        this.isInt = isInt;
    }
}
