/*
 * Declares no fields of its own; it is a distinct type that carries only BaseStoreSaleBean's
 * members.
 */
package com.fentebex.customermanagement.model;

public class InStoreSaveBean extends BaseStoreSaleBean {
}
