/*
 * Carries a single text body and nothing else.
 */
package com.fentebex.customermanagement.model;

public class AddPayWayBean {

    public String body;


}
