/*
 * Adds no fields or methods to BaseStoreSaleBean, so it carries exactly the inherited state.
 */
package com.fentebex.customermanagement.model;

public class OutSotreSaleSaveBean extends BaseStoreSaleBean {
}
