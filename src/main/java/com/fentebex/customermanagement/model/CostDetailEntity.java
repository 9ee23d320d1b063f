/*
 * Holds one expense entry: body, money and type as strings, plus its images both as the imgUrl
 * list and as the single imgs string. The two image fields are set separately and nothing keeps
 * them in step, so a caller that reads both must fill both itself.
 */
package com.fentebex.customermanagement.model;

import java.util.List;

public class CostDetailEntity {

    private String expense_body;
    private String expense_money;
    private String expense_type;
    private List<String> imgUrl;
    private String imgs;

    public String getExpense_body() {
        return expense_body;
    }

    public void setExpense_body(String expense_body) {
        this.expense_body = expense_body;
    }

    public String getExpense_money() {
        return expense_money;
    }

    public void setExpense_money(String expense_money) {
        this.expense_money = expense_money;
    }

    public String getExpense_type() {
        return expense_type;
    }

    public void setExpense_type(String expense_type) {
        this.expense_type = expense_type;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
