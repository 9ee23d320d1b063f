/*
 * Envelope whose data is a list of strings, which stays null until it is assigned.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class StringListDataResult {

    public int code;
    public String msg;
    public List<String> data;
}
