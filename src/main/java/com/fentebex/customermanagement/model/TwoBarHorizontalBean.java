package com.fentebex.customermanagement.model;

/**
 * 横向的双图标
 */

public class TwoBarHorizontalBean {
    /**
     * One chart row: a label in name and two bars drawn side by side.
     */
    public String name;
    public float bar1;//目标值
    public float bar2;//完成值
}
