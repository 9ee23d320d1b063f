/*
 * Holds one labelled count: a name, an integer num and a type string.
 */
package com.fentebex.customermanagement.model;

public class CheckWorkMonthPersonBean {
    public String name;
    public int num;
    public String type;
}
