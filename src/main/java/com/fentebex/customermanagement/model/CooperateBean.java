/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.fentebex.customermanagement.model;

public class CooperateBean {
}
