/*
 * Holds two float values, firstBar and secBar, and a bottom label String.
 */
package com.fentebex.customermanagement.model;

public class DoubleBean {

    public float firstBar;
    public float secBar;
    public String strBottom;
}
