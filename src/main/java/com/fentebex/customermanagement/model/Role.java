/*
 * Plain holder for one role entry: id, pId, name and two boolean flags, checked and open.
 */
package com.fentebex.customermanagement.model;

public class Role {

    public boolean checked;
    public int id;
    public String name;
    public boolean open;
    public int pId;
}
