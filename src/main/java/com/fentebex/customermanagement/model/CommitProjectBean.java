/*
 * Holds only the code and msg of a response that carries no data.
 */
package com.fentebex.customermanagement.model;

public class CommitProjectBean {

    public int code;
    public String msg;
}
