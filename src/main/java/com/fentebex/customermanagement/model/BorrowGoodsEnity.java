/*
 * Carries one borrowed goods line: commodity id, quantity, unit price and a money amount.
 */
package com.fentebex.customermanagement.model;

public class BorrowGoodsEnity {

    public int commodity_id;
    public double commodity_money;
    public int number;
    public double price;
}
