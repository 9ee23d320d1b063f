/*
 * Holds a name, an id, an isPerson flag, and startDate and endtDate as Strings.
 */
package com.fentebex.customermanagement.model;

public class LogRightBean {

    public String endtDate;
    public int id;
    public boolean isPerson;
    public String name;
    public String startDate;
}
