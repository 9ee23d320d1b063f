/*
 * Holds one purchased commodity line behind private fields, with a getter and setter pair for
 * each. It covers identity (commodity_id, commodity_name), pricing (price, unit_price,
 * commodity_money), quantity (number, surplus_number), tax (tax as text, tax_money as a number)
 * and sum_money. No setter derives anything, so sum_money and tax_money keep whatever was last set
 * even after price or number changes, and callers must recompute them. Every field is a primitive
 * or a String, so the class serializes with no further work.
 */
package com.fentebex.customermanagement.model;

import java.io.Serializable;

public class PurchaseGoodsEntity implements Serializable {

    private double commodity_money;
    private String commodity_name;
    private double sum_money;
    private String tax;
    private int number;
    private int commodity_id;
    private double tax_money;

    /**
     * price and unit_price are separate fields with separate setters; setting one leaves the other
     * untouched.
     */
    private double price;
    private double unit_price;

    private int surplus_number; //剩余量

    public int getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(int commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getSum_money() {
        return sum_money;
    }

    public void setSum_money(double sum_money) {
        this.sum_money = sum_money;
    }

    public double getTax_money() {
        return tax_money;
    }

    public void setTax_money(double tax_money) {
        this.tax_money = tax_money;
    }

    public double getCommodity_money() {
        return commodity_money;
    }

    public void setCommodity_money(double commodity_money) {
        this.commodity_money = commodity_money;
    }

    public int getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(int surplus_number) {
        this.surplus_number = surplus_number;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }
}
